// Stand-in for ViewPagerIndicator of shizhefei (com.shizhefei.view.indicator.slidebar.ScrollBar):
// the mark drawn under (or over) the selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.view.View;

public interface ScrollBar {

    enum Gravity {
        TOP, BOTTOM, CENTENT, CENTENT_BACKGROUND, BOTTOM_FLOAT, TOP_FLOAT
    }

    View getSlideView();

    int getHeight(int tabHeight);

    int getWidth(int tabWidth);

    Gravity getGravity();
}
