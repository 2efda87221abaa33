// Stand-in for MVPArms (com.jess.arms): the members this app calls.
package com.jess.arms.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.jess.arms.integration.AppManager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Reports from ContextCompat.checkSelfPermission whether the permissions are already granted.
 * The RxPermissions argument is taken as Object and not used, so this does not depend on it.
 */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    public static void requestPermission(RequestPermission callback, Object rxPermissions,
                                         RxErrorHandler errorHandler, String... permissions) {
        AppManager manager = AppManager.getAppManager();
        Activity top = manager.getTopActivity();
        Context context = top != null ? top : manager.getApplication();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // Nothing is requested from the user, unlike MVPArms, and the ask-never-again callback is
        // never called here.
        if (denied.isEmpty()) {
            callback.onRequestPermissionSuccess();
        } else {
            callback.onRequestPermissionFailure(denied);
        }
    }

    public static void readPhonestate(RequestPermission callback, Object rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(callback, rxPermissions, errorHandler, Manifest.permission.READ_PHONE_STATE);
    }
}
