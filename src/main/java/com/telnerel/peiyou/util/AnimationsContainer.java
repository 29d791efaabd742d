/*
 * Plays a frame animation on an ImageView. getInstance keeps an array resource id and a rate.
 * createProgressDialogAnim reads the frame ids and returns a FramesSequenceAnimation. That object
 * shows one frame per step from a runnable that reposts itself on the main looper until stop is
 * called.
 */
package com.telnerel.peiyou.util;

import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Frame-by-frame animation from an array resource of drawables, shown one after another on an
 * ImageView at a fixed rate and looping until stopped.
 */
public class AnimationsContainer {

    private final int resId;
    private final int fps;

    private AnimationsContainer(int resId, int fps) {
        this.resId = resId;
        this.fps = fps;
    }

    /**
     * @param resId array resource whose items are the frames
     * @param fps   frames per second
     */
    public static AnimationsContainer getInstance(int resId, int fps) {
        return new AnimationsContainer(resId, fps);
    }

    public FramesSequenceAnimation createProgressDialogAnim(ImageView imageView) {
        return new FramesSequenceAnimation(imageView, getFrames(imageView), fps);
    }

    /**
     * Reads the array's items as drawable ids; an item that is not a resource gives 0.
     */
    private int[] getFrames(ImageView imageView) {
        TypedArray array = imageView.getResources().obtainTypedArray(resId);
        int[] frames = new int[array.length()];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = array.getResourceId(i, 0);
        }
        // The TypedArray must be recycled once the ids are copied out.
        array.recycle();
        return frames;
    }

    public class FramesSequenceAnimation {
        private final ImageView imageView;
        private final int[] frames;
        private final long delayMillis;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private int index;
        private boolean running;

        private final Runnable nextFrame = new Runnable() {
            @Override
            public void run() {
                // Together with removeCallbacks in stop, this ends the chain of reposts.
                if (!running) {
                    return;
                }
                imageView.setImageResource(frames[index]);
                // Wraps to the first frame, e.g. with 3 frames index 2 goes to 0.
                index = (index + 1) % frames.length;
                handler.postDelayed(this, delayMillis);
            }
        };

        FramesSequenceAnimation(ImageView imageView, int[] frames, int fps) {
            this.imageView = imageView;
            this.frames = frames;
            // Integer division: 12 fps gives 83 ms. Above 1000 fps it is 0, and 0 fps throws
            // ArithmeticException.
            this.delayMillis = 1000 / fps;
        }

        public void start() {
            // A second start would post a second chain and double the speed. An empty array has no
            // frame to show.
            if (running || frames.length == 0) {
                return;
            }
            running = true;
            handler.post(nextFrame);
        }

        public void stop() {
            // index is kept, so start again resumes from the next frame.
            running = false;
            handler.removeCallbacks(nextFrame);
        }
    }
}
