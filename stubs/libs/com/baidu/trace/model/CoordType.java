// Stand-in for the Baidu trace SDK (com.baidu.trace.model.CoordType): coordinate systems.
package com.baidu.trace.model;

public enum CoordType {
    wgs84, gcj02, bd09ll
}
