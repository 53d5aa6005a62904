/*
 * Connects the cocos2d-x Lua game to the QuickSDK channel SDK. onCreate first registers
 * script-callable handlers with AppInterface, then sets landscape mode, checks permissions and
 * starts the SDK; if a permission grant is needed, init moves to onRequestPermissionsResult. The
 * notifiers installed by initQkNotifiers turn SDK login, switch-account, logout and exit events
 * into AppInterface.jsonCallback calls, always posted to the GL thread so the script receives them
 * there. Both init paths set the notifiers before Sdk.init, so every SDK event from init onward
 * has a receiver. Each lifecycle override calls super first and then forwards the same event to
 * Sdk.
 */
package org.ixvevio.cocos2dx;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.cocos2dx.lua.AppInterface;
import org.cocos2dx.lua.GameActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends GameActivity
{
	public boolean isLogin = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Handlers are registered before initSdk, so script calls such as "call_agent_login"
        // resolve even while the permission dialog is still pending.
        AddInterface();
        initSdk();
    }
    @Override
    protected void onStart() {
        super.onStart();
        Sdk.getInstance().onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sdk.getInstance().onResume(this);
    }

    public void initSdk() {
    	//将游戏设为横屏游戏
        QuickSDK.getInstance().setIsLandScape(true);
        try {
            // Init runs at once only when both permissions are already granted. If either is
            // missing, or the check throws, both permissions are requested together under request
            // code 1, and init waits for the result callback.
            if(ContextCompat.checkSelfPermission(this,Manifest.permission.READ_PHONE_STATE)== PackageManager.PERMISSION_GRANTED&&
                ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED){
                initQkNotifiers();
                Sdk.getInstance().init(this, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
            }else{
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
            }
        }catch (Exception e){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
        }
        // Runs on every path, including when SDK init is still waiting on the permission dialog,
        // so Sdk.onCreate can come before Sdk.init.
        Sdk.getInstance().onCreate(this);

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only initSdk's request code 1 is answered here, and an interrupted request, whose
        // results are empty, decides nothing. Both permissions granted repeats initSdk's
        // notifier-then-init sequence; a denial of either shuts the app down.
        if (requestCode != 1 || grantResults.length == 0) {
            return;
        }
        boolean granted = true;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted){
            Log.i("quick", "申请成功");
            initQkNotifiers();
            Sdk.getInstance().init(this, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
        }else {
            System.exit(0);
            finish();
        }
    }

    /**
     * Chains the setters on the QuickSDK singleton, each setter's return value taking the next
     * call. All six notifiers are therefore in place before the Sdk.init call that follows.
     */
    private void initQkNotifiers() {
        //初始化Notifier接口
        QuickSDK.getInstance().
        setInitNotifier(new InitNotifier() {

            @Override
            public void onSuccess() {
                // 初始化成功
                Log.d("quick", "初始化成功");

            }

            @Override
            public void onFailed(String message, String trace) {
                // 初始化失败
                Log.e("quick", "初始化失败:" + message);
            }
        }).
        setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // 登陆成功
                LoginGame(userInfo, "call_agent_login");
            }

            @Override
            public void onFailed(String message, String trace) {
                // 登陆失败
                Log.d("quick", "登陆失败:" + message);
            }

            @Override
            public void onCancel() {
                // 取消登陆
                Log.d("quick", "取消登陆");

            }
        }).
        setLogoutNotifier(new LogoutNotifier() {

            @Override
            public void onSuccess() {
                // 注销成功
                AppActivity.this.LogoutGame();
                Log.d("quick", "注销成功");
            }

            @Override
            public void onFailed(String message, String trace) {
                // 注销失败
                Log.d("quick", "注销失败:" + "\"" + message);
            }
        }).
        setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                //切换账号成功
                LoginGame(userInfo, "call_agent_switch_account");
            }

            @Override
            public void onFailed(String message, String trace) {
                //切换账号失败
                Log.d("quick", "切换账号失败:" + message);
            }

            @Override
            public void onCancel() {
                //取消切换账号
                Log.d("quick", "取消切换账号");
            }
        }).
        setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                // Payment outcomes are only logged here; nothing about success, cancel or failure
                // is sent back to the script.
                Log.d("quick", "支付成功，sdkOrderID:" + sdkOrderID + "," + "cpOrderID:" + cpOrderID);
            }

            @Override
            public void onCancel(String cpOrderID) {
                //取消支付回调方法
                Log.d("quick", "支付取消，cpOrderID:" + cpOrderID);
            }

            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
                //支付失败回调方法
                Log.d("quick", "支付失败:pay failed,cpOrderID:" + cpOrderID + ",message:" + message);
            }
        }).
        setExitNotifier(new ExitNotifier() {

            //退出成功
            @Override
            public void onSuccess() {
                Log.d("quick", "退出成功");
                // Confirmed exit reaches the script as "call_agent_exit" with "true".
                // HandleAgentExit sends the same name with an empty string when the SDK shows no
                // exit dialog.
                AppInterface.getActivity().runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        AppInterface.jsonCallback("call_agent_exit", "", "true");
                    }
                });
            }

            //退出失败
            @Override
            public void onFailed(String message, String trace) {
                Log.d("quick", "退出失败：" + message);
            }
        });

    }

    /**
     * Sends the logged-in account to the script as a JSON string with userId, userName, token and
     * channelId, under the given callback name. A null userInfo produces neither a log nor a
     * callback.
     */
    public void LoginGame(UserInfo userInfo, final String call) {
        if (userInfo != null) {
            Log.d("quick", call + ":账号登录成功"
                + "\n\r"
                + "UserID:  " + userInfo.getUID()
                + "\n\r"
                + "UserName:  " + userInfo.getUserName()
                + "\n\r"
                + "channelType: "
                + Extend.getInstance().getChannelType());
      	  
      	 try {
             final JSONObject loginJson = new JSONObject();
             loginJson.put("userId", userInfo.getUID());
             loginJson.put("userName", userInfo.getUserName());
             loginJson.put("token", userInfo.getToken());
             loginJson.put("channelId", Extend.getInstance().getChannelType());
             AppInterface.getActivity().runOnGLThread(new Runnable() {
                 @Override
                 public void run() {
                     AppInterface.jsonCallback(call, "", loginJson.toString());
                 }
             });
         } catch (JSONException e) {
             e.printStackTrace();
         }
        }
    }

    /**
     * Used by the LogoutNotifier. It sends the same empty-argument "call_agent_logout" callback
     * that HandleAgentLogout sends before it asks the SDK to log out.
     */
    public void LogoutGame() {
        AppInterface.getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AppInterface.jsonCallback("call_agent_logout", "", "");
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Sdk.getInstance().onRestart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Sdk.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Sdk.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Sdk.getInstance().onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }


    /**
     * Maps each script function name to its handler object. "call_agent_request_mid" maps to
     * HandleAgentEnterGame, and exit uses the nested handler in GameApplication.
     */
    public void AddInterface() {
        AppInterface.AddHandler("call_agent_login", new HandleAgentLogin());
        AppInterface.AddHandler("call_agent_logout", new HandleAgentLogout());
        AppInterface.AddHandler("call_agent_pay", new HandleAgentPay());
        AppInterface.AddHandler("send_user_info", new SendUserInfo());
        AppInterface.AddHandler("call_agent_request_mid", new HandleAgentEnterGame());
        AppInterface.AddHandler("call_agent_exit",new GameApplication.HandleAgentExit());
    }
}
