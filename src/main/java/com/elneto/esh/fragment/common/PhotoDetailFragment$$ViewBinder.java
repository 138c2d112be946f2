/*
 * Binds four views of PhotoDetailFragment by resource id: the zoomable image, the video preview
 * image, the video player and the play button. Each is found with findRequiredView, type-checked
 * with castView and stored in its field. The returned unbinder nulls all four and works only once.
 */
package com.elneto.esh.fragment.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import uk.co.senab.photoview.PhotoView;

public class PhotoDetailFragment$$ViewBinder<T extends PhotoDetailFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        // createUnbinder and clearFields are protected, so a subclass binder can supply its own
        // unbinder and clear extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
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

    /** Creates the unbinder to be used to bind views in {@code target}. */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PhotoDetailFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // After the first unbind the target is null, so calling again throws
            // IllegalStateException rather than clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        protected void clearFields(T target) {
            // Nulls the same four fields that bind assigned.
            target.img = null;
            target.img_video = null;
            target.videoView = null;
            target.img_play = null;

        }
    }
}
