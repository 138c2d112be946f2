// Stand-in for JCameraView (com.cjt2325.cameralibrary.listener.ClickListener): a click on one of
// the camera view's side buttons.
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {

    void onClick();
}
