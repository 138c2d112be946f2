/*
 * Keeps one shared latitude, longitude and location time in static fields.
 */
package com.elneto.esh.domain.application.office.stafftrack;

/**
 * Describe:当前位置的经纬度和定位时间
 */

public class CurrentLocation {
    public static double latitude;
    public static double longitude;
    public static long locTime;
}
