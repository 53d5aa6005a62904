/*
 * Reports the player's role to the SDK. The script's JSON string is mapped field by field into a
 * GameRoleInfo on the UI thread and passed to User.setGameRoleInfo. zone_id becomes the server ID,
 * and role_id and role_name fill both the role fields and the party-role fields. handle returns ""
 * before the UI task runs.
 */
package org.ixvevio.cocos2dx;

import android.util.Log;

import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;

import org.cocos2dx.lua.AppInterface;
import org.cocos2dx.lua.IHandler;
import org.json.JSONException;
import org.json.JSONObject;

class SendUserInfo implements IHandler {
    @Override
    public String handle(AppInterface app, String fun, String arg, String key) throws Exception {
        app._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final AppActivity appActivity = ((AppActivity) AppInterface.getActivity());
                try {
                    // Every key is read with getString, so an absent key or unparseable arg lands
                    // in the JSONException catch and setGameRoleInfo is not called.
                    JSONObject json_obj = new JSONObject(arg);
                    Log.e("json_obj_SendUserInfo=", json_obj.toString());
                    GameRoleInfo myGameRoleInfo = new GameRoleInfo();
                    myGameRoleInfo.setServerID(json_obj.getString("zone_id"));
                    myGameRoleInfo.setServerName(json_obj.getString("server_name"));
                    myGameRoleInfo.setGameRoleName(json_obj.getString("role_name"));
                    myGameRoleInfo.setGameRoleID(json_obj.getString("role_id"));
                    myGameRoleInfo.setGameUserLevel(json_obj.getString("role_level"));
                    myGameRoleInfo.setVipLevel(json_obj.getString("vip_level"));
                    myGameRoleInfo.setGameBalance(json_obj.getString("money_yb"));
                    myGameRoleInfo.setPartyName(json_obj.getString("party_name"));
                    myGameRoleInfo.setRoleCreateTime(json_obj.getString("role_createtime"));
                    myGameRoleInfo.setPartyId(json_obj.getString("party_id"));
                    myGameRoleInfo.setGameRoleGender(json_obj.getString("gender"));
                    // Power is always empty and the friend list is fixed text, whatever the script
                    // sends.
                    myGameRoleInfo.setGameRolePower("");
                    myGameRoleInfo.setPartyRoleId(json_obj.getString("role_id"));
                    myGameRoleInfo.setPartyRoleName(json_obj.getString("role_name"));
                    myGameRoleInfo.setProfessionId(json_obj.getString("prof"));
                    myGameRoleInfo.setProfession(json_obj.getString("professional"));
                    myGameRoleInfo.setFriendlist("无");
                    // A data_type of "0" passes true to setGameRoleInfo; any other value, for
                    // example "1", passes false.
                    if (json_obj.getString("data_type").equals("0")) {
                        User.getInstance().setGameRoleInfo(appActivity, myGameRoleInfo, true);
                    } else {
                        User.getInstance().setGameRoleInfo(appActivity, myGameRoleInfo, false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        return "";
    }
}
