/*
 * Declares the teardown hook presenters share.
 */
package com.elneto.esh.base;

public interface BasePresenter {
    /**
     * Sole member; callers decide when it runs.
     */
    void onDestroy();
}
