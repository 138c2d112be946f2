// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.route.RoutePlanSearch): the program only
// makes one and destroys it; no route is planned.
package com.baidu.mapapi.search.route;

public class RoutePlanSearch {

    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
