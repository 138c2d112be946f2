// Stand-in for the Baidu map SDK (com.baidu.mapapi.CoordType): coordinate systems.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}
