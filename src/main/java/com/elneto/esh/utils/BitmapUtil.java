/*
 * Static store of Baidu map marker icons. initIcons loads three from assets and three from
 * drawable resources. Every field is null until it has run, so it has to be called before any
 * marker uses them.
 */
package com.elneto.esh.utils;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.elneto.esh.R;

public class BitmapUtil {
	 public static BitmapDescriptor bdA;
	    public static BitmapDescriptor bdB;
	    public static BitmapDescriptor bdD;
	    public static BitmapDescriptor bdE;
	    public static BitmapDescriptor bdGround;
	    public static BitmapDescriptor bd;
	    public static void initIcons() {
	        bdGround = BitmapDescriptorFactory.fromResource(R.drawable.mapmark);
	        // fromAssetWithDpi reads from the app's assets folder, while fromResource uses
	        // drawables.
	        bd = BitmapDescriptorFactory
	                .fromAssetWithDpi("Icon_start.png");
	        bdA = BitmapDescriptorFactory
	                .fromAssetWithDpi("Icon_end.png");
	        bdB = BitmapDescriptorFactory
	                .fromAssetWithDpi("icon_stop.png");
	        bdD = BitmapDescriptorFactory
	                .fromResource(R.drawable.save_red_circle);
	        bdE = BitmapDescriptorFactory
	                .fromResource(R.drawable.save_green_circle);

	    }
}
