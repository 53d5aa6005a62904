/*
 * Splash screen run by the SDK's splash base class on a white background. When the SDK signals
 * that the splash is over, onSplashStop starts AppActivity and finishes the splash so it leaves
 * the back stack. onCreate finishes the splash straight away when it is not the root of its task.
 */
package org.ixvevio.cocos2dx;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.quicksdk.QuickSdkSplashActivity;

// 启动界面
public class SplashActivity extends QuickSdkSplashActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 不是任务栈根时直接结束
        if (!this.isTaskRoot()) {
            finish();
        }
    }


    // 背景颜色
    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }


    // 重写  onSplashStop() 方法来启动游戏的主Activity
    @Override
    public void onSplashStop() {
        // 启动游戏主Activity
        Intent intent = new Intent(this, AppActivity.class);
        startActivity(intent);

        // this app's splash activity finish
        finish();
    }

}
