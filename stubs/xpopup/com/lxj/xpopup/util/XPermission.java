/*
 * Stand-in for XPopup's XPermission (com.lxj.xpopup.util), which no registry here serves: checks runtime
 * permissions (a permission group counts as its permissions) and asks the user for the missing ones through a
 * headless fragment of the calling activity; the callback hears onGranted when all are held, else onDenied.
 */
package com.lxj.xpopup.util;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Group names are expanded through the package manager, with the two external-storage permissions
 * as the fallback for an empty STORAGE group, and the set keeps insertion order without
 * duplicates. request() calls onGranted at once when nothing is missing. It calls onDenied when
 * unwrapping ContextWrappers finds no FragmentActivity or that activity is finishing. Otherwise it
 * adds a RequestFragment, whose result counts as granted only if it is non-empty and every entry
 * is granted; the fragment clears owner so the callback runs once.
 */
public class XPermission {

    private static final String FRAGMENT_TAG = "XPermission";

    private final Context context;
    private final Set<String> permissions = new LinkedHashSet<>();
    private SimpleCallback callback;

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    private XPermission(Context context, String... permissions) {
        this.context = context;
        for (String permission : permissions) {
            this.permissions.addAll(expand(context, permission));
        }
    }

    public static XPermission create(Context context, String... permissions) {
        return new XPermission(context, permissions);
    }

    public XPermission callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        FragmentActivity activity = activityOf(context);
        if (activity == null || activity.isFinishing()) {
            if (callback != null) {
                callback.onDenied();
            }
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.owner = this;
        fragment.pending = missing.toArray(new String[0]);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private void onResult(int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (callback != null) {
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }

    /** The permissions of a group as the platform lists them; a plain permission stands for itself. */
    private static List<String> expand(Context context, String permission) {
        List<String> result = new ArrayList<>();
        if (!permission.startsWith("android.permission-group.")) {
            result.add(permission);
            return result;
        }
        try {
            for (PermissionInfo info : context.getPackageManager().queryPermissionsByGroup(permission, 0)) {
                result.add(info.name);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // unknown group: handled below
        }
        if (result.isEmpty() && Manifest.permission_group.STORAGE.equals(permission)) {
            result.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            result.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return result;
    }

    private static FragmentActivity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Asks for the permissions once it is attached, hands the answer over and removes itself. */
    public static class RequestFragment extends Fragment {
        XPermission owner;
        String[] pending;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (owner == null) {
                // recreated without a caller to answer
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(pending, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (owner != null) {
                XPermission answered = owner;
                owner = null;
                answered.onResult(grantResults);
            }
        }
    }
}
