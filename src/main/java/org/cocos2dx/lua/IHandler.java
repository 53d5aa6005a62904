/*
 * A Java handler the Lua script reaches by function name through AppInterface.call.
 */
package org.cocos2dx.lua;

public interface IHandler {
	String handle(AppInterface app, String fun, String arg, String key) throws Exception;
}
