package com.quaderio.ui.wallet

import app.ui.BasePresenter
import com.quaderio.R
import com.quaderio.core.DriverStore
import com.quaderio.core.PaymentService
import com.quaderio.data.WalletLog
import com.quaderio.utils.ViewUtils
import java.util.Date
import kotlinx.coroutines.launch

/**
 * The driver's pay-in-app wallet: the balance and the statement the server computes from the
 * wallet's entries, the statement's further pages, and withdrawals to the driver's bank account.
 */
class WalletPresenter(private val view: WalletView) : BasePresenter() {

    /** One statement entry as its detail dialog shows it; [details] holds the parts of its value. */
    class WalletTransaction(val date: Date, val description: String, val details: Details, val isCredit: Boolean, val value: Double)

    class Details(
        val rideValue: Double = 0.0, val appPercent: Double = 0.0, val promotion: Double = 0.0, val credits: Double = 0.0,
        val debits: Double = 0.0, val appFee: Double = 0.0, val cancel: Double = 0.0
    )

    private val logs = ArrayList<WalletLog>()

    /** The balance, the bank account it is paid out to, and the statement's first page. */
    fun reload() {
        launch {
            try {
                val driver = DriverStore.ensureInstanceAsync()
                val balance = PaymentService.getPayInAppBalance(driver.getDriverId())
                val value = (balance["balance"] as Number).toDouble()
                val account = driver.getBankAccount()
                ViewUtils.runOnMain {
                    // A stripe account is an account and routing number; the others name their bank.
                    if (account?.accountNumber != null) view.showBankAccountDetails(account) else view.showBankAccount(account, account?.bankName)
                    view.showBalance(value, (balance["withdrawFee"] as? Number)?.toDouble() ?: 0.0, balance["canWithdraw"] == true)
                    if (value < 0) view.showBalanceStatus(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return@launch ViewUtils.runOnMain { view.showLoadError() }
            }
            refresh()
        }
    }

    /** The statement again from its first page. */
    fun refresh() {
        launch {
            try {
                val page = PaymentService.getDriverStatement(DriverStore.ensureInstanceAsync().getDriverId(), 0, "")
                ViewUtils.runOnMain {
                    logs.clear()
                    logs.addAll(page)
                    if (page.isEmpty()) view.showEmptyState() else view.showLogs(ArrayList(logs), page.size < PAGE)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ViewUtils.runOnMain { view.showStatementError() }
            }
        }
    }

    /** The page after the [count] entries shown, from the last of them on. */
    fun loadMore(count: Int) {
        launch {
            val page = try {
                PaymentService.getDriverStatement(DriverStore.ensureInstanceAsync().getDriverId(), count / PAGE, logs.lastOrNull()?.stripeId ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            ViewUtils.runOnMain {
                page?.let { logs.addAll(it) }
                // A failed page leaves the list as it was, and the next scroll asks again.
                view.showLogs(ArrayList(logs), page != null && page.size < PAGE)
            }
        }
    }

    fun withdraw(amount: Double) {
        launch {
            try {
                PaymentService.requestSplitterWithdraw(amount, DriverStore.ensureInstanceAsync().getDriverId())
                ViewUtils.runOnMain { view.showWithdrawSuccess() }
                reload()
            } catch (e: Exception) {
                e.printStackTrace()
                ViewUtils.runOnMain { view.showWithdrawError(R.string.msg_withdraw_error) }
            }
        }
    }

    fun requestLogDetail(log: WalletLog) {
        val isCredit = log.type == WalletLog.Type.DRIVER_CREDIT
        val details = if (isCredit) Details(rideValue = log.value) else Details(debits = -log.value)
        view.showLogDialog(WalletTransaction(log.date, log.stripeId, details, isCredit, log.value))
    }

    companion object {
        /** The server's page of the statement. */
        const val PAGE = 10
    }
}
