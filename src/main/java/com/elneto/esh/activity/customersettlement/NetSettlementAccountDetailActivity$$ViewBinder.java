/*
 * Binds the settlement review-log screen's four text fields and two click targets from a view
 * hierarchy, and returns an unbinder that undoes the binding. bind looks up each required view
 * through the Finder, casts it and stores it on the activity. The two click-only views are kept on
 * the unbinder so their listeners can be detached later. Clicks on either view are debounced and
 * passed to the activity's onViewClicked, which tells them apart by view id. unbind may run once
 * per bind, because it clears its target.
 */
package com.elneto.esh.activity.customersettlement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class NetSettlementAccountDetailActivity$$ViewBinder<T extends NetSettlementAccountDetailActivity>
        implements ViewBinder<T>
{
    @Override
    public Unbinder bind(Finder paramFinder, T activity, Object paramObject) {
        // The unbinder is created first so each click-only view can be recorded on it while it is
        // being bound.
        Object localObject = createUnbinder(activity);

        // findRequiredView requires the id to be present in the layout; the quoted description
        // names the field in the error raised when it is missing.
        View view = (View)paramFinder.findRequiredView(paramObject, R.id.tv_infoTip, "field 'tv_result'");
        // The value returned by castView is not used; the field is assigned through the plain cast
        // on the next line.
        paramFinder.castView(view, R.id.tv_infoTip, "field 'tv_result'");
        activity.tv_result = ((TextView)view);
        view = (View)paramFinder.findRequiredView(paramObject, R.id.tvAcceptStartTime, "field 'tv_content'");
        paramFinder.castView(view, R.id.tvAcceptStartTime, "field 'tv_content'");
        activity.tv_content = ((TextView)view);
        view = (View)paramFinder.findRequiredView(paramObject, R.id.tv_email, "field 'tv_person'");
        paramFinder.castView(view, R.id.tv_email, "field 'tv_person'");
        activity.tv_person = ((TextView)view);
        view = (View)paramFinder.findRequiredView(paramObject, R.id.tv_approalStatus, "field 'tv_date'");
        paramFinder.castView(view, R.id.tv_approalStatus, "field 'tv_date'");
        activity.tv_date = ((TextView)view);
        // This view has no field on the activity, so the unbinder's reference is the only way
        // releaseViews can reach it again.
        view = (View)paramFinder.findRequiredView(paramObject, R.id.icon_group, "method 'onViewClicked'");
        ((InnerUnbinder)localObject).backView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramAnonymousView)
            {
                activity.onViewClicked(paramAnonymousView);
            }
        });
        view = (View)paramFinder.findRequiredView(paramObject, R.id.img, "method 'onViewClicked'");
        ((InnerUnbinder)localObject).homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View paramAnonymousView)
            {
                activity.onViewClicked(paramAnonymousView);
            }
        });
        // The returned unbinder keeps a reference to the activity until unbind is called.
        return (Unbinder)localObject;
    }

    protected InnerUnbinder<T> createUnbinder(T activity)
    {
        return new InnerUnbinder(activity);
    }

    /**
     * Holds the bound activity and the click-only views that releaseViews needs in order to detach
     * listeners.
     */
    protected static class InnerUnbinder<T extends NetSettlementAccountDetailActivity>
            implements Unbinder
    {
        View backView;
        View homeView;
        /**
         * A null target marks the bindings as already cleared.
         */
        private T target;

        protected InnerUnbinder(T activity) {
            this.target = activity;
        }

        @Override
        public final void unbind() {
            T activity = this.target;
            // A second unbind after a successful one throws instead of silently doing nothing.
            if (activity == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Views are released while the target is still available; the target is nulled only
            // afterwards.
            releaseViews(activity);
            this.target = null;
        }

        protected void releaseViews(T activity) {
            activity.tv_result = null;
            activity.tv_content = null;
            activity.tv_person = null;
            activity.tv_date = null;
            // Clearing the listeners drops the anonymous callbacks, which capture the activity.
            this.backView.setOnClickListener(null);
            this.homeView.setOnClickListener(null);
        }
    }
}
