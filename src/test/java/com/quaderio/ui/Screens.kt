package com.quaderio.ui

import android.app.Activity
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderio.ui.main.MainActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Opening screens, waiting for what their presenters post back, and reading their lists. */
object Screens {
    fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    /** The main screen, as the signed-in driver reaches it. */
    fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()

    /** The screen that the main screen's menu entry opens. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> fromMenu(itemId: Int, main: MainActivity = main()): T {
        val started = shadowOf(main)
        while (started.nextStartedActivity != null) { /* the permission onboarding it may open first */ }
        started.clickMenuItem(itemId)
        val intent = started.nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /** Idles the main looper (Parse and the presenters post to it) until the condition holds. */
    fun waitFor(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** A finger's tap on the middle of [view]: its window hands it to the views under that point. */
    fun tap(view: View) {
        // a finger's touch puts its window in touch mode, as the device's input does (a view's own dispatch doesn't)
        view.rootView.parent.let { root -> root.javaClass.getDeclaredMethod("ensureTouchMode", Boolean::class.java).apply { isAccessible = true }.invoke(root, true) }
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true) // scrolled to, as a finger would
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [typed] into the field and taps [entry] in the list that it filters ("" leaves the whole list). */
    fun pick(field: AutoCompleteTextView, typed: String, entry: String) {
        field.setText(typed)
        waitFor { entry in items(field) && items(field).all { it.contains(typed) } }
        field.showDropDown()
        tapInList(field, entry)
    }

    /** Taps the field, whose list opens, and [entry] in it. */
    fun choose(field: AutoCompleteTextView, entry: String) {
        waitFor { field.isShown && entry in items(field) } // the list loaded
        tap(field)
        tapInList(field, entry)
    }

    private fun items(field: AutoCompleteTextView) = field.adapter?.let { list -> (0 until list.count).map { list.getItem(it).toString() } }.orEmpty()

    private fun tapInList(field: AutoCompleteTextView, entry: String) {
        waitFor { field.isPopupShowing && ShadowListPopupWindow.getLatestListPopupWindow().listView!!.childCount > 0 } // the list laid out
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(items(field).indexOf(entry))
        waitFor { !field.isPopupShowing } // a pick may clear the field for the next (Service)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The device has a connection with internet access (Robolectric's network has none). */
    fun online() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** Each row of the list as its adapter binds it (the screen shows only the first few). */
    @Suppress("UNCHECKED_CAST")
    fun rows(list: RecyclerView): List<View> = with(list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        (0 until itemCount).map { position -> createViewHolder(list, getItemViewType(position)).also { bindViewHolder(it, position) }.itemView }
    }

    fun texts(list: RecyclerView, id: Int): List<String> = rows(list).map { it.findViewById<TextView>(id).text.toString() }
}
