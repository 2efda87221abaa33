// Stand-in for azhon appupdate (com.azhon.appupdate): its DownloadManager, under the obfuscated names the app calls.
package com.azhon.appupdate.manager;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Collects the new version's details; d() shows them in a dialog. Its "Update" button hands the
 * apk address to the system (this stand-in downloads nothing itself), "Later" closes it.
 */
public class a_2 {

    private final Context context;
    private int smallIcon;
    private String apkUrl;
    private String apkVersionName;
    private String apkSize;
    private String apkDescription;

    private a_2(Context context) {
        this.context = context;
    }

    public static a_2 p(Context context) {
        return new a_2(context);
    }

    /** The options change nothing here (see q0.a_2). */
    public a_2 B(q0.a_2 configuration) {
        return this;
    }

    public a_2 E(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /** Whether to tell the user the app is up to date; d() is only called with a newer version here. */
    public a_2 D(boolean showNewerToast) {
        return this;
    }

    /** The download's file name; nothing is downloaded here. */
    public a_2 w(String apkName) {
        return this;
    }

    public a_2 y(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /** The callers compare the version code themselves before d(). */
    public a_2 z(int apkVersionCode) {
        // Ignored: the library shows nothing when this code is not above the installed one, but
        // d() here always shows the dialog.
        return this;
    }

    public a_2 A(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    /** The size in MB, as text. */
    public a_2 x(String apkSize) {
        this.apkSize = apkSize;
        return this;
    }

    public a_2 u(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public void d() {
        StringBuilder message = new StringBuilder("Version " + apkVersionName);
        if (apkSize != null && !apkSize.isEmpty()) {
            message.append(" (").append(apkSize).append(" MB)");
        }
        if (apkDescription != null && !apkDescription.isEmpty()) {
            message.append("\n\n").append(apkDescription);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("New version " + apkVersionName)
                .setMessage(message)
                .setPositiveButton("Update", (dialog, which) -> openApkUrl())
                .setNegativeButton("Later", null);
        if (smallIcon != 0) {
            builder.setIcon(smallIcon);
        }
        builder.show();
    }

    private void openApkUrl() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // nothing on the device can open the address
        }
    }
}
