/*
 * Wires the views of MyCourseStudyActivity's layout into its fields and later clears them. bind
 * looks up each id in source through the Finder, assigns the cast view to the matching field of
 * target, and returns an InnerUnbinder that holds that target. The unbinder's unbind nulls the
 * same fields. The fields set in bind and the fields cleared in clearFields must stay in step, so
 * a field added to one needs adding to the other.
 */
package com.elneto.esh.activity.application.training.course;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class MyCourseStudyActivity$$ViewBinder<T extends MyCourseStudyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first, but a missing required view stops bind before it returns, so
    // the caller gets no unbinder in that case.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'web_view'");
    // The value returned by castView is not used; the assignment below casts view itself.
    finder.castView(view, R.id.web_view, "field 'web_view'");
    target.web_view = (WebView) view;
    view = finder.findRequiredView(source, R.id.video_view, "field 'video_view'");
    finder.castView(view, R.id.video_view, "field 'video_view'");
    target.video_view = (VideoView) view;
    view = finder.findRequiredView(source, R.id.tv_title1, "field 'tv_title1'");
    finder.castView(view, R.id.tv_title1, "field 'tv_title1'");
    target.tv_title1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tv_des'");
    finder.castView(view, R.id.tv_des, "field 'tv_des'");
    target.tv_des = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_des_to, "field 'tv_des_to'");
    finder.castView(view, R.id.tv_des_to, "field 'tv_des_to'");
    target.tv_des_to = (TextView) view;
    // The mLayout field is filled from the view with id fl_video; the quoted text only labels
    // error messages.
    view = finder.findRequiredView(source, R.id.fl_video, "field 'mLayout'");
    finder.castView(view, R.id.fl_video, "field 'mLayout'");
    target.mLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tlayout, "field 'tlayout'");
    finder.castView(view, R.id.tlayout, "field 'tlayout'");
    target.tlayout = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    finder.castView(view, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    finder.castView(view, R.id.iv_close, "field 'iv_close'");
    target.iv_close = (ImageView) view;
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder, for example one whose clearFields
   * also nulls extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyCourseStudyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding happens once: a second call finds target already null and throws rather than
      // touching the activity again.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearFields(target);
      // Dropping the reference marks this unbinder as used and stops it from holding on to the
      // activity.
      target = null;
    }

    protected void clearFields(T target) {
      target.web_view = null;
      target.video_view = null;
      target.tv_title1 = null;
      target.tv_type = null;
      target.tv_des = null;
      target.tv_des_to = null;
      target.mLayout = null;
      target.tlayout = null;
      target.ll = null;
      target.iv_close = null;
    }
  }
}
