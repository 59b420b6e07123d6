/*
 * Runs when the next-action slider is completed: it changes the slider's inner color, tags it with
 * "isLoading" and asks the presenter for the next action.
 */
package com.quaderio.ui.rideinprogress

import androidx.core.content.ContextCompat
import com.quaderio.R
import com.ncorti.slidetoact.SlideToActView
import app.ui.binding.RideInProgressBinding

internal class SlideCompleteListener(
    private val binding: RideInProgressBinding,
    private val fragment: RideInProgressFragment
): SlideToActView.OnSlideCompleteListener {
    override fun onSlideComplete(view: SlideToActView) {
        val btnAction = binding.btnRideInProgressNextAction
        // The color comes from the button's own context, so no fragment context is needed here.
        btnAction.innerColor = ContextCompat.getColor(btnAction.getContext(), R.color.tw__btn_text_dark)
        btnAction.setTag("isLoading")
        val presenter = this.fragment.presenter
        presenter.onNextAction()
    }
}
