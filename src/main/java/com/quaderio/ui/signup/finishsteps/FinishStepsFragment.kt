/*
 * Shows the last sign-up screen. FinishStepsPresenter fills in its contact line and message text
 * through the FinishStepsView callbacks. The binding is inflated in onCreateView. onViewCreated
 * then hands the view to the base class, starts the presenter and attaches the back-button
 * listener, so every callback expects the binding to already exist. The back button calls the
 * presenter's forceLogout before going back.
 */
package com.quaderio.ui.signup.finishsteps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quaderio.R
import com.quaderio.ui.signup.BaseSignUpFragment
import app.ui.binding.SignInInfoBinding

class FinishStepsFragment : BaseSignUpFragment(), FinishStepsView {

    private var binding: SignInInfoBinding? = null
    private var presenter = FinishStepsPresenter(this)

    /**
     * Throws if read before onCreateView sets binding; every view method here reads through it.
     */
    private val bindingNotNull get() = binding!!

    private fun setupListeners() {
        bindingNotNull.btnBackSignIn.setOnClickListener { onBackButtonClick(it) }
    }

    private fun onBackButtonClick(view: View) {
        // forceLogout is called before navigating back. If the fragment has no activity, no
        // navigation happens.
        presenter.forceLogout()
        activity?.onBackPressed()
    }

    override fun showContactPhone(message: String) {
        bindingNotNull.moreInfos.text = getString(R.string.signup_contact_via_phone, message)
    }

    /**
     * codeMsg is a string resource id; both error methods also hide the progress bar.
     */
    override fun showError(codeMsg: Int) {
        bindingNotNull.apply {
            txtmsg.text = getString(codeMsg)
            progressBar.visibility = View.INVISIBLE
        }
    }

    override fun showErrorMessage(message: String) {
        bindingNotNull.apply {
            txtmsg.text = message
            progressBar.visibility = View.INVISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SignInInfoBinding.inflate(inflater, container, false)
        return bindingNotNull.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class receives the presenter before initPresenter starts loading, and listeners
        // are attached last.
        super.initWithPresenter(view, savedInstanceState, presenter)
        presenter.initPresenter()
        setupListeners()
    }
}
