/*
 * Stand-in for the QuickSDK channel SDK's sign-in. The account is the one the settings
 * quicksdk.uid and quicksdk.userName name, with a new token at each login; with no quicksdk.uid
 * the login fails.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User instance = new User();

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        String uid = System.getProperty("quicksdk.uid");
        Log.i(QuickSDK.TAG, "login " + uid);
        if (uid == null) {
            QuickSDK.getInstance().loginNotifier.onFailed("no account", "");
            return;
        }
        UserInfo userInfo = new UserInfo();
        userInfo.setUID(uid);
        userInfo.setUserName(System.getProperty("quicksdk.userName"));
        userInfo.setToken(UUID.randomUUID().toString());
        QuickSDK.getInstance().loginNotifier.onSuccess(userInfo);
    }

    public void logout(Activity activity) {
        Log.i(QuickSDK.TAG, "logout");
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        Log.i(QuickSDK.TAG, "setGameRoleInfo " + roleInfo + " " + isCreate);
    }
}
