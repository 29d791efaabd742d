/*
 * Stand-in for OkGo's Progress (com.lzy.okgo.model): how far a download has come.
 */
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {

    /** Share done, 0 to 1 (stays 0 while the total size is unknown, 1 at the end). */
    public float fraction;
    public long currentSize;
    /** Size in bytes, -1 when the server did not say. */
    public long totalSize;
    public String filePath;
}
