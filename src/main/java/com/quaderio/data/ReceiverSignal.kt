package com.quaderio.data

/**
 * Who received a delivery: name, document and a note, and whether they signed for it.
 */
data class ReceiverSignal(val fullName: String, val doc: String, val extraNote: String, val signed: Boolean)
