/*
 * Stand-in for BaijiaYun's PBRoomUI (com.baijiayun.videoplayer.ui.playback), the vendor's playback room, which
 * can't be had here: entering one shows in a toast why it could not be opened.
 */
package com.baijiayun.videoplayer.ui.playback;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class PBRoomUI {

    private PBRoomUI() {
    }

    /** The app passes null for options and listener. */
    public static void enterPBRoom(Context context, String classId, String outlineId, String roomId, String token,
                                   String sessionId, int recordType, Object options, Object listener) {
        String message = TextUtils.isEmpty(roomId) || TextUtils.isEmpty(token)
                ? "回放参数错误" : "回放服务不可用，无法进入回放";
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
