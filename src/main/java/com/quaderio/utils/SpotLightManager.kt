package com.quaderio.utils

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import com.quaderio.R

/**
 * Introduces a part of a screen the first times the driver sees it: a card named by its tag
 * (the screen's name) tells what the part does, shown after a delay so the screen is laid out.
 */
class SpotLightManager(private val context: Context, private val activity: Activity) {

    fun show(tag: String, inflater: LayoutInflater, delay: Long) {
        val (title, message) = when (tag) {
            "RideInProgressFragmentSecondRide" -> R.string.spotlight_second_ride_title to R.string.spotlight_second_ride_message
            else -> R.string.spotlight_ride_in_progress_title to R.string.spotlight_ride_in_progress_message
        }
        ViewUtils.runDelayed(delay) {
            if (!ViewUtils.isActivityAlive(activity)) return@runDelayed
            val builder = DialogBuilder(context, inflater).setup().setTitle(title).setMessage(message)
            builder.setOnButtonClick { builder.dismiss() }
            builder.build().show()
        }
    }
}
