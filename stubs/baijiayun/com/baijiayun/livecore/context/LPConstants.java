/*
 * Stand-in for BaijiaYun's LPConstants (com.baijiayun.livecore.context): the role a user enters a live room in.
 */
package com.baijiayun.livecore.context;

public class LPConstants {

    private LPConstants() {
    }

    public enum LPUserType {
        Student
    }
}
