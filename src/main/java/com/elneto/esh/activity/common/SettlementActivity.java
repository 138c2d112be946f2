/*
 * Shows the key-value settlement options passed in by the caller and returns the one the user
 * taps. initData reads the "list" extra and a flag recording whether the screen came from the
 * index order fragment. Tapping a row puts that KeyValueBean under "list" with RESULT_OK and
 * finishes; closing the title bar calls intent2Main with the flag.
 */
package com.elneto.esh.activity.common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.settlement.customersettlement.SettlementAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

public class SettlementActivity extends BaseAnnotationActivity
{

    private List<KeyValueBean> items = new ArrayList<KeyValueBean>();
    /**
     * Defaults to false when the "isFragmentIndexOrder" extra is absent.
     */
    private boolean fromIndexOrder;

    private SettlementAdapter adapter;

    ListView mListView;

    TitleLayout tl;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_settlement;
    }

    @Override
    public void initData()
    {
        fromIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder",false);
        // Replaces the empty list created at the field, so row clicks index the same list that was
        // given to the adapter.
        items = getIntent().getParcelableArrayListExtra("list");
        adapter = new SettlementAdapter(this);
        mListView.setAdapter(adapter);
        adapter.setData(items);
    }

    @Override
    public void initView()
    {
        hideLoadingDialog();
        // The back button is hidden, so the title bar's close action is the way out apart from
        // picking a row.
        tl.setBackVisible(false).setOnCloseListener(new TitleLayout.OnCloseListener()
        {
            @Override
            public void onClose()
            {
                intent2Main(fromIndexOrder);
            }
        });
    }

    @Override
    public void addListneer()
    {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l)
            {
                Intent intent = new Intent();
                // Position indexes items directly, with no offset.
                intent.putExtra("list", items.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

}
