/*
 * Handles "call_agent_login" on the UI thread. An empty arg opens the SDK login, whose result
 * comes back through AppActivity's LoginNotifier. Any other arg is echoed unchanged to the script
 * as "call_agent_login" on the GL thread. handle returns "" before the UI task runs.
 */
package org.ixvevio.cocos2dx;

import android.util.Log;

import com.quicksdk.User;

import org.cocos2dx.lua.AppInterface;
import org.cocos2dx.lua.IHandler;

//登陆
class HandleAgentLogin implements IHandler {
    @Override
    public String handle(AppInterface app, final String fun, final String arg, final String key) throws Exception {
        app._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final AppActivity appActivity = ((AppActivity) AppInterface.getActivity());
                Log.i("quick", "#########arg########=" + arg + fun + key);
                // arg is not parsed, only tested for emptiness; a null arg throws here on the UI
                // thread.
                if(arg.isEmpty()){
                    User.getInstance().login(appActivity);
                }else {
                    AppInterface.getActivity().runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            AppInterface.jsonCallback("call_agent_login", "", arg);
                        }
                    });
                }
            }
        });
        return "";
    }
}
