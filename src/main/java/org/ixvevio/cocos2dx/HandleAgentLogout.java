/*
 * Handles "call_agent_logout" via the UI thread. It posts a GL-thread task that first tells the
 * script it is logged out and then asks the SDK to log out, so the script callback does not wait
 * on the SDK. If the SDK reports success, AppActivity's LogoutNotifier sends "call_agent_logout"
 * again.
 */
package org.ixvevio.cocos2dx;

import com.quicksdk.User;

import org.cocos2dx.lua.AppInterface;
import org.cocos2dx.lua.IHandler;

//注销
class HandleAgentLogout implements IHandler {
    @Override
    public String handle(AppInterface app, String fun, String arg, String key) throws Exception {
        app._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final AppActivity appActivity = ((AppActivity) AppInterface.getActivity());
                AppInterface.getActivity().runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        AppInterface.jsonCallback("call_agent_logout", "", "");
                        User.getInstance().logout(appActivity);
                    }
                });
            }
        });
        return "";
    }
}
