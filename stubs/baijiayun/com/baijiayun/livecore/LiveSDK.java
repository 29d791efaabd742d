/*
 * Stand-in for BaijiaYun's LiveSDK (com.baijiayun.livecore), a vendor live service that can't be had here: the
 * setting the app sets before entering a live room.
 */
package com.baijiayun.livecore;

public class LiveSDK {

    public static String customEnvironmentPrefix;

    private LiveSDK() {
    }
}
