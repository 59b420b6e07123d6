/*
 * Serves a fixed list of tab items as pager pages. Each tab title comes from its string resource,
 * and each page comes from casting the item to a Fragment, so every item must also be a Fragment.
 * Only the visible page reaches the resumed state.
 */
package com.quaderio.ui.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

open class FragmentTabAdapter constructor(
    fm: FragmentManager, private val context: Context,
    fragments: List<TabItem>
) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val items: List<TabItem> = fragments

    override fun getCount(): Int {
        return items.size
    }

    interface TabItem {

        val title: Int

    }

    override fun getPageTitle(position: Int): CharSequence? {
        return context.getString(items[position].title)
    }

    override fun getItem(position: Int): Fragment {
        return items[position] as Fragment
    }
}
