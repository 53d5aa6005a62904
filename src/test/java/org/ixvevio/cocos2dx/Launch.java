/*
 * The start: runs the app under Robolectric as a device does and plays the hosts that are not
 * here. The launcher opens SplashActivity, which hands on to AppActivity; -Dpermission (granted,
 * allow or deny) answers the permission dialog; each line of the file named by -Dcalls is a call
 * of the Lua script, "fun arg", keyed by its line number. A line "switch_account UID NAME" is the
 * player switching account in the SDK's own menu. Every Log line is printed.
 */
package org.ixvevio.cocos2dx;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;

import org.cocos2dx.lua.AppInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Arrays;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        String permission = System.getProperty("permission", "granted");
        if (permission.equals("granted")) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash finished: " + splash.isFinishing() + ", starts " + next.getComponent().getClassName());
        AppActivity app = Robolectric.buildActivity(AppActivity.class, next).setup().get();
        if (!permission.equals("granted")) {
            ShadowActivity.PermissionsRequest request = shadowOf(app).getLastRequestedPermission();
            System.out.println("permission dialog " + request.requestCode + " " + Arrays.toString(request.requestedPermissions) + ": " + permission);
            int answer = permission.equals("allow") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            app.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer, answer});
        }
        String calls = System.getProperty("calls");
        if (calls == null) {
            return;
        }
        BufferedReader reader = new BufferedReader(new FileReader(calls));
        String line;
        for (int key = 1; (line = reader.readLine()) != null; key++) {
            String[] parts = line.split(" ", 2);
            String arg = parts.length > 1 ? parts[1] : "";
            System.out.println("script> " + line);
            if (parts[0].equals("switch_account")) {
                String[] account = arg.split(" ", 2);
                UserInfo userInfo = new UserInfo();
                userInfo.setUID(account[0]);
                userInfo.setUserName(account.length > 1 ? account[1] : "");
                userInfo.setToken(UUID.randomUUID().toString());
                QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(userInfo);
            } else {
                System.out.println("returned \"" + AppInterface.call(parts[0], arg, String.valueOf(key)) + "\"");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        reader.close();
    }
}
