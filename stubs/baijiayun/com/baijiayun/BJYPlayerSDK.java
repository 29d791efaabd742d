/*
 * Stand-in for BaijiaYun's BJYPlayerSDK (com.baijiayun), a vendor playback service that can't be had here: the
 * settings the app sets before entering a playback room.
 */
package com.baijiayun;

import com.baijiayun.playback.context.PBConstants;

public class BJYPlayerSDK {

    public static String CUSTOM_DOMAIN;
    public static PBConstants.LPDeployType DEPLOY_TYPE = PBConstants.LPDeployType.Product;

    private BJYPlayerSDK() {
    }
}
