/*
 * Stand-in for RxTool's RxConstTool (com.tamsiree.rxkit), which no registry here serves: the time units the time
 * helpers count in.
 */
package com.tamsiree.rxkit;

public class RxConstTool {

    public enum TimeUnit {
        MSEC(1L),
        DAY(24L * 60 * 60 * 1000);

        final long millis;

        TimeUnit(long millis) {
            this.millis = millis;
        }
    }
}
