package com.elneto.esh.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.elneto.esh.R;
import com.elneto.esh.accessory.AccessoryInventoryTest;
import com.elneto.esh.activity.common.ChooseContactActivity;
import com.elneto.esh.domain.common.ContractsInfo;
import com.elneto.esh.home.HomeTabsTest;
import com.elneto.esh.testing.Backend;
import com.elneto.esh.view.titlelayout.TitleLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The shared pickers, started with the extras their callers put (here: a customer project's contact), or opened from a screen's filter. */
@RunWith(RobolectricTestRunner.class)
public class CommonPickersTest {
    @Rule public Backend backend = new Backend();

    @Test
    public void contactPickerReturnsACustomersContact() {
        backend.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseContactActivity.class);
        intent.putExtra(ChooseContactActivity.contractFlag, "c-1");
        intent.putExtra(ChooseContactActivity.nationDialFlag, "+86");
        ChooseContactActivity picker = Screens.start(ChooseContactActivity.class, intent);
        ListView list = picker.findViewById(R.id.id_list_contract);
        assertEquals(1, Screens.rows(list));
        Screens.tapFirst(list);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ContractsInfo.ResultValueEntity picked = (ContractsInfo.ResultValueEntity) shadowOf(picker).getResultIntent().getParcelableExtra("Data");
        assertEquals("c-1", picked.getCustomerID());
    }

    /**
     * 已售退换's, 客户结算's and 质量安全's filters: their 所属客户 / 维护人 row, touched, opens its picker of the space's customers / people;
     * 已售退换 by 华东制冷厂 lists its exchanges, by 北方机电公司 none of them.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void filterPickersOpenWhenTouched() {
        Activity sold = Screens.app(backend, "已售退换");
        ListView list = sold.findViewById(R.id.list_view);
        pick(sold, R.id.rl_customer, "华东制冷厂", R.id.tv_shaiXuanSubmit);
        assertTrue(HomeTabsTest.texts(list), HomeTabsTest.texts(list).contains("TH20260001") && HomeTabsTest.texts(list).contains("TH20260002"));
        pick(sold, R.id.rl_customer, "北方机电公司", R.id.tv_shaiXuanSubmit);
        assertTrue(HomeTabsTest.texts(list), !HomeTabsTest.texts(list).contains("TH20260001") && !HomeTabsTest.texts(list).contains("TH20260002"));
        picker(Screens.app(backend, "客户结算"), R.id.rl_customer, "华东制冷厂");
        picker(Screens.app(backend, "质量安全"), R.id.rl_customer, "李师傅");
    }

    /** Opens the screen's filter and touches its picker row (this id): the picker shows, listing this name; returns the filter. */
    private static View picker(Activity screen, int row, String listed) {
        View icon = ((TitleLayout) screen.findViewById(R.id.tl)).getRight3View();
        Backend.waitUntil(icon::isShown);
        Backend.tap(icon);
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Backend.touch(filter.getContentView().findViewById(row));
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Backend.waitUntil(() -> HomeTabsTest.texts(picker.getContentView()).contains(listed));
        assertTrue(picker != filter && picker.isShowing() && HomeTabsTest.texts(picker.getContentView()).contains(listed));
        return filter.getContentView();
    }

    /** The screen filtered by a finger: its picker row, this name and the picker's confirm (the row then reads the name), then its submit. */
    public static void pick(Activity screen, int row, String name, int submit) {
        View filter = picker(screen, row, name);
        View names = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Backend.touch(AccessoryInventoryTest.find(names, name));
        Backend.touch(names.findViewById(R.id.tv_confirm));
        assertTrue(HomeTabsTest.texts(filter.findViewById(row)), HomeTabsTest.texts(filter.findViewById(row)).contains(name));
        Backend.touch(filter.findViewById(submit));
        Backend.settle();
    }
}
