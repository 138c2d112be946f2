/*
 * Connects NoticeVoiceActivity's title bar to the view with id tl through ButterKnife. bind looks
 * up that view, casts it to TitleLayout, stores it in the activity's tl field and returns an
 * unbinder holding the activity. unbind clears the field and drops that reference, so calling
 * unbind a second time throws IllegalStateException.
 */
package com.elneto.esh.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class NoticeVoiceActivity$$ViewBinder<T extends NoticeVoiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NoticeVoiceActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      clearViews(target);
      // Dropping the target here is what makes the null check above reject a repeat unbind.
      this.target = null;
    }

    protected void clearViews(T target) {
      target.tl = null;
    }
  }
}
