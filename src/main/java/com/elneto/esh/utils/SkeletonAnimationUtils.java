/*
 * Runs and stops an endless horizontal sweep on a placeholder view. Starting makes the view
 * visible and waits for the next global layout, so the view's width is known. It then slides the
 * view from minus its width to plus its width, restarting each cycle. The animator is stored per
 * view in a WeakHashMap, so stopSkeleton or a later start on the same view can cancel it. Stopping
 * cancels that animator, resets the offset and makes the view INVISIBLE.
 */
package com.elneto.esh.utils;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 骨架屏动画辅助工具类
 */
public class SkeletonAnimationUtils {

    /**
     * The keys are weak, so an entry can go away once its view is unreachable elsewhere. put
     * replaces any earlier animator, so each view has at most one entry.
     */
    private static final Map<View, ObjectAnimator> RUNNING_ANIMATORS = new WeakHashMap<View, ObjectAnimator>();

    /**
     * 开启骨架屏动画
     *
     * @param view 目标控件
     */
    public static void startSkeleton(final View view) {
        // The default cycle is 1500 ms for each full sweep.
        startSkeletonWithDuration(view, 1500);
    }

    /**
     * 关闭骨架屏动画
     *
     * @param view 目标控件
     */
    public static void stopSkeleton(final View view) {
        view.animate().cancel();
        // Removing the entry stops the sweep and also drops the map's reference to the animator.
        ObjectAnimator running = RUNNING_ANIMATORS.remove(view);
        if (running != null) {
            running.cancel();
        }
        // With a single target of 0, calling end() sets translationX straight to 0, which puts the
        // view back at rest.
        ObjectAnimator transX = ObjectAnimator.ofFloat(view, "translationX", 0);
        transX.end();
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * 开启骨架屏动画
     *
     * @param view     目标控件
     * @param duration 动画时长
     */
    public static void startSkeletonWithDuration(final View view, final long duration) {
        view.setVisibility(View.VISIBLE);
        // The listener removes itself on its first call, so it acts once per start. If start is
        // called twice before a layout, two listeners fire, and the second put cancels the first
        // animator.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                // The width is read only after layout, when it is known. A width of 0 gives an
                // animation from 0 to 0, so nothing moves.
                float measuredWidth = view.getWidth();

                ObjectAnimator transX = ObjectAnimator.ofFloat(view, "translationX", -measuredWidth, measuredWidth);
                transX.setDuration(duration);
                transX.setInterpolator(new LinearInterpolator());
                // -1 is ValueAnimator.INFINITE, so only stopSkeleton or another start ends the
                // sweep.
                transX.setRepeatCount(-1);
                transX.setRepeatMode(ObjectAnimator.RESTART);

                ObjectAnimator previous = RUNNING_ANIMATORS.put(view, transX);
                if (previous != null) {
                    previous.cancel();
                }

                transX.start();
            }
        });
    }
}
