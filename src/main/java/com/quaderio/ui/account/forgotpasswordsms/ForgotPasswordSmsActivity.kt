/*
 * Drives the SMS-code step of password recovery: a yes/no dialog, then a phone-number dialog, then
 * a four-digit code entry with a countdown. The number dialog's confirm button calls
 * presenter.requestSmsCode, and the presenter answers through the ForgotPasswordSmsView callbacks.
 * onCodeSent reveals the code fields, starts the timer and starts SMS auto-retrieval. A typed code
 * or a matching received SMS goes to presenter.verifySmsCode, and onCodeVerified then opens
 * ChangePasswordActivity. currentStep, smsCode, timeLeftMillis, unmaskedPhoneNumber and
 * isPassenger are written to the saved-state bundle, so a recreated activity resumes the same step
 * through restoreState.
 */
package com.quaderio.ui.account.forgotpasswordsms

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.material.textfield.TextInputLayout
import com.quaderio.R
import com.quaderio.core.SessionManager
import com.quaderio.ui.account.changepassword.ChangePasswordActivity
import com.quaderio.ui.base.BaseActivity
import com.quaderio.utils.InputFormatter
import com.quaderio.utils.MaskTextWatcher
import com.quaderio.utils.PhoneNumberSource
import com.quaderio.utils.ViewUtils
import app.ui.binding.ForgotPasswordSmsBinding
import java.util.Locale

/**
 * Screen, where user should input digit code received by SMS.
 */
class ForgotPasswordSmsActivity : BaseActivity(), ForgotPasswordSmsView,
    SmsBroadcastReceiver.SmsReceiverListener {

    /**
     * Inflated in onCreate before restoreState and setupListeners run, because both read views
     * from it.
     */
    private lateinit var binding: ForgotPasswordSmsBinding

    /**
     * Reassigned each time the number dialog is built; onVerifySMSError writes invalid-phone
     * errors into it.
     */
    private lateinit var numberInputLayout: TextInputLayout

    /**
     * Held so onDestroy can cancel it; otherwise onFinish could touch views of a destroyed
     * activity.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * The dialog references are kept only so onDestroy can dismiss any that are still showing.
     */
    private var numberDialog: AlertDialog? = null
    private var wishToContinueDialog: AlertDialog? = null
    private var exitConfirmDialog: AlertDialog? = null
    private var sendAgainDialog: AlertDialog? = null

    /**
     * Digits-only form of the typed number from InputFormatter.normalizePhone; sent to the
     * presenter, saved in state and forwarded to ChangePasswordActivity.
     */
    private var unmaskedPhoneNumber: String? = null
    /**
     * String form of the code passed to onCodeSent, and the expected value in every verification.
     * It is set to "-1" when the timer expires, which makes onSmsCodeReceived ignore later
     * messages.
     */
    private var smsCode: String? = null

    private var smsReceiver: SmsBroadcastReceiver? = null
    private var smsRetrieverClient: SmsRetrieverClient? = null

    /**
     * Tells restoreState which step to resume: the first dialog at start, the number step once
     * that dialog opens, and the code step after onCodeSent.
     */
    private var currentStep: String = WISH_TO_CONTINUE_DIALOG_TAG
    /**
     * Supplied by the presenter through updateNumberOfSmsSent and handed back with every request
     * and resend.
     */
    private var smsSentCount = 0
    private var isPassenger = false

    /**
     * 150000 ms is 2 minutes 30 seconds.
     */
    private val defaultTimeoutMillis = 150000L
    /**
     * Updated on every tick and saved, so a recreated activity continues the countdown instead of
     * restarting it.
     */
    private var timeLeftMillis = defaultTimeoutMillis
    private val presenter = ForgotPasswordSmsPresenter(this)
    private val phoneNumberSource = PhoneNumberSource(this)

    private val userSession: SessionManager by lazy { SessionManager.getInstance() }

    private fun setProgressVisible(visible: Boolean) {
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setupListeners() {
        with(binding) {
            // Joins the four one-character fields in order, so "1", "2", "3", "4" gives "1234"; an
            // empty field gives a shorter string. Null smsCode or phone values are sent as empty
            // strings.
            btnConfirmCode.setOnClickListener {
                setProgressVisible(true)
                val code = "" + txtInputPhone1.text + txtInputPhone2.text + txtInputPhone3.text + txtInputPhone4.text

                presenter.verifySmsCode(
                    smsCode ?: "",
                    code,
                    unmaskedPhoneNumber ?: ""
                )
            }
            // Each of the first three fields moves focus to the next one once it holds a
            // character. The fourth field has no watcher because it is last.
            txtInputPhone1.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // not used
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // not used
                }

                override fun afterTextChanged(s: Editable?) {
                    // The check is for exactly one character, so deleting a character does not
                    // move focus.
                    if (txtInputPhone1.length() == 1) {
                        txtInputPhone1.clearFocus()
                        txtInputPhone2.requestFocus()
                        txtInputPhone2.isCursorVisible = true
                    }
                }
            })

            txtInputPhone2.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // not used
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // not used
                }

                override fun afterTextChanged(s: Editable?) {
                    if (txtInputPhone2.length() == 1) {
                        txtInputPhone2.clearFocus()
                        txtInputPhone3.requestFocus()
                        txtInputPhone3.isCursorVisible = true
                    }
                }
            })

            txtInputPhone3.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // not used
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // not used
                }

                override fun afterTextChanged(s: Editable?) {
                    if (txtInputPhone3.length() == 1) {
                        txtInputPhone3.clearFocus()
                        txtInputPhone4.requestFocus()
                        txtInputPhone4.isCursorVisible = true
                    }
                }
            })
        }
    }

    /**
     * A null bundle means a fresh start, so the flow opens with the first dialog. Otherwise the
     * saved currentStep chooses which step to rebuild; an unknown or missing step shows nothing.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        Log.d(TAG, "restoreCurrentState: ")
        if (savedInstanceState == null) {
            showWishToContinueDialog()
        } else {
            when (savedInstanceState.getString("currentStep")) {
                WISH_TO_CONTINUE_DIALOG_TAG -> showWishToContinueDialog()
                NUMBER_CONFIRMATION_DIALOG_TAG -> showNumberConfirmationDialog()
                // The number, remaining time and code are restored before onCodeSent, because
                // startTimer counts down from timeLeftMillis and onCodeSent rewrites smsCode from
                // its argument.
                CLOSE_PHONE_DIALOG_TAG -> {
                    unmaskedPhoneNumber = savedInstanceState.getString("unmaskedPhoneNumber", "")
                    binding.txtCodeSentTo.text = getString(R.string.SENT_CODE, unmaskedPhoneNumber)
                    timeLeftMillis = savedInstanceState.getLong("timeLeftInMillis", timeLeftMillis)
                    smsCode = savedInstanceState.getString("codeSent", "")
                    onCodeSent(smsCode?.toInt() ?: -1)
                    isPassenger = savedInstanceState.getBoolean("isPassenger", false)
                }
            }
        }
    }

    /**
     * The home button shows a clear icon, and onOptionsItemSelected routes it to the exit
     * confirmation.
     */
    private fun setupActionBar() {
        Log.d(TAG, "showActionBar: ")
        supportActionBar?.show()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_clear)
    }

    /**
     * The positive button leaves through onBackPressed; the negative button has no listener, so it
     * only closes the dialog.
     */
    private fun showExitConfirmDialog() {
        Log.d(TAG, "showExitConfirmDialog: ")
        if (ViewUtils.isActivityValid(this)) {
            exitConfirmDialog = AlertDialog.Builder(this)
                .setTitle(getString(R.string.EXIT_DIALOG_TITLE))
                .setMessage(getString(R.string.EXIT_DIALOG_MESSAGE))
                .setPositiveButton(getString(R.string.EXIT_DIALOG_POSITIVE)) { _, _ ->
                    onBackPressed()
                }
                .setNegativeButton(getString(R.string.EXIT_DIALOG_NEGATIVE), null)
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Prefills the number from the "phone" intent extra and applies the country's phone mask while
     * the user types.
     */
    private fun showNumberConfirmationDialog() {
        Log.d(TAG, "showNumberConfirmationDialog: ")
        if (ViewUtils.isActivityValid(this)) {
            currentStep = NUMBER_CONFIRMATION_DIALOG_TAG
            title = getString(R.string.YOU_SPECIFIED_NUMBER)
            val contentView = View.inflate(this, R.layout.dialog_number_input, null)
            numberInputLayout = contentView.findViewById(R.id.numberInputLayout)
            val numberInput = contentView.findViewById<EditText>(R.id.numberEditText)
            val entryPhone = intent?.getStringExtra("phone").orEmpty()
            numberInput.setText(entryPhone)
            numberInput.addTextChangedListener(
                MaskTextWatcher(listOf(userSession.countryConfig.maskPhone))
            )
            // The positive button is given a null listener here and its real handler is attached
            // in the show listener. A listener set directly on the button does not auto-dismiss
            // the dialog, so it stays open for error messages until showCodeInput closes it.
            numberDialog = AlertDialog.Builder(this)
                .setView(contentView)
                .setTitle(getString(R.string.INPUT_NUMBER))
                .setPositiveButton(getString(R.string.CONFIRM), null)
                .setNegativeButton(getString(R.string.CANCEL)) { _, _ ->
                    onBackPressed()
                }
                .setCancelable(false)
                .create()
            numberDialog?.setOnShowListener {
                numberDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
                    ?.setOnClickListener {
                        setProgressVisible(true)
                        val number = numberInput.text.toString()

                        // The label shows the number as typed, while the presenter receives the
                        // normalized form.
                        binding.txtCodeSentTo.text = getString(R.string.SENT_CODE, number)
                        unmaskedPhoneNumber = InputFormatter.normalizePhone(number)

                        // The first entry of getCountryCodes is the one always sent.
                        presenter.requestSmsCode(
                            unmaskedPhoneNumber ?: "", phoneNumberSource.getCountryCodes()[0], smsSentCount
                        )
                    }
            }
            numberDialog?.show()
        }
    }

    /**
     * The first step. Declining leaves the screen, and accepting opens the number dialog.
     */
    private fun showWishToContinueDialog() {
        Log.d(TAG, "showWishToContinueQuestionDialog: ")
        if (ViewUtils.isActivityValid(this)) {
            wishToContinueDialog = AlertDialog.Builder(this)
                .setTitle(getString(R.string.REMEMBER_PASSWORD))
                .setMessage(getString(R.string.DO_YOU_WANT_TO_REMEMBER))
                .setPositiveButton(getString(R.string.WISH_TO_CONTINUE_YES)) { _, _ ->
                    showNumberConfirmationDialog()
                }
                .setNegativeButton(getString(R.string.WISH_TO_CONTINUE_NO)) { _, _ ->
                    onBackPressed()
                }
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Starts the Play services SMS Retriever and, on success, registers a receiver for
     * SMS_RETRIEVED_ACTION on the application context. The receiver object is created once and
     * reused. From Android 13 registerReceiver needs an export flag, and exported is used because
     * the broadcast comes from outside the app. On failure the error is only logged, and manual
     * entry still works.
     */
    private fun startSmsRetrieval() {
        smsRetrieverClient?.startSmsRetriever()
            ?.addOnSuccessListener {
                if (smsReceiver == null) {
                    smsReceiver = SmsBroadcastReceiver(this)
                }
                val intentFilter = IntentFilter()
                intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    applicationContext.registerReceiver(smsReceiver, intentFilter, Context.RECEIVER_EXPORTED)
                } else {
                    applicationContext.registerReceiver(smsReceiver, intentFilter)
                }
            }
            ?.addOnFailureListener {
                Log.d(TAG, "SmsRetrievalResult start failed. error:${it.message}")
            }
    }

    /**
     * Counts down from timeLeftMillis, not the default, so a restored screen continues where it
     * stopped.
     */
    private fun startTimer() {
        Log.d(TAG, "startTimer: ")
        countDownTimer = object : CountDownTimer(timeLeftMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                timeLeftMillis = millisUntilFinished
                // Formats as minutes:seconds, for example 150000 ms → 150 s → "02:30" and 61000 ms
                // → "01:01".
                val time = String.format(
                    Locale.getDefault(),
                    "%02d:%02d",
                    (millisUntilFinished / 1000).toInt() / 60,
                    (millisUntilFinished / 1000).toInt() % 60
                )
                binding.txtTimer.text = getString(R.string.PLEASE_ENTER_DIGIT_CODE, time)
            }

            override fun onFinish() {
                Log.d(TAG, "onFinish CountDownTimer: ")
                // Marks the code as expired so onSmsCodeReceived ignores any SMS that arrives
                // after the timeout.
                smsCode = "-1"
                binding.txtTimer.text = getString(R.string.EXPIRED_DIGIT_CODE)
                showSendSmsAgainDialog()
            }
        }.start()
    }

    /**
     * Stops the timer and passes the phone, code and passenger flag on to ChangePasswordActivity.
     * FLAG_ACTIVITY_FORWARD_RESULT sends that activity's result to whoever started this screen,
     * and finish removes this screen from the back stack.
     */
    override fun onCodeVerified() {
        Log.d(TAG, "startChangePasswordActivity: ")
        setProgressVisible(false)
        countDownTimer?.cancel()

        val intent = Intent(this, ChangePasswordActivity::class.java)
        intent.putExtra("phone", unmaskedPhoneNumber)
        intent.putExtra("smsCode", smsCode)
        intent.putExtra("isPassenger", isPassenger)
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        startActivity(intent)
        finish()
    }

    private fun showSendSmsAgainDialog() {
        Log.d(TAG, "showSendSmsAgainDialog: ")
        if (ViewUtils.isActivityValid(this)) {
            sendAgainDialog = AlertDialog.Builder(this)
                .setTitle(getString(R.string.EXPIRED_NUMBER))
                .setMessage(getString(R.string.SHOULD_RESEND_SMS, unmaskedPhoneNumber))
                .setPositiveButton(getString(R.string.YES)) { _, _ ->
                    setProgressVisible(true)
                    // Reset before the request because startTimer reads timeLeftMillis, so the
                    // next countdown runs the full 150 s.
                    timeLeftMillis = defaultTimeoutMillis
                    presenter.resendSmsCode(unmaskedPhoneNumber ?: "", phoneNumberSource.getCountryCodes()[0], smsSentCount)
                }
                .setNegativeButton(getString(R.string.NO)) { _, _ ->
                    onBackPressed()
                }
                .setCancelable(false)
                .show()
        }
    }

    override fun setPassenger(isPassenger: Boolean) {
        this.isPassenger = isPassenger
    }

    /**
     * Stored so the next request or resend reports the presenter's latest count.
     */
    override fun updateNumberOfSmsSent(numberOfSmsSent: Int) {
        Log.d(TAG, "updateNumberOfSmsSent: $numberOfSmsSent")
        smsSentCount = numberOfSmsSent
    }

    /**
     * Maps the presenter's result string to a UI reaction, and hides progress first in every case.
     * Hitting the SMS limit also leaves the screen; an invalid phone marks the dialog field; an
     * invalid code also shows the warning view; any other result only shows a toast.
     */
    override fun onVerifySMSError(result: String, messageCode: Int) {
        Log.d(TAG, "showResult: result:$result")
        setProgressVisible(false)
        when (result) {
            "LIMIT_OF_SMS_EXCEEDED" -> {
                showToast(messageCode)
                onBackPressed()
            }

            "SHOW_INVALID_PHONE" -> {
                // The error appears under the field in the number dialog, which is still open
                // because its confirm button does not dismiss it.
                numberInputLayout.error = null
                numberInputLayout.error = getString(messageCode)
            }

            "SHOW_INVALID_SMS_CODE" -> {
                showToast(messageCode)
                ViewUtils.show(binding.wrongCodeWarning)
            }

            else -> showToast(messageCode)
        }
    }

    /**
     * The layout must exist before restoreState, because restoreState may set txtCodeSentTo and
     * call onCodeSent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ForgotPasswordSmsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupActionBar()
        restoreState(savedInstanceState)
        setupListeners()
        smsRetrieverClient = SmsRetriever.getClient(this)
    }

    /**
     * The receiver is unregistered from the application context because it was registered there.
     * Dismissing the open dialogs and cancelling the timer stops callbacks into this destroyed
     * activity.
     */
    override fun onDestroy() {
        Log.d(TAG, "onDestroy")
        super.onDestroy()
        smsReceiver?.let { applicationContext.unregisterReceiver(it) }
        wishToContinueDialog?.dismiss()
        numberDialog?.dismiss()
        exitConfirmDialog?.dismiss()
        sendAgainDialog?.dismiss()
        countDownTimer?.cancel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Log.d(TAG, "onOptionsItemSelected: ")
        return when (item.itemId) {
            // Home asks for confirmation instead of leaving straight away.
            android.R.id.home -> {
                showExitConfirmDialog()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The keys must match those read in restoreState. smsCode is saved as a string and parsed back
     * to an Int on restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("unmaskedPhoneNumber", unmaskedPhoneNumber)
        outState.putLong("timeLeftInMillis", timeLeftMillis)
        outState.putString("codeSent", smsCode)
        outState.putString("currentStep", currentStep)
        outState.putBoolean("isPassenger", isPassenger)
    }

    /**
     * currentStep moves to the code step here, so a save taken from now on resumes at code entry
     * rather than the number dialog.
     */
    override fun onCodeSent(codeSent: Int) {
        showCodeInput()
        currentStep = CLOSE_PHONE_DIALOG_TAG
        smsCode = codeSent.toString()
        startTimer()
        startSmsRetrieval()
        setProgressVisible(false)
    }

    /**
     * Reveals the code-entry layout and closes the number dialog that was left open while the
     * request was pending.
     */
    override fun showCodeInput() {
        ViewUtils.show(binding.constraintLayoutSmsCode)
        numberDialog?.dismiss()
        setProgressVisible(false)
    }

    companion object {
        const val TAG = "ForgotPasswordSmsAct"

        /**
         * These tags also serve as the currentStep values stored in the bundle.
         */
        const val WISH_TO_CONTINUE_DIALOG_TAG = "WishToContinueQuestionDialog"
        const val NUMBER_CONFIRMATION_DIALOG_TAG = "NumberConfirmationDialog"
        const val CLOSE_PHONE_DIALOG_TAG = "ClosePhoneConfirmationDialog"
        const val REQUEST_CODE = 1
    }

    /**
     * SmsReceiverListener methods
     */

    override fun onSmsCodeReceived(message: String?) {
        // Acts only while the code is not expired and the message text contains the expected code.
        if (smsCode != "-1" && message?.contains(smsCode ?: "") == true) {
            // Skips the update when the activity is already finishing, since the receiver is
            // registered on the application context and can still deliver.
            if (!isFinishing) {
                setProgressVisible(true)
                with(binding) {
                    // Fills one digit per field, which assumes a four-character code. Setting the
                    // text also triggers the focus-advancing watchers.
                    txtInputPhone1.text = smsCode?.get(0)?.toString()
                    txtInputPhone2.text = smsCode?.get(1)?.toString()
                    txtInputPhone3.text = smsCode?.get(2)?.toString()
                    txtInputPhone4.text = smsCode?.get(3)?.toString()
                }
                // Because the message already contained smsCode, that value is passed both as the
                // expected code and as the entered code.
                smsCode?.let { it ->
                    presenter.verifySmsCode(
                        it,
                        it,
                        unmaskedPhoneNumber ?: ""
                    )
                }
            }
        }
    }
}
