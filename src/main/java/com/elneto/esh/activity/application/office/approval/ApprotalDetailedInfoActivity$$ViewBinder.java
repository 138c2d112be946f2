/*
 * Binds the approval detail screen's views into its activity. bind looks up each required view by
 * resource id, checks its type and stores it in the matching activity field. It also routes clicks
 * on the submit button to the activity's onViewClicked through a debouncing listener. The returned
 * unbinder keeps the target and the submit button, so unbind can clear every field and detach that
 * listener. bind needs the activity's layout to be set first, and unbind may run only once.
 */
package com.elneto.esh.activity.application.office.approval;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * Typed to any subclass of the activity, so subclass instances get the same fields filled.
 */
public class ApprotalDetailedInfoActivity$$ViewBinder<T extends ApprotalDetailedInfoActivity> implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		// Created before any lookup so the submit button can be recorded on it partway through
		// binding.
		InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails at bind time if the id is not in source; the description string
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.iv_staff_image, "field 'ivStaffImage'");
    // The castView result is not kept; the plain cast on the next line is what stores the view in
    // the field.
    finder.castView(view, R.id.iv_staff_image, "field 'ivStaffImage'");
    target.ivStaffImage = (RoundedImageView) view;
    view = finder.findRequiredView(source, R.id.tv_staff_name, "field 'tvStaffName'");
    finder.castView(view, R.id.tv_staff_name, "field 'tvStaffName'");
    target.tvStaffName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_approal_status, "field 'tvApproalStatus'");
    finder.castView(view, R.id.tv_approal_status, "field 'tvApproalStatus'");
    target.tvApproalStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_approal_number, "field 'tvApproalNumber'");
    finder.castView(view, R.id.tv_approal_number, "field 'tvApproalNumber'");
    target.tvApproalNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.recycle_chao_song_person, "field 'recycleChaoSongPerson'");
    finder.castView(view, R.id.recycle_chao_song_person, "field 'recycleChaoSongPerson'");
    target.recycleChaoSongPerson = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.recycle_shenpi_person, "field 'recycleShenpiPerson'");
    finder.castView(view, R.id.recycle_shenpi_person, "field 'recycleShenpiPerson'");
    target.recycleShenpiPerson = (RecyclerView) view;
    // The description names both the field and the click method, because this one view backs two
    // bindings.
    view = finder.findRequiredView(source, R.id.btn_submit_approal, "field 'btnSubmitApproal' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_submit_approal, "field 'btnSubmitApproal'");
    target.btnSubmitApproal = (Button) view;
    // Kept on the unbinder so unbindViews can still reach the button after the activity's field is
    // cleared.
    unbinder.submitView = view;
    // The debouncing listener ignores clicks that follow a handled one too quickly, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = finder.findRequiredView(source, R.id.ll_submit, "field 'llSubmit'");
    finder.castView(view, R.id.ll_submit, "field 'llSubmit'");
    target.llSubmit = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_create_approval, "field 'llCreateApproval'");
    finder.castView(view, R.id.ll_create_approval, "field 'llCreateApproval'");
    target.llCreateApproval = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    finder.castView(view, R.id.rootView, "field 'rootView'");
    target.rootView = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.progressBarApproval, "field 'progressBarApproval'");
    finder.castView(view, R.id.progressBarApproval, "field 'progressBarApproval'");
    target.progressBarApproval = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.ivApprovalStatus, "field 'ivApprovalStatus'");
    finder.castView(view, R.id.ivApprovalStatus, "field 'ivApprovalStatus'");
    target.ivApprovalStatus = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_chao_song_layout, "field 'llChaoSongLayout'");
    finder.castView(view, R.id.ll_chao_song_layout, "field 'llChaoSongLayout'");
    target.llChaoSongLayout = (LinearLayout) view;
		return unbinder;
	}

	/**
	 * Overridable hook that lets a subclass of this binder return its own InnerUnbinder.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	/**
	 * Holds the bound activity until unbind; a null target means the bindings were already
	 * cleared.
	 */
	protected static class InnerUnbinder<T extends ApprotalDetailedInfoActivity> implements Unbinder {
		private T target;

		/**
		 * Set by bind to the submit button; unbindViews assumes it is non-null.
		 */
		View submitView;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A second unbind call throws, because the first one nulled target.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbindViews(target);

			// Dropping the reference is what makes any later unbind call fail the check above.
			this.target = null;
		}

		protected void unbindViews(T target) {
      target.ivStaffImage=null;
      target.tvStaffName=null;
      target.tvApproalStatus=null;
      target.tvApproalNumber=null;
      target.recycleChaoSongPerson=null;
      target.recycleShenpiPerson=null;
      // Detaches the click listener through the saved view, since the target field is nulled on
      // the next line.
      submitView.setOnClickListener(null);
      target.btnSubmitApproal=null;
      target.llSubmit=null;
      target.llCreateApproval=null;
      target.rootView=null;
      target.progressBarApproval=null;
      target.ivApprovalStatus=null;
      target.llChaoSongLayout=null;
		}
	}
}
