/*
 * Tests the address screens against the test server. Addresses are added through the map, listed,
 * edited, made the default and deleted. Other tests cover picking an address for an order against
 * the technician's service range, the order of the form's checks, and the map without location
 * permission. Each test logs in its own phone number, and every check reads both the screen and
 * the server's addresses for that uid. The server renders each address as "name phone
 * address+house @lat,lng", with "默认" appended on the default one.
 */
package com.teldaren.com.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.base.tools.permission.PermissionBean;
import com.galnovo.base.tools.permission.PermissionHelper;
import com.teldaren.com.R;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.mine.address.AddressHelper;
import com.teldaren.com.business.mine.address.add_address.AddAddressActivity;
import com.teldaren.com.business.mine.address.address_management.AddressManagementActivity;
import com.teldaren.com.business.mine.address.map.MapActivity;
import com.teldaren.com.business.order.common_helper.OrderOperationHelper;
import com.teldaren.com.testing.TestApp;
import com.teldaren.com.widget.edittext.WithCodeEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import pblobby.HttpLobby;

/**
 * The address list, adding an address through the map (the location fix, reverse
 * geocoding and the server's places), editing, setting the default and deleting.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Before
    public void setUp() {
        TestApp.server(); // before anything reaches the network: the app's addresses point at it
    }

    /**
     * Granting both location permissions on the application lets the map take a location fix
     * without the permission screen; the test without location skips this.
     */
    private static void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * The form fields are WithCodeEditText widgets, so their text is read and written through
     * getContent and setContent.
     */
    private static String text(Activity activity, int id) {
        return ((WithCodeEditText) activity.findViewById(id)).getContent();
    }

    private static void type(Activity activity, int id, String text) {
        ((WithCodeEditText) activity.findViewById(id)).setContent(text);
    }

    /** Opens the map from the address form and picks the server's place with this title. */
    private static void pickOnMap(AddAddressActivity form, String place) {
        // Tapping the address field opens the map; the address is never typed.
        form.findViewById(R.id.et_add_address_address).performClick();
        MapActivity map = TestApp.next(MapActivity.class);
        RecyclerView list = map.findViewById(R.id.rv_map);
        // The places come from the server, near the location fix, so the list is empty until they
        // arrive.
        TestApp.waitUntil("the places near the location fix", () -> TestApp.findText(map, place) != null);
        Screen.tapRow(TestApp.findText(map, place));
        // The toolbar's right button confirms the pick.
        map.findViewById(R.id.toolbar_title_right).performClick();
        // With a place picked, confirming closes the map.
        assertTrue(map.isFinishing());
        // More than one place was listed, so the pick was made among several.
        assertTrue(list.getAdapter().getItemCount() > 1);
        Screen.backTo(form);
    }

    @Test
    public void addAnAddressThroughTheMapThenEditDefaultAndDeleteIt() {
        // This test's own phone number keeps its addresses apart from the other tests on the
        // server.
        TestApp.login(13900000371L);
        long uid = UserConfig.INSTANCE.getUserId();
        allowLocation();
        AddressManagementActivity manage = TestApp.launch(AddressManagementActivity.class, null);
        TestApp.waitUntil("the empty list", () -> TestApp.findText(manage, "暂无地址，赶紧添加吧～") != null);

        manage.findViewById(R.id.tv_address_management).performClick();
        AddAddressActivity add = TestApp.next(AddAddressActivity.class);
        // name and phone come from the user's profile
        TestApp.waitUntil("the profile", () -> text(add, R.id.et_add_address_phone).equals("13900000371"));
        // With no name in the profile, the name defaults to "用户" followed by the uid.
        assertEquals("用户" + uid, text(add, R.id.et_add_address_name));
        pickOnMap(add, "深圳湾公园");
        // The address field joins district, street and place name from the pick.
        assertEquals("南山区滨海大道深圳湾公园", ((EditText) add.findViewById(R.id.et_add_address_address)).getText().toString());
        type(add, R.id.et_add_address_house, "3栋101");
        TestApp.click(add, "保存");
        TestApp.waitUntil("the address saved", add::isFinishing);
        assertEquals("添加地址成功", TestApp.toast());
        // The saved line joins address and house with no space, for example "南山区滨海大道深圳湾公园" +
        // "3栋101". It ends with the picked coordinates and "默认", because a user's first address is
        // the default.
        assertEquals(List.of("用户" + uid + " 13900000371 南山区滨海大道深圳湾公园3栋101 @22.533013,113.930476 默认"),
                TestApp.server().state().addresses(uid));

        // the list reloads on return; a second address, then it becomes the default
        Screen.backTo(manage);
        // A default row's text begins with "默认", directly followed by the address.
        TestApp.waitUntil("the new row", () -> TestApp.findText(manage, "默认南山区滨海大道深圳湾公园3栋101") != null);
        // The same add button is tapped a second time, so some time passes first.
        Screen.waitBetweenTaps(1000);
        manage.findViewById(R.id.tv_address_management).performClick();
        AddAddressActivity second = TestApp.next(AddAddressActivity.class);
        // The phone being filled shows the profile has loaded.
        TestApp.waitUntil("the profile", () -> !text(second, R.id.et_add_address_phone).isEmpty());
        type(second, R.id.et_add_address_name, "王五");
        pickOnMap(second, "福田口岸");
        type(second, R.id.et_add_address_house, "B座");
        TestApp.click(second, "保存");
        TestApp.waitUntil("the second address saved", second::isFinishing);
        Screen.backTo(manage);
        TestApp.waitUntil("two rows", () -> TestApp.findText(manage, "福田区福强路福田口岸B座") != null);
        RecyclerView rows = manage.findViewById(R.id.rv_address_management);
        // Row 1 is the second address here, as the server check below confirms.
        rows.getChildAt(1).findViewById(R.id.iv_check_item_address_management).performClick();
        TestApp.waitUntil("the default moved", () -> TestApp.findText(manage, "默认福田区福强路福田口岸B座") != null);
        assertEquals("设置默认地址成功", TestApp.toast());
        // The server keeps the addresses in creation order; only the default mark moved to index
        // 1.
        assertTrue(TestApp.server().state().addresses(uid).get(1).endsWith("B座 @22.521541,114.05497 默认"));

        // edit the first address: a new name and house number
        rows.getChildAt(1).findViewById(R.id.iv_item_address_management).performClick();
        // Row 1 now opens the first address: the new default is listed on top, and the name
        // "用户"+uid confirms which one this is.
        AddAddressActivity edit = TestApp.next(AddAddressActivity.class);
        assertEquals("用户" + uid, text(edit, R.id.et_add_address_name));
        type(edit, R.id.et_add_address_name, "张三");
        // A place is picked again before the new house number is set.
        pickOnMap(edit, "深圳湾公园");
        type(edit, R.id.et_add_address_house, "5栋");
        TestApp.click(edit, "保存");
        TestApp.waitUntil("the address modified", edit::isFinishing);
        assertEquals("修改地址成功", TestApp.toast());
        // The edit replaced the first address in place, at index 0, with its new name and house.
        assertTrue(TestApp.server().state().addresses(uid).get(0).startsWith("张三 13900000371 南山区滨海大道深圳湾公园5栋 @"));

        // delete it after confirming
        Screen.backTo(manage);
        TestApp.waitUntil("the edited row", () -> TestApp.findText(manage, "南山区滨海大道深圳湾公园5栋") != null);
        // Row 1 is again the edited first address, now below the default.
        rows.getChildAt(1).findViewById(R.id.tv_item_address_management_del).performClick();
        // Gives the confirmation dialog time to show.
        TestApp.pass(100);
        assertNotNull(TestApp.findText(manage, "您是否删除此地址"));
        TestApp.click(manage, "确定");
        TestApp.waitUntil("the row deleted", () -> "删除地址成功".equals(TestApp.toast()));
        // Only the default address is left.
        assertEquals(1, TestApp.server().state().addresses(uid).size());
    }

    @Test
    public void pickingAnAddressForAnOrderChecksTheTechniciansRange() {
        TestApp.login(13800138000L);
        // the booking has a technician in 北京市 (孙悦): the ready account's address in 深圳市 is out of range
        OrderOperationHelper.getInstance().technicianData = HttpLobby.TecItem.newBuilder().setUid(200006).build();
        // The extra "common_key" set to true opens the list for picking an address, so tapping a
        // row chooses it.
        AddressManagementActivity pick = TestApp.launch(AddressManagementActivity.class, new Intent().putExtra("common_key", true));
        TestApp.waitUntil("the address list", () -> TestApp.findText(pick, "默认福田区福华三路会展中心 1号楼101") != null);
        RecyclerView rows = pick.findViewById(R.id.rv_address_management);
        Screen.tapRow(rows.getChildAt(0));
        // The range check answers with a toast; the wait ends on any toast.
        TestApp.waitUntil("the range answer", () -> TestApp.toast() != null);
        assertEquals("该地址不在理疗师服务范围", TestApp.toast());
        // An address out of range leaves the list open.
        assertFalse(pick.isFinishing());

        // 李静 works in 福田区: the address goes to the order
        OrderOperationHelper.getInstance().technicianData = HttpLobby.TecItem.newBuilder().setUid(200001).build();
        // The same row is tapped again, now with a technician in range; the list closing means the
        // address was taken.
        Screen.tapRow(rows.getChildAt(0));
        TestApp.waitUntil("the address picked", pick::isFinishing);
    }

    @Test
    public void theFormChecksPhoneAndCompletenessInTheOrderOfAddOrEdit() {
        TestApp.login(13900000372L);
        AddressHelper.INSTANCE.setAddressInfo(null); // as the list's add button does
        AddAddressActivity add = TestApp.launch(AddAddressActivity.class, null);
        TestApp.waitUntil("the profile", () -> !text(add, R.id.et_add_address_phone).isEmpty());
        // adding checks the phone first, then that every field and the map location are there
        type(add, R.id.et_add_address_phone, "1390000037");
        // A ten-digit phone fails the check that runs first when adding.
        TestApp.click(add, "保存");
        assertEquals("请输入正确手机号", TestApp.toast());
        type(add, R.id.et_add_address_phone, "13900000372");
        // Save is tapped again, so some time must pass first.
        Screen.waitBetweenTaps(1000);
        TestApp.click(add, "保存");
        // The phone is valid now, but no place was picked on the map, so the completeness check
        // fails.
        assertEquals("请输入完整信息", TestApp.toast());
        add.finish();

        // editing checks completeness first: the same short phone and no location give the other message
        AddressHelper.INSTANCE.setAddressInfo(HttpLobby.AddressInfo.newBuilder().setId(1).setName("小明").setPhone(1380013800L).build());
        // With an address set in AddressHelper, the form opens for editing. Its phone, 1380013800,
        // is ten digits long and it has no location.
        AddAddressActivity edit = TestApp.launch(AddAddressActivity.class, null);
        TestApp.click(edit, "保存");
        // Editing reports incompleteness, not the phone, so completeness is checked before the
        // phone.
        assertEquals("请输入完整信息", TestApp.toast());
        // Clears the address so later launches open the form for adding.
        AddressHelper.INSTANCE.setAddressInfo(null);
    }

    @Test
    public void withoutLocationTheMapStillOpensAndConfirmAsksForAPick() {
        TestApp.login(13900000373L);
        AddressHelper.INSTANCE.setAddressInfo(null);
        // Location is not granted here, so tapping the address field asks for it first.
        AddAddressActivity add = TestApp.launch(AddAddressActivity.class, null);
        add.findViewById(R.id.et_add_address_address).performClick();
        // the permission screen answers that location was denied
        ShadowActivity shadow = shadowOf(add);
        // The permission request was started for a result; its intent carries the requested
        // permissions.
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        ArrayList<PermissionBean> requested = asked.intent.getParcelableArrayListExtra(PermissionHelper.COMMON_KEY);
        Bundle denied = new Bundle();
        // Returning the requested list under the result key is how this test answers that every
        // permission was denied.
        denied.putParcelableArrayList(PermissionHelper.COMMON_KEY_RESULT, requested);
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtras(denied));
        TestApp.pass(100);
        assertEquals("拒绝权限将无法为您准确定位", TestApp.toast());
        // The map opens even after the refusal.
        MapActivity map = TestApp.next(MapActivity.class);
        map.findViewById(R.id.toolbar_title_right).performClick();
        // Confirming with nothing picked shows a toast and keeps the map open.
        assertEquals("请先选择地址", TestApp.toast());
        assertFalse(map.isFinishing());
    }
}
