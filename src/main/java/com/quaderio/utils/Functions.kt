/*
 * Plain functions for code that calls helpers without a receiver; every one forwards its arguments
 * unchanged to ViewUtils or CurrencyFormatter.
 */
package com.quaderio.utils

import android.app.Activity
import android.content.Context
import android.view.View

// Top-level forms of the ViewUtils helpers, as the screens and presenters call them.

fun show(view: View) = ViewUtils.show(view)
fun hide(view: View) = ViewUtils.hide(view)
fun hideKeyboard(activity: Activity) = ViewUtils.hideKeyboard(activity)

fun isValidContext(activity: Activity) = ViewUtils.isContextValid(activity)
fun isActivityAlive(activity: Activity) = ViewUtils.isContextValid(activity)
fun isActivityActive(activity: Activity) = ViewUtils.isContextValid(activity)
fun runWithContext(context: Context?, block: (Context) -> Unit) = ViewUtils.ifContextAttached(context, block)

/**
 * Six names for the same main-thread post; each one passes the action to ViewUtils.runOnMain.
 */
fun runOnMain(action: () -> Unit) = ViewUtils.runOnMain(action)
fun runOnMainThread(action: () -> Unit) = ViewUtils.runOnMain(action)
fun onMainThread(action: () -> Unit) = ViewUtils.runOnMain(action)
fun onUI(action: () -> Unit) = ViewUtils.runOnMain(action)
fun executeAction(action: () -> Unit) = ViewUtils.runOnMain(action)
/**
 * This top-level invoke is an ordinary function named invoke, called as invoke { }.
 */
fun invoke(action: () -> Unit) = ViewUtils.runOnMain(action)
fun runDelayed(delayMillis: Long, task: Runnable) = ViewUtils.runDelayed(delayMillis, task)

/**
 * The only suspending form here; it awaits ViewUtils.awaitOnMain, so it must be called from a
 * coroutine.
 */
suspend fun withMainContext(action: () -> Unit) = ViewUtils.awaitOnMain(action)

fun formatCurrency(value: Double, currency: String) = CurrencyFormatter.format(value, currency)
fun formatDistance(metres: Double) = CurrencyFormatter.formatDistance(metres)
