package com.quaderio.ui.taximeter

/** The presenter base that holds its view: start() runs onCreate, presenter { } calls the view. */
open class BasePresenter<V>(val view: V) : app.ui.BasePresenter() {

    open fun onCreate() {}

    fun start() = onCreate()

    fun presenter(block: V.() -> Unit) = view.block()
}
