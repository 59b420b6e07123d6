/*
 * Shows ResolveInfo entries as rows with each app's icon and label, and reports the tapped entry
 * to an OnAppSelectedListener. onCreateViewHolder inflates a row and onBindViewHolder hands the
 * entry at that position to the holder, which forwards clicks to the listener.
 */
package com.quaderio.ui.adapters

import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AppItemBinding

class AppListAdapter(
    private val gpsApps: List<ResolveInfo>,
    private val onClickListener: OnAppSelectedListener
) : RecyclerView.Adapter<AppListAdapter.AppViewHolder>() {

    interface OnAppSelectedListener {
        fun onAppSelected(appInfo: ResolveInfo)
    }


    inner class AppViewHolder(
        private val binding: AppItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Reassigned on each bind. The click listener installed once in init reads it at click
         * time, so a recycled holder reports the entry it shows now.
         */
        private lateinit var appInfo: ResolveInfo

        init {
            binding.appItemLayout.setOnClickListener {
                onClickListener.onAppSelected(appInfo)
            }
        }
        fun bind(item: ResolveInfo) {
            appInfo = item

            // If the context gives no package manager, the icon and label are left as they were.
            binding.root.context.packageManager?.run {
                binding.appIcon.setImageDrawable(item.loadIcon(this))
                binding.appName.text = item.loadLabel(this)
            }
        }
    }

    override fun getItemCount() = gpsApps.size

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val item = gpsApps[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return AppViewHolder(
            AppItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
