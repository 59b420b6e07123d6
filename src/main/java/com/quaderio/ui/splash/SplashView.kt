package com.quaderio.ui.splash

/**
 * What SplashPresenter shows and where it leads. SplashActivity implements the screen's own names;
 * the presenter's names below lead to them.
 */
interface SplashView {
    fun showLoading()
    fun initFacebook(apiKey: String)
    fun navigateToLogin()
    fun navigateToMain()
    fun navigateToFingerprint()
    fun showExitDialog()
    fun showConnectionError()
    fun showUpdateRequired()
    fun showLoadingError()

    fun setFacebookKey(key: String) = initFacebook(key)
    fun showLogin() = navigateToLogin()
    // The session ended (logged out): the exit dialog, whose OK leads to login
    fun goToLogin() = showExitDialog()
    fun goToHome() = navigateToMain()
    fun goToFingerprint() = navigateToFingerprint()
    fun showForceUpdate() = showUpdateRequired()
    fun showNoNetwork() = showConnectionError()
    fun hideNoNetwork() = showLoading()
    fun showError() = showLoadingError()
}
