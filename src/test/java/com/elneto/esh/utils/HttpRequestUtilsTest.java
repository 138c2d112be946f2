/*
 * Exercises HttpRequestUtils against a seeded BackendServer on a loopback port, building the same
 * requests the screens do: sign-in through LoginParam with encrypted fields, then contact create,
 * paged search, edit and delete. Each request goes through xUtils, which answers on the main
 * looper, so post and contacts block in await, pumping that looper until the callback has filled a
 * one-element array. Results are checked both in the replies and directly in the server's store.
 */
package com.elneto.esh.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elneto.esh.backend.BackendServer;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.customer.CustomerContactBean;
import com.elneto.esh.domain.common.ContractsInfo;
import com.elneto.esh.domain.common.UserInfo;
import com.elneto.esh.domain.launch.LoginParam;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The HTTP layer as the screens call it, pointed by the esh.backend setting at the backend
 * stand-in (stubs/backend) on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestUtilsTest {

    private BackendServer backend;
    private final Gson gson = new Gson();

    @Before
    public void startBackend() throws IOException {
        // A fresh server per test keeps the contact counts from carrying over between tests.
        backend = BackendServer.startSeeded();
        // The HTTP layer points at whatever esh.backend names, so this must be set before any
        // request.
        System.setProperty("esh.backend", backend.baseUrl());
    }

    @After
    public void stopBackend() {
        // Cleared before stopping, so nothing later resolves to a server that is gone.
        System.clearProperty("esh.backend");
        backend.stop();
    }

    @Test
    public void signsInWithTheSeededAccountAsLoginActivitySendsIt() {
        UserInfo user = gson.fromJson(login("13800138000", "esh123456"), UserInfo.class);
        assertEquals(0, user.getResultCode());
        assertEquals("13800138000", user.getResultValue().getTelephone());
        assertNotNull(user.getResultValue().getServiceSpaceID());

        // A wrong password gets ResultCode -2 rather than an error reply, so await still returns
        // it.
        assertEquals(-2, gson.fromJson(login("13800138000", "esh654321"), UserInfo.class).getResultCode());
    }

    @Test
    public void contactsAreCreatedListedEditedAndDeleted() {
        String spaceId = gson.fromJson(login("13800138000", "esh123456"), UserInfo.class).getResultValue().getServiceSpaceID();
        // Counting from the seeded size keeps the test independent of how many contacts the seed
        // holds.
        int seeded = backend.store().records("CustomerContact").size();
        // Two of these names contain "Li" and Han Meimei does not, so the search below expects
        // exactly two matches.
        for (String name : new String[]{"Li Lei", "Han Meimei", "Li Ming"}) {
            ContractsInfo.ResultValueEntity contact = new ContractsInfo.ResultValueEntity();
            contact.setName(name);
            contact.setTelephone("13900000000");
            contact.setServiceSpaceID(spaceId);
            assertEquals(0, reply(post(ConstantValue.createCustomerContactUrl, gson.toJson(contact))).get("ResultCode").getAsInt());
        }
        assertEquals(seeded + 3, backend.store().records("CustomerContact").size());

        // one to a page of the two found: the third page has none (-1: no more data)
        assertEquals(1, contacts(spaceId, "Li", 1, 1).getResultValue().size());
        assertEquals(1, contacts(spaceId, "Li", 1, 2).getResultValue().size());
        assertEquals(-1, contacts(spaceId, "Li", 1, 3).getResultCode());
        CustomerContactBean found = contacts(spaceId, "Li", 20, 1);
        assertEquals(2, found.getResultValue().size());

        // Whichever match comes first is edited and later deleted; its id ties the three steps
        // together.
        String id = found.getResultValue().get(0).getID();
        ContractsInfo.ResultValueEntity edited = new ContractsInfo.ResultValueEntity();
        edited.setID(id);
        edited.setName("Li Lei (manager)");
        edited.setServiceSpaceID(spaceId);
        assertEquals(0, reply(post(ConstantValue.editCustomerContactUrl, gson.toJson(edited))).get("ResultCode").getAsInt());
        // Only the renamed contact matches "manager", so the first result must carry the new name.
        assertEquals("Li Lei (manager)", contacts(spaceId, "manager", 20, 1).getResultValue().get(0).getName());

        // as CustomerContactDetailActivity deletes one
        Map<String, String> map = new HashMap<>();
        // The delete request takes the contact's id under the key ContactID.
        map.put("ContactID", id);
        assertEquals(0, reply(post(ConstantValue.deleteCustomerContactUrl, gson.toJson(map))).get("ResultCode").getAsInt());
        JsonArray stored = backend.store().records("CustomerContact");
        assertEquals(seeded + 2, stored.size());
        for (int i = 0; i < stored.size(); i++) {
            // Along with the count of seeded + 2, this shows that the deleted id, and only that
            // one, is gone.
            assertTrue(!id.equals(stored.get(i).getAsJsonObject().get("ID").getAsString()));
        }
    }

    /** LoginActivity.requestLogin's request. */
    private String login(String phone, String password) {
        LoginParam loginParam = new LoginParam();
        loginParam.setUserName(EncryUtils.encryptAesToBase64(phone));
        loginParam.setPassword(EncryUtils.encryptMd5ThenAes(password));
        return post(ConstantValue.loginUrl, new Gson().toJson(loginParam));
    }

    /** CustomerContactActivity.loadContacts's query, on the declared list URL. */
    private CustomerContactBean contacts(String spaceId, String searchKey, int pageSize, int pageIndex) {
        String[] result = new String[1];
        // searchKey goes into the query unescaped, so keys with URL-special characters would
        // change the query.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerContactsBySearchKeyUrl + spaceId + "&serviceNetworkId=&serviceNetworkType=0&customerId=&searchKey="
                + searchKey + "&condition=&pageSize=" + pageSize + "&pageIndex=" + pageIndex, callback(result));
        return gson.fromJson(await(result), CustomerContactBean.class);
    }

    private String post(String url, String json) {
        String[] result = new String[1];
        HttpRequestUtils.httpPostJson(url, json, callback(result));
        return await(result);
    }

    private static JsonObject reply(String json) {
        return new Gson().fromJson(json, JsonObject.class);
    }

    /**
     * A failure is stored with an "error: " prefix, so await can fail on it with the error as the
     * message.
     */
    private static HttpCommonCallBackListener callback(final String[] result) {
        return new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                result[0] = response;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                result[0] = "error: " + ex;
            }
        };
    }

    /** xUtils answers on the main looper: let it run until the reply is there. */
    private static String await(String[] result) {
        // Gives up after 20 s; a null result then fails on the "no reply" assertion.
        long end = System.currentTimeMillis() + 20000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            // idle runs the callbacks xUtils has posted, which is where result[0] gets set.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // If interrupted, the wait ends as a test failure instead of looping with the
                // interrupt still pending.
                throw new AssertionError(e);
            }
        }
        assertNotNull("no reply", result[0]);
        assertTrue(result[0], !result[0].startsWith("error: "));
        return result[0];
    }
}
