/*
 * Robolectric tests for AppActivity and the script calls it answers. Each test builds the
 * activity, drives it through AppInterface.call, an SDK notifier or the lifecycle, and then reads
 * back the Log lines. Lines under the tag QuickSDK show what reached the SDK classes, lines under
 * "quick" show what the activity logged, and lines under "lua" hold the JSON handed to the
 * script's jsonCallback. SDK behaviour is set through the quicksdk.* system properties, which
 * clearSettings wipes after each test.
 */
package org.ixvevio.cocos2dx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;

import org.cocos2dx.lua.AppInterface;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Both permissions the activity asks for, in the order the request test expects in
     * requestedPermissions.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * System properties live for the whole JVM, so an account, channel or exit-dialog setting left
     * by one test would change what the next one sees.
     */
    @After
    public void clearSettings() {
        System.clearProperty("quicksdk.uid");
        System.clearProperty("quicksdk.userName");
        System.clearProperty("quicksdk.channel");
        System.clearProperty("quicksdk.exitDialog");
    }

    /**
     * Grants both permissions before the build, so setup (create, start, resume) can init the SDK
     * at once instead of going through the permission request.
     */
    private static ActivityController<AppActivity> start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    // What the SDK stand-in ("QuickSDK") or the activity ("quick") logged.
    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    // What reached the script through the bridge stand-in, as the JSON that jsonCallback packs.
    private static List<JSONObject> toScript() throws JSONException {
        List<JSONObject> callbacks = new ArrayList<JSONObject>();
        for (String message : logged("lua")) {
            callbacks.add(new JSONObject(message.substring("jsonCallback ".length())));
        }
        return callbacks;
    }

    /**
     * Builds a new object on each call, so the puts and removes one test makes never reach
     * another; every value is a string, as the script sends them.
     */
    private static JSONObject role() throws JSONException {
        return new JSONObject("{\"server_name\":\"S7\",\"role_name\":\"hero\",\"role_id\":\"42\",\"role_level\":\"10\","
                + "\"vip_level\":\"1\",\"money_yb\":\"100\",\"party_name\":\"guild\",\"role_createtime\":\"1700000000\"}");
    }

    /**
     * With permissions granted up front, the activity sets landscape, inits with its product code,
     * and logs the init notifier's success under "quick".
     */
    @Test
    public void grantedPermissionsSetLandscapeAndInitTheSdk() {
        start();
        assertTrue(logged("QuickSDK").contains("setIsLandScape true"));
        assertTrue(logged("QuickSDK").contains("init YOUR_PRODUCT_CODE"));
        assertTrue(logged("quick").contains("初始化成功"));
    }

    /**
     * Without start() no permission is granted, so the activity requests both under code 1 and
     * holds init back. An empty result and a result under code 2 must not init; only code 1 with
     * both granted does.
     */
    @Test
    public void missingPermissionsAreRequestedAndAGrantInits() {
        AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(app).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        assertFalse(logged("quick").contains("初始化成功"));
        app.onRequestPermissionsResult(1, new String[0], new int[0]);
        app.onRequestPermissionsResult(2, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertFalse(logged("quick").contains("初始化成功"));
        app.onRequestPermissionsResult(1, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(logged("quick").contains("初始化成功"));
    }

    @Test
    public void lifecycleReachesTheSdk() {
        ActivityController<AppActivity> controller = start();
        // Drops the lines setup produced, so the list holds only this test's own transitions.
        ShadowLog.clear();
        // restart() runs onRestart and then onStart, and every step must reach the SDK once, in
        // exactly this order.
        controller.pause().stop().restart().resume().newIntent(new Intent()).pause().stop().destroy();
        assertEquals(Arrays.asList("onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent", "onPause", "onStop", "onDestroy"),
                logged("QuickSDK"));
    }

    @Test
    public void loginSendsTheAccountOrEchoesTheArg() throws Exception {
        start();
        // No quicksdk.uid is set yet, so the SDK login fails and nothing reaches the script.
        AppInterface.call("call_agent_login", "", "1");
        assertTrue(toScript().isEmpty());
        System.setProperty("quicksdk.uid", "1001");
        System.setProperty("quicksdk.userName", "tester");
        System.setProperty("quicksdk.channel", "3");
        AppInterface.call("call_agent_login", "", "2");
        // The second callback carries this non-empty arg back unchanged as its result.
        AppInterface.call("call_agent_login", "{\"userId\":\"7\"}", "3");
        List<JSONObject> callbacks = toScript();
        assertEquals("call_agent_login", callbacks.get(0).getString("fun"));
        JSONObject account = new JSONObject(callbacks.get(0).getString("result"));
        assertEquals("1001", account.getString("userId"));
        assertEquals("tester", account.getString("userName"));
        assertFalse(account.getString("token").isEmpty());
        // channelId is checked as a number, read from quicksdk.channel (3), not as a string.
        assertEquals(3, account.getInt("channelId"));
        assertEquals("{\"userId\":\"7\"}", callbacks.get(1).getString("result"));
    }

    @Test
    public void switchAccountSendsTheNewAccount() throws Exception {
        start();
        UserInfo userInfo = new UserInfo();
        userInfo.setUID("1002");
        // The activity registered this notifier during setup; calling it as the SDK would sends
        // the new account to the script unasked, under its own fun name.
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(userInfo);
        JSONObject callback = toScript().get(0);
        assertEquals("call_agent_switch_account", callback.getString("fun"));
        assertEquals("1002", new JSONObject(callback.getString("result")).getString("userId"));
    }

    @Test
    public void logoutAnswersAtOnceAndAgainFromTheSdk() throws Exception {
        start();
        AppInterface.call("call_agent_logout", "", "1");
        List<JSONObject> callbacks = toScript();
        // One call gives two callbacks, one sent at once and one after the SDK's logout notifier
        // fires.
        assertEquals(2, callbacks.size());
        assertEquals("call_agent_logout", callbacks.get(0).getString("fun"));
        assertEquals("call_agent_logout", callbacks.get(1).getString("fun"));
        assertTrue(logged("QuickSDK").contains("logout"));
    }

    @Test
    public void payHandsTheOrderAndRoleToTheSdk() throws Exception {
        start();
        ShadowLog.clear();
        // An empty order never reaches the SDK's pay.
        AppInterface.call("call_agent_pay", "{}", "1");
        assertTrue(logged("QuickSDK").isEmpty());
        // Worked case: server_id 7 becomes both extrasParams and serverID, amount "6.00" arrives
        // as the double 6.0, goods_name gold_60 fills goodsID and goodsDesc, and goodsName takes a
        // fixed value instead.
        AppInterface.call("call_agent_pay", role().put("server_id", "7").put("order_id", "order-1").put("count", "1")
                .put("amount", "6.00").put("goods_name", "gold_60").toString(), "2");
        String pay = logged("QuickSDK").get(0);
        assertTrue(pay, pay.startsWith("pay OrderInfo{cpOrderID=order-1, goodsName=元宝, count=1, amount=6.0, goodsID=gold_60, "
                + "goodsDesc=gold_60, extrasParams=7} GameRoleInfo{serverID=7, serverName=S7, gameRoleName=hero, gameRoleID=42"));
        // The SDK here answers unpaid, and the activity logs the failure with the cpOrderID and
        // the message.
        assertTrue(logged("quick").contains("支付失败:pay failed,cpOrderID:order-1,message:unpaid"));
        JSONObject withoutCreateTime = role().put("server_id", "7").put("order_id", "order-2").put("count", "1")
                .put("amount", "6.00").put("goods_name", "gold_60");
        // Without role_createtime the order still goes to the SDK, since the same failure line
        // follows for order-2.
        withoutCreateTime.remove("role_createtime");
        AppInterface.call("call_agent_pay", withoutCreateTime.toString(), "3");
        assertTrue(logged("quick").contains("支付失败:pay failed,cpOrderID:order-2,message:unpaid"));
    }

    @Test
    public void roleReportUsesZoneIdAndCreateFlag() throws Exception {
        start();
        ShadowLog.clear();
        JSONObject role = role().put("zone_id", "9").put("party_id", "3").put("gender", "m").put("prof", "2")
                .put("professional", "mage");
        // role.put changes this same object, so each later call also carries the keys set before
        // it. Only two of the three calls reach setGameRoleInfo: the first with isCreate true, the
        // second with false. serverID is zone_id 9, since role() has no server_id.
        AppInterface.call("send_user_info", role.toString(), "1");
        AppInterface.call("send_user_info", role.put("data_type", "0").toString(), "2");
        AppInterface.call("send_user_info", role.put("data_type", "1").toString(), "3");
        List<String> sdk = logged("QuickSDK");
        assertEquals(2, sdk.size());
        assertTrue(sdk.get(0), sdk.get(0).startsWith("setGameRoleInfo GameRoleInfo{serverID=9, "));
        assertTrue(sdk.get(0), sdk.get(0).endsWith(" true"));
        assertTrue(sdk.get(1), sdk.get(1).endsWith(" false"));
    }

    @Test
    public void requestMidAnswersEmptyAndSendsNothing() throws Exception {
        start();
        ShadowLog.clear();
        assertEquals("", AppInterface.call("call_agent_request_mid", "", "1"));
        // getLogs holds every tag, so this proves that neither the SDK, the activity nor the
        // script saw anything.
        assertTrue(ShadowLog.getLogs().isEmpty());
    }

    @Test
    public void exitAnswersTrueAfterTheSdkDialogOrEmptyWithout() throws Exception {
        start();
        // With quicksdk.exitDialog unset, exit answers the script with an empty result and never
        // calls the SDK's exit. Once it is set to true, the SDK's exit runs and its notifier's
        // success answers "true".
        AppInterface.call("call_agent_exit", "", "1");
        assertFalse(logged("QuickSDK").contains("exit"));
        System.setProperty("quicksdk.exitDialog", "true");
        AppInterface.call("call_agent_exit", "", "2");
        assertTrue(logged("QuickSDK").contains("exit"));
        List<JSONObject> callbacks = toScript();
        assertEquals("call_agent_exit", callbacks.get(0).getString("fun"));
        assertEquals("", callbacks.get(0).getString("result"));
        assertEquals("call_agent_exit", callbacks.get(1).getString("fun"));
        assertEquals("true", callbacks.get(1).getString("result"));
    }

    @Test
    public void unregisteredNameAnswersEmpty() throws Exception {
        start();
        // A name that no handler answers must also send nothing to the script.
        assertEquals("", AppInterface.call("no_such_call", "", "1"));
        assertTrue(toScript().isEmpty());
    }
}
