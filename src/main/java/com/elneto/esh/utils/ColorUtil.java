/*
 * Maps a position to one of six fixed colours in a repeating cycle; for example, 7 % 6 = 1 gives
 * the second colour. Negative positions leave a negative remainder in Java, so they fall to the
 * last branch and get the first colour.
 */
package com.elneto.esh.utils;

import android.graphics.Color;

public class ColorUtil {

    public static int getColor(int position) {
        if (position % 6 == 0) {
            return Color.parseColor("#67b7dc");
        } else if (position % 6 == 1) {
            return Color.parseColor("#fdd400");
        } else if (position % 6 == 2) {
            return Color.parseColor("#84b761");
        } else if (position % 6 == 3) {
            return Color.parseColor("#cc4748");
        } else if (position % 6 == 4) {
            return Color.parseColor("#cd82ad");
        } else if (position % 6 == 5) {
            return Color.parseColor("#2f4074");
        } else {
            return Color.parseColor("#67b7dc");
        }
    }
}
