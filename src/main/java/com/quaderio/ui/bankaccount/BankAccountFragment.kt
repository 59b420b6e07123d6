/*
 * Shows, edits, saves and deletes a user's bank account through a presenter, using either a Stripe
 * form (account and routing number) or a general form (bank, branch, account, type, person type
 * and identifier). onViewCreated reads the force flag, asks the presenter to load, and then wires
 * the form. The presenter answers through the BankAccountView callbacks such as showBanks,
 * showAccount and showEmptyBankAccount, which fill the inputs and reveal the matching container.
 * Submitting validates the form, builds a BankAccount and asks for confirmation in a dialog before
 * the presenter saves it; deleting goes through the same confirm step. showLoading blocks touches
 * on the whole window until a callback calls hideLoading, and leaving the screen goes to the host
 * listener if there is one, otherwise to the parent WalletFragment.
 */
package com.quaderio.ui.bankaccount

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.fragment.app.Fragment

import app.ui.binding.BankAccountBinding

import com.google.android.material.textfield.TextInputEditText
import com.quaderio.R
import com.quaderio.core.SessionManager
import com.quaderio.data.Bank
import com.quaderio.data.BankAccount
import com.quaderio.ui.wallet.WalletFragment
import com.quaderio.utils.MaskTextWatcher
import com.quaderio.utils.InputFormatter
import com.quaderio.utils.Validator
import com.quaderio.utils.ViewUtils
import com.quaderio.core.PaymentService

/**
 * A simple [Fragment] subclass.
 * Use the [BankAccountFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class BankAccountFragment : Fragment(), BankAccountView {
    /**
     * Built once per fragment instance with this fragment as its view, so its results come back
     * through the override methods below.
     */
    private val presenter: BankAccountPresenter = BankAccountPresenter(this)
    /**
     * Set in onAttach only when the host implements BankAccountListener, and cleared in onDetach;
     * while it is null, back navigation falls through to the parent WalletFragment.
     */
    private var listener: BankAccountListener? = null
    /**
     * Set in onCreateView; nothing in this class sets it back to null.
     */
    private var _binding: BankAccountBinding? = null
    /**
     * The last list passed to showBanks or showAccount; validateForm checks the typed bank text
     * against it.
     */
    private var banks: List<Bank> = emptyList()
    /**
     * Read from the arguments in onViewCreated; here it only chooses which help message is shown.
     */
    private var forceBankRegistration: Boolean = false
    /**
     * Holds only the dialog shown after a delete, so onDeleteSuccess can tell whether it is still
     * open and onDestroy can dismiss it.
     */
    private var dialog: AlertDialog? = null
    /**
     * Kept so a new mask watcher replaces the old one instead of being added as a second watcher
     * on the identifier input.
     */
    private var identifierMaskWatcher: MaskTextWatcher? = null

    /**
     * Resolved on first use, which happens when a person type at position 1 is picked.
     */
    private val sessionManager: SessionManager by lazy { SessionManager.getInstance() }

    /**
     * Non-null view of _binding; it throws if read before onCreateView has run.
     */
    private val binding get() = _binding!!
    /**
     * Fills the drop-downs and attaches every listener; it is called from onViewCreated right
     * after loadBankAccount.
     */
    private fun setupForm() {
        binding.apply {
            // account type selector
            val typeItems = resources.getStringArray(R.array.account_type_values)
            // A null key listener makes the field pick-only, so its text changes only through the
            // adapter or setText.
            accountTypeInput.keyListener = null
            val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, typeItems)
            accountTypeInput.setAdapter(adapter)
            // Passing false sets the text without filtering, so the drop-down still lists every
            // item; the first item is the default.
            accountTypeInput.setText(adapter.getItem(0).toString(), false)

            val personTypeValues = resources.getStringArray(R.array.person_type_values)
            personTypeInput.keyListener = null
            val personTypeArrayAdapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                personTypeValues
            )
            personTypeInput.setAdapter(personTypeArrayAdapter)
            personTypeInput.setText(personTypeArrayAdapter.getItem(0).toString(), false)


            // Only positions 0 and 1 are handled: 0 hides and clears the identifier, and 1 shows
            // it with its hint and mask. validateForm requires the identifier only while its
            // container is visible.
            personTypeInput.setOnItemClickListener { _, _, position, _ ->
                personTypeContainer.isErrorEnabled = false

                when (position) {
                    0 -> {
                        // Clearing also matters because submitForm copies any non-empty identifier
                        // into the account.
                        ViewUtils.fadeOut(identifierNumberContainer)
                        identifierNumberInput.setText("")
                    }

                    1 -> {
                        ViewUtils.fadeIn(identifierNumberContainer)
                        identifierNumberInput.setText("")
                        identifierNumberContainer.hint = getString(R.string.cnpj_label)
                        // CNPJ mask
                        identifierMaskWatcher?.let { identifierNumberInput.removeTextChangedListener(it) }
                        identifierMaskWatcher = MaskTextWatcher(listOf(
                            sessionManager.countryConfig.maskBusinessTaxpayer))
                        identifierNumberInput.addTextChangedListener(identifierMaskWatcher)
                    }
                }
            }

            bankInput.setOnItemClickListener { _, _, position, _ ->
                bankContainer.isErrorEnabled = false
                // The picked bank's number, as the save reads it: position counts in the
                // filtered list, not in banks.
                val bankNumber = bankInput.text.toString().split("-")[0].trim()
                // For example, "001 - X" gives "001" and shows the variation. Any other number
                // clears the variation and hides it, so submitForm does not send a stale value.
                if (bankNumber == "001" || bankNumber == "104") {
                    ViewUtils.fadeIn(variationContainer)
                } else {
                    variationInput.setText(null)
                    ViewUtils.fadeOut(variationContainer)
                }
            }

            // Auto format inputs with custom text watcher
            branchInput.addTextChangedListener(InputFormatter.createWatcher(branchInput))
            accountNumberInput.addTextChangedListener(InputFormatter.createWatcher(accountNumberInput))

            // The builder is made on each tap, and the message is chosen from
            // forceBankRegistration.
            helpButton.setOnClickListener {
                val dialog = AlertDialog.Builder(activity)
                    .setPositiveButton(R.string.action_ok, null)

                if (forceBankRegistration) {
                    dialog.setMessage(R.string.force_bank_account_info_message)
                } else {
                    dialog.setMessage(R.string.bank_account_info_message)
                }

                dialog.show()
            }

            registerBankAccountBt.setOnClickListener {
                submitForm()
            }

            eraseBankAccountBt.setOnClickListener {
                showDeleteConfirmation()
            }

            backButton.setOnClickListener {
                // Same fallback as navigateBack: the listener if the host set one, otherwise the
                // parent is cast to WalletFragment.
                listener?.onNavigateBack() ?: (parentFragment as WalletFragment).closeBankAccountForm()
            }
        }
    }

    /**
     * The bank is checked first and returns at once. After that, only the first empty field in the
     * order branch, account number, visible identifier gets an error. The result is true only when
     * the bank is valid and none of those fields is empty.
     */
    private fun validateForm(): Boolean {
        var errorField: TextInputEditText? = null
        binding.apply {
            val bankValid = Validator.isValidBank(banks, bankInput.text.toString())
            if (!bankValid) {
                bankContainer.error = getString(R.string.required_input_error)
                return false
            }

            if (branchInput.text.toString().isEmpty()) {
                errorField = branchInput
            } else if (accountNumberInput.text.toString().isEmpty()) {
                errorField = accountNumberInput
            } else if (identifierNumberContainer.visibility == View.VISIBLE && identifierNumberInput.text.toString().isEmpty()) {
                errorField = identifierNumberInput
            }

            // For example, with branch filled and account number empty, only accountNumberInput is
            // marked, and the method returns false.
            errorField?.error = getString(R.string.required_input_error)
        }
        return errorField == null
    }

    private fun submitForm() {
        binding.apply {
            // The visible container decides the path: the Stripe fields, or the general form with
            // full validation.
            if (stripeGatewayFormContainer.visibility == View.VISIBLE) {
                val accountNumber = stripeAccountNumberInput.text.toString()
                val routingNumber = stripeRoutingNumberInput.text.toString()

                // Only the account number is required; an empty routing number passes, and the
                // confirmation then leaves out the routing line.
                if (accountNumber.isEmpty()){
                    stripeAccountNumberInput.error = getString(R.string.required_input_error)
                    return
                }else{
                    // Clears any error left from an earlier failed attempt.
                    stripeAccountNumberInput.error = null
                }

                val bankAccount = BankAccount(
                    accountNumber = accountNumber,
                    routingNumber = routingNumber,
                )
                showStripeConfirmation(bankAccount)
            }else{
                if (validateForm()) {
                    val types = resources.getStringArray(R.array.account_type_values)
                    // Looks up the displayed label in the array. Index 0 maps to "corrente" and 1
                    // to "poupanca"; anything else, including -1 for a label not found, maps to an
                    // empty string.
                    val typeValue = types.indexOf(accountTypeInput.text.toString())
                    val typeKey = when (typeValue) {
                        0 -> "corrente"
                        1 -> "poupanca"
                        else -> ""
                    }

                    val accountNumber = InputFormatter.unmask(accountNumberInput.text.toString())
                    val variation = variationInput.text.toString()

                    val branchNumber = InputFormatter.unmask(branchInput.text.toString())
                    // the last character of each input is its check digit
                    val digit = accountNumber.substring(accountNumber.length - 1, accountNumber.length)
                    val number = accountNumber.substring(0, accountNumber.length - 1)

                    val branchDigit = branchNumber.substring(branchNumber.length - 1, branchNumber.length)
                    val branch = branchNumber.substring(0, branchNumber.length - 1)


                    val bankAccount = BankAccount(
                        number = number,
                        bankId = bankInput.text.toString().split("-")[0].trim(),
                        type = typeKey,
                        branch = branch,
                        digit = digit,
                        branchDigit = branchDigit,
                        variation = variation,
                        bankName = bankInput.text.toString(),
                    )
                    // The identifier is set only when the input is non-empty; otherwise the
                    // account keeps whatever default BankAccount gives it.
                    if (!identifierNumberInput.text.isNullOrEmpty()) {
                        bankAccount.identifierNumber = InputFormatter.unmask(identifierNumberInput.text.toString())
                    }

                    // Nothing is saved until the user confirms in this dialog.
                    showConfirmation(bankAccount)
                }
            }
        }
    }

    /**
     * The positive button shows loading and then asks the presenter to delete; the outcome returns
     * through the view callbacks.
     */
    private fun showDeleteConfirmation() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(getString(R.string.delete_bank_account_confirmation_title))
        builder.setMessage(getString(R.string.delete_bank_account_confirmation_message))
        builder.setPositiveButton(getString(R.string.deletes_bank_account_title)) { dialog, _ ->
            showLoading()
            presenter.deleteBankAccount()
            dialog.dismiss()
        }

        builder.setNegativeButton(getString(R.string.exit_yes)) { dialog, _ ->
            dialog.dismiss()
        }

        builder.show()
    }

    private fun showConfirmation(bankAccount: BankAccount) {

        val branch = bankAccount.branch
        val branchDigit = bankAccount.branchDigit

        // If branch plus digit is longer than 4 characters, the text is the branch, " -", then the
        // branch_digit string; otherwise the two are joined. So "1234" and "5" give "1234 -" plus
        // the formatted digit, while "123" and "4" give "1234".
        val branchText =
            if((branch + branchDigit).length > 4)
                "$branch -" + getString(R.string.branch_digit, bankAccount.branchDigit)
            else
                "$branch${branchDigit}"

        val builder = AlertDialog.Builder(context)
        builder.setTitle(getString(R.string.bank_account__confirmation_title))

        // The message uses the displayed bank and type labels, not bankId or typeKey.
        val message = getString(
            R.string.bank_account_confirmation_message,
            binding.bankInput.text.toString(),
            branchText,
            bankAccount.number,
            bankAccount.digit,
            binding.accountTypeInput.text
        )

        // Optional lines are appended only when non-empty; null and empty values both add nothing.
        val identifierNumberMessage = bankAccount.identifierNumber?.let {
            if (it.isNotEmpty()) getString(R.string.bank_account_confirmation_identifier_number_message, bankAccount.identifierNumber) else ""
        } ?: ""

        val variationMessage = bankAccount.variation?.let {
            if (it.isNotEmpty()) getString(R.string.bank_account_confirmation_variation_message, bankAccount.variation) else ""
        } ?: ""


        builder.setMessage("$message$identifierNumberMessage$variationMessage")

        // Loading is shown before the save, so touches stay blocked until a callback hides it.
        builder.setPositiveButton(getString(R.string.deletes_bank_account_title)) { dialog, _ ->
            showLoading()
            presenter.saveBankAccount(bankAccount)
            dialog.dismiss()
        }

        builder.setNegativeButton(getString(R.string.exit_yes)) { dialog, _ ->
            dialog.dismiss()
        }

        builder.show()
    }

    /**
     * Undoes both parts of showLoading: the overlay and the window flag.
     */
    override fun hideLoading() {
        ViewUtils.hide(binding.loadingLayout)
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun showLoading() {
        ViewUtils.show(binding.loadingLayout)
        // FLAG_NOT_TOUCHABLE on the activity window blocks touch for the whole window, not only
        // this fragment, until hideLoading clears it. If there is no activity, the flag is
        // skipped.
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    /**
     * Hides loading first so the window accepts touches again before leaving the screen.
     */
    override fun navigateBack() {
        hideLoading()

        // navigate back to wallet screen
        listener?.onNavigateBack() ?: (parentFragment as WalletFragment).closeBankAccountForm()
    }
    override fun showRequestMessage(){
        // When the fragment has no context, neither the toast nor hideLoading runs.
        context?.let {
            hideLoading()
            Toast.makeText(it, getString(R.string.removing_bank_account_request_message), Toast.LENGTH_SHORT).show()
        }
    }

    override fun showMessage(message: String) {
        context?.let {
            hideLoading()
            Toast.makeText(it, message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * If the saved dialog is still showing, the call does nothing, so repeated successes don't
     * stack dialogs. Otherwise it builds a non-cancelable dialog: the positive button reloads
     * through presenter.loadBankAccount, and the negative button leaves the screen.
     */
    override fun onDeleteSuccess() {
        if (dialog != null && dialog!!.isShowing) {

        } else {
            hideLoading()
            context?.let {
                ViewUtils.runWithContext(it) { ctx ->
                    dialog = AlertDialog.Builder(ctx)
                        .setCancelable(false)
                        .setTitle(R.string.supply_update_dialog_title)
                        .setMessage(R.string.removing_bank_account_success_message)
                        .setPositiveButton(R.string.resubmit_documents_dialog_btn_restart) { d, _ ->
                            showLoading()
                            d.dismiss()
                            presenter.loadBankAccount()
                        }.setNegativeButton(getString(R.string.registrationscreenobserver_msg1)) { d, _ ->
                            d.dismiss()
                            listener?.onNavigateBack() ?: (parentFragment as WalletFragment).closeBankAccountForm()
                        }.create()
                    dialog?.show()

                }
            }
        }
    }


    /**
     * Shows a toast and hides loading; it does not fill the bank list.
     */
    override fun showEmptyBanks() {
        context?.let {
            hideLoading()
            Toast.makeText(
                it,
                getString(R.string.removing_bank_account_success_message),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Stores the list and labels each bank as "number - name", the format that submitForm and the
     * bank click listener split on "-". It selects the first entry and sets variation visibility
     * from it, so it reads bankList[0] and expects at least one bank.
     */
    override fun showBanks(bankList: List<Bank>) {
        binding.apply {
            this@BankAccountFragment.banks = bankList
            val banksValues = bankList.map {"${it.number} - ${it.name}" }
            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                banksValues.toTypedArray()
            )
            bankInput.setAdapter(adapter)
            // False keeps the drop-down unfiltered so every bank stays listed.
            bankInput.setText(adapter.getItem(0).toString(), false)

            if (bankList[0].number == "001" || bankList[0].number == "104") {
                ViewUtils.fadeIn(variationContainer)
            } else {
                variationInput.setText(null)
                ViewUtils.fadeOut(variationContainer)
            }
        }
    }

    /**
     * Used when no account exists yet: the delete button is hidden and the form matching the
     * gateway is revealed.
     */
    override fun showEmptyBankAccount(gateway: String) {
        Log.d("BankAccountFragment", "showEmptyBankAccount: gateway:$gateway ")
        binding.apply {
            hideLoading()
            eraseBankAccountBt.apply { ViewUtils.hide(this) }

            // Only the Stripe constant picks the Stripe form; any other gateway string gets the
            // general form.
            if (gateway == PaymentService.GATEWAY_STRIPE) {
                ViewUtils.fadeOut(otherGatewaysFormContainer)
                ViewUtils.fadeIn(stripeGatewayFormContainer)
            } else {
                ViewUtils.fadeOut(stripeGatewayFormContainer)
                ViewUtils.fadeIn(otherGatewaysFormContainer)
            }

            // The same info text is set whichever gateway was passed.
            infoText.apply {
                this.text = getString(R.string.bank_stripe_gateway_message)
            }

            registerBankAccountBt.apply { ViewUtils.fadeIn(this) }
        }
    }


    /**
     * Fills the Stripe fields, skipping blank values so existing text stays. It reveals the Stripe
     * container but leaves the other container and the buttons as they are.
     */
    override fun showAccountDetails(bankAccount: BankAccount) {
        Log.d("BankAccountFragment", "showStripeBankAccount:")
        binding.apply {
            bankAccount.accountNumber?.let {
                if (!it.isNullOrBlank()){
                    stripeAccountNumberInput.setText(bankAccount.accountNumber)
                }
            }
            bankAccount.routingNumber?.let {
                if (!it.isNullOrBlank()){
                    stripeRoutingNumberInput.setText(bankAccount.routingNumber)
                }
            }
            hideLoading()
            ViewUtils.fadeIn(stripeGatewayFormContainer)
        }
    }



    /**
     * Stores bankList and, for a non-null account, rebuilds the inputs by joining branch with
     * branchDigit and number with digit. This reverses the split in submitForm: "1234" and "5"
     * give "12345". Loading is always hidden, and the register button and general form are always
     * revealed.
     */
    override fun showAccount(bankAccount: BankAccount?, bankList: List<Bank>) {
        binding.apply {
            banks = bankList

            bankAccount?.let {

                branchInput.setText("${it.branch}${it.branchDigit}")
                accountNumberInput.setText("${it.number}${it.digit}")

                // The adapter is set in setupForm, which runs after loadBankAccount, so it may be
                // absent here; the first label from the array is then used.
                val typeAdapter = accountTypeInput.adapter
                val typeItem = typeAdapter?.getItem(
                    if (!it.type.contains("corrente")) 1 else 0
                )
                accountTypeInput.setText(
                    typeItem?.toString() ?: resources.getStringArray(R.array.account_type_values)[0],
                    false
                )

                // Every bank is checked; if several share the number, the last match sets the
                // text. With no match, the bank field is left unchanged.
                for (bank in bankList) {
                    if (bank.number == it.bankId) {
                        bankInput.setText("${bank.number} - ${bank.name}")
                        if (bank.number == "001" || bank.number == "104") {
                            ViewUtils.fadeIn(variationContainer)
                        } else {
                            variationInput.setText(null)
                            ViewUtils.fadeOut(variationContainer)
                        }
                    }
                }

                // The delete button appears only when an account was passed.
                eraseBankAccountBt.apply { ViewUtils.show(this) }
            }

            hideLoading()
            registerBankAccountBt.apply { ViewUtils.fadeIn(this) }
            otherGatewaysFormContainer.apply { ViewUtils.fadeIn(this) }
        }
    }

    private fun showStripeConfirmation(bankAccount: BankAccount) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(getString(R.string.bank_account__confirmation_title))

        // The routing line is included only when the routing number is not blank; null counts as
        // empty through orEmpty.
        val routingNumberMessage = if (bankAccount.routingNumber.orEmpty().isNotBlank()) {
            getString(R.string.bank_account_confirmation_routing_number_message, bankAccount.routingNumber)
        } else ""

        val message = getString(
            R.string.bank_account_stripe_confirmation_message,
            bankAccount.accountNumber,
            routingNumberMessage
        )

        builder.setMessage(message)

        // As in the other confirmations, loading blocks touches until the presenter's callback
        // hides it.
        builder.setPositiveButton(getString(R.string.deletes_bank_account_title)) { dialog, _ ->
            showLoading()
            presenter.saveBankAccount(bankAccount)
            dialog.dismiss()
        }

        builder.setNegativeButton(getString(R.string.exit_yes)) { dialog, _ ->
            dialog.dismiss()
        }

        builder.show()
    }



    /**
     * Only hides loading and shows a toast; the screen stays open.
     */
    override fun onSaveSuccess() {
        context?.let {

            hideLoading()
            Toast.makeText(
                it,
                getString(R.string.addded_bank_account_success_message),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface leaves listener null, and back navigation
        // then uses the parent WalletFragment.
        if (context is BankAccountListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container; the fragment framework adds the returned root
        // itself.
        _binding = BankAccountBinding.inflate(inflater, container, false)
        return binding.root


    }

    override fun onDestroy() {
        // Dismisses the dialog shown after a delete so it does not outlive the fragment.
        dialog?.dismiss()
        super.onDestroy()
    }
    override fun onDetach() {
        super.onDetach()
        listener = null

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // fetch arguments
        arguments?.let {
            // Read before setupForm, so the help button sees the flag from the first tap.
            forceBankRegistration = it.getBoolean(ARG_FORCE_BANK_REGISTRATION, false)
        }
        // Called before setupForm. If the presenter answers at once, showAccount runs before the
        // type adapter exists, which is why it has a fallback label.
        presenter.loadBankAccount()
        setupForm()
        super.onViewCreated(view, savedInstanceState)

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    interface BankAccountListener {
        /**
         * Called by the back button, by navigateBack and by the negative button of the dialog
         * shown after a delete.
         */
        fun onNavigateBack()
    }



    companion object {
        private const val ARG_FORCE_BANK_REGISTRATION = "force_bank_registration"
        const val TAG = "BankAccountFragment"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment BankAccountFragment.
         */
        @JvmStatic
        fun newInstance(forceBankRegistration: Boolean) =
            BankAccountFragment().apply {
                // The flag travels in the arguments, so it is still there when the fragment is
                // recreated and is read in onViewCreated.
                arguments = Bundle().apply {
                    putBoolean(ARG_FORCE_BANK_REGISTRATION, forceBankRegistration)
                }
            }
    }

}
