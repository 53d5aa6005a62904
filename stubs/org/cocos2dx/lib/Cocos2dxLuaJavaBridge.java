/*
 * Stand-in for the cocos2d-x engine's Lua bridge. There is no Lua VM here: it logs, under the tag
 * "lua", the global function called and the value the script would receive.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static void callLuaGlobalFunctionWithString(String function, String value) {
        Log.i("lua", function + " " + value);
    }
}
