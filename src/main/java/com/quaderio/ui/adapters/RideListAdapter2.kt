/*
 * Shows a list of rides held as JSON objects, one row per array element. Each bind first clears
 * and hides the row's fields, then walks the ride's keys and fills the views for the keys it
 * knows, then sets the total price and payment method from their own keys. The clear has to come
 * first because rows are recycled, so any field the current ride lacks would otherwise keep the
 * text of the ride shown before. Prices are formatted with the currency from the session's country
 * config.
 */
package com.quaderio.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RideItemBinding
import com.quaderio.R
import com.quaderio.core.SessionManager
import com.quaderio.data.ParseRide
import com.quaderio.utils.InputFormatter
import com.quaderio.utils.formatCurrency
import com.quaderio.utils.visible
import org.json.JSONArray
import org.json.JSONObject

class RideListAdapter2(
    private val rides: JSONArray,
) : RecyclerView.Adapter<RideListAdapter2.RideViewHolder>() {
    inner class RideViewHolder(val binding: RideItemBinding) : RecyclerView.ViewHolder(binding.root)

    // Clears values and hides labels left over from the ride this row showed before
    private fun resetRideViews(binding: RideItemBinding) {
        /**
         * rideStatus and totalPrice are cleared here but are not in the hide list below, so they
         * stay in the layout with empty text when a ride has no status or price.
         */
        listOf(
            binding.clientEstablishmentId, binding.clientOrigin, binding.clientDestiny, binding.clientPhone,
            binding.rideStatus, binding.price, binding.clientName, binding.orderId, binding.description,
            binding.totalPrice, binding.paymentMethod,
        ).forEach { it.text = "" }
        listOf<View>(
            binding.clientEstablishmentLabel, binding.clientEstablishmentId, binding.clientOriginLabel,
            binding.clientOrigin, binding.clientDestinyLabel, binding.clientDestiny, binding.clientPhoneLabel,
            binding.clientPhone, binding.priceLabel, binding.price, binding.clientNameLabel, binding.clientName,
            binding.orderIdLabel, binding.orderId, binding.descriptionLabel, binding.description,
            binding.paymentMethod, binding.paymentMethodLabel,
        ).forEach { it.visibility = View.GONE }
    }

    // Fills in a single ride field and shows its value and label
    private fun bindRideField(
        binding: RideItemBinding,
        ride: JSONObject,
        field: String,
    ) {
        // A missing key and a JSON null are both skipped, leaving the field hidden from the reset.
        if (ride.has(field) && !ride.isNull(field)) {
            val fieldValue = ride.getString(field)

            // A blank value is treated like a missing one.
            if (!fieldValue.isNullOrBlank()) {
                // Keys not named below, such as total or paymentMethod, do nothing here; those two
                // are handled in onBindViewHolder.
                when (field) {
                    "establishment" -> {
                        binding.clientEstablishmentId.text = fieldValue

                        binding.clientEstablishmentLabel.visible()
                        binding.clientEstablishmentId.visible()
                    }
                    "origin" -> {
                        binding.clientOrigin.text = fieldValue

                        binding.clientOriginLabel.visible()
                        binding.clientOrigin.visible()
                    }
                    "destiny" -> {
                        binding.clientDestiny.text = fieldValue

                        binding.clientDestinyLabel.visible()
                        binding.clientDestiny.visible()
                    }
                    "phoneNumber" -> {
                        // The stored phone value is shown through InputFormatter.mask with the
                        // fixed pattern (##)#####-####.
                        binding.clientPhone.text =
                            InputFormatter.mask(
                                fieldValue,
                                "(##)#####-####",
                            )

                        binding.clientPhoneLabel.visible()
                        binding.clientPhone.visible()
                    }
                    "status" -> {
                        // Status text compares the value with the ids of three ParseRide statuses
                        // in turn, and any other value reads as dispatched. rideStatus has no
                        // label and is not hidden by the reset.
                        binding.rideStatus.text =
                            when (fieldValue == ParseRide.Status.CanceledByClient().objectId) {
                                true -> binding.root.context.getString(R.string.canceled)
                                else ->
                                    when (fieldValue == ParseRide.Status.Accepted().objectId) {
                                        true -> binding.root.context.getString(R.string.accepted)
                                        else ->
                                            when (fieldValue == ParseRide.Status.Completed().objectId) {
                                                true -> binding.root.context.getString(R.string.completed)
                                                else -> binding.root.context.getString(R.string.dispatched)
                                            }
                                    }
                            }
                    }
                    "productPrice" -> {
                        binding.price.text =
                            fieldValue.toDouble().formatCurrency(
                                SessionManager.getInstance().countryConfig.currency,
                            )

                        binding.priceLabel.visible()
                        binding.price.visible()
                    }
                    "clientName" -> {
                        binding.clientName.text = fieldValue

                        binding.clientNameLabel.visible()
                        binding.clientName.visible()
                    }
                    "idOrder" -> {
                        binding.orderId.text = fieldValue

                        binding.orderIdLabel.visible()
                        binding.orderId.visible()
                    }
                    "description" -> {
                        binding.description.text = fieldValue

                        binding.descriptionLabel.visible()
                        binding.description.visible()
                    }
                }
            }
        }
    }

    /**
     * The row count follows the array length, read on each call.
     */
    override fun getItemCount() = rides.length()

    override fun onBindViewHolder(
        holder: RideViewHolder,
        position: Int,
    ) {
        val binding = holder.binding
        val ride = rides.getJSONObject(position)
        // Reset runs before the key loop so that only this ride's fields end up shown.
        resetRideViews(binding)
        // Key order does not matter, since each key writes its own views.
        val fields = ride.keys()

        while (fields.hasNext()) {
            val field =
                fields.next()
            bindRideField(binding, ride, field)
        }

        when {
            // A nonzero total wins over estimatedPrice. With total 0.0 and estimatedPrice "18.5",
            // the estimate is shown; with neither key present, totalPrice keeps the empty text
            // from the reset.
            ride.has("total") && ride.getDouble("total") != 0.0 ->
                binding.totalPrice.text =
                    ride.getDouble(
                        "total",
                    ).formatCurrency(SessionManager.getInstance().countryConfig.currency)
            ride.has("estimatedPrice") -> {
                val estimatedPrice = ride.getString("estimatedPrice")

                // A blank estimate leaves totalPrice empty.
                if (!estimatedPrice.isNullOrBlank()) {
                    binding.totalPrice.text =
                        ride.getString(
                            "estimatedPrice",
                        ).toDouble().formatCurrency(SessionManager.getInstance().countryConfig.currency)
                }
            }
        }

        if (ride.has("paymentMethod")) {
            // paymentMethod holds an Android string resource id, not text; an id with no matching
            // string resource makes getString throw Resources.NotFoundException.
            binding.paymentMethod.text = binding.root.resources.getString(ride.getInt("paymentMethod"))

            binding.paymentMethod.visible()
            binding.paymentMethodLabel.visible()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = RideViewHolder(RideItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
