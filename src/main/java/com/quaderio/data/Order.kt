package com.quaderio.data

/**
 * Order details of a delivery ride. The order counts as signed once the receiver has signed.
 */
data class Order(
    val idOrder: String? = null,
    val clientName: String? = null,
    val phoneNumber: String? = null,
    val description: String? = null,
    val productPrice: String? = null,
    val receiverSignal: ReceiverSignal? = null,
) {
    val isSigned: Boolean get() = receiverSignal?.signed == true
}
