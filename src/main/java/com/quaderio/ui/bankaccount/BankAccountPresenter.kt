package com.quaderio.ui.bankaccount

import app.ui.BasePresenter
import com.quaderio.core.DriverStore
import com.quaderio.core.PaymentService
import com.quaderio.core.SaveBankAccountCoroutine
import com.quaderio.data.BankAccount
import com.quaderio.utils.ViewUtils
import kotlinx.coroutines.launch

/**
 * The account the driver's wallet pays out to, kept in the driver's bank_accounts by the server:
 * a stripe driver gives an account and routing number, the others pick their bank from the
 * gateway's list.
 */
class BankAccountPresenter(private val view: BankAccountView) : BasePresenter() {

    fun loadBankAccount() {
        launch {
            try {
                val driver = DriverStore.ensureInstanceAsync()
                val account = driver.getBankAccount()
                if (driver.hasGateway(PaymentService.GATEWAY_STRIPE)) {
                    ViewUtils.runOnMain {
                        if (account?.accountNumber != null) view.showAccountDetails(account)
                        else view.showEmptyBankAccount(PaymentService.GATEWAY_STRIPE)
                    }
                    return@launch
                }
                val banks = PaymentService.fetchBanks()
                ViewUtils.runOnMain {
                    if (banks.isEmpty()) view.showEmptyBanks()
                    else {
                        view.showBanks(banks)
                        view.showAccount(account, banks)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ViewUtils.runOnMain { view.showMessage(e.message.orEmpty()) }
            }
        }
    }

    fun saveBankAccount(account: BankAccount) {
        val json = account.toJson()
        send(hashMapOf("bankAccount" to json.keys().asSequence().associateWith { json.get(it) })) { view.onSaveSuccess(); view.navigateBack() }
    }

    fun deleteBankAccount() = send(hashMapOf("delete" to true)) { view.onDeleteSuccess() }

    /** The server answers false when it only takes the change as a request. */
    private fun send(params: HashMap<String, Any>, onDone: () -> Unit) {
        launch {
            try {
                val driver = DriverStore.ensureInstanceAsync()
                params["driverId"] = driver.getDriverId()
                val done = SaveBankAccountCoroutine(params)()
                // The server wrote the driver's row; the copy here follows it.
                driver.fetch()
                ViewUtils.runOnMain { if (done) onDone() else view.showRequestMessage() }
            } catch (e: Exception) {
                e.printStackTrace()
                ViewUtils.runOnMain { view.showMessage(e.message.orEmpty()) }
            }
        }
    }
}
