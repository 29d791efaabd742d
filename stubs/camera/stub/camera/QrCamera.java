/*
 * Stand-in for the phone's camera with its QR reader, a device that can't be had here: nothing is
 * filmed. A code held up to the camera is given as its decoded text through show(text), by a test
 * or by start code; the reader that is open (start) gets it on the main thread, or, when none is
 * open, the next one to open gets it.
 */
package stub.camera;

import android.os.Handler;
import android.os.Looper;

public final class QrCamera {

    /** Gets the text of each code read while it is open. */
    public interface Reader {
        void onDecoded(String text);
    }

    private static Reader reader;
    private static String waiting;

    private QrCamera() {
    }

    /** Holds a code up to the camera. */
    public static synchronized void show(String text) {
        if (reader == null) {
            waiting = text;
        } else {
            deliver(reader, text);
        }
    }

    /** Opens the camera for this reader; a code shown before is read now. */
    public static synchronized void start(Reader newReader) {
        reader = newReader;
        if (waiting != null) {
            String text = waiting;
            waiting = null;
            deliver(newReader, text);
        }
    }

    /** Closes the camera if this reader has it open. */
    public static synchronized void stop(Reader oldReader) {
        if (reader == oldReader) {
            reader = null;
        }
    }

    private static void deliver(Reader target, String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (QrCamera.class) {
                    if (reader != target) {
                        // Closed before the code arrived: it stays in front of the camera.
                        waiting = text;
                        return;
                    }
                }
                target.onDecoded(text);
            }
        });
    }
}
