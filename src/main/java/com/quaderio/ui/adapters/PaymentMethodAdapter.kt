/*
 * Lists payment methods as rows with a checkbox, taking the icon and label from
 * PaymentMethod.getPaymentMethod for each item's id. The items' enable flags are the shared state:
 * the checkbox writes them, enableOptions can set them, and enabledPaymentMethods reads them back.
 * A caller therefore collects the user's choice from the adapter rather than from the views. For
 * an enabled PIX row, the edit and copy buttons call the listener's primary and secondary actions.
 */
package com.quaderio.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PaymentOptionBinding
import com.quaderio.data.PaymentMethod
import com.quaderio.utils.gone
import com.quaderio.utils.visible

class PaymentMethodAdapter(
    private val paymentMethods: ArrayList<PaymentMethod>,
    private val onClickListener: PaymentMethodListener,
    private val disablePaymentMethods: ArrayList<String>,
) : RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder>() {
    inner class PaymentMethodViewHolder(val binding: PaymentOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        private fun handlePrimaryClick(adapter: PaymentMethodAdapter) {
            adapter.onClickListener.onPrimaryActionClick()
        }

        private fun handleSecondaryClick(adapter: PaymentMethodAdapter) {
            adapter.onClickListener.onSecondaryActionClick()
        }

        private fun handleCheckChanged(
            adapter: PaymentMethodAdapter,
            viewHolder: PaymentMethodViewHolder,
            button: CompoundButton,
            checked: Boolean,
        ) {
            // Writes the new state into the list item at the holder's current position, so
            // enabledPaymentMethods reflects it without a rebind.
            adapter.paymentMethods[viewHolder.adapterPosition].enable = checked
        }

        fun bind(item: PaymentMethod) {
            val id = item.id
            // An item with a null id gets no binding at all.
            if (id != null) {
                val paymentMethod = PaymentMethod.getPaymentMethod(id)

                binding.run {
                    paymentIcon.setImageResource(paymentMethod.icon)
                    paymentLabel.text = root.context.getString(paymentMethod.description)

                    // Both PIX buttons depend on the same test: they are shown only for the PIX id
                    // while that item is enabled, and hidden for every other row.
                    if (id == PaymentMethod.Method.PIX.id && item.enable) {
                        pixEditButton.visible()

                        pixEditButton.setOnClickListener { handlePrimaryClick(this@PaymentMethodAdapter) }
                    } else {
                        pixEditButton.gone()
                    }

                    if (id == PaymentMethod.Method.PIX.id && item.enable) {
                        pixCopyButton.visible()

                        pixCopyButton.setOnClickListener { handleSecondaryClick(this@PaymentMethodAdapter) }
                    } else {
                        pixCopyButton.gone()
                    }

                    // Enabled methods listed as disabled for changes cannot be toggled
                    if (disablePaymentMethods.contains(id) && item.enable) {
                        binding.paymentCheckbox.gone()
                    } else {
                        binding.paymentCheckbox.visible()

                        // The box mirrors the stored flag each time the row is bound.
                        binding.paymentCheckbox.isChecked = item.enable
                        binding.paymentCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
                            handleCheckChanged(
                                this@PaymentMethodAdapter,
                                this@PaymentMethodViewHolder,
                                buttonView,
                                isChecked,
                            )
                        }
                    }
                }
            }
        }
    }

    interface PaymentMethodListener {
        fun onSecondaryActionClick()

        fun onPrimaryActionClick()
    }

    companion object {
        @Suppress("unused")
        private const val TAG = "PaymentMethodAdapter"
    }

    override fun getItemCount(): Int {
        return paymentMethods.size
    }

    /**
     * Builds a new list on each read, holding the same item objects whose flag is on; for flags
     * true, false, true it returns two items.
     */
    val enabledPaymentMethods: ArrayList<PaymentMethod>
        get() = ArrayList(paymentMethods.filter { it.enable })

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        holder.bind(paymentMethods[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = PaymentMethodViewHolder(PaymentOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    fun enableOptions(options: ArrayList<PaymentMethod>) {
        for (availableOption in paymentMethods) {
            // A method is switched on only if options holds an enabled entry with the same id, and
            // no flag is ever cleared here. With rows A and B and options of A enabled and B
            // disabled, only A turns on and B keeps its current state.
            val currentOption = options.find { availableOption.id == it.id && it.enable }

            if (currentOption != null) {
                availableOption.enable = true
            }
        }

        notifyDataSetChanged()
    }
}
