/*
 * Runs the my-accessory screen: three tabs switch among product, accessory and application
 * fragments in one container. The title bar, two buttons, a dialog and a drop-down list open
 * screens that create take or return requests, or that show use details. initView builds the title
 * bar, popup, dialog, tab views and fragment manager. initData then builds the indicator from
 * tabTitles, creates or restores the fragments and wires the listeners, so it relies on initView
 * having run. Fragment switching goes through showFragment, and onDestroy dismisses any popup or
 * dialog still on screen.
 */
package com.elneto.esh.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.accessoryinwarehouse.CreateReturnAccessoryActivity;
import com.elneto.esh.activity.application.accessory.accessoryoutwarehouse.CreateGetAccessoryActivity;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.fragment.mine.MyAccessoryApplicationFragment;
import com.elneto.esh.fragment.mine.MyAccessoryFragment;
import com.elneto.esh.fragment.mine.MyProductFragment;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.popanddialog.mine.MyAccessoryDialog;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;

import java.util.ArrayList;
import java.util.List;

public class MyAccessoryActivity extends BaseAnnotationActivity implements View.OnClickListener {

    /**
     * Filled by the generated view binder, so null until binding runs.
     */
    TitleLayout tl;
    Button btn_return;
    Button btn_take;

    private TextView productTab;
    private TextView accessoryTab;
    private View productIndicator;
    private View accessoryIndicator;
    /**
     * Order defines indicator positions 0 to 2, which the indicator click handler maps to
     * fragments.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Order matches the popup positions: 0 opens accessory use details, 1 opens product use
     * details.
     */
    private List<String> moreOperations = new ArrayList<>();
    private IndicatorViewUtil indicatorViewUtil;
    private FixedIndicatorView indicatorView;
    private FragmentManager fragmentManager;
    private MyAccessoryFragment accessoryFragment;
    private MyProductFragment productFragment;
    private MyAccessoryApplicationFragment applicationFragment;
    private MyAccessoryDialog accessoryDialog;
    private ListPopupWindow listPopupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_accessory;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        tabTitles.add("我的产品");
        tabTitles.add("我的配件");
        tabTitles.add("我的申请");
        moreOperations.add("配件领用明细");
        moreOperations.add("产品领用明细");
        // indicatorView is found in initView, so this depends on initView having run first.
        indicatorViewUtil = new IndicatorViewUtil(mContext, indicatorView, tabTitles);
        indicatorViewUtil.setupIndicator();
        initFragments();
        setListeners();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // Right text is hidden; right2 carries the go-back label and opens the accessory dialog,
        // while right3 carries the create-application label and opens the drop-down list.
        tl.setCloseVisible(false)
                .setRight2Text(R.string.go_back)
                .setRight3Text(R.string.create_application)
                .setRightTextVisible(false)
                .setRight2Visible(true).setRight3Visible(true)
                .setOnRight2Listener(new TitleLayout.OnRight2Listener() {
                    @Override
                    public void onRight2Click() {
                        // The dialog and popup are created further down in this method, so the
                        // null check covers a click before that; the showing check avoids showing
                        // them twice.
                        if (accessoryDialog != null && !accessoryDialog.isShowing())
                            accessoryDialog.show();
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                            // A new adapter over moreOperations is set on each open.
                            MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperations);
                            listPopupWindow.setAdapter(adapter);
                            // Drops below the right3 view, 10 dp lower, converted to pixels for
                            // this screen.
                            listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10));
                        }
                    }
                });

        MainApplication.getInstance().addAccessoryActivity(this);
        listPopupWindow = new ListPopupWindow(this);
        accessoryDialog = new MyAccessoryDialog(this);
        productTab = findViewById(R.id.frag_product_tv_product);
        accessoryTab = findViewById(R.id.frag_product_tv_accessory);
        productIndicator = findViewById(R.id.frag_product_view_product);
        accessoryIndicator = findViewById(R.id.frag_product_view_accessory);
        indicatorView = findViewById(R.id.mFixedIndicatorView);
        // These two tabs only recolor their underline views in onClick; they do not switch
        // fragments.
        productTab.setOnClickListener(this);
        accessoryTab.setOnClickListener(this);

        fragmentManager = getSupportFragmentManager();
    }

    /**
     * Opens the login screen and finishes, so going back does not return here.
     */
    @Override
    protected void launchLogin() {
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        // Serves both the tab text views and, once setListeners runs, the take and return buttons.
        switch (v.getId()) {
            case R.id.frag_product_tv_product:
                // The chosen tab's underline takes the primary color and the other turns white, so
                // one underline stays highlighted.
                productIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                accessoryIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
                break;
            case R.id.frag_product_tv_accessory:
                accessoryIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                productIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
                break;
            // Same destinations as the dialog's first and second options.
            case R.id.btn_take:
                Intent takeIntent = new Intent(mContext, CreateGetAccessoryActivity.class);
                startActivity(takeIntent);
                break;
            case R.id.btn_return:
                Intent returnIntent = new Intent(mContext, CreateReturnAccessoryActivity.class);
                startActivity(returnIntent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so no popup or dialog window stays attached to the destroyed activity.
        if (listPopupWindow != null && listPopupWindow.isShowing())
            listPopupWindow.dismiss();
        if (accessoryDialog != null && accessoryDialog.isShowing())
            accessoryDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setListeners() {
        // Positions index moreOperations; any other position does nothing.
        listPopupWindow.setOnItemClickListener(new ListPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    Intent intent = new Intent(mContext, AccessoryUseDetailActivity.class);
                    startActivity(intent);
                } else if (position == 1) {
                    Intent intent = new Intent(mContext, ProductUseDetailActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Positions index tabTitles: 0 products, 1 accessories, 2 applications.
        indicatorView.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View view, int position) {
                if (position == 0) {
                    showFragment(productFragment);
                } else if (position == 1) {
                    showFragment(accessoryFragment);
                } else if (position == 2) {
                    showFragment(applicationFragment);
                }
                return false;
            }
        });
        // The first option starts a take request and the second a return request, matching
        // btn_take and btn_return.
        accessoryDialog.setItemClickListener(new MyAccessoryDialog.OnMyAccessoryItemClickListener() {
            @Override
            public void onFirstOptionClick() {
                Intent intent = new Intent(mContext, CreateGetAccessoryActivity.class);
                startActivity(intent);
            }

            @Override
            public void onSecondOptionClick() {
                Intent taskIntent = new Intent(mContext, CreateReturnAccessoryActivity.class);
                startActivity(taskIntent);
            }
        });

        // The buttons share onClick with the tabs, which routes by view id.
        btn_take.setOnClickListener(this);
        btn_return.setOnClickListener(this);
    }

    /**
     * Created once, or taken back from the fragment manager after recreation. showFragment switches
     * among these same instances, and productFragment is the initial one to match tab 0.
     */
    private void initFragments() {
        // All three must be found under these tags to be reused; if any one is missing, a full new
        // set is made and added under the same tags, so the tags here and in the add calls must
        // stay in step.
        accessoryFragment = (MyAccessoryFragment) fragmentManager.findFragmentByTag("accessory");
        productFragment = (MyProductFragment) fragmentManager.findFragmentByTag("product");
        applicationFragment = (MyAccessoryApplicationFragment) fragmentManager.findFragmentByTag("application");
        if (productFragment != null && accessoryFragment != null && applicationFragment != null) {
            showFragment(productFragment);
            return;
        }
        accessoryFragment = new MyAccessoryFragment();
        productFragment = new MyProductFragment();
        applicationFragment = new MyAccessoryApplicationFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Each is added hidden before productFragment is shown, so exactly one is visible after
        // commit.
        transaction.add(R.id.framelayout, productFragment, "product");
        transaction.hide(productFragment);
        transaction.add(R.id.framelayout, accessoryFragment, "accessory");
        transaction.hide(accessoryFragment);
        transaction.add(R.id.framelayout, applicationFragment, "application");
        transaction.hide(applicationFragment);
        transaction.show(productFragment); //显示第一个fragment
        transaction.commit();
    }

    private void showFragment(Fragment fragment) {
        // Hides all three rather than tracking the current one; every field must be set by
        // initFragments first.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(productFragment);
        transaction.hide(accessoryFragment);
        transaction.hide(applicationFragment);
        transaction.show(fragment);
        transaction.commit();
    }
}
