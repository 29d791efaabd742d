/*
 * Stand-in for PictureSelector 2.x's RxPermissions (com.luck.picture.lib.permissions), which no registry here
 * serves in the version the app calls: asks Android for permissions through a headless fragment and emits one
 * Boolean, true only when all of them are granted.
 */
package com.luck.picture.lib.permissions;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            if (isGranted(permissions)) {
                return Observable.just(true);
            }
            return permissionsFragment().request(permissions);
        });
    }

    private boolean isGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private PermissionsFragment permissionsFragment() {
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** The headless fragment that makes the request and receives Android's answer. */
    public static class PermissionsFragment extends Fragment {

        private static final int REQUEST_CODE = 42;

        private AsyncSubject<Boolean> mResult;

        Observable<Boolean> request(String[] permissions) {
            mResult = AsyncSubject.create();
            AsyncSubject<Boolean> result = mResult;
            requestPermissions(permissions, REQUEST_CODE);
            return result;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || mResult == null) {
                return;
            }
            // An empty answer means the request was interrupted: nothing was granted.
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                granted &= grantResult == PackageManager.PERMISSION_GRANTED;
            }
            AsyncSubject<Boolean> result = mResult;
            mResult = null;
            result.onNext(granted);
            result.onComplete();
        }
    }
}
