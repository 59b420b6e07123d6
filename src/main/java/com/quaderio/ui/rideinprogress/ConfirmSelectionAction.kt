/*
 * Callback that selects the given option on the fragment's presenter by its id, then dismisses the
 * PIN code dialog if one is showing.
 */
package com.quaderio.ui.rideinprogress

import com.quaderio.utils.RideOption

internal class ConfirmSelectionAction(
    private val fragment: RideInProgressFragment,
    private val option: RideOption
): () -> Unit {
    fun confirmAndDismiss() {
        val presenter = this.fragment.presenter
        presenter.selectOption(option.id)
        fragment.pinCodeDialog?.dismiss()
    }

    override fun invoke() {
        confirmAndDismiss()
    }
}
