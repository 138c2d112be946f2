/*
 * Binds the views of an exam-detail activity and later releases them, as Butter Knife does. bind
 * looks up each required view by its resource id in the source, casts it and stores it straight
 * into the activity's fields. It also hooks the one button's clicks to the activity's
 * onViewClicked. It returns an unbinder that holds the activity until unbind, which nulls every
 * bound field and detaches the click listener.
 */
package com.elneto.esh.activity.application.training.exam;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * The generic bound lets a binder for a subclass of the activity reuse this one, since every field
 * it writes is declared on the base activity.
 */
public class MyExamDetailActivity$$ViewBinder<T extends com.elneto.esh.activity.application.training.exam.MyExamDetailActivity> implements butterknife.internal.ViewBinder<T> {

	/**
	 * The sequence of lookups stops at the first view the layout lacks, because findRequiredView
	 * fails rather than returning null. The quoted description is the text that failure reports,
	 * so each description names the field it fills.
	 */
	@Override public butterknife.Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
		InnerUnbinder unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.tv_exam_name, "field 'tv_exam_name'");
		finder.castView(view, R.id.tv_exam_name, "field 'tv_exam_name'");
		target.tv_exam_name = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_total_score, "field 'tv_total_score'");
		finder.castView(view, R.id.tv_total_score, "field 'tv_total_score'");
		target.tv_total_score = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_sub_count, "field 'tv_sub_count'");
		finder.castView(view, R.id.tv_sub_count, "field 'tv_sub_count'");
		target.tv_sub_count = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_answer_time, "field 'tv_answer_time'");
		finder.castView(view, R.id.tv_answer_time, "field 'tv_answer_time'");
		target.tv_answer_time = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_answer_score, "field 'tv_answer_score'");
		finder.castView(view, R.id.tv_answer_score, "field 'tv_answer_score'");
		target.tv_answer_score = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_pass_score, "field 'tv_pass_score'");
		finder.castView(view, R.id.tv_pass_score, "field 'tv_pass_score'");
		target.tv_pass_score = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
		finder.castView(view, R.id.tv_state, "field 'tv_state'");
		target.tv_state = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_open_start, "field 'tv_open_start'");
		finder.castView(view, R.id.tv_open_start, "field 'tv_open_start'");
		target.tv_open_start = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_open_end, "field 'tv_open_end'");
		finder.castView(view, R.id.tv_open_end, "field 'tv_open_end'");
		target.tv_open_end = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_date_mark, "field 'tv_date_mark'");
		finder.castView(view, R.id.tv_date_mark, "field 'tv_date_mark'");
		target.tv_date_mark = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_date_mark_name, "field 'tv_date_mark_name'");
		finder.castView(view, R.id.tv_date_mark_name, "field 'tv_date_mark_name'");
		target.tv_date_mark_name = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start'");
		finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
		target.tv_date_start = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end'");
		finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
		target.tv_date_end = (TextView) view;
		// This description names both the field and the click method because this one view serves
		// both bindings.
		view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
		finder.castView(view, R.id.btn, "field 'btn'");
		target.btn = (Button) view;
		// The button is kept on the unbinder so clearFields can detach the listener below. Without
		// it, the listener would hold the activity after the fields are cleared.
		unbinder.buttonView = view;
		// Butter Knife's debouncing listener drops a second click that arrives before the first
		// has been handled. This stops a fast double tap from running onViewClicked twice.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
				View p0) {
				target.onViewClicked(p0);
			}
		})
		;
		view = finder.findRequiredView(source, R.id.iv_state, "field 'iv_state'");
		finder.castView(view, R.id.iv_state, "field 'iv_state'");
		target.iv_state = (ImageView) view;
		view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
		finder.castView(view, R.id.tl, "field 'tl'");
		target.tl = (TitleLayout) view;
		return unbinder;
	}

	/**
	 * This is an overridable hook, so a subclass binder can return its own unbinder that also
	 * clears fields that only the subclass declares.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder(target);
	}

	/**
	 * Holds the bound activity from bind until unbind and owns the reference to the clicked
	 * button.
	 */
	protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.training.exam.MyExamDetailActivity> implements butterknife.Unbinder {
		View buttonView;

		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A second unbind throws because the first one sets target to null. Each unbinder can
			// therefore be used once.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			// Fields are cleared while target is still set; nulling it first would leave
			// clearFields nothing to write to.
			clearFields(target);
			this.target = null;
		}

		protected void clearFields(T target) {
			target.tv_exam_name = null;
			target.tv_total_score = null;
			target.tv_sub_count = null;
			target.tv_answer_time = null;
			target.tv_answer_score = null;
			target.tv_pass_score = null;
			target.tv_state = null;
			target.tv_open_start = null;
			target.tv_open_end = null;
			target.tv_date_mark = null;
			target.tv_date_mark_name = null;
			target.tv_date_start = null;
			target.tv_date_end = null;
			// This removes the anonymous listener, which captured the activity, so the button no
			// longer keeps the activity reachable.
			buttonView.setOnClickListener(null);
			target.btn = null;
			target.iv_state = null;
			target.tl = null;
		}
	}
}
