/*
 * Stand-in for BaijiaYun's PBConstants (com.baijiayun.playback.context): which of the vendor's environments
 * playback rooms are fetched from.
 */
package com.baijiayun.playback.context;

public class PBConstants {

    private PBConstants() {
    }

    public enum LPDeployType {
        Test, Beta, Product
    }
}
