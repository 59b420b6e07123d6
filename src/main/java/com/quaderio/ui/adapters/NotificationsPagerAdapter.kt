/*
 * Feeds a ViewPager2 in AllNotificationsActivity with two pages, notifications and then news. Each
 * page is an AllNotificationsFragment that receives its list type in its arguments under "TYPE".
 */
package com.quaderio.ui.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quaderio.ui.allnotifications.AllNotificationsActivity
import com.quaderio.ui.allnotifications.AllNotificationsFragment

class NotificationsPagerAdapter(fragment: AllNotificationsActivity) : FragmentStateAdapter(fragment) {

    /**
     * Page order follows the order of insertion in init, and the page count is the size of this
     * list.
     */
    private val fragmentFactories: MutableList<() -> Fragment> = mutableListOf()

    override fun getItemCount() = fragmentFactories.size

    init {
        fragmentFactories.add { newFragment(AllNotificationsFragment.ListType.NotificationsList) }
        fragmentFactories.add { newFragment(AllNotificationsFragment.ListType.NewsList) }
    }

    override fun createFragment(position: Int) = fragmentFactories[position]()

    private fun newFragment(type: AllNotificationsFragment.ListType) =
        AllNotificationsFragment().apply {
            arguments = Bundle().apply {
                putSerializable("TYPE", type)
            }
        }

    /**
     * Calls that page's factory, so it builds a new fragment rather than reading the one on
     * screen, then returns that fragment's type.
     */
    fun getFragmentTitle(position: Int): String? = (fragmentFactories[position]() as AllNotificationsFragment?)?.type

}
