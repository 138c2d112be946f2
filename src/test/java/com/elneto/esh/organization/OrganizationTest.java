/*
 * Robolectric tests that drive the app's organization screens (roles, people, logistics addresses,
 * service networks, suppliers, certificates and the service space) against the in-process Backend
 * rule. Each test opens an entry activity, either after backend.signIn() with Screens.open or
 * through Screens.app by its module label, then taps or touches views and follows each started
 * activity with next(...). Pickers are simulated by taking the intent with
 * getNextStartedActivityForResult and returning data with receiveResult. Each test ends by reading
 * the records in backend.server().store() and the rows the lists show. That intent must be taken
 * after the tap that starts it and before receiveResult. Tests also assume the row counts of the
 * backend's seeded data.
 */
package com.elneto.esh.organization;

import org.robolectric.shadows.ShadowToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.elneto.esh.common.Screens.next;
import static com.elneto.esh.common.Screens.open;
import static com.elneto.esh.accessory.AccessoryInventoryTest.find;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.organization.certificate.CertificateActivity;
import com.elneto.esh.activity.application.organization.certificate.CertificateCreateActivity;
import com.elneto.esh.activity.application.organization.certificate.ChooseCertificateModelActivity;
import com.elneto.esh.activity.application.organization.certificate.CertificateDetailActivity;
import com.elneto.esh.activity.application.organization.logisticsaddress.OrganizationLogisticsCreateActivity;
import com.elneto.esh.activity.application.organization.logisticsaddress.OrganizationLogisticsDetailActivity;
import com.elneto.esh.activity.application.organization.logisticsaddress.OrganizationLogisticsHomeActivity;
import com.elneto.esh.activity.application.organization.personmanager.OrganizationPersonCreateActivity;
import com.elneto.esh.activity.application.organization.personmanager.OrganizationPersonHomeActivity;
import com.elneto.esh.activity.application.organization.personmanager.StaffDetailActivity;
import com.elneto.esh.activity.application.organization.rolemanager.OrganizationRoleCreateActivity;
import com.elneto.esh.activity.application.organization.rolemanager.OrganizationRoleDetailActivity;
import com.elneto.esh.fragment.application.organization.rolemanager.OrganizationRoleHeadFragment;
import com.elneto.esh.home.HomeTabsTest;
import com.elneto.esh.activity.application.organization.rolemanager.OrganizationRoleHomeActivity;
import com.elneto.esh.activity.application.organization.servicenet.ChooseWorkOrderTypeActivity;
import com.elneto.esh.activity.application.organization.servicenet.ServiceNetCreateActivity;
import com.elneto.esh.activity.application.organization.servicenet.ServiceNetDetailActivity;
import com.elneto.esh.activity.application.organization.servicespace.OrganizationServiceChooseRoleActivity;
import com.elneto.esh.activity.application.organization.servicespace.OrganizationServiceSpaceActivity;
import com.elneto.esh.activity.application.organization.servicespace.OrganizationServiceSpaceChoosePersonSearchActivity;
import com.elneto.esh.activity.application.organization.servicespace.OrganizationTransferSpaceActivity;
import com.elneto.esh.activity.application.organization.servicenet.ServiceNetListActivity;
import com.elneto.esh.activity.application.organization.supplier.SupplierActivity;
import com.elneto.esh.activity.application.organization.supplier.SupplierDetailActivity;
import com.elneto.esh.activity.application.organization.common.OrganizationChooseRoleActivity;
import com.elneto.esh.activity.common.ChooseStaffFlagActivity;
import com.elneto.esh.activity.common.ChooseStaffSingleActivity;
import com.elneto.esh.common.Screens;
import com.elneto.esh.customer.CustomerJobsTest;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.elneto.esh.testing.Backend;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** App › organization modules: each entry screen opened with the App tab's plain intent. */
@RunWith(RobolectricTestRunner.class)
public class OrganizationTest {
    /**
     * JUnit 4 builds a new test instance for every test method, so each test gets its own Backend.
     * Counts such as two seeded people or three roles rely on that.
     */
    @Rule public Backend backend = new Backend();

    /**
     * The qualifiers give a 360×640 dp screen at xhdpi density, so the layout checks in these
     * tests measure against a phone-sized window. Those checks include reachable, whole, and the
     * 48 dp heights.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void createsAHeadquartersRole() {
        // Signs in before Screens.open, which unlike Screens.app takes no backend argument.
        backend.signIn();
        OrganizationRoleHomeActivity home = open(OrganizationRoleHomeActivity.class);
        Backend.tap(home.findViewById(R.id.img_create));
        OrganizationRoleCreateActivity create = next(home, OrganizationRoleCreateActivity.class);
        // Row views exist only once the permission groups have arrived and the list has laid them
        // out. getChildAt(0) would return null before that, so the test waits for a non-zero
        // count.
        Backend.waitUntil(() -> ((android.widget.ListView) create.findViewById(R.id.list_view)).getCount() > 0);
        android.widget.ListView groups = create.findViewById(R.id.list_view); // 工单, its permissions closed
        Backend.touch(groups.getChildAt(0).findViewById(R.id.role_list_item2_open_layout)); // opened
        // The inner permission grid is looked up only after the group row has been opened. Its
        // first child is the single permission that the next touch ticks.
        ViewGroup permissions = groups.getChildAt(0).findViewById(R.id.myGridView);
        Backend.touch(permissions.getChildAt(0).findViewById(R.id.role_list_item2_open_layout)); // 查看工单 ticked: 工单 whole
        // Checks that ticking one permission also ticks its group's own box.
        assertTrue(((android.widget.CheckBox) groups.getChildAt(0).findViewById(R.id.role_list_item2_check)).isChecked());
        Backend.touch(groups.getChildAt(0).findViewById(R.id.role_list_item2_checked_layout)); // 工单 unticked: 查看工单 too
        // Unticking the group must clear the permission ticked just before, so the tick state runs
        // both ways.
        assertFalse(((android.widget.CheckBox) permissions.getChildAt(0).findViewById(R.id.role_list_item2_check)).isChecked());
        ((EditText) create.findViewById(R.id.et_name)).setText("Dispatcher");
        ((EditText) create.findViewById(R.id.et_des)).setText("Assigns orders");
        // Name and description are filled in before submitting; the group picked above must reach
        // the saved record.
        Backend.tap(create.findViewById(R.id.btn));
        Backend.waitUntil(create::isFinishing);
        assertTrue(create.isFinishing());
        // The store appends, so the role just made is the last record, at index size − 1.
        JsonArray roles = backend.server().store().records("Role");
        assertEquals("Dispatcher", roles.get(roles.size() - 1).getAsJsonObject().get("Name").getAsString());
        // The created role must carry Type 1 and keep the group ticked in the form as the first
        // entry of its PermissionGroupList.
        assertEquals(1, roles.get(roles.size() - 1).getAsJsonObject().get("Type").getAsInt());
        assertEquals("工单", roles.get(roles.size() - 1).getAsJsonObject().getAsJsonArray("PermissionGroupList").get(0).getAsJsonObject().get("Name").getAsString());
    }

    @Test
    public void createsALogisticsAddress() {
        backend.signIn();
        OrganizationLogisticsHomeActivity home = open(OrganizationLogisticsHomeActivity.class);
        Backend.tap(home.findViewById(R.id.img_create));
        OrganizationLogisticsCreateActivity create = next(home, OrganizationLogisticsCreateActivity.class);
        ((EditText) create.findViewById(R.id.et_name)).setText("张三");
        ((EditText) create.findViewById(R.id.et_phone)).setText("13900000009");
        ((EditText) create.findViewById(R.id.et_address)).setText("世纪大道100号");
        Backend.tap(create.findViewById(R.id.pick_area));
        // Takes and consumes the intent that the area row's tap started for a result.
        // receiveResult then answers it with a "Data" extra, as if the area picker had returned
        // one.
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("Data", "上海市 浦东新区"));
        // Lets the main looper run the form's result handling before submit reads the area.
        Backend.idle();
        Backend.tap(create.findViewById(R.id.btn));
        Backend.waitUntil(create::isFinishing);
        assertTrue(create.isFinishing());
        JsonArray saved = backend.server().store().records("NetworkAddress");
        // The area string handed back under "Data" must come out as ConsigneeArea on the saved
        // address.
        assertEquals("上海市 浦东新区", saved.get(saved.size() - 1).getAsJsonObject().get("ConsigneeArea").getAsString());
        assertEquals("张三", saved.get(saved.size() - 1).getAsJsonObject().get("Consignee").getAsString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void createsAServiceNetworkAndOpensIt() {
        backend.signIn();
        ServiceNetListActivity list = open(ServiceNetListActivity.class);
        Backend.tap(list.findViewById(R.id.img_create));
        ServiceNetCreateActivity create = next(list, ServiceNetCreateActivity.class);
        // Fills the network's photo row through Screens.album before the other fields.
        Screens.album(create, create.findViewById(R.id.ll_photo)); // 网点图片
        ((EditText) create.findViewById(R.id.et_name)).setText("浦东网点");
        ((EditText) create.findViewById(R.id.et_address)).setText("世纪大道100号");
        ((EditText) create.findViewById(R.id.et_phone)).setText("13900000010");
        Backend.tap(create.findViewById(R.id.rl_chooseArea));
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        // Same area-picker result as the logistics form, sent under the same "Data" key.
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("Data", "上海市 浦东新区"));
        Backend.idle();
        Backend.tap(create.findViewById(R.id.btn));
        Backend.waitUntil(create::isFinishing);
        assertTrue(create.isFinishing());
        JsonArray nets = backend.server().store().records("ServiceNetwork");
        // The network just made is the last ServiceNetwork record, since the store appends.
        JsonObject net = nets.get(nets.size() - 1).getAsJsonObject();
        assertEquals("浦东网点", net.get("Name").getAsString());
        assertEquals("世纪大道100号", net.get("Address").getAsString());
        assertEquals("13900000010", net.get("ContactNumber").getAsString());
        // The list is opened again so it loads anew and includes the network just saved.
        ServiceNetListActivity again = open(ServiceNetListActivity.class); // its detail: the network asked for
        android.widget.ListView rows = again.findViewById(R.id.list_view);
        // The list must show every stored network. For example, with two seeded networks plus the
        // one made, nets.size() is 3 and the new row is at header count + 2.
        Backend.waitUntil(() -> Screens.rows(rows) == nets.size()); // the seeded networks, then the one made
        // getView renders the last data row directly, so the check doesn't depend on which rows
        // are on screen.
        assertTrue(HomeTabsTest.texts(rows), HomeTabsTest.texts(rows.getAdapter().getView(rows.getHeaderViewsCount() + nets.size() - 1, null, rows)).contains("网点类型：自建网点")); // as its form is titled
        // The click position must add the header count, because ListView positions count headers
        // first.
        shadowOf(rows).performItemClick(rows.getHeaderViewsCount() + nets.size() - 1);
        ServiceNetDetailActivity detail = next(again, ServiceNetDetailActivity.class);
        TextView name = detail.findViewById(R.id.tv_name);
        // The detail fills tv_name only after the backend answers, so the test waits for non-empty
        // text.
        Backend.waitUntil(() -> name.getText().length() > 0);
        assertEquals("浦东网点", name.getText().toString());
        CustomerJobsTest.more(detail, "编辑"); // a network of its own: its ⋯ deletes it, and edits it as 自建网点
        // The menu must offer deletion and not removal.
        assertTrue(offered(), offered().contains("删除服务网点") && !offered().contains("移除服务网点"));
        // The ⋯ entry tapped above started the create activity in edit mode, and its title must
        // name the network's own type.
        assertEquals("编辑自建网点", ((TitleLayout) next(detail, ServiceNetCreateActivity.class).findViewById(R.id.tl)).getTitle());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void createsAPerson() {
        // Screens.app opens the module through its App tab label. The form is later reached from
        // this list screen.
        OrganizationPersonHomeActivity home = Screens.app(backend, "人员管理");
        Backend.tap(home.findViewById(R.id.addButton));
        OrganizationPersonCreateActivity create = next(home, OrganizationPersonCreateActivity.class);
        // Reads the form's private "person" field by reflection. It stays null until the backend
        // has answered, and the later fields are filled only after that.
        Backend.waitUntil(() -> org.robolectric.util.ReflectionHelpers.getField(create, "person") != null); // the blank person the form fills, once answered
        assertTrue(Screens.reachable(create.findViewById(R.id.rl_role))); // the form's last field, on a phone's screen
        ((EditText) create.findViewById(R.id.et_name)).setText("李四");
        ((EditText) create.findViewById(R.id.et_phone)).setText("13900000011");
        ((EditText) create.findViewById(R.id.et_title)).setText("工程师");
        // Builds the network the net picker would return. It uses the same bean class that
        // pickRoleAndSubmit uses for roles, with only ID and Name set.
        NetSettlementChooseNetBean.ResultValueBean net = new NetSettlementChooseNetBean.ResultValueBean();
        net.setID("5f0c7a2e-0000-4000-8000-000000000002");
        net.setName("总部网点");
        // Lets pending work settle before the next tap, as pick does after its result.
        Backend.idle();
        Backend.tap(create.findViewById(R.id.rl_net));
        Intent pickNet = shadowOf(create).getNextStartedActivityForResult().intent;
        // The net picker's result travels under the lowercase "data" key, unlike the area picker's
        // "Data".
        shadowOf(create).receiveResult(pickNet, Activity.RESULT_OK, new Intent().putExtra("data", net));
        Backend.idle();
        // Picks the role and submits in one step; the helper returns once the form is finishing.
        pickRoleAndSubmit(create, "role-01", "管理员");
        JsonArray people = backend.server().store().records("ServicePerson");
        JsonObject person = people.get(people.size() - 1).getAsJsonObject();
        assertEquals("李四", person.get("Name").getAsString());
        assertEquals("13900000011", person.get("Telephone").getAsString());
        assertEquals("工程师", person.get("Titile").getAsString());
        // The saved space ID (…0001) differs from the network ID picked above (…0002), so the
        // space can't have come from the net picker.
        assertEquals("5f0c7a2e-0000-4000-8000-000000000001", person.get("ServiceSpaceID").getAsString()); // the space the form was asked for
        // The person's StaffID must equal its own ID.
        assertEquals(person.get("ID").getAsString(), person.get("StaffID").getAsString());
        Screens.backOn(home); // the list, with the new person
        android.widget.ListView rows = home.findViewById(R.id.list_view);
        // Three rows means two seeded people plus the one made, so the new person is at header
        // count + 2.
        Backend.waitUntil(() -> Screens.rows(rows) == 3);
        String made = HomeTabsTest.texts(rows.getAdapter().getView(rows.getHeaderViewsCount() + 2, null, rows));
        assertTrue(made, made.contains("李四") && made.contains("网点类型：总部")); // the type of 总部网点, where it was put
        // filterBy toggles the 总部 type on. All three people belong to 总部网点, so the count stays at
        // three.
        filterBy(home, "总部"); // the people of 总部网点, the new one too
        Backend.settle();
        assertEquals(HomeTabsTest.texts(rows), 3, Screens.rows(rows));
        // Opens the new person's detail: the same third row, header count + 2.
        shadowOf(rows).performItemClick(rows.getHeaderViewsCount() + 2); // its ⋯ offers what a seeded person's does
        StaffDetailActivity detail = next(home, StaffDetailActivity.class);
        Backend.waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_role)).getText().toString().equals("管理员"));
        // getRight3View is the title's ⋯. Its popup list fills once the actions arrive, hence the
        // wait for more than one entry.
        Backend.tap(((TitleLayout) detail.findViewById(R.id.tl)).getRight3View());
        android.widget.ListView more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_content);
        Backend.waitUntil(() -> more.getAdapter().getCount() > 1);
        String offered = HomeTabsTest.texts(more);
        assertTrue(offered, offered.contains("编辑") && offered.contains("删除"));
        // Every entry whose text contains 删除 is clicked, passing the same value as both position
        // and id. A single matching entry triggers the confirm dialog once.
        for (int i = 0; i < more.getAdapter().getCount(); i++) { // 删除: that person only, not the signed-in user's own
            if (HomeTabsTest.texts(more.getAdapter().getView(i, null, more)).contains("删除")) {
                more.performItemClick(null, i, i);
            }
        }
        // Deletion happens only after the dialog's affirm view is tapped.
        Backend.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_affirm));
        Backend.waitUntil(detail::isFinishing);
        // Back to two ServicePerson records, the seeded ones.
        assertEquals(2, backend.server().store().records("ServicePerson").size());
        Screens.backOn(home);
        Backend.waitUntil(() -> !HomeTabsTest.texts(rows).contains("李四"));
        assertTrue(HomeTabsTest.texts(rows), HomeTabsTest.texts(rows).contains("演示管理员") && HomeTabsTest.texts(rows).contains("李师傅"));
        // Both remaining people show the 总部 type, and no row shows the third-party type.
        assertTrue(HomeTabsTest.texts(rows), HomeTabsTest.texts(rows).contains("网点类型：总部") && !HomeTabsTest.texts(rows).contains("第三方服务商")); // both of 总部网点
        // The earlier 总部 tap is still in force, so tapping it again turns it off. 第三方服务商 is turned
        // on, and no remaining person has that type.
        filterBy(home, "总部", "第三方服务商"); // 总部 off, 第三方服务商 on: none of them
        Backend.waitUntil(() -> !HomeTabsTest.texts(rows).contains("演示管理员"));
        // Counts the data rows by hand, subtracting headers and footers from the adapter count;
        // zero means an empty result.
        assertEquals(0, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
    }

    @Test
    public void editsARoleFromItsDetail() {
        OrganizationRoleHomeActivity home = Screens.app(backend, "角色管理");
        // The role list lives in an OrganizationRoleHeadFragment, not the activity layout, so it
        // is found among the fragments. Without that fragment, get() throws NoSuchElementException
        // and the test fails.
        android.widget.ListView roles = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrganizationRoleHeadFragment).findFirst().get().getView().findViewById(R.id.list_view);
        assertEquals(3, Screens.rows(roles));
        // Position header count + 1 is the second of the three seeded roles.
        shadowOf(roles).performItemClick(roles.getHeaderViewsCount() + 1); // 项目经理
        OrganizationRoleDetailActivity detail = next(home, OrganizationRoleDetailActivity.class);
        EditText des = detail.findViewById(R.id.et_des);
        // The description arrives from the backend, so the test waits for the seeded text before
        // checking the buttons.
        Backend.waitUntil(() -> des.getText().toString().equals("负责项目全过程"));
        // The detail's btn must be showing.
        assertTrue(detail.findViewById(R.id.btn).isShown()); // 删除, beside 编辑
        Backend.tap(find(detail.findViewById(R.id.tl), "编辑"));
        OrganizationRoleCreateActivity edit = next(detail, OrganizationRoleCreateActivity.class);
        EditText editDes = edit.findViewById(R.id.et_des);
        // The edit form also loads asynchronously; a non-empty description means the role's fields
        // are in.
        Backend.waitUntil(() -> editDes.getText().length() > 0);
        assertEquals("项目经理", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        editDes.setText("负责项目全过程与验收");
        Backend.tap(edit.findViewById(R.id.btn));
        Backend.waitUntil(edit::isFinishing);
        assertTrue(edit.isFinishing());
        // The edited role is read at index 1 rather than at the end, so saving an edit must update
        // the record in place instead of appending one.
        assertEquals("负责项目全过程与验收", backend.server().store().records("Role").get(1).getAsJsonObject().get("Description").getAsString());
        Screens.backOn(detail);
        // Returning to the detail must reload it, so the description view shows the saved text.
        Backend.waitUntil(() -> des.getText().toString().equals("负责项目全过程与验收"));
        assertEquals("负责项目全过程与验收", des.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void setsTheDefaultLogisticsAddress() {
        OrganizationLogisticsHomeActivity home = Screens.app(backend, "物流地址");
        android.widget.ListView rows = home.findViewById(R.id.list_view);
        // Two seeded addresses; the loop below adds two more, giving the four awaited after it.
        assertEquals(2, Screens.rows(rows));
        for (String[] made : new String[][]{{"张三", "浙江省", "嘉兴市", "南湖区"}, {"李四", "广东省", "广州市", "天河区"}}) { // + : an address in 浙江省 and one in 广东省, each place picked in the form's district picker
            Backend.touch(home.findViewById(R.id.img_create));
            OrganizationLogisticsCreateActivity create = next(home, OrganizationLogisticsCreateActivity.class);
            ((EditText) create.findViewById(R.id.et_name)).setText(made[0]);
            ((EditText) create.findViewById(R.id.et_phone)).setText("13900000009");
            ((EditText) create.findViewById(R.id.et_address)).setText("中山路1号");
            Backend.touch(create.findViewById(R.id.pick_area));
            // copyOfRange drops the name, leaving province, city and district. For example, the
            // first entry yields {"浙江省","嘉兴市","南湖区"} for the district picker.
            CustomerJobsTest.district(create, java.util.Arrays.copyOfRange(made, 1, made.length));
            Backend.touch(create.findViewById(R.id.btn));
            Backend.waitUntil(create::isFinishing);
            // Returns to the list after each save, so the next + is touched on a refreshed screen.
            Screens.backOn(home);
        }
        Backend.waitUntil(() -> Screens.rows(rows) == 4);
        // Each place array sets as many levels as it has entries: the name, then province, city
        // and area. So the first entry filters by province only, the second adds a city, and the
        // third adds city and area.
        for (String[] place : new String[][]{{"张三", "浙江省"}, {"李四", "广东省", "广州市"}, {"李师傅", "上海市", "上海市", "徐汇区"}}) { // 筛选 › 省份 浙江省, 城市 广州市, 区域 徐汇区 (the seed's), 确定: the address there alone, under its place's banner
            Backend.touch(((TitleLayout) home.findViewById(R.id.tl)).getRight3View());
            android.view.View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            Backend.touch(pop.findViewById(R.id.rl_province_logistics_home));
            CustomerJobsTest.province(place[1]);
            // Index 2 is the city and any later index is the area. For {"李四","广东省","广州市"} the loop
            // runs once, at i = 2, touching ll_select_city.
            for (int i = 2; i < place.length; i++) {
                Backend.touch(pop.findViewById(i == 2 ? R.id.ll_select_city : R.id.ll_select_area));
                // The city or area list opens in its own popup, so the latest popup is fetched
                // anew while pop still points at the filter.
                android.view.View places = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
                Backend.touch(find(places.findViewById(R.id.listView), place[i]));
                Backend.touch(places.findViewById(R.id.textview_sure));
            }
            Backend.touch(pop.findViewById(R.id.tv_ok)); // the list reloaded once the touch has settled
            // The banner text is the picked levels joined by "-". For example, {"李四","广东省","广州市"}
            // gives "广东省-广州市", and the seeded one gives "上海市-上海市-徐汇区".
            String area = String.join("-", java.util.Arrays.copyOfRange(place, 1, place.length));
            // A filter passes only if exactly one row remains, that row holds the expected name,
            // and tv_show shows the joined area.
            assertTrue(area + ": " + HomeTabsTest.texts(rows), Screens.rows(rows) == 1 && HomeTabsTest.texts(rows).contains(place[0]) && area.equals(((TextView) home.findViewById(R.id.tv_show)).getText().toString()));
        }
        Backend.touch(((TitleLayout) home.findViewById(R.id.tl)).getRight3View()); // 筛选: 省份 上海市 › 完成, 重置, 省份 again: none reads ticked, a first touch picks 上海市, 确定 lists its addresses (both, not the ones made) under a 上海市 banner
        android.view.View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // 上海市 is picked first so that the reset below has something to clear.
        Backend.touch(filter.findViewById(R.id.rl_province_logistics_home));
        CustomerJobsTest.province("上海市");
        Backend.touch(filter.findViewById(R.id.tv_reset));
        android.view.View reset = filter.findViewById(R.id.tv_reset), ok = filter.findViewById(R.id.tv_ok); // reset, its rows each named beside 全部 (区域, 省份, 城市), 重置 beside 确定 a finger high under them
        // After reset, every row reads 全部, in the order 区域, 省份, 城市. The leading space comes from
        // how words joins the texts. The 48 dp floor at xhdpi's density of 2.0 means the confirm
        // view must be at least 96 px high.
        assertTrue(CustomerJobsTest.words(filter), CustomerJobsTest.words(filter).equals(" 区域 全部 省份 全部 城市 全部 重置 确定") && Screens.whole(reset) && Screens.whole(ok)
                && reset.getTop() == ok.getTop() && reset.getRight() <= ok.getLeft() && ok.getHeight() >= 48 * ok.getResources().getDisplayMetrics().density);
        Backend.touch(filter.findViewById(R.id.rl_province_logistics_home));
        // The province list, reopened after reset, shows nothing ticked, so one touch picks 上海市
        // rather than toggling it off.
        assertEquals("", CustomerJobsTest.ticked());
        CustomerJobsTest.province("上海市");
        assertEquals("上海市", ((TextView) filter.findViewById(R.id.tv_province)).getText().toString());
        Backend.touch(filter.findViewById(R.id.tv_ok));
        // Two 上海市 addresses must remain, and the ll_show banner must be visible.
        Backend.waitUntil(() -> Screens.rows(rows) == 2 && home.findViewById(R.id.ll_show).isShown());
        assertTrue(Screens.rows(rows) == 2 && "上海市".equals(((TextView) home.findViewById(R.id.tv_show)).getText().toString()));
        // The second Shanghai row, position header count + 1, is not the current default.
        shadowOf(rows).performItemClick(rows.getHeaderViewsCount() + 1); // 李师傅's, not the default
        OrganizationLogisticsDetailActivity detail = next(home, OrganizationLogisticsDetailActivity.class);
        // The detail's private "resultValue" field is non-null once its address has loaded; its ⋯
        // actions depend on it.
        Backend.waitUntil(() -> org.robolectric.util.ReflectionHelpers.getField(detail, "resultValue") != null); // its actions, once the address is in
        Backend.tap(((TitleLayout) detail.findViewById(R.id.tl)).getRight3View());
        android.widget.ListView more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_content);
        // The first ⋯ entry must be the set-as-default action, which position 0 then clicks.
        assertTrue(HomeTabsTest.texts(more.getAdapter().getView(0, null, more)).contains("设为默认"));
        more.performItemClick(null, 0, 0);
        // Setting the default also goes through the affirm dialog before the request is sent.
        Backend.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_affirm));
        Backend.waitUntil(detail::isFinishing);
        assertTrue(ShadowToast.showedToast("设置默认成功"));
        JsonArray addresses = backend.server().store().records("NetworkAddress");
        // The default flag moves from the first stored address to the second, so the old default
        // is cleared rather than two being kept.
        assertEquals(false, addresses.get(0).getAsJsonObject().get("IsDefaulted").getAsBoolean());
        assertEquals(true, addresses.get(1).getAsJsonObject().get("IsDefaulted").getAsBoolean());
        Screens.backOn(home);
        // Waits for the reloaded list to mark its second row, and only that row's tv_state is
        // expected visible.
        Backend.waitUntil(() -> Screens.rows(rows) == 2 && rows.getAdapter().getView(rows.getHeaderViewsCount() + 1, null, rows).findViewById(R.id.tv_state).getVisibility() == android.view.View.VISIBLE);
        assertEquals("默认", ((TextView) rows.getAdapter().getView(rows.getHeaderViewsCount() + 1, null, rows).findViewById(R.id.tv_state)).getText().toString());
        // The first row's state view is GONE, not merely empty.
        assertEquals(android.view.View.GONE, rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.tv_state).getVisibility());
    }

    @Test
    public void givesAPersonAnotherRole() {
        backend.signIn();
        // The edit form comes from the first listed person, whose current role is the seeded one.
        OrganizationPersonCreateActivity edit = editFirstPerson(open(OrganizationPersonHomeActivity.class));
        TextView role = edit.findViewById(R.id.tv_role);
        Backend.tap(edit.findViewById(R.id.rl_role));
        Intent asked = shadowOf(edit).getNextStartedActivityForResult().intent;
        // The picker is started with a copy of the exact intent the form asked with, so it gets
        // whatever extras the form put there.
        OrganizationChooseRoleActivity roles = Screens.start(OrganizationChooseRoleActivity.class, new Intent(asked));
        android.widget.ListView rows = roles.findViewById(R.id.list_view);
        // Three roles are offered, and position header count + 2 is the third.
        assertEquals(3, Screens.rows(rows));
        shadowOf(rows).performItemClick(rows.getHeaderViewsCount() + 2); // 施工员
        // The title bar's confirm is reached by structure, as child 0 of its third child. A layout
        // change to the title would break this lookup.
        Backend.tap(((ViewGroup) ((ViewGroup) roles.findViewById(R.id.tl)).getChildAt(2)).getChildAt(0)); // the title bar's 确定
        // Hands the picker's result intent, set by its confirm, back to the form as a successful
        // result.
        shadowOf(edit).receiveResult(asked, Activity.RESULT_OK, shadowOf(roles).getResultIntent());
        assertEquals("施工员", role.getText().toString());
        Backend.tap(edit.findViewById(R.id.btn));
        Backend.waitUntil(edit::isFinishing);
        assertTrue(edit.isFinishing());
        // The person edited is the first stored record, read at index 0, so the edit must update
        // it rather than add one.
        JsonObject person = backend.server().store().records("ServicePerson").get(0).getAsJsonObject();
        // The saved record takes both the picked role's ID and its name.
        assertEquals("role-02", person.get("RoleID").getAsString());
        assertEquals("施工员", person.get("RoleName").getAsString());
    }

    /** 人员管理 › a person with no skill tag › 编辑 › 技能标签: the tags are offered, and the one ticked is saved. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void givesAPersonWithNoSkillTagOne() {
        // Same path to the form as the role test, this time through the App tab.
        OrganizationPersonCreateActivity edit = editFirstPerson(Screens.app(backend, "人员管理"));
        Backend.tap(edit.findViewById(R.id.rl_flag));
        Intent asked = shadowOf(edit).getNextStartedActivityForResult().intent;
        ChooseStaffFlagActivity tags = Screens.start(ChooseStaffFlagActivity.class, new Intent(asked));
        android.widget.ListView rows = tags.findViewById(R.id.xlist_view);
        // Two skill tags are offered; position header count is the first.
        assertEquals(2, Screens.rows(rows));
        shadowOf(rows).performItemClick(rows.getHeaderViewsCount()); // 空调维修
        Backend.tap(((ViewGroup) ((ViewGroup) tags.findViewById(R.id.title_layout)).getChildAt(2)).getChildAt(0)); // the title bar's 确定
        shadowOf(edit).receiveResult(asked, Activity.RESULT_OK, shadowOf(tags).getResultIntent());
        assertEquals("空调维修", ((TextView) edit.findViewById(R.id.tv_flag)).getText().toString());
        Backend.tap(edit.findViewById(R.id.btn));
        Backend.waitUntil(edit::isFinishing);
        // One ticked tag is saved as the single ID string in SkillTagIDs.
        assertEquals("skill-01", backend.server().store().records("ServicePerson").get(0).getAsJsonObject().get("SkillTagIDs").getAsString());
    }

    /** The list's first person (演示管理员, 管理员) › ⋯ › 编辑: the form, once it shows the role. */
    private static OrganizationPersonCreateActivity editFirstPerson(OrganizationPersonHomeActivity home) {
        android.widget.ListView people = home.findViewById(R.id.list_view);
        // Two seeded people must be listed, so the first row is a known person.
        assertEquals(2, Screens.rows(people));
        Screens.tapFirst(people);
        StaffDetailActivity detail = next(home, StaffDetailActivity.class);
        // The detail's role appears only after loading. The ⋯ is tapped only after that.
        Backend.waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_role)).getText().toString().equals("管理员"));
        Backend.tap(((TitleLayout) detail.findViewById(R.id.tl)).getRight3View());
        android.widget.ListView more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_content);
        Backend.waitUntil(() -> more.getAdapter().getCount() > 0); // the person's actions, once the permissions are in
        // Position 0 of the ⋯ list is the edit entry; both position and id are passed as 0.
        more.performItemClick(null, 0, 0); // 编辑
        OrganizationPersonCreateActivity edit = next(detail, OrganizationPersonCreateActivity.class);
        // The form is returned only once its role shows, so callers can read or change its fields
        // at once.
        Backend.waitUntil(() -> ((TextView) edit.findViewById(R.id.tv_role)).getText().toString().equals("管理员"));
        return edit;
    }

    /** A list module: the seeded row shows, and tapping it opens its detail with the row's id. */
    private Intent opensDetail(Class<? extends Activity> entry, Class<? extends Activity> detail, String extra, String id) {
        backend.signIn();
        // The entry class comes from the caller, so every module checked this way must use
        // R.id.list_view for its list.
        Activity screen = open(entry);
        android.widget.ListView list = screen.findViewById(R.id.list_view);
        assertTrue(Screens.rows(list) > 0);
        // A row with a missing field would render the literal text "null", so its absence checks
        // that every row is whole.
        assertTrue(HomeTabsTest.texts(list), !HomeTabsTest.texts(list).contains("null")); // each row whole
        Screens.tapFirst(list);
        // getNextStartedActivity consumes the intent the first row's tap started. The test then
        // checks it targets the expected detail class by name.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(detail.getName(), intent.getComponent().getClassName());
        // The id extra's key differs per module, so callers pass both the key and the seeded id.
        assertEquals(id, intent.getStringExtra(extra));
        // Returns the intent so a caller can start the detail itself, as serviceNetworksOpenOne
        // does.
        return intent;
    }

    @Test
    public void serviceNetworksOpenOne() {
        // Starts the detail from the exact intent the list produced, so it loads the seeded
        // network 总部网点 by that id.
        ServiceNetDetailActivity detail = Screens.start(ServiceNetDetailActivity.class,
                opensDetail(ServiceNetListActivity.class, ServiceNetDetailActivity.class, "networkId", "5f0c7a2e-0000-4000-8000-000000000002"));
        CustomerJobsTest.more(detail, "编辑"); // 总部网点's ⋯: its people and its edit, neither deleted nor removed
        // The headquarters network's menu offers creating and importing service people, and
        // neither deletion nor removal.
        assertTrue(offered(), offered().contains("新建服务人员") && offered().contains("导入服务人员") && !offered().contains("删除") && !offered().contains("移除"));
        assertEquals("编辑网点", ((TitleLayout) next(detail, ServiceNetCreateActivity.class).findViewById(R.id.tl)).getTitle()); // the headquarters'
    }

    /** 服务网点 › 东城网点, a third-party provider: its ⋯ removes it (no delete), and a person made from it takes its type. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void putsAPersonInAProviderFromItsDetail() {
        ServiceNetListActivity list = Screens.app(backend, "服务网点");
        android.widget.ListView rows = list.findViewById(R.id.list_view);
        // Two networks are listed, and at least one shows the third-party type.
        assertTrue(HomeTabsTest.texts(rows), Screens.rows(rows) == 2 && HomeTabsTest.texts(rows).contains("网点类型：第三方服务商"));
        // Only 第三方服务商 is turned on, leaving the one provider network.
        filterBy(list, "第三方服务商");
        Backend.waitUntil(() -> Screens.rows(rows) == 1);
        assertTrue(HomeTabsTest.texts(rows), HomeTabsTest.texts(rows).contains("东城网点") && !HomeTabsTest.texts(rows).contains("总部网点"));
        Backend.tap(((TitleLayout) list.findViewById(R.id.tl)).getRight3View()); // the filter again: 省份 first, 北京市 picked beside its word, then 城市 (not 选择城市区域), 区县
        android.view.View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        android.view.View reset = pop.findViewById(R.id.btn_filter_reset), ok = pop.findViewById(R.id.btn_filter_result); // 重置 beside 确定, each a finger high, as the other pops have them
        assertTrue(Screens.whole(reset) && Screens.whole(ok) && reset.getTop() == ok.getTop() && reset.getRight() <= ok.getLeft() && ok.getHeight() >= 48 * ok.getResources().getDisplayMetrics().density);
        // Picks a province, then resets. The steps after it check that reset cleared both the
        // province and the type toggled by filterBy.
        Backend.touch(pop.findViewById(R.id.rl_choose_service_net_province)); // 省份 上海市, then 重置: nothing kept picked, so a first touch picks 第三方服务商 (filterBy's) again and 北京市
        CustomerJobsTest.province("上海市");
        Backend.touch(reset);
        // After reset, one touch turns the third-party type on again, since nothing stayed picked.
        Backend.touch(find(pop, "第三方服务商"));
        Backend.touch(pop.findViewById(R.id.rl_choose_service_net_province));
        CustomerJobsTest.province("北京市");
        // The filter's words must begin with province 北京市, then city and district both at 全部, then
        // 类型.
        assertTrue(CustomerJobsTest.words(pop), CustomerJobsTest.words(pop).startsWith(" 省份 北京市 城市 全部 区县 全部 类型"));
        // Each pair is {value, label}. The label is found in the filter pop, the value in the list
        // popup it opens, then that popup's sure view is touched. This runs for city first, then
        // district.
        for (String[] place : new String[][]{{"北京市", "城市"}, {"东城区", "区县"}}) { // 城市 北京市, 区县 东城区, 确定: 东城网点, whose address lies there
            Backend.touch(find(pop, place[1]));
            android.view.View places = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            Backend.touch(find(places.findViewById(R.id.listView), place[0]));
            Backend.touch(places.findViewById(R.id.textview_sure));
        }
        // Confirming the filter reloads the list, and the provider network alone remains.
        Backend.touch(ok);
        Backend.waitUntil(() -> HomeTabsTest.texts(rows).contains("东城网点"));
        assertTrue(HomeTabsTest.texts(rows), Screens.rows(rows) == 1 && HomeTabsTest.texts(rows).contains("东城网点"));
        shadowOf(rows).performItemClick(rows.getHeaderViewsCount()); // 东城网点
        ServiceNetDetailActivity detail = next(list, ServiceNetDetailActivity.class);
        // CustomerJobsTest.more opens the ⋯ and chooses the new-person entry, whose form is taken
        // next.
        CustomerJobsTest.more(detail, "新建服务人员");
        assertTrue(offered(), offered().contains("移除服务网点") && !offered().contains("删除服务网点"));
        OrganizationPersonCreateActivity create = next(detail, OrganizationPersonCreateActivity.class);
        // The form started from the network's detail already shows that network, before any
        // picker.
        assertEquals("东城网点", ((TextView) create.findViewById(R.id.tv_net)).getText().toString());
        // As in createsAPerson, the blank person must be loaded before the fields are filled.
        Backend.waitUntil(() -> org.robolectric.util.ReflectionHelpers.getField(create, "person") != null);
        ((EditText) create.findViewById(R.id.et_name)).setText("王五");
        ((EditText) create.findViewById(R.id.et_phone)).setText("13900000012");
        pickRoleAndSubmit(create, "role-02", "施工员");
        JsonArray people = backend.server().store().records("ServicePerson");
        JsonObject person = people.get(people.size() - 1).getAsJsonObject();
        assertEquals("东城网点", person.get("ServiceNetworkName").getAsString());
        // The new person takes the network's type, 3, in the saved record.
        assertEquals(3, person.get("ServiceNetworkType").getAsInt()); // 东城网点's Type, 第三方服务商 in the app's coding
        Screens.backOn(detail); // its 人员列表: the people of 东城网点, not the signed-in user's network's
        // Item 1 of the indicator is the detail's second tab, the staff list.
        Backend.tap(((com.shizhefei.view.indicator.FixedIndicatorView) detail.findViewById(R.id.indicator)).getItemView(1));
        // That tab's list lives in a ServiceNetDetailListFragment, so it is found among the
        // detail's fragments.
        android.widget.ListView staff = detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.elneto.esh.fragment.application.organization.servicenet.ServiceNetDetailListFragment).findFirst().get().getView().findViewById(R.id.list_view);
        Backend.waitUntil(() -> HomeTabsTest.texts(staff).contains("王五"));
        // Exactly one person is listed, the one just made, so the list is scoped to this network.
        assertTrue(HomeTabsTest.texts(staff), Screens.rows(staff) == 1 && !HomeTabsTest.texts(staff).contains("演示管理员"));
    }

    /** 服务网点 › + › 业务类型: a search for 维修 lists that type alone. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void searchesTheBusinessTypesOfANewNetwork() {
        ServiceNetListActivity list = Screens.app(backend, "服务网点");
        Backend.touch(list.findViewById(R.id.img_create));
        ServiceNetCreateActivity create = next(list, ServiceNetCreateActivity.class);
        // The business-type row sits low on the form, so it is scrolled into view before being
        // touched.
        Backend.touch(Screens.scrolledTo(create.findViewById(R.id.ll_service_work_type)));
        // The type picker is started by hand from the intent the form requested.
        ChooseWorkOrderTypeActivity types = Screens.start(ChooseWorkOrderTypeActivity.class, new Intent(shadowOf(create).getNextStartedActivityForResult().intent));
        android.widget.ListView rows = types.findViewById(R.id.list_view);
        // Four business types are offered before searching.
        assertEquals(4, Screens.rows(rows));
        ((com.elneto.esh.view.searchview.SimpleSearchView) types.findViewById(R.id.sv_search)).getEdit_searchInput().setText("维修");
        Backend.touch(types.findViewById(R.id.tv_search));
        // The search narrows the four types to the one containing the search word.
        assertTrue(HomeTabsTest.texts(rows), Screens.rows(rows) == 1 && HomeTabsTest.texts(rows).contains("维修"));
    }

    /** The title's 筛选, a tap on each network type named (on, or off again), 确定: a list kept to the types on. */
    private static void filterBy(Activity screen, String... types) {
        // The filter opens from the title's third right view. Its popup is the latest one the
        // application has shown.
        Backend.tap(((TitleLayout) screen.findViewById(R.id.tl)).getRight3View());
        android.view.View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Lets pending work run before the type entries are looked up by their text.
        Backend.idle();
        for (String type : types) {
            // Each tap toggles its type, so naming a type already on turns it off. createsAPerson
            // relies on this, since the state persists between calls.
            Backend.tap(find(pop, type));
        }
        // btn_filter_result applies the filter; without it, the toggles never reach the list.
        Backend.tap(pop.findViewById(R.id.btn_filter_result));
    }

    /** The person form's 角色, as its picker hands one back, then 提交. */
    private static void pickRoleAndSubmit(OrganizationPersonCreateActivity create, String id, String name) {
        // Role results travel in the same bean class the net picker uses, with only ID and Name
        // set, under the "data" key.
        NetSettlementChooseNetBean.ResultValueBean role = new NetSettlementChooseNetBean.ResultValueBean();
        role.setID(id);
        role.setName(name);
        Backend.tap(create.findViewById(R.id.rl_role));
        Intent pickRole = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(create).receiveResult(pickRole, Activity.RESULT_OK, new Intent().putExtra("data", role));
        Backend.idle();
        // Submits once the role result has been handled. Callers then read the last ServicePerson
        // record, since the method returns only when the form is finishing.
        Backend.tap(create.findViewById(R.id.btn));
        Backend.waitUntil(create::isFinishing);
    }

    /** The texts of the ⋯ menu last opened. */
    private static String offered() {
        // Takes the first ListView inside the latest popup and joins its rows' texts. This needs a
        // ⋯ menu to have been opened just before.
        return HomeTabsTest.texts(CustomerJobsTest.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), android.widget.ListView.class));
    }

    @Test
    public void peopleOpenAStaffMember() {
        // The seeded staff member's id must travel under "servicePersonId".
        opensDetail(OrganizationPersonHomeActivity.class, StaffDetailActivity.class, "servicePersonId", "5f0c7a2e-0000-4000-8000-000000000004");
    }

    /** 供应商档案 › the supplier: its brand; its ⋯ 停用, then 启用, read back in the detail and the list; 删除 takes it off; one made by + in 江苏省 is found by 筛选's 省份. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void suppliersOpenOneWithItsBrand() {
        SupplierActivity list = Screens.app(backend, "供应商档案");
        android.widget.ListView rows = list.findViewById(R.id.list_view);
        Screens.rows(rows);
        Backend.touch(list.findViewById(R.id.img_create)); // + : its 状态 dialog reads down
        // The create form's state row is scrolled into view and touched; its dialog is then the
        // latest one shown.
        Backend.touch(Screens.scrolledTo(next(list, com.elneto.esh.activity.application.organization.supplier.SupplierCreateActivity.class).findViewById(R.id.rl_state)));
        android.app.Dialog states = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The dialog must read top to bottom: title, list, cancel, confirm.
        CustomerJobsTest.readsDown(states.getWindow().getDecorView(), "状态", states.findViewById(R.id.lv_list), "取消", "确定");
        // getChildAt indexes visible children. With the list at its top, child header count is the
        // first data row.
        Backend.touch(rows.getChildAt(rows.getHeaderViewsCount()));
        SupplierDetailActivity detail = next(list, SupplierDetailActivity.class);
        TextView brand = detail.findViewById(R.id.tv_brand);
        // The brand text is the three-character prefix "品牌：" plus the value, so more than three
        // characters means the value has arrived.
        Backend.waitUntil(() -> brand.getText().length() > 3);
        assertEquals("品牌：格力", brand.getText().toString());
        // With no legal person seeded, the field shows only its hint.
        assertEquals("法人", ((TextView) detail.findViewById(R.id.tv_legal_person)).getHint().toString()); // none seeded: the word of what it holds, not 法人人员
        // Stops the supplier, then starts it again. After each step, both the detail and the
        // reloaded list must show the new state.
        for (String state : new String[]{"停用", "启用"}) {
            touchMore(detail, state);
            Backend.waitUntil(() -> state.equals(((TextView) detail.findViewById(R.id.tv_state)).getText().toString()));
            assertEquals(state, ((TextView) detail.findViewById(R.id.tv_state)).getText().toString());
            Screens.backOn(list);
            // The state is matched with a trailing newline so it must stand as a whole line in the
            // row's text.
            Backend.waitUntil(() -> HomeTabsTest.texts(rows).contains(state + "\n"));
            assertTrue(HomeTabsTest.texts(rows).contains(state + "\n"));
        }
        // Deleting goes through the affirm dialog. The list must then lose the supplier.
        touchMore(detail, "删除");
        Backend.touch(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_affirm));
        Backend.waitUntil(detail::isFinishing);
        Screens.backOn(list);
        Backend.waitUntil(() -> !HomeTabsTest.texts(rows).contains("华东配件供应商"));
        assertFalse(HomeTabsTest.texts(rows).contains("华东配件供应商"));
        Backend.touch(list.findViewById(R.id.img_create)); // + : a supplier of 级别 B级, which its row reads, in 江苏省 (the form's picker's, not 北京市, 上海市 or 浙江省)
        com.elneto.esh.activity.application.organization.supplier.SupplierCreateActivity form = next(list, com.elneto.esh.activity.application.organization.supplier.SupplierCreateActivity.class);
        ((EditText) form.findViewById(R.id.et_name)).setText("南京冷配");
        Backend.touch(Screens.scrolledTo(form.findViewById(R.id.rl_supplier_area)));
        // The district picker is given 江苏省, 南京市, 玄武区 in order.
        CustomerJobsTest.district(form, "江苏省", "南京市", "玄武区");
        ((EditText) form.findViewById(R.id.et_address)).setText("长江路9号");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900000021");
        Backend.touch(Screens.scrolledTo(form.findViewById(R.id.rl_level)));
        // CustomerJobsTest.pick chooses 级别 B级, the value the new row must later show.
        CustomerJobsTest.pick("级别", "B级");
        Backend.touch(Screens.scrolledTo(form.findViewById(R.id.rl_state)));
        CustomerJobsTest.pick("状态", "启用");
        // The submit button sits at the bottom of the long form, so it is scrolled to before the
        // touch.
        Backend.touch(Screens.scrolledTo(form.findViewById(R.id.btn)));
        Backend.waitUntil(form::isFinishing);
        Screens.backOn(list);
        Backend.waitUntil(() -> HomeTabsTest.texts(rows).contains("级别：B级"));
        assertTrue(HomeTabsTest.texts(rows), HomeTabsTest.texts(rows).contains("南京冷配") && HomeTabsTest.texts(rows).contains("级别：B级"));
        Backend.touch(((TitleLayout) list.findViewById(R.id.tl)).getRight3View()); // 筛选 › 省份 offers 江苏省 as the form's picker does; touched, 确定: the supplier made there, alone
        android.view.View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Backend.touch(pop.findViewById(R.id.rl_province_select_pop_supplierfilterlayout));
        // The filter's province list must offer 江苏省. After submit, exactly one row, the supplier
        // made there, remains.
        CustomerJobsTest.province("江苏省");
        Backend.touch(pop.findViewById(R.id.tv_filter_submit_item_dialog));
        Backend.waitUntil(() -> Screens.rows(rows) == 1);
        assertTrue(HomeTabsTest.texts(rows), HomeTabsTest.texts(rows).contains("南京冷配"));
    }

    /** The detail's ⋯ touched, then its entry so named, as a finger does. */
    private static void touchMore(Activity detail, String entry) {
        // Opens the title's ⋯ and touches the entry found by its text in the latest popup.
        Backend.touch(((TitleLayout) detail.findViewById(R.id.tl)).getRight3View());
        Backend.touch(find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), entry));
    }

    @Test
    public void certificatesOpenOne() {
        // The seeded certificate's id must travel under "staffCertificateId".
        opensDetail(CertificateActivity.class, CertificateDetailActivity.class, "staffCertificateId", "5c0e0001-0000-4000-8000-000000000001");
    }

    @Test
    public void renamesTheServiceSpace() {
        backend.signIn();
        OrganizationServiceSpaceActivity space = open(OrganizationServiceSpaceActivity.class);
        EditText name = space.findViewById(R.id.et_space);
        // The space name is loaded from the backend; the test waits for it before reading the
        // seeded value.
        Backend.waitUntil(() -> name.getText().length() > 0);
        assertEquals("演示服务空间", name.getText().toString());
        name.setText("华东服务中心");
        Backend.tap(space.findViewById(R.id.btn));
        Backend.waitUntil(space::isFinishing);
        assertTrue(space.isFinishing());
        // The service space is the first stored record, read at index 0. Renaming must overwrite
        // its Name.
        assertEquals("华东服务中心", backend.server().store().records("ServiceSpace").get(0).getAsJsonObject().get("Name").getAsString());
    }

    @Test
    public void handsTheSpaceToAPersonWithARole() {
        backend.signIn();
        OrganizationServiceSpaceActivity space = open(OrganizationServiceSpaceActivity.class);
        Backend.waitUntil(() -> ((EditText) space.findViewById(R.id.et_space)).getText().length() > 0);
        Backend.tap(space.findViewById(R.id.ll_transfer));
        OrganizationTransferSpaceActivity transfer = next(space, OrganizationTransferSpaceActivity.class);
        // Reads the private "roleList" field by reflection. It must be loaded before the role row
        // can offer choices.
        Backend.waitUntil(() -> org.robolectric.util.ReflectionHelpers.getField(transfer, "roleList") != null); // the roles the screen loads for its role row
        Backend.tap(transfer.findViewById(R.id.ll_person));
        // Row 0 of the person picker is chosen and confirmed with 确定.
        pick(transfer, OrganizationServiceSpaceChoosePersonSearchActivity.class, 0, "确定");
        assertEquals("李师傅", ((TextView) transfer.findViewById(R.id.tv_person)).getText().toString());
        Backend.tap(transfer.findViewById(R.id.ll_role));
        pick(transfer, OrganizationServiceChooseRoleActivity.class, 0, "确定");
        // Row 0 of the role picker fills tv_role.
        assertEquals("管理员", ((TextView) transfer.findViewById(R.id.tv_role)).getText().toString()); // the role the giver keeps
        // Clears earlier started activities, so the wait below sees only one started by submitting
        // the transfer.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Backend.tap(transfer.findViewById(R.id.btn));
        Backend.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(ShadowToast.showedToast("操作成功"));
        JsonObject given = backend.server().store().records("ServiceSpace").get(0).getAsJsonObject();
        assertEquals("李师傅", given.get("StaffName").getAsString());
        // The space record takes the picked person's name and the picked role's id.
        assertEquals("role-00", given.get("RoleId").getAsString());
    }

    /** 转让服务空间 › 人员: 李师傅 picked, then a search that none fits: 确定 asks for a person, hands none back. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aSearchWithoutThePersonPickedHandsNoneBack() {
        backend.signIn();
        OrganizationServiceSpaceActivity space = open(OrganizationServiceSpaceActivity.class);
        Backend.waitUntil(() -> ((EditText) space.findViewById(R.id.et_space)).getText().length() > 0);
        Backend.tap(space.findViewById(R.id.ll_transfer));
        OrganizationTransferSpaceActivity transfer = next(space, OrganizationTransferSpaceActivity.class);
        Backend.tap(transfer.findViewById(R.id.ll_person));
        OrganizationServiceSpaceChoosePersonSearchActivity chooser = Screens.start(OrganizationServiceSpaceChoosePersonSearchActivity.class,
                new Intent(shadowOf(transfer).getNextStartedActivityForResult().intent));
        android.widget.ListView rows = chooser.findViewById(R.id.xlist_view);
        assertTrue(Screens.rows(rows) > 0);
        // The first person is picked before searching, so the test covers a pick made earlier.
        shadowOf(rows).performItemClick(rows.getHeaderViewsCount()); // 李师傅
        ((com.elneto.esh.view.searchview.SimpleSearchView) chooser.findViewById(R.id.mySimpleSearchView)).getEdit_searchInput().setText("王五");
        Backend.tap(chooser.findViewById(R.id.tv_goSearch));
        // A search with no match leaves only headers and footers in the adapter.
        Backend.waitUntil(() -> rows.getCount() == rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        Backend.tap(find(chooser.findViewById(R.id.tl), "确定"));
        // Confirming with the earlier pick filtered out must ask for a person and keep the picker
        // open.
        assertTrue(ShadowToast.showedToast("请选择人员"));
        assertFalse(chooser.isFinishing());
    }

    /** Opens the picker a screen started for a result, waits for its rows, taps that row (and the title bar's confirm), hands it back. */
    private static void pick(Activity from, Class<? extends Activity> picker, int row, String... confirm) {
        Intent asked = shadowOf(from).getNextStartedActivityForResult().intent;
        // Checks the requested intent names the expected picker class before starting it.
        assertEquals(picker.getName(), asked.getComponent().getClassName());
        Activity chooser = Screens.start(picker, new Intent(asked));
        android.widget.ListView list = chooser.findViewById(R.id.xlist_view);
        // The picker must have more data rows than the index asked for, or the click would miss.
        assertTrue(Screens.rows(list) > row);
        shadowOf(list).performItemClick(list.getHeaderViewsCount() + row);
        // Confirm words are optional. With none, as for the staff and certificate-model pickers,
        // the row click alone must set the result.
        for (String word : confirm) {
            Backend.tap(find(chooser.findViewById(R.id.tl), word));
        }
        shadowOf(from).receiveResult(asked, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        Backend.idle(); // the click debounce re-arms
    }

    @Test
    public void certificateForAStaffMemberBeyondTheFirstPage() {
        // Twenty people are posted to the backend, giving twenty-two in all with the two seeded
        // ones. That is more than the picker's first page of twenty.
        for (int i = 1; i <= 20; i++) { // a company of 22: the seeded two and twenty more, as the web adds them
            backend.post("OrganizationPerson/CreateServicePerson", "{\"Name\": \"员工" + i + "\", \"ServiceSpaceID\": \"5f0c7a2e-0000-4000-8000-000000000001\", \"ServiceNetworkID\": \"5f0c7a2e-0000-4000-8000-000000000002\", \"ServiceNetworkType\": 1}");
        }
        CertificateActivity list = Screens.app(backend, "证书管理");
        Backend.waitUntil(() -> list.findViewById(R.id.img_create).isShown());
        Backend.tap(list.findViewById(R.id.img_create));
        CertificateCreateActivity create = next(list, CertificateCreateActivity.class);
        Backend.tap(create.findViewById(R.id.ll_staff));
        Intent asked = shadowOf(create).getNextStartedActivityForResult().intent;
        Activity chooser = Screens.start(ChooseStaffSingleActivity.class, new Intent(asked));
        android.widget.ListView people = chooser.findViewById(R.id.xlist_view);
        assertEquals(20, Screens.rows(people)); // the first page
        // The adapter's last position holds the view under the rows, rendered here to check it is
        // visible.
        android.view.View more = people.getAdapter().getView(people.getAdapter().getCount() - 1, null, people); // 查看更多, under the last row
        assertEquals(android.view.View.VISIBLE, more.getVisibility());
        Backend.tap(more);
        // Tapping it loads the rest: 20 + 2 = 22 data rows.
        Backend.waitUntil(() -> Screens.rows(people) == 22);
        // Position header count + 21 is the 22nd row. The assertion below expects it to be the
        // twentieth posted person.
        shadowOf(people).performItemClick(people.getHeaderViewsCount() + 21);
        shadowOf(create).receiveResult(asked, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals("员工20", ((TextView) create.findViewById(R.id.tv_staff)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void certificateOfAModelForAStaffMember() {
        CertificateActivity list = Screens.app(backend, "证书管理");
        Backend.waitUntil(() -> list.findViewById(R.id.img_create).isShown());
        Backend.tap(list.findViewById(R.id.img_create));
        CertificateCreateActivity create = next(list, CertificateCreateActivity.class);
        // Submitting with nothing picked must only show the ask-for-a-person toast; the idle lets
        // the next tap through.
        Backend.tap(create.findViewById(R.id.btn));
        assertTrue(ShadowToast.showedToast("请选择人员"));
        Backend.idle();
        Backend.tap(create.findViewById(R.id.ll_staff));
        // Row 1 of the staff picker, with no title-bar confirm needed.
        pick(create, ChooseStaffSingleActivity.class, 1); // 李师傅
        Backend.tap(create.findViewById(R.id.ll_type));
        android.app.Dialog types = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The certificate-type dialog must read title, list, cancel, confirm, in that order,
        // before its first type is picked.
        CustomerJobsTest.readsDown(types.getWindow().getDecorView(), "证书类型", types.findViewById(R.id.lv_dialog), "取消", "确定");
        shadowOf((android.widget.ListView) types.findViewById(R.id.lv_dialog)).performItemClick(0);
        Backend.tap(types.findViewById(R.id.tv_confirm));
        Backend.idle();
        Backend.tap(create.findViewById(R.id.ll_certificate));
        pick(create, ChooseCertificateModelActivity.class, 0);
        Backend.tap(create.findViewById(R.id.ll_date_start));
        // The start-date dialog's ok takes whatever date it already shows.
        Backend.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        Backend.idle();
        Backend.tap(create.findViewById(R.id.btn));
        Backend.waitUntil(create::isFinishing);
        // If the form didn't finish, the latest toast's text becomes the failure message.
        assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), create.isFinishing());
        JsonArray made = backend.server().store().records("StaffCertificate");
        String certificate = made.get(made.size() - 1).toString();
        // The saved certificate is checked as raw JSON for the two seeded IDs and the certificate
        // name.
        assertTrue(certificate, certificate.contains("ce71f001-0000-4000-8000-000000000001") && certificate.contains("7a0c0001-0000-4000-8000-000000000005") && certificate.contains("电工证"));
        Screens.backOn(list); // the staff certificates, the new one under the seeded one
        android.widget.ListView rows = list.findViewById(R.id.list_view);
        // The list must hold the seeded certificate and the new one, at header count + 1.
        Backend.waitUntil(() -> Screens.rows(rows) == 2);
        String row = HomeTabsTest.texts(rows.getAdapter().getView(rows.getHeaderViewsCount() + 1, null, rows));
        String end = made.get(made.size() - 1).getAsJsonObject().get("EndTime").getAsString();
        // The row must show the stored EndTime after 有效期：. The end time must not be empty, or the
        // contains check would pass trivially.
        assertTrue(row, row.contains("证书名称：电工证") && row.contains("李师傅") && row.contains("证书编号：SC0002") && row.contains("有效期：" + end) && !end.isEmpty());
        shadowOf(rows).performItemClick(rows.getHeaderViewsCount() + 1);
        CertificateDetailActivity detail = next(list, CertificateDetailActivity.class);
        TextView number = detail.findViewById(R.id.tv_num);
        // The detail fills its fields after loading; a non-empty number means it has arrived.
        Backend.waitUntil(() -> number.getText().length() > 0);
        assertEquals("SC0002", number.getText().toString());
        assertEquals("电工证", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("李师傅", ((TextView) detail.findViewById(R.id.tv_staff_name)).getText().toString());
    }
}
