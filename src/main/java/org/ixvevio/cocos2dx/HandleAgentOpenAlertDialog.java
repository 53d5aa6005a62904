/*
 * Posts an empty task to the UI thread and returns an empty string at once, so a call has no other
 * effect.
 */
package org.ixvevio.cocos2dx;

import org.cocos2dx.lua.AppInterface;
import org.cocos2dx.lua.IHandler;

public class HandleAgentOpenAlertDialog implements IHandler {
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
