// Stand-in for the Baidu location SDK (com.baidu.location.BDAbstractLocationListener): gets each
// location the client reports.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
