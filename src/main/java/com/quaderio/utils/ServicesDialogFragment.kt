package com.quaderio.utils

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Lists the service names; a tap hands the position of the chosen one to [onSelected]. */
class ServicesDialogFragment : DialogFragment() {

    var names: List<String> = emptyList()
    var onSelected: (Int) -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(names.toTypedArray()) { _, position -> onSelected(position) }
            .create()
}
