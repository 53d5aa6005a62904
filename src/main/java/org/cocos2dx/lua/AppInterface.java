/*
 * The script's way into Java and back. Handlers are kept under the script function name; call,
 * which the script reaches through the engine's bridge, runs the one named. jsonCallback packs an
 * answer as JSON and hands it to the script's global jsonCallback.
 */
package org.cocos2dx.lua;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class AppInterface {
	private static final Map<String, IHandler> handlers = new HashMap<String, IHandler>();
	private static AppInterface instance;
	public GameActivity _activity;

	AppInterface(GameActivity activity) {
		_activity = activity;
		instance = this;
	}

	public static GameActivity getActivity() {
		return instance._activity;
	}

	public static void AddHandler(String fun, IHandler handler) {
		handlers.put(fun, handler);
	}

	// A name that nothing registered answers "".
	public static String call(String fun, String arg, String key) throws Exception {
		IHandler handler = handlers.get(fun);
		return handler == null ? "" : handler.handle(instance, fun, arg, key);
	}

	public static void jsonCallback(String fun, String key, String result) {
		try {
			JSONObject json = new JSONObject();
			json.put("fun", fun);
			json.put("key", key);
			json.put("result", result);
			Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("jsonCallback", json.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
