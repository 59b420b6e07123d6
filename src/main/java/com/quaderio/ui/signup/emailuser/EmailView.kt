package com.quaderio.ui.signup.emailuser

import com.quaderio.ui.signup.SignUpView

interface EmailView : SignUpView {
    fun fillEmail(email: String)
    fun resetLoading()

    /** Goes on to the step [view] (a navigation id). */
    override fun navigateToStep(isClient: Boolean, isBike: Boolean, view: Int)
}
