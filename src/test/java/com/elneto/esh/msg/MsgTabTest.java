package com.elneto.esh.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.elneto.esh.R;
import com.elneto.esh.activity.msg.MsgLevelActivity;
import com.elneto.esh.fragment.msg.FragmentMsgIndex;
import com.elneto.esh.home.FragmentHost;
import com.elneto.esh.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
}
