/*
 * Application class built on the SDK's application base; onCreate adds nothing beyond super. It
 * also hosts HandleAgentExit, the handler AppActivity registers for "call_agent_exit".
 */
package org.ixvevio.cocos2dx;

import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.QuickSdkApplication;
import com.quicksdk.Sdk;

import org.cocos2dx.lua.AppInterface;
import org.cocos2dx.lua.IHandler;

public class GameApplication extends QuickSdkApplication  {
    @Override
    public void onCreate() {
        super.onCreate();
    }
    //退出
    static class HandleAgentExit implements IHandler {
        /**
         * On the UI thread, asks the SDK whether it shows its own exit dialog. If it does,
         * Sdk.exit runs and AppActivity's ExitNotifier later answers "true". Otherwise the script
         * is answered at once with an empty string. handle returns "" before either path runs.
         */
        @Override
        public String handle(AppInterface app, String fun, String arg, String key) throws Exception {
            // The cast requires the current AppInterface activity to be an AppActivity; any other
            // activity makes handle throw ClassCastException.
            final AppActivity appActivity 	= ((AppActivity)AppInterface.getActivity());
            app._activity.runOnUiThread(new Runnable() {			
                @Override
                public void run() {	 
                    if(QuickSDK.getInstance().isShowExitDialog()){
                        Log.d("quick", "qucik exit ..");
                        Sdk.getInstance().exit(appActivity);	
                    }else{
                        AppInterface.getActivity().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                AppInterface.jsonCallback("call_agent_exit", "", "");
                            }
                        });
                    }
                }
            });
            return "";
        }

    }
}
