/*
 * Carries a single boolean result, fixed by the constructor and read with isPaySuccess.
 */
package com.telnerel.peiyou.model.event;

public class PayEvent {
    private boolean paySuccess;

    public PayEvent(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }
}
