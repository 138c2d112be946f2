package com.elneto.esh.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ChooseContactActivity;
import com.elneto.esh.domain.common.ContractsInfo;
import com.elneto.esh.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shared pickers, started with the extras their callers put (here: a customer project's contact). */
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
}
