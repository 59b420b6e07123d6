/*
 * A screen that shows an account balance, a paged list of wallet log entries, the registered bank
 * account and a withdrawal form, and that renders whatever a WalletPresenter reports back through
 * the WalletView callbacks. onViewCreated creates the presenter before wiring any listener, and
 * onResume then calls reload, so every view callback arrives after the binding exists. Paging is
 * coordinated through isLoadingMore and isListFinished, which the scroll listener sets and
 * showLogs clears. withdrawFee is stored by showBalance and read later when the withdraw dialog is
 * built. The three dialogs are kept in fields so that repeat calls can be blocked and onDestroy
 * can dismiss them.
 */
package com.quaderio.ui.wallet

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseFragment
import databinding.FragmentWalletBinding
import com.airbnb.lottie.LottieAnimationView
import com.quaderio.R
import com.quaderio.core.AppNotifications
import com.quaderio.core.SessionManager
import com.quaderio.data.BankAccount
import com.quaderio.data.WalletLog
import com.quaderio.ui.adapters.FragmentTabAdapter.TabItem
import com.quaderio.ui.adapters.WalletLogAdapter
import com.quaderio.ui.allnotifications.AllNotificationsActivity
import com.quaderio.ui.bankaccount.BankAccountFragment
import com.quaderio.ui.driverpayment.DriverPaymentActivity
import com.quaderio.utils.CurrencyFormatter
import com.quaderio.utils.DialogBuilder
import com.quaderio.utils.fadeIn
import com.quaderio.utils.fadeOut
import com.quaderio.utils.hide
import com.quaderio.utils.runWithContext
import com.quaderio.utils.show
import com.quaderio.utils.showKeyboard
import com.quaderio.utils.textValue
import java.text.DateFormat
import kotlin.Lazy

class WalletFragment : BaseFragment(), TabItem, WalletView, WalletLogAdapter.OnWalletLogClickListener {

    companion object Factory {
        private const val TAG = "WalletFragment"

        /**
         * Takes no arguments; state comes from the presenter once the view exists.
         */
        @JvmStatic
        fun newInstance() = WalletFragment()
    }

    /**
     * Set in onCreateView; binding throws if it is read before then.
     */
    private var _binding: FragmentWalletBinding? = null
    private val binding get() = _binding!!
    private lateinit var presenter: WalletPresenter
    private var errorDialog: AlertDialog? = null
    private var withdrawDialog: Dialog? = null
    private var logDialog: Dialog? = null
    private var withdrawView: View? = null

    private var walletAdapter: WalletLogAdapter? = null
    /**
     * True from the moment the scroll listener asks for another page until showLogs delivers it;
     * this blocks duplicate requests while a page is in flight.
     */
    private var isLoadingMore = false
    /**
     * Copied from each showLogs call; once true, the scroll listener stops requesting pages.
     */
    private var isListFinished = false

    /**
     * -1.0 means no balance has arrived yet; showWithdrawDialog treats any value at or below 0 as
     * having no fee and hides the fee card.
     */
    private var withdrawFee = -1.0

    /**
     * Resolved on first use and then reused for every currency lookup.
     */
    private val sessionManagerLazy : Lazy<SessionManager> = lazy {
        SessionManager.getInstance()
    }

    private fun getSessionManager() : SessionManager {
        return sessionManagerLazy.value
    }

    /**
     * Zero counts as a current balance: 0.0 gives label_current_balance, while -0.01 gives
     * label_negative_balance.
     */
    private fun getBalanceLabel(balance : Double): String {
        return when {
            balance >= 0 -> getString(R.string.label_current_balance)
            else -> getString(R.string.label_negative_balance)
        }
    }

    /**
     * Puts the text on the system clipboard under the label "id", then confirms with a toast.
     */
    private fun copyToClipboard(id : String){
        context?.run{
            runWithContext(this){c->
                val clipboard : ClipboardManager = c.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("id", id)
                clipboard.setPrimaryClip(clip)

                showToast2(R.string.msg_log_copy)
            }
        }
    }

    override val title: Int
        get() = R.string.title_wallet

    /**
     * Reverses showBankAccountForm by popping the child fragment off the back stack, then reloads
     * so that a newly saved account is displayed.
     */
    fun closeBankAccountForm(){
        childFragmentManager.popBackStack()
        binding.frameWalletApp.fadeIn()
        binding.walletContainer.show()
        presenter.reload()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWalletBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The presenter must be assigned before setupViews, because the click listeners and onResume
     * call it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter = WalletPresenter(this)
        setupViews()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setupViews(){
        walletAdapter = WalletLogAdapter(this)
        with(binding){
            // Shown by a failed load (showStatementError); the next failure shows it again
            retryLoadButton.setOnClickListener {
                it.hide()
                presenter.refresh()
            }

            bankAccountSqueezedContainer.setOnClickListener {
                showBankAccountForm()
            }

            openBankRegister.setOnClickListener {
                showBankAccountForm()
            }

            openWithdrawDialogButton.setOnClickListener {
                showWithdrawDialog()
            }

            walletLogsRecyclerView.apply {
                walletAdapter?.run {
                    adapter = this
                }
                // The list grows downward and is read at the bottom, which is the position the
                // scroll listener compares against.
                setLayoutManager(LinearLayoutManager(this@WalletFragment.context))
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?

                        layoutManager?.run{
                            // An adapter can be detached while scroll events are still arriving;
                            // without this early return the !! below would throw.
                            if (recyclerView.adapter == null) return

                            val pastVisibleItems = findLastVisibleItemPosition()
                            val totalItems = recyclerView.adapter!!.itemCount

                            // Fires only when the final row is visible. For example, with 20 items
                            // and position 19 showing, the three checks below decide whether a
                            // page is requested.
                            if (pastVisibleItems == totalItems - 1) {
                                if (!isLoadingMore){
                                    // An empty list never triggers paging, so the first page has
                                    // to come from reload or refresh.
                                    if (totalItems > 0 && !isListFinished){
                                        isLoadingMore = true
                                        walletAdapter?.appendLoadingRow()
                                        // The count is read again after appendLoadingRow, so the
                                        // offset given to loadMore reflects the adapter as it
                                        // stands after that call, not totalItems.
                                        val count = recyclerView.adapter!!.itemCount
                                        Log.d(TAG, "RecyclerView onScrolled to finish count:$count")
                                        // If appendLoadingRow adds one row, 20 items become 21 and
                                        // loadMore receives 20, the number of rows before the
                                        // loading row.
                                        presenter.loadMore( count - 1)
                                    }
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * The form goes on the back stack so that closeBankAccountForm, or the system back action, can
     * pop it.
     */
    private fun showBankAccountForm() {
        childFragmentManager.beginTransaction().replace(R.id.newBankAccountFragmentView, BankAccountFragment.newInstance(false)).addToBackStack(null).commit()
        with(binding){
            frameWalletApp.fadeOut()
            walletContainer.fadeIn()
        }
    }

    /**
     * Each call builds a new Dialog and view and overwrites both fields, so showWithdrawSuccess
     * and showWithdrawError act on the dialog that was opened most recently.
     */
    private fun showWithdrawDialog() {
        context?.let { c ->
            withdrawDialog = Dialog(c)
            withdrawView = View.inflate(c, R.layout.dialog_withdraw_request, null)
            withdrawDialog?.run {
                setContentView(withdrawView!!)
                window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
                window?.setGravity(Gravity.CENTER)
                window?.setBackgroundDrawable(ColorDrawable(0))

                val withdrawValue = findViewById<EditText>(R.id.editWithdrawValue).apply {
                    if(withdrawFee > 0){
                        val withdrawFeeMsg = getString(R.string.msg_withdraw_fee, CurrencyFormatter.format(withdrawFee, getSessionManager().countryConfig.currency))
                        this@run.findViewById<TextView>(R.id.withdrawFeeMsg)?.run { this.text = withdrawFeeMsg }
                    }else{
                        this@run.findViewById<CardView>(R.id.feeCardView)?.run { this.hide() }
                    }
                    // The hint shows zero in the session currency, so the field's expected format
                    // matches the balance display.
                    this.hint = CurrencyFormatter.format(0.0, getSessionManager().countryConfig.currency)
                    this.showKeyboard()
                }

                val withdrawConfirmView = findViewById<CardView>(R.id.confirmWithdrawView)
                // An empty field only sets an error on the field. Otherwise the button stays
                // disabled until showWithdrawSuccess or showWithdrawError enables it again, which
                // prevents a second request while the first is pending.
                withdrawConfirmView.setOnClickListener { v: View ->
                    if (withdrawValue.text.length == 0) withdrawValue.error = getString(R.string.error_insert_value) else {
                        v.isEnabled = false
                        val progressBar = findViewById<View>(R.id.progressBarWithdraw)
                        progressBar.fadeOut()
                        val withdrawText = findViewById<View>(R.id.withdrawConfirmText)
                        withdrawText.fadeIn()
                        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(withdrawValue.windowToken, 0)
                        // textValue passes the raw entered text to the presenter; this method does
                        // not parse it.
                        presenter.withdraw(withdrawValue.textValue)
                    }
                }

                val balanceLayout = findViewById<ConstraintLayout>(R.id.balance_info)
                val cancelButton = findViewById<ImageView>(R.id.imageView)

                // The balance section is faded out while the dialog is open, and both close paths
                // below fade it back in.
                setOnShowListener {
                    balanceLayout?.run {
                        balanceLayout.fadeOut()
                    }
                }

                setOnKeyListener { _, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        balanceLayout?.run{ balanceLayout.fadeIn() }
                        withdrawDialog?.dismiss()
                    }
                    // Returning false lets the dialog's default back handling run as well.
                    false
                }

                cancelButton.setOnClickListener{
                    balanceLayout?.run{ balanceLayout.fadeIn() }
                    withdrawDialog?.dismiss()
                }
            }
            withdrawDialog?.show()
        }
    }

    override fun showEmptyState() {
        with(binding){
            // Two showNext calls move the flipper two children on from wherever it is; from child
            // 0 this lands on child 2. Unlike showStatementError, the current child is not checked
            // first.
            viewFlipperContainer.showNext()
            viewFlipperContainer.showNext()
            refreshContainer.hide()
            noLogElements.show()
        }
    }

    /**
     * The fee is stored even when the withdraw button stays hidden, so a later dialog always uses
     * the latest value.
     */
    override fun showBalance(currentBalance : Double, withdrawFee : Double, isShowWithdraw : Boolean) {
        this.withdrawFee = withdrawFee
        with(binding){
            walletLoading.hide()
            walletContent.show()

            // The button appears only for a positive balance with isShowWithdraw true. This method
            // never hides it again, so a later zero balance leaves it as it was.
            if(currentBalance > 0 && isShowWithdraw){
                openWithdrawDialogButton.show()
            }

            currentBalanceValue.text = CurrencyFormatter.format(currentBalance, getSessionManager().countryConfig.currency)
            currentBalanceLabel.text = getBalanceLabel(currentBalance)
        }
    }

    override fun showLogs(walletLogList : ArrayList<WalletLog>, listIsFinish: Boolean) {
        isListFinished = listIsFinish
        if (isLoadingMore){
            // A page requested by the scroll listener is being delivered, so appendLoadingRow is
            // called again and the flag is cleared, letting the next scroll to the end request
            // more.
            walletAdapter?.appendLoadingRow()
            isLoadingMore = false
        }

        with(binding){
            // An empty page changes neither the flipper nor the adapter, so rows that were already
            // loaded stay visible.
            if(walletLogList.isNotEmpty()) {
                // androidx.core's get reads a child by index. A visible child 2, the error or
                // empty state, is moved on first, and the next check then advances until child 1,
                // the list, is visible.
                if (viewFlipperContainer[2].visibility == View.VISIBLE){
                    viewFlipperContainer.showNext()
                }
                if(viewFlipperContainer[1].visibility != View.VISIBLE){
                    viewFlipperContainer.showNext()
                }

                // Whether setLogs appends to the list or replaces it is decided by the adapter;
                // this call passes only the page it was given.
                walletAdapter?.setLogs(walletLogList)
            }
        }
    }


    /**
     * Only forwards the entry; the dialog opens when the presenter calls showLogDialog with the
     * detailed transaction.
     */
    override fun onWalletLogClicked(log: WalletLog) {
        presenter.requestLogDetail(log)
    }

    override fun showToast2(msg: Int) {
        showToast(msg)
    }

    /**
     * An open log dialog blocks a new one, so double taps or a repeated presenter callback show a
     * single dialog.
     */
    override fun showLogDialog(log: WalletPresenter.WalletTransaction) {
        if (logDialog != null){
            if (logDialog!!.isShowing)return
        }
        context?.run{
            logDialog = Dialog(this)
            val dialogView = View.inflate(this, R.layout.dialog_wallet_log, null)

            logDialog?.run {
                setContentView(dialogView)
                window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
                window?.setGravity(Gravity.CENTER)
                window?.setBackgroundDrawable(ColorDrawable(0))

                // The heading pairs a credit or debit label with the description through
                // msg_with_colon.
                val logLabelResId = if (log.isCredit) R.string.label_credits else R.string.label_debits
                val logLabel = findViewById<TextView>(R.id.label)
                logLabel?.run {
                    text =  getString(R.string.msg_with_colon, getString(logLabelResId), log.description)
                }
                val date = DateFormat.getDateInstance().format(log.date)
                findViewById<TextView>(R.id.date)?.run {
                    text =  date
                }

                val currency = getSessionManager().countryConfig.currency
                findViewById<TextView>(R.id.value)?.run {
                    text =  getString(R.string.log_value, CurrencyFormatter.format(log.value,  currency))
                }
                val details = log.details
                // Each detail row is filled and shown only when its amount is non-zero; rows with
                // zero amounts are left as the layout defines them.
                if (details.rideValue != 0.0){
                    findViewById<TextView>(R.id.rideValue)?.run {
                        text = getString(R.string.log_ride_value, CurrencyFormatter.format(details.rideValue,  currency))
                        show()
                    }
                }
                if (details.appPercent != 0.0){
                    findViewById<TextView>(R.id.appPercent)?.run {
                        // appPercent is a fraction. 0.2 becomes 20.0 and is shown unformatted, not
                        // through CurrencyFormatter.
                        text = getString(R.string.log_app_fee_percent, (details.appPercent * 100).toString())
                        show()
                    }
                }
                if (details.promotion != 0.0){
                    findViewById<TextView>(R.id.promotion)?.run {
                        text = getString(R.string.log_promotional, CurrencyFormatter.format(details.promotion,  currency))
                        show()
                    }
                }
                if (details.credits != 0.0){
                    findViewById<TextView>(R.id.credits)?.run {
                        text = getString(R.string.log_credit, CurrencyFormatter.format(details.credits,  currency))
                        show()
                    }
                }
                if (details.debits != 0.0){
                    findViewById<TextView>(R.id.debits)?.run {
                        text = getString(R.string.log_debits, CurrencyFormatter.format(details.debits,  currency))
                        show()
                    }
                }
                if (details.appFee != 0.0){
                    findViewById<TextView>(R.id.appFee)?.run {
                        text = getString(R.string.log_app_fee, CurrencyFormatter.format(details.appFee,  currency))
                        show()
                    }
                }
                if (details.cancel != 0.0){
                    findViewById<TextView>(R.id.cancel)?.run {
                        text = getString(R.string.log_ride_cancel, CurrencyFormatter.format(details.cancel,  currency))
                        show()
                    }
                }

                findViewById<AppCompatImageView>(R.id.moreInfo)?.run {
                    setOnClickListener {
                        // The copied text is the log description.
                        copyToClipboard(log.description)
                    }
                }

                findViewById<AppCompatImageView>(R.id.close)?.run {
                    setOnClickListener {
                        logDialog?.dismiss()
                    }
                }

                setOnKeyListener { _, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        logDialog?.dismiss()
                    }
                    false
                }
            }
            logDialog?.show()
        }
    }

    /**
     * Unlike showEmptyState, the flipper moves only when it is not already on child 2. From child
     * 0 the two steps land on 2, and a repeat call leaves it there.
     */
    override fun showStatementError() {
        with(binding){
            if (viewFlipperContainer.displayedChild != 2){
                viewFlipperContainer.showNext()
                viewFlipperContainer.showNext()
            }
            noLogElements.hide()
            refreshContainer.show()
            // This is the only place that shows the retry button again after the button's click
            // listener hid it.
            retryLoadButton.show()
        }
    }

    /**
     * A null account hides the balance content and offers registration. Otherwise the text is
     * assembled as bank, account, branch: number 1234 with digit 5 and branch 001 with a blank
     * branchDigit gives "Bank 1234-5 001".
     */
    override fun showBankAccount(bankAccount: BankAccount?, bankName: String?) {
        with(binding){
            if (bankAccount != null){
                openBankRegister.hide()
                walletContainer.show()
                viewFlipperContainer.show()
                val accountNumber = if (bankAccount.digit.isNullOrBlank()) bankAccount.number else bankAccount.number + "-" + bankAccount.digit
                val branchNumber = if (bankAccount.branchDigit.isNullOrBlank()) bankAccount.branch else bankAccount.branch + "-" + bankAccount.branchDigit
                val bankNumber = "$bankName $accountNumber $branchNumber"
                bankAccountText.text = bankNumber
                bankAccountSqueezedContainer.show()
            }else{
                walletContent.hide()
                bankAccountSqueezedContainer.hide()
                openBankRegister.fadeIn()
            }
        }
    }

    /**
     * All three dialogs hold this fragment's context, so they are dismissed before the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        logDialog?.dismiss()
        errorDialog?.dismiss()
        withdrawDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Reloads on every resume, including a return from the payment or notification screens, so the
     * balance and list are fetched again.
     */
    override fun onResume() {
        super.onResume()
        presenter.reload()
    }

    /**
     * Shows the preformatted accountNumber unchanged, with no digit joining as in showBankAccount.
     */
    override fun showBankAccountDetails(bankAccount: BankAccount) {
        with(binding){
            openBankRegister.hide()
            walletContainer.show()
            viewFlipperContainer.show()
            bankAccountText.text = bankAccount.accountNumber
            bankAccountSqueezedContainer.show()
        }
    }

    /**
     * The same message is shown twice: once as a system notification that opens
     * AllNotificationsActivity, and once as an in-app dialog.
     */
    override fun showInfoDialog(message: Int) {
        val body = getString(message)
        AppNotifications.showGenericNotification(requireContext(), getString(R.string.title_info), body, AllNotificationsActivity.newIntent(requireContext(), body))

        val dialog = DialogBuilder(requireContext(), layoutInflater)
                .configure()
        dialog.apply {
            inflateContent(R.layout.dialog_generic)
                    .findViewById<Button>(R.id.okButton)
                    .setOnClickListener { this.dismiss() }

            setTitle(R.string.title_info)
            setMessage(body)
            setButtonText(R.string.msg_ok)
        }.build()?.show()
    }

    override fun showLoadError() {
        context?.run {
            runWithContext(this) { context ->
                errorDialog?.run {
                    // A dialog that is already open is kept, so repeated load failures do not
                    // stack dialogs.
                    if (isShowing) return@runWithContext
                }
                // The dialog cannot be cancelled, so the user has to choose retry, which calls
                // reload, or cancel, which leaves the screen through the activity's back handling.
                errorDialog = AlertDialog.Builder(context)
                        .setCancelable(false)
                        .setTitle(getString(R.string.msg_error))
                        .setMessage(getString(R.string.msg_error_try_again_later))
                        .setPositiveButton(R.string.btn_label_retry) { _, _ -> presenter.reload() }
                        .setNegativeButton(R.string.btn_label_cancel) { _, _ ->
                            (context as Activity).onBackPressed()
                        }
                        .create()

                errorDialog?.show()
            }
        }
    }

    override fun showWithdrawSuccess() {
        // Resets what the confirm click changed: the button is enabled again, and the progress and
        // confirm-text fades are reversed.
        withdrawDialog?.findViewById<CardView>(R.id.confirmWithdrawView)?.run {
            this.isEnabled = true
        }
        withdrawDialog?.findViewById<LottieAnimationView>(R.id.progressBarWithdraw)?.run {
            this.fadeIn()
        }
        withdrawDialog?.findViewById<TextView>(R.id.withdrawConfirmText)?.run {
            this.fadeOut()
        }
        val txtResult = withdrawDialog?.findViewById<TextView>(R.id.txtResultWithdraw)
        txtResult?.run{
            this.fadeOut()
            this.text = getString(R.string.msg_withdraw_confirm_success)
            setTextColor(ContextCompat.getColor(requireContext(), R.color.successColor))
        }
        // The result text gets its message and the success color right away; its fadeIn is posted
        // to run 5000 ms later and looks up the dialog again at that moment.
        Handler(Looper.getMainLooper()).postDelayed({ withdrawDialog?.findViewById<TextView>(R.id.txtResultWithdraw)?.fadeIn()}, 5000)
    }

    /**
     * Mirrors showWithdrawSuccess, but uses the message resource supplied by the presenter and the
     * error color.
     */
    override fun showWithdrawError(errorMessageId: Int) {
        withdrawDialog?.findViewById<CardView>(R.id.confirmWithdrawView)?.run {
            this.isEnabled = true
        }
        withdrawDialog?.findViewById<LottieAnimationView>(R.id.progressBarWithdraw)?.run {
            this.fadeIn()
        }
        withdrawDialog?.findViewById<TextView>(R.id.withdrawConfirmText)?.run {
            this.fadeOut()
        }
        withdrawDialog?.findViewById<TextView>(R.id.txtResultWithdraw)?.run {
            this.fadeOut()
            this.text = getString(errorMessageId)
            this.setTextColor(ContextCompat.getColor(requireContext(), R.color.errorColor))
        }
        Handler(Looper.getMainLooper()).postDelayed({ withdrawDialog?.findViewById<TextView>(R.id.txtResultWithdraw)?.fadeIn() }, 5000)
    }

    /**
     * The listener captures url at the time of the call. A non-null value opens it with
     * ACTION_VIEW, and null opens DriverPaymentActivity. Each call replaces the previous listener.
     */
    override fun showBalanceStatus(url: String?) {
         binding.apply {
            buttonBalanceStatus.show()
             buttonBalanceStatus.setOnClickListener {
                 url?.let {
                     startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                 } ?: run {
                     startActivity(Intent(it.context, DriverPaymentActivity::class.java))
                 }
             }
        }
    }
}
