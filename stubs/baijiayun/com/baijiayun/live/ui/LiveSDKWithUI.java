/*
 * Stand-in for BaijiaYun's LiveSDKWithUI (com.baijiayun.live.ui), the vendor's live classroom, which can't be had
 * here: entering a room reports to the listener why it could not be opened.
 */
package com.baijiayun.live.ui;

import android.content.Context;
import android.text.TextUtils;

import com.baijiayun.livecore.context.LPConstants;

public class LiveSDKWithUI {

    private LiveSDKWithUI() {
    }

    /** Enters room roomId as userModel, signed with sign. */
    public static void enterRoom(Context context, String classId, String outlineId, long roomId, String sign,
                                 LiveRoomUserModel userModel, LiveSDKEnterRoomListener listener) {
        if (roomId <= 0 || TextUtils.isEmpty(sign) || userModel == null) {
            listener.onError("直播间参数错误");
        } else {
            listener.onError("直播服务不可用，无法进入直播间");
        }
    }

    /** Enters a room with a participant code and a display name. */
    public static void enterRoom(Context context, String classId, String outlineId, String code, String name,
                                 LiveSDKEnterRoomListener listener) {
        if (TextUtils.isEmpty(code)) {
            listener.onError("参加码不能为空");
        } else {
            listener.onError("直播服务不可用，无法进入直播间");
        }
    }

    public interface LiveSDKEnterRoomListener {
        void onError(String message);
    }

    public static class LiveRoomUserModel {

        public LiveRoomUserModel(String userName, String avatar, String number, LPConstants.LPUserType type,
                                 int groupId) {
        }
    }
}
