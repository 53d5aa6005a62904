/*
 * The game's activity base: the engine's activity, with the AppInterface that the handlers and
 * the script reach it through.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GameActivity extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new AppInterface(this);
	}
}
