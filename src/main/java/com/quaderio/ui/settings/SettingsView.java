/*
 * Declares a single callback that asks the settings screen to show its logout dialog.
 */
package com.quaderio.ui.settings;

public interface SettingsView {
    void showLogoutDialog();
}
