/*
 * Stand-in for UpdateAppUtils' UpdateAppBean (com.vector.update_app): what the version check found.
 */
package com.vector.update_app;

import java.io.Serializable;

public class UpdateAppBean implements Serializable {

    /** "Yes" when there is a newer version. */
    private String update;
    private String newVersion;
    private String apkFileUrl;
    private String updateLog;
    private boolean constraint;

    public boolean isUpdate() {
        return "Yes".equals(update);
    }

    public UpdateAppBean setUpdate(String update) {
        this.update = update;
        return this;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public UpdateAppBean setNewVersion(String newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public UpdateAppBean setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }

    /** Whether the update is forced: the dialog then has no way to skip it. */
    public boolean isConstraint() {
        return constraint;
    }

    public UpdateAppBean setConstraint(boolean constraint) {
        this.constraint = constraint;
        return this;
    }
}
