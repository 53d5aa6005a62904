/* Stand-in for the QuickSDK channel SDK's channel lookup: the setting quicksdk.channel, default 0. */
package com.quicksdk;

public class Extend {
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        return Integer.getInteger("quicksdk.channel", 0);
    }
}
