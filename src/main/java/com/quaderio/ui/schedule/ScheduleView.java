/*
 * Declares a single callback that tells a schedule screen to refresh itself.
 */
package com.quaderio.ui.schedule;

public interface ScheduleView {
    void refreshSchedule();
}
