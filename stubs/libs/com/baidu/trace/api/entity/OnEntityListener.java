// Stand-in for the Baidu trace SDK (com.baidu.trace.api.entity.OnEntityListener): gets the answers
// of entity queries.
package com.baidu.trace.api.entity;

public abstract class OnEntityListener {

    public void onEntityListCallback(EntityListResponse response) {
    }
}
