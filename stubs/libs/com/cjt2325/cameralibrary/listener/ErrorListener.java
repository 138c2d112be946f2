// Stand-in for JCameraView (com.cjt2325.cameralibrary.listener.ErrorListener): told when the
// camera or the microphone cannot be used.
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {

    void onError();

    void AudioPermissionError();
}
