/*
 * Binds the edit-team screen: it finds each view by id in the source, stores the view in the
 * activity's fields, and attaches listeners to four row and button views that send every click to
 * the activity's onViewClicked. The returned InnerUnbinder keeps those four clickable views. When
 * unbind runs, it removes their listeners and nulls the view fields. An unbinder can be used once.
 */
package com.elneto.esh.activity.application.project.project;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ProjectDispatchEditTeamActivity$$ViewBinder<T extends ProjectDispatchEditTeamActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be stored on
        // it as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Every lookup is required. findRequiredView fails with the quoted description if the id
        // is absent, and castView checks the view type before the field is assigned.
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.tv_specialty, "field 'tv_specialty'");
        finder.castView(view, R.id.tv_specialty, "field 'tv_specialty'");
        target.tv_specialty = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_net, "field 'tv_net'");
        finder.castView(view, R.id.tv_net, "field 'tv_net'");
        target.tv_net = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_person, "field 'tv_person'");
        finder.castView(view, R.id.tv_person, "field 'tv_person'");
        target.tv_person = (TextView) view;
        // All four listeners pass the clicked view to the same onViewClicked, which tells them
        // apart by view id. DebouncingOnClickListener filters out rapid repeat clicks, so one tap
        // triggers one call.
        unbinder.firstClickView = finder.findRequiredView(source, R.id.ll_net, "method 'onViewClicked'");
        unbinder.firstClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        unbinder.specialtyButton = finder.findRequiredView(source, R.id.ll_specialty, "method 'onViewClicked'");
        unbinder.specialtyButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        unbinder.staffButton = finder.findRequiredView(source, R.id.ll_person, "method 'onViewClicked'");
        unbinder.staffButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        unbinder.submitButton = finder.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
        unbinder.submitButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the target and the four views that received listeners, because clearBindings must
     * reach them again without another lookup.
     */
    protected static class InnerUnbinder<T extends ProjectDispatchEditTeamActivity> implements Unbinder {
        private T target;

        View firstClickView;

        View specialtyButton;

        View staffButton;

        View submitButton;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The first unbind sets target to null, so a second call ends here with an exception
            // instead of clearing the bindings twice.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            clearBindings(this.target);
            this.target = null;
        }

        protected void clearBindings(T target) {
            target.tl = null;
            target.tv_specialty = null;
            target.tv_net = null;
            target.tv_person = null;

            // Listeners are removed through the stored views. These four fields are set only by
            // bind, so clearBindings relies on bind having completed.
            this.firstClickView.setOnClickListener(null);
            this.specialtyButton.setOnClickListener(null);
            this.staffButton.setOnClickListener(null);
            this.submitButton.setOnClickListener(null);
        }
    }
}
