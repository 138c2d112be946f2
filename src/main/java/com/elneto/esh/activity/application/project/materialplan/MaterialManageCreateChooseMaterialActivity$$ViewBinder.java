/*
 * Binds the material-entry activity's views. bind looks up each required view by id and assigns it
 * to the matching field on the target. It also wires the confirm button and the left title area to
 * the target's onViewClicked through debouncing listeners. The returned InnerUnbinder keeps the
 * target and both clickable views, so a later unbind can null the fields and detach the listeners.
 * bind must run before unbind, and unbind may run once per bind.
 */
package com.elneto.esh.activity.application.project.materialplan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class MaterialManageCreateChooseMaterialActivity$$ViewBinder<T extends MaterialManageCreateChooseMaterialActivity>
		implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// The unbinder is created first so that each clickable view can be stored on it as soon as
		// it is wired.
		MaterialManageCreateChooseMaterialActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);

		// 名称
		View view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
		finder.castView(view, R.id.et_name, "field 'et_name'");
		target.et_name = (EditText) view;

		// 品牌
		view = finder.findRequiredView(source, R.id.et_brand, "field 'et_brand'");
		finder.castView(view, R.id.et_brand, "field 'et_brand'");
		target.et_brand = (EditText) view;

		// 类型
		view = finder.findRequiredView(source, R.id.et_type, "field 'et_type'");
		finder.castView(view, R.id.et_type, "field 'et_type'");
		target.et_type = (EditText) view;

		// 规格
		view = finder.findRequiredView(source, R.id.et_sepc, "field 'et_sepc'");
		finder.castView(view, R.id.et_sepc, "field 'et_sepc'");
		target.et_sepc = (EditText) view;

		// 单位
		view = finder.findRequiredView(source, R.id.et_unit, "field 'et_unit'");
		finder.castView(view, R.id.et_unit, "field 'et_unit'");
		target.et_unit = (EditText) view;

		// 供应方式
		view = finder.findRequiredView(source, R.id.et_supply_mode, "field 'et_supply_mode'");
		finder.castView(view, R.id.et_supply_mode, "field 'et_supply_mode'");
		target.et_supply_mode = (EditText) view;

		// 数量
		view = finder.findRequiredView(source, R.id.et_num, "field 'et_num'");
		finder.castView(view, R.id.et_num, "field 'et_num'");
		target.et_num = (EditText) view;

		// 供应商
		view = finder.findRequiredView(source, R.id.et_supply, "field 'et_supply'");
		finder.castView(view, R.id.et_supply, "field 'et_supply'");
		target.et_supply = (EditText) view;

		// 确认按钮
		view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
		finder.castView(view, R.id.btn, "field 'btn'");
		target.btn = (Button) view;
		// The button is kept on the unbinder so clearFields can remove this listener later.
		unbinder.buttonView = view;
		// Butter Knife's DebouncingOnClickListener drops clicks that arrive in quick succession,
		// so a double tap calls onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});

		view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
		finder.castView(view, R.id.tl, "field 'tl'");
		target.tl = (TitleLayout) view;

		// left_rl has no field on the target; only the unbinder keeps it, so that its listener can
		// be cleared on unbind.
		view = finder.findRequiredView(source, R.id.left_rl, "method 'onViewClicked'");
		unbinder.secondaryView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		return unbinder;
	}

	/**
	 * This factory is protected, so a subclass binder can return its own InnerUnbinder.
	 */
	protected MaterialManageCreateChooseMaterialActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
		return new MaterialManageCreateChooseMaterialActivity$$ViewBinder.InnerUnbinder(target);
	}

	protected static class InnerUnbinder<T extends MaterialManageCreateChooseMaterialActivity> implements
			Unbinder {
		private T target;

		View secondaryView;
		View buttonView;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A null target means unbind already ran, so a second call throws instead of touching
			// stale fields.
			if (this.target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			}

			clearFields(target);
			// Dropping the target marks this unbinder as used and releases the activity.
			target = null;
		}

		protected void clearFields(T target) {
			target.et_name = null;
			target.et_brand = null;
			target.et_type = null;
			target.et_sepc = null;
			target.et_unit = null;
			target.et_supply_mode = null;
			target.et_num = null;
			target.et_supply = null;
			// buttonView and secondaryView are set only inside bind, so clearFields depends on
			// bind having completed.
			buttonView.setOnClickListener(null);
			target.btn = null;
			target.tl = null;

			secondaryView.setOnClickListener(null);

		}
	}
}
