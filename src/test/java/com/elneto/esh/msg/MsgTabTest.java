package com.elneto.esh.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.activity.msg.MsgLevelActivity;
import com.elneto.esh.activity.workorder.WorkOrderDetailActivity;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.fragment.msg.FragmentMsgIndex;
import com.elneto.esh.home.FragmentHost;
import com.elneto.esh.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/** The Messages tab: the message accounts with their unread counts; an account opens its messages. */
@RunWith(RobolectricTestRunner.class)
public class MsgTabTest {
    @Rule public Backend backend = new Backend();

    @Test
    public void accountsListOpensAccountAndMarksRead() {
        backend.signIn();
        FragmentMsgIndex f = FragmentHost.host(new FragmentMsgIndex());
        ListView list = f.getView().findViewById(R.id.list_view);
        Backend.waitUntil(() -> list.getAdapter().getCount() > 2);
        assertEquals(3 + list.getHeaderViewsCount() + list.getFooterViewsCount(), list.getAdapter().getCount());
        list.performItemClick(null, 2, 0); // the second account, of type 2
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MsgLevelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ma-2", next.getStringExtra("id"));
        assertEquals("2", ((android.widget.TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.id_item_text_count)).getText().toString());
        Backend.waitUntil(() -> backend.server().store().records("Message").get(2).getAsJsonObject().get("IsRead").getAsBoolean());
        ListView again = FragmentHost.host(new FragmentMsgIndex()).getView().findViewById(R.id.list_view);
        Backend.waitUntil(() -> again.getAdapter().getCount() > 2); // its unread count is counted again: none
        assertEquals(android.view.View.GONE, again.getAdapter().getView(2, null, again).findViewById(R.id.id_item_text_count).getVisibility());
    }

    @Test
    public void pushTapSwitchesToItsSpaceAndOpensTheOrder() throws org.json.JSONException {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, backend.signIn()).setup();
        new Preferences(RuntimeEnvironment.getApplication()).setString("ServiceSpaceName", "");
        String extra = new org.json.JSONObject().put("ServiceSpaceId", "5f0c7a2e-0000-4000-8000-000000000001")
                .put("WorkOrderId", "wo-0001").put("RelationID", "").put("MessageType", 1).toString();
        main.newIntent(new Intent().putExtra("JsonData", new org.json.JSONObject().put("extra", extra).toString())); // a tapped work-order push
        Intent[] order = {null};
        Backend.waitUntil(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (WorkOrderDetailActivity.class.getName().equals(i.getComponent().getClassName())) order[0] = i;
            }
            return order[0] != null;
        });
        assertEquals("wo-0001", order[0].getStringExtra("workOrderId"));
        assertEquals("演示服务空间", new Preferences(RuntimeEnvironment.getApplication()).getStringValue("ServiceSpaceName"));
    }
}
