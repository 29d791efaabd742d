/*
 * Stand-in for UpdateAppUtils' UpdateCallback (com.vector.update_app): turns the version JSON into an
 * UpdateAppBean and hears whether there is a new version.
 */
package com.vector.update_app;

public abstract class UpdateCallback {

    protected abstract UpdateAppBean parseJson(String json);

    /** A newer version was found; by default the update dialog is shown. */
    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }

    /** No newer version, or the check failed (error says why). */
    protected void noNewApp(String error) {
    }
}
