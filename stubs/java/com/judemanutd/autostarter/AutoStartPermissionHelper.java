// Stand-in for the autostarter library (not served here): finds and opens the device maker's auto-start settings screen, if the device has one.
package com.judemanutd.autostarter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class AutoStartPermissionHelper {
    private static final AutoStartPermissionHelper INSTANCE = new AutoStartPermissionHelper();

    /** Makers' auto-start screens: package, activity. */
    private static final String[][] SCREENS = {
        {"com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
        {"com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
        {"com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
        {"com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"},
    };

    private AutoStartPermissionHelper() {}

    public static AutoStartPermissionHelper getInstance() {
        return INSTANCE;
    }

    private Intent screen(Context context) {
        PackageManager packageManager = context.getPackageManager();
        for (String[] screen : SCREENS) {
            Intent intent = new Intent().setComponent(new ComponentName(screen[0], screen[1]));
            if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) return intent;
        }
        return null;
    }

    public boolean isAutoStartPermissionAvailable(Context context) {
        return screen(context) != null;
    }

    /** Opens the screen; false when the device has none or it would not open. */
    public boolean getAutoStartPermission(Context context) {
        Intent intent = screen(context);
        if (intent == null) return false;
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
