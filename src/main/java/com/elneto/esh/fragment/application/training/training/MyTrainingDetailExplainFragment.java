package com.elneto.esh.fragment.application.training.training;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationFragment;

/**
 * Training explanation tab: shows the training description (HTML or plain text) that the detail
 * screen hands over once the training has loaded.
 */
public class MyTrainingDetailExplainFragment extends BaseAnnotationFragment {

    WebView webDescription;
    private String staffTrainingId;
    /**
     * May arrive before or after the view exists; onCreateView shows a value set earlier.
     */
    private String description;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_description_web;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        webDescription = (WebView) rootView.findViewById(R.id.web_description);
        showDescription();
        return rootView;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {

    }

    public void setStaffTrainingId(String staffTrainingId) {
        this.staffTrainingId = staffTrainingId;
    }

    public void setDescription(String description) {
        this.description = description;
        showDescription();
    }

    private void showDescription() {
        if (webDescription != null) {
            webDescription.loadDataWithBaseURL(null, description == null ? "" : description, "text/html", "utf-8", null);
        }
    }
}
