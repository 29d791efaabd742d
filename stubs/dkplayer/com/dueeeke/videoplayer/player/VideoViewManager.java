/*
 * Stand-in for DKPlayer's VideoViewManager (com.dueeeke.videoplayer.player): the video views in use, by tag.
 */
package com.dueeeke.videoplayer.player;

import java.util.HashMap;

public class VideoViewManager {

    private static final VideoViewManager INSTANCE = new VideoViewManager();

    private final HashMap<String, VideoView> videoViews = new HashMap<>();

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    public void add(VideoView videoView, String tag) {
        videoViews.put(tag, videoView);
    }

    public VideoView get(String tag) {
        return videoViews.get(tag);
    }
}
