// Stand-in for the Baidu trace SDK (com.baidu.trace.model.SortType): order of track points.
package com.baidu.trace.model;

public enum SortType {
    asc, desc
}
