/*
 * Binds CustomerContactDetailActivity's view fields and click handlers, in the ButterKnife
 * ViewBinder style. bind looks up each required view by ID in source, casts it and assigns it to
 * the activity's package-private field. It gives each clickable view a debounced listener that
 * forwards to target.onViewClicked. The returned InnerUnbinder keeps the clickable views so that
 * unbind can remove their listeners and null the fields exactly once.
 */
package com.elneto.esh.activity;

import com.elneto.esh.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class CustomerContactDetailActivity$$ViewBinder<T extends CustomerContactDetailActivity>
        implements ViewBinder<T>
{
    @Override
    public Unbinder bind(Finder finder, final T target, Object source)
    {
        // The unbinder is created first so that each clickable view can be recorded on it as it is
        // bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView raises an error if the ID is not in the layout. The description string
        // is used in that error's message.
        view = (View)finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
        // The result of castView is discarded. The field is assigned through the plain cast on the
        // next line.
        finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
        target.tv_customer = (TextView)view;
        view = (View)finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        finder.castView(view, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView)view;
        view = (View)finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'");
        finder.castView(view, R.id.tv_sex, "field 'tv_sex'");
        target.tv_sex = (TextView)view;
        view = (View)finder.findRequiredView(source, R.id.tv_position, "field 'tv_position'");
        finder.castView(view, R.id.tv_position, "field 'tv_position'");
        target.tv_position = (TextView)view;
        view = (View)finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = (TextView)view;
        view = (View)finder.findRequiredView(source, R.id.tv_mail, "field 'tv_mail'");
        finder.castView(view, R.id.tv_mail, "field 'tv_mail'");
        target.tv_mail = (TextView)view;
        view = (View)finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
        finder.castView(view, R.id.tv_area, "field 'tv_area'");
        target.tv_area = (TextView)view;
        view = (View)finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
        finder.castView(view, R.id.tv_address, "field 'tv_address'");
        target.tv_address = (TextView)view;
        // Clickable views are also stored on the unbinder, because releaseViews must clear their
        // listeners even after the target's fields are nulled.
        view = (View)finder.findRequiredView(source, R.id.iv_callTel, "field 'iv_callTel' and method 'onViewClicked'");
        finder.castView(view, R.id.iv_callTel, "field 'iv_callTel'");
        target.iv_callTel = (ImageView)view;
        unbinder.callTelView = view;
        // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before the first
        // one has been handled. Every clickable view here calls the single target.onViewClicked
        // method, which dispatches on view ID.
        view.setOnClickListener(new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View view)
                    {
                        target.onViewClicked(view);
                    }
        });
        // The layout ID tv_cancalExit is bound to the field tv_edit. Clicks therefore reach
        // onViewClicked with a view whose ID is tv_cancalExit.
        view = (View)finder.findRequiredView(source, R.id.tv_cancalExit, "field 'tv_edit' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_cancalExit, "field 'tv_edit'");
        target.tv_edit = (TextView)view;
        unbinder.editView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View view)
                    {
                        target.onViewClicked(view);
                    }
        });
        view = (View)finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
        finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
        target.tv_remark = (TextView)view;
        view = (View)finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button)view;
        unbinder.deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View view)
                    {
                        target.onViewClicked(view);
                    }
        });
        // icon_group and img are bound only for clicks. They have no target field, so releaseViews
        // clears only their listeners.
        view = (View)finder.findRequiredView(source, R.id.icon_group, "method 'onViewClicked'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View view)
                    {
                        target.onViewClicked(view);
                    }
        });
        view = (View)finder.findRequiredView(source, R.id.img, "method 'onViewClicked'");
        unbinder.homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View view)
                    {
                        target.onViewClicked(view);
                    }
        });
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T t)
    {
        return new InnerUnbinder<>(t);
    }

    /**
     * Holds the target until unbind, plus the five clickable views whose listeners must be
     * removed.
     */
    protected static class InnerUnbinder<T extends CustomerContactDetailActivity>
            implements Unbinder
    {
        private T target;
        View callTelView;
        View editView;
        View deleteView;
        View backView;
        View homeView;

        protected InnerUnbinder(T target)
        {
            this.target = target;
        }

        /**
         * May be called only once. A second call finds target null and throws
         * IllegalStateException.
         */
        @Override
        public final void unbind()
        {
            T target = this.target;
            if (target == null)
            {
                throw new IllegalStateException("Bindings already cleared.");
            }
            else
            {
                releaseViews(target);
                this.target = null;
                return;
            }
        }

        /**
         * Nulls every bound field on the activity and removes every listener set in bind. Adding a
         * binding to bind needs a matching line here.
         */
        protected void releaseViews(T target)
        {
            target.tv_customer = null;
            target.tv_name = null;
            target.tv_sex = null;
            target.tv_position = null;
            target.tv_phone = null;
            target.tv_mail = null;
            target.tv_area = null;
            target.tv_address = null;
            callTelView.setOnClickListener(null);
            target.iv_callTel = null;
            editView.setOnClickListener(null);
            target.tv_edit = null;
            target.tv_remark = null;
            deleteView.setOnClickListener(null);
            target.btn = null;
            backView.setOnClickListener(null);
            homeView.setOnClickListener(null);
        }
    }
}
