/*
 * Shows KeyValueBean options passed in the "list" extra and returns the one the user taps. The
 * tapped item goes back under the "list" key with RESULT_OK, and the screen finishes. Back
 * finishes without a result, and home goes to the main screen.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.SettlementAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.KeyValueBean;

import java.util.ArrayList;
import java.util.List;

public class SettlementActivity extends BaseAnnotationActivity {
    ListView mListView;
    private SettlementAdapter adapter;
    /**
     * The empty list is replaced by the intent extra in initData.
     */
    private List<KeyValueBean> items = new ArrayList<>();
    private boolean fromIndexOrder;//是否来主板块
    @Override
    protected int getLayoutId() {
        return R.layout.activity_settlement;
    }

    @Override
    public void initData() {
        fromIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        // The caller must pass a parcelable list under "list"; the same list object is given to
        // the adapter.
        items = getIntent().getParcelableArrayListExtra("list");
        adapter=new SettlementAdapter(this);
        mListView.setAdapter(adapter);
        adapter.setItems(items);
    }

    @Override
    public void initView() {
        // No request is made here, so the base loading dialog is dismissed at once.
        hideLoadingDialog();
    }

    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                // The cast selects the Parcelable overload of putExtra; the item came from a
                // parcelable list, so it holds.
                intent.putExtra("list", (Parcelable) items.get(i));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.settlement_back:
                finish();
                break;
            case R.id.settlement_home:
                // The flag read in initData tells intent2Main which main section to return to.
                intent2Main(fromIndexOrder);
                break;
        }
    }
}
