package com.quaderio.ui.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.q_2

/**
 * Each TabItem also has to be a Fragment. The tab label comes from the item's title string
 * resource.
 */
open class FragmentTabAdapter constructor(
    fm: FragmentManager, private val context: Context,
    fragments: List<TabItem>
) :
    q_2(fm, 1) {

    private val items: List<TabItem> = fragments

    override fun e(): Int {
        return items.size
    }

    interface TabItem {

        val title: Int

    }

    override fun g(position: Int): CharSequence? {
        return context.getString(items[position].title)
    }

    /**
     * This cast throws ClassCastException for a TabItem that is not a Fragment.
     */
    override fun v(position: Int): Fragment {
        return items[position] as Fragment
    }
}
