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

import com.elneto.esh.view.titlelayout.TitleLayout;

public class MyCourseStudyActivity$$ViewBinder<T extends MyCourseStudyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131298792, "field 'web_view'");
    finder.castView(view, 2131298792, "field 'web_view'");
    target.web_view = (WebView) view;
    view = finder.findRequiredView(source, 2131298764, "field 'video_view'");
    finder.castView(view, 2131298764, "field 'video_view'");
    target.video_view = (VideoView) view;
    view = finder.findRequiredView(source, 2131298655, "field 'tv_title1'");
    finder.castView(view, 2131298655, "field 'tv_title1'");
    target.tv_title1 = (TextView) view;
    view = finder.findRequiredView(source, 2131298673, "field 'tv_type'");
    finder.castView(view, 2131298673, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, 2131298216, "field 'tv_des'");
    finder.castView(view, 2131298216, "field 'tv_des'");
    target.tv_des = (TextView) view;
    view = finder.findRequiredView(source, 2131298217, "field 'tv_des_to'");
    finder.castView(view, 2131298217, "field 'tv_des_to'");
    target.tv_des_to = (TextView) view;
    view = finder.findRequiredView(source, 2131296682, "field 'mLayout'");
    finder.castView(view, 2131296682, "field 'mLayout'");
    target.mLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, 2131297982, "field 'tlayout'");
    finder.castView(view, 2131297982, "field 'tlayout'");
    target.tlayout = (TitleLayout) view;
    view = finder.findRequiredView(source, 2131297121, "field 'll'");
    finder.castView(view, 2131297121, "field 'll'");
    target.ll = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131296894, "field 'iv_close'");
    finder.castView(view, 2131296894, "field 'iv_close'");
    target.iv_close = (ImageView) view;
    return unbinder;
  }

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
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearFields(target);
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
