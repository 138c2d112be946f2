/*
 * Binds the quality-safety create screen's views onto the activity's package-private fields and
 * sends clicks from five views to its one onViewClicked handler. bind finds each required view by
 * id in the source, casts it and assigns it. Each clickable view is also stored in the
 * InnerUnbinder so its listener can be removed later. unbind clears the target's fields and
 * listeners and then drops the target, so a second call throws.
 */
package com.elneto.esh.activity.application.project.qualitysafe;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * ButterKnife
 */
public class QualitySafeCreateActivity$$ViewBinder<T extends com.elneto.esh.activity.application.project.qualitysafe.QualitySafeCreateActivity>
				implements ViewBinder<T>
{
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source)
	{
		// The unbinder is created before any lookup so each click view can be recorded in it as
		// soon as its listener is attached.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// findRequiredView fails instead of returning null when the id is absent, so every field
		// below is non-null after a completed bind.
		view = finder.findRequiredView(source, R.id.et_title, "field 'et_title'");
		finder.castView(view, R.id.et_title, "field 'et_title'");
		target.et_title = (EditText) view;
		view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
		finder.castView(view, R.id.et_content, "field 'et_content'");
		target.et_content = (EditText) view;
		view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
		finder.castView(view, R.id.et_remark, "field 'et_remark'");
		target.et_remark = (EditText) view;
		view = finder.findRequiredView(source, R.id.tv_discipline, "field 'tv_discipline'");
		finder.castView(view, R.id.tv_discipline, "field 'tv_discipline'");
		target.tv_discipline = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
		finder.castView(view, R.id.tv_date, "field 'tv_date'");
		target.tv_date = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_project_name, "field 'tv_project_name'");
		finder.castView(view, R.id.tv_project_name, "field 'tv_project_name'");
		target.tv_project_name = (TextView) view;
		view = finder.findRequiredView(source, R.id.gridview_image, "field 'gridview_image'");
		finder.castView(view, R.id.gridview_image, "field 'gridview_image'");
		target.gridview_image = (MyGridView) view;
		// btn is the only view that is both a field and a click source, so it is also kept as
		// submitView for clearing later.
		view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
		finder.castView(view, R.id.btn, "field 'btn'");
		target.btn = (Button) view;
		unbinder.submitView = view;
		// ButterKnife's debouncing listener ignores a second click arriving right after the first,
		// which guards against double submits.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.onViewClicked(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.tlayout, "field 'tlayout'");
		finder.castView(view, R.id.tlayout, "field 'tlayout'");
		target.tlayout = (TitleLayout) view;
		// These four views have no field on the activity; the unbinder's reference is the only
		// handle kept to remove their listeners.
		view = finder.findRequiredView(source, R.id.ll_photo, "method 'onViewClicked'");
		unbinder.addImageView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.onViewClicked(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_date, "method 'onViewClicked'");
		unbinder.dateView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.onViewClicked(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_project_name, "method 'onViewClicked'");
		unbinder.projectView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.onViewClicked(clickedView);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_discipline, "method 'onViewClicked'");
		unbinder.disciplineView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.onViewClicked(clickedView);
			}
		});
		// The returned unbinder owns the target reference until unbind is called.
		return unbinder;
	}

	/**
	 * Kept as a protected factory so a subclass binder can supply its own unbinder subclass.
	 */
	protected InnerUnbinder<T> createUnbinder(T target)
	{
		return new InnerUnbinder<>(target);
	}

	/**
	 * Holds the target and the five click views whose listeners must be detached when the screen
	 * goes away.
	 */
	protected static class InnerUnbinder<T extends
					com.elneto.esh.activity.application.project.qualitysafe.QualitySafeCreateActivity>
					implements Unbinder
	{
		private T target;
		View submitView;
		View addImageView;
		View dateView;
		View projectView;
		View disciplineView;

		protected InnerUnbinder(T target)
		{
			this.target = target;
		}

		@Override
		public final void unbind()
		{
			T target = this.target;
			// A null target means unbind already ran, so repeated calls are reported instead of
			// silently ignored.
			if (target == null)
			{
				throw new IllegalStateException("Bindings already cleared.");
			}
			clearViews(target);
			this.target = null;
		}

		/**
		 * Assumes bind completed, because each stored click view is dereferenced here without a
		 * null check.
		 */
		protected void clearViews(T target)
		{
			target.et_title = null;
			target.et_content = null;
			target.et_remark = null;
			target.tv_discipline = null;
			target.tv_date = null;
			target.tv_project_name = null;
			target.gridview_image = null;
			submitView.setOnClickListener(null);
			target.btn = null;
			target.tlayout = null;
			addImageView.setOnClickListener(null);
			dateView.setOnClickListener(null);
			projectView.setOnClickListener(null);
			disciplineView.setOnClickListener(null);
		}
	}
}
