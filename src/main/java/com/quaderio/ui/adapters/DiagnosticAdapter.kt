/*
 * Shows diagnostic checks with a title from a string resource and a tinted status icon, and lets
 * failed checks be tapped to report them to an OnDiagnosticClickListener. The adapter holds the
 * mutable list, and updateItem swaps in a new version of a check matched by title resource, then
 * rebinds only that row.
 */
package com.quaderio.ui.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.quaderio.R
import com.quaderio.ui.diagnostic.DiagnosticModels.DiagnosticItem
import com.quaderio.ui.diagnostic.DiagnosticModels.DiagnosticStatus
import com.quaderio.utils.ViewUtils
import app.ui.binding.DiagnosticItemBinding

class DiagnosticAdapter(
    private val list: MutableList<DiagnosticItem>,
    private val onClickListener: OnDiagnosticClickListener

) : RecyclerView.Adapter<DiagnosticAdapter.DiagnosticViewHolder>() {

    interface OnDiagnosticClickListener {
        fun onDiagnosticClick(item: DiagnosticItem)
    }

    inner class DiagnosticViewHolder(
        private val binding: DiagnosticItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DiagnosticItem) {

            val context = binding.root.context

            binding.itemName.text = context.getString(item.title.resId())

            var imageResId: Int? = null
            // Listeners are cleared first so a recycled row that showed a failure does not stay
            // clickable for a check that has not failed.
            binding.statusImage.setOnClickListener(null)
            binding.root.setOnClickListener(null)
            when (item.status) {
                DiagnosticStatus.SUCCESS -> imageResId = R.drawable.ic_success_24dp
                DiagnosticStatus.FAIL -> {
                    imageResId = R.drawable.ic_error_24dp
                    binding.statusImage.setOnClickListener {
                        onClickListener.onDiagnosticClick(item)
                    }
                    binding.root.setOnClickListener {
                        onClickListener.onDiagnosticClick(item)
                    }
                }
                else -> {}
            }

            // Only SUCCESS and FAIL choose an icon. For any other status no icon is set and the
            // progress view is not hidden here.
            imageResId?.let {
                AppCompatResources.getDrawable(context, it)?.run {
                    val wrapDrawable = DrawableCompat.wrap(this)
                    // The tint follows the chosen drawable: red for the error icon, green for the
                    // success icon.
                    val color = if(it == R.drawable.ic_error_24dp) Color.RED else Color.GREEN
                    DrawableCompat.setTint(wrapDrawable, color)
                    binding.statusImage.apply {
                        setImageDrawable(wrapDrawable)
                        ViewUtils.showView(this)
                    }
                    ViewUtils.hideView(binding.progress)
                }
            }
        }
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiagnosticViewHolder {
        return DiagnosticViewHolder(
            DiagnosticItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: DiagnosticViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    fun updateItem(item: DiagnosticItem) {
        // Matches on title resource id, and only the first match is replaced; with no match
        // nothing changes. For example, a match at index 1 is removed, the new item is inserted at
        // 1, and row 1 is notified.
        list.find { it.title.resId() == item.title.resId() }?.run {
            list.indexOf(this).let {
                list.remove(this)
                list.add(it, item)
                notifyItemChanged(it)
            }
        }
    }
}
