/*
 * Handles "call_agent_request_mid" by posting an empty task to the UI thread and returning an
 * empty string at once.
 */
package org.ixvevio.cocos2dx;

import org.cocos2dx.lua.AppInterface;
import org.cocos2dx.lua.IHandler;

public class HandleAgentEnterGame implements IHandler {
	@Override
	public String handle(AppInterface app, String fun, String arg, String key)
			throws Exception {
		app._activity.runOnUiThread(new Runnable() {			
			@Override
			public void run() {	  		    		   	
 
			}
		});
		return "";
	}

}
