/*
 * Finds the four media views of PhotoDetailFragment by id and stores them in its package-private
 * fields. It returns an Unbinder that sets those fields back to null.
 */
package com.elneto.esh.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

import uk.co.senab.photoview.PhotoView;

public class PhotoDetailFragment$$ViewBinder<T extends PhotoDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder keeps the target until unbind is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView reports the named field when the id is absent from the layout. castView
    // checks that the view fits the field type before the assignment.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    finder.castView(view, R.id.img, "field 'img'");
    target.img = (PhotoView) view;
    view = finder.findRequiredView(source, R.id.img_video, "field 'img_video'");
    finder.castView(view, R.id.img_video, "field 'img_video'");
    target.img_video = (ImageView) view;
    view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
    finder.castView(view, R.id.videoView, "field 'videoView'");
    target.videoView = (VideoView) view;
    view = finder.findRequiredView(source, R.id.img_play, "field 'img_play'");
    finder.castView(view, R.id.img_play, "field 'img_play'");
    target.img_play = (ImageView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PhotoDetailFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is set to null after the first call, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Clears exactly the four fields set in bind, so the fragment stops holding the views.
     */
    protected void releaseViews(T target) {
      target.img = null;
      target.img_video = null;
      target.videoView = null;
      target.img_play = null;
    }
  }
}
