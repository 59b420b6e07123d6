package com.quaderio.ui.taximeter

/** The presenter base that holds its view: start() runs onCreate, withView { } calls the view. */
open class BasePresenter<V>(val view: V) : app.ui.BasePresenter() {

    open fun onCreate() {}

    fun start() = onCreate()

    fun withView(block: V.() -> Unit) = view.block()
}
