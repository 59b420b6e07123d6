/*
 * Robolectric tests that drive the driver's money screens through their views: the wallet's
 * balance, statement and withdrawals, the bank account form, the credits log and the payment
 * methods with the PIX key. Each test signs in with `signIn` and opens its screen through a
 * helper. It then waits on conditions with `TestBackend.until`, because loads finish after the
 * views are built. It checks both what the screen shows and what the server row holds, read back
 * with `TestBackend.operator`. Tests that change a seeded row save its fields first and put them
 * back in `finally`, so later tests see the seeded data whether the assertions pass or not.
 */
package com.quaderio.ui.wallet

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.parse.ParseCloud
import com.quaderio.R
import com.quaderio.TestBackend
import com.quaderio.core.DriverStore
import com.quaderio.ui.balance.BalanceActivity
import com.quaderio.ui.Screens
import com.quaderio.ui.paymentmethod.PaymentMethodActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The money screens against the backend stand-in: the wallet of the second seeded driver (entries
 * of 55.00 and -3.50, a withdrawal fee of 3.50), the first driver's bank account, prepaid credits
 * and accepted payment methods with the PIX key.
 */
@RunWith(RobolectricTestRunner::class)
class MoneyTest {

    /** Signs the driver in and loads its row, as the app does at sign-in. */
    private fun signIn(phone: String = "11987654321") {
        TestBackend.signIn(phone)
        // The load runs inside `TestBackend.run`, as the cloud call in the first test does, so
        // screens opened afterward can read the driver through `DriverStore`.
        TestBackend.run { DriverStore.load() }
    }

    /**
     * The view must hold a `TextView` with this id; otherwise the null from `findViewById` fails
     * on `.text`.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun RecyclerView.rows(): List<View> {
        // It first waits for at least one item, so it cannot be used to show that a list is empty.
        TestBackend.until { adapter != null && adapter!!.itemCount > 0 }
        return Screens.rows(this)
    }

    private fun wallet(): Pair<BalanceActivity, View> {
        val activity = Screens.fromMenu<BalanceActivity>(R.id.menu_balance)
        val pager = activity.findViewById<ViewPager>(R.id.pager_balance)
        TestBackend.until { pager.adapter != null }
        // Index 2 is the wallet's page, the third in the balance pager.
        pager.setCurrentItem(2, false) // as a swipe ends there (a smooth scroll runs as the screen is drawn)
        // A non-empty balance text is the sign that the wallet fragment has finished its first
        // load, not just been created.
        TestBackend.until { activity.supportFragmentManager.fragments.any { it is WalletFragment && it.view?.text(R.id.current_balance_value)?.isNotEmpty() == true } }
        // `first` cannot throw here, because the wait above already found a `WalletFragment`.
        return activity to activity.supportFragmentManager.fragments.first { it is WalletFragment }.requireView()
    }

    /** The row as the server holds it (the app's own object for the row shows its unsaved changes too). */
    private fun driverRow(id: String) = JSONObject(TestBackend.operator("GET", "classes/Taxista/$id"))

    @Test
    fun theWalletShowsTheBalanceAndStatementOfItsEntries_andAWithdrawalChangesThem() {
        // This phone signs in the second seeded driver, whose id, `drvSeed002`, is passed to the
        // cloud function below.
        signIn("11987654322")
        val (_, wallet) = wallet()
        // The balance is read from the server on every call, so the checks below compare the
        // screen against the server's figure rather than against itself.
        val balance = { (TestBackend.run { ParseCloud.callFunction<Map<String, Any>>("getSplittersBalance", mapOf("driverId" to "drvSeed002")) }["balance"] as Number).toDouble() }
        val before = balance()
        assertEquals(String.format("R$ %.2f", before), wallet.text(R.id.current_balance_value))
        val statement = wallet.findViewById<RecyclerView>(R.id.wallet_logs_recycler_view)
        // Amounts are read back as numbers once the `"R$ "` prefix is dropped; for example "R$
        // -3.50" becomes -3.5.
        val entries = { statement.rows().map { it.text(R.id.ctc_value).removePrefix("R$ ").toDouble() } }
        val seeded = entries()
        assertTrue(seeded.toString(), seeded.containsAll(listOf(55.0, -3.5)))

        wallet.findViewById<View>(R.id.open_withdraw_dialog_button).performClick()
        // The latest dialog is the withdrawal dialog that the click above opened; the second
        // withdrawal below reuses it.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.editWithdrawValue).text = "10"
        dialog.findViewById<View>(R.id.confirmWithdrawView).performClick()
        // Two rows are expected per withdrawal: the amount and its fee.
        TestBackend.until { statement.adapter!!.itemCount == seeded.size + 2 }
        // the withdrawal and its fee of 3.50 come first, newest on top
        assertEquals(listOf(-10.0, -3.5), entries().take(2).sorted())
        // 10.00 withdrawn plus the 3.50 fee is 13.50; for example, a balance of 51.50 would drop
        // to 38.00.
        assertEquals(before - 13.5, balance(), 0.001)
        assertEquals(String.format("R$ %.2f", before - 13.5), wallet.text(R.id.current_balance_value))

        // more than the balance: refused, and nothing changes
        dialog.findViewById<TextView>(R.id.editWithdrawValue).text = "1000"
        dialog.findViewById<View>(R.id.confirmWithdrawView).performClick()
        // A refused withdrawal is seen only through the dialog's result text turning into the
        // error string.
        TestBackend.until { dialog.findViewById<TextView>(R.id.txtResultWithdraw).text == wallet.context.getString(R.string.msg_withdraw_error) }
        assertEquals(before - 13.5, balance(), 0.001)
        // The count is still two above the seeded one, so the refused attempt added no row.
        assertEquals(seeded.size + 2, statement.adapter!!.itemCount)
    }

    @Test
    fun aFailedStatementLoadShowsTheRetry_whoseTapLoadsItAgain() {
        signIn()
        // an entry without its date, which the server's statement cannot list
        val driver = JSONObject().put("__type", "Pointer").put("className", "Taxista").put("objectId", "drvSeed001")
        // The entry has an amount but no date, so loading the statement fails and the wallet shows
        // its retry button.
        val broken = JSONObject(TestBackend.operator("POST", "classes/WalletLog", JSONObject().put("taxista", driver).put("amount", 0))).getString("objectId")
        // The broken entry is deleted as soon as the retry shows, before the retry is tapped, so
        // the reload can succeed. Because the deletion sits in `finally`, it also happens when the
        // wait fails.
        val wallet = try {
            // `height > 0` requires the button to be laid out, not only visible.
            wallet().second.also { wallet -> TestBackend.until { wallet.findViewById<View>(R.id.retry_load_button).run { isShown && height > 0 } } }
        } finally {
            TestBackend.operator("DELETE", "classes/WalletLog/$broken")
        }
        val retry = wallet.findViewById<View>(R.id.retry_load_button)
        Screens.tap(retry)
        val statement = wallet.findViewById<RecyclerView>(R.id.wallet_logs_recycler_view)
        // Success means the retry button is hidden again and the statement holds rows.
        TestBackend.until { !retry.isShown && (statement.adapter?.itemCount ?: 0) > 0 }
    }

    // The bank account form, opened by a tap on [button], in the wallet's place
    private fun openForm(wallet: View, button: Int): View {
        // The form is loaded into the `newBankAccountFragmentView` container inside the wallet
        // view.
        Screens.tap(wallet.findViewById(button))
        val form = wallet.findViewById<View>(R.id.newBankAccountFragmentView)
        // `getGlobalVisibleRect` is true only once the form actually occupies part of the screen.
        TestBackend.until { form.findViewById<View>(R.id.register_bank_account_bt)?.isShown == true && form.getGlobalVisibleRect(Rect()) }
        // The wallet's balance is hidden while the form covers it.
        TestBackend.until { !wallet.findViewById<View>(R.id.current_balance_value).isShown }
        return form
    }

    // The form closed, the wallet's bank row and statement on screen again
    private fun closed(wallet: View) = TestBackend.until {
        (wallet.findViewById<ViewGroup>(R.id.newBankAccountFragmentView)).childCount == 0 &&
            listOf(R.id.bank_account_squeezed_container, R.id.view_flipper_container).all { wallet.findViewById<View>(it).run { isShown && height > 0 } }
    }

    // The branch and account typed, saved and confirmed: the form closes to the wallet showing the account
    private fun save(wallet: View, form: View, branch: String, account: String, shown: String) {
        form.findViewById<TextView>(R.id.branch_input).text = branch
        form.findViewById<TextView>(R.id.account_number_input).text = account
        form.findViewById<View>(R.id.register_bank_account_bt).performClick()
        // Saving asks for confirmation; the latest alert dialog is that confirmation.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        closed(wallet)
        // `shown` is the account as the bank row prints it, with its last digit after a dash; for
        // example, "987654" is shown as "98765-4".
        TestBackend.until { wallet.text(R.id.bank_account_text).contains(shown) }
    }

    @Test
    fun aBankAccountIsSavedOnTheDriverWithItsStoredBankAsListed_andTheFormClosesAfterTheSaveOrItsBack() {
        signIn()
        // The seeded accounts are kept so that `finally` can put them back after the new account
        // is saved.
        val seeded = driverRow("drvSeed001").getJSONArray("bank_accounts")
        try {
            val (_, wallet) = wallet()
            // its back closes it, saving nothing
            Screens.tap(openForm(wallet, R.id.bank_account_squeezed_container).findViewById(R.id.back_button))
            closed(wallet)
            // Comparing the arrays as strings shows that the back button wrote nothing to the
            // server.
            assertEquals(seeded.toString(), driverRow("drvSeed001").getJSONArray("bank_accounts").toString())

            val form = openForm(wallet, R.id.bank_account_squeezed_container)
            val bank = form.findViewById<AutoCompleteTextView>(R.id.bank_input)
            // The form opens already set to the driver's stored bank, 341.
            TestBackend.until { bank.text.toString() == "341 - Itaú Unibanco" }
            // a bank picked from the list that a part of its name filters: the variation by its own number
            val variation = form.findViewById<View>(R.id.variation_container)
            // `Screens.pick` is given a part of the bank's name to filter the list and the entry
            // to pick. The variation field stays hidden for 237 and appears for 001.
            Screens.pick(bank, "Brad", "237 - Bradesco")
            assertEquals(View.GONE, variation.visibility)
            Screens.pick(bank, "Bra", "001 - Banco do Brasil")
            assertEquals(View.VISIBLE, variation.visibility)
            form.findViewById<TextView>(R.id.variation_input).text = "51"
            // a company's number typed, then the person type back to individual: no number is sent
            Screens.choose(form.findViewById(R.id.person_type_input), "Company")
            form.findViewById<TextView>(R.id.identifier_number_input).text = "11222333000181"
            Screens.choose(form.findViewById(R.id.person_type_input), "Individual")
            // Branch "12345" is stored as branch "1234" with branch digit "5", and account
            // "987654" as number "98765" with digit "4", as the assertion below expects.
            save(wallet, form, "12345", "987654", "98765-4")

            // The saved account is expected at index 0 of the driver's `bank_accounts`.
            val account = driverRow("drvSeed001").getJSONArray("bank_accounts").getJSONObject(0)
            // "corrente" is stored although no account type was chosen in this test.
            assertEquals(listOf("001", "1234", "5", "98765", "4", "corrente", "51"),
                listOf("bankId", "branch", "branchDigit", "number", "digit", "type", "variation").map { account.getString(it) })
            // The identifier is absent because the person type ended as Individual.
            assertFalse(account.has("identifierNumber"))
        } finally {
            TestBackend.operator("PUT", "classes/Taxista/drvSeed001", JSONObject().put("bank_accounts", seeded))
        }
    }

    @Test
    fun aDriverWithoutABankAccountRegistersOneFromTheWallet_itsTypesChosenInTheirLists() {
        val seeded = driverRow("drvSeed002").getJSONArray("bank_accounts")
        val accounts = { list: JSONArray -> TestBackend.operator("PUT", "classes/Taxista/drvSeed002", JSONObject().put("bank_accounts", list)) }
        // Emptying the list before sign-in makes the loaded driver have no account, so the wallet
        // offers `open_bank_register` instead of the bank row.
        accounts(JSONArray())
        try {
            signIn("11987654322")
            val (_, wallet) = wallet()
            val form = openForm(wallet, R.id.open_bank_register)
            Screens.pick(form.findViewById(R.id.bank_input), "Itaú", "341 - Itaú Unibanco")
            // The list entry "Savings" is stored as the type "poupanca", as checked below.
            Screens.choose(form.findViewById(R.id.account_type_input), "Savings")
            Screens.choose(form.findViewById(R.id.person_type_input), "Company")
            form.findViewById<TextView>(R.id.identifier_number_input).text = "11222333000181"
            // "55501" is stored as number "5550" with digit "1" and is shown as "5550-1".
            save(wallet, form, "43210", "55501", "5550-1")

            val account = driverRow("drvSeed002").getJSONArray("bank_accounts").getJSONObject(0)
            // Unlike in the Individual case of the previous test, a Company keeps its identifier
            // number.
            assertEquals(listOf("341", "poupanca", "11222333000181"), listOf("bankId", "type", "identifierNumber").map { account.getString(it) })
        } finally {
            accounts(seeded)
        }
    }

    @Test
    fun creditsAndTheirLogShowFromTheMainMenu_anEntryOpensItsRide_andRechargeOpensThePurchaseAddress() {
        signIn()
        val main = Screens.main()
        // Each call to `nextStartedActivity` consumes one started activity. The loop drains them,
        // so the recharge check below sees only its own intent.
        while (shadowOf(main).nextStartedActivity != null) { /* the permission onboarding it may open first */ }
        shadowOf(main).clickMenuItem(R.id.menu_credits)
        val credits = main.findViewById<View>(R.id.main_container)
        // The expected balance comes from the server row's `creditos` field, not from a fixed
        // number.
        val balance = driverRow("drvSeed001").getDouble("creditos")
        TestBackend.until { credits.findViewById<TextView>(R.id.credits_balance)?.text?.isNotEmpty() == true }
        assertEquals(String.format("R$ %.2f", balance), credits.text(R.id.credits_balance))

        val rows = credits.findViewById<RecyclerView>(R.id.credits_usage_log_recycler).rows()
        // `first` fails the test if no log row mentions the seeded ride.
        val seeded = rows.first { it.text(R.id.event_id).contains("rideDone01") }
        // The row shows the credit before the ride (26.50) and the balance after it (25.00), both
        // through their string resources.
        assertEquals(main.getString(R.string.initial_credit, "R$ 26.50"), seeded.text(R.id.initial_credit))
        assertEquals(main.getString(R.string.new_balance_text, "R$ 25.00"), seeded.text(R.id.balance_text))
        assertTrue(rows.any { it.text(R.id.event_id).contains("taxiDone01") })

        credits.findViewById<View>(R.id.recharge_credits_button).performClick()
        // The recharge opens no screen of the app; it starts an `ACTION_VIEW` intent for the
        // purchase address held in a string resource.
        val page = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(main.getString(R.string.creditsPurchaseAddress), page.dataString)

        // Tapping the log row shows the ride's details in the same main container.
        seeded.performClick()
        TestBackend.until { credits.findViewById<TextView>(R.id.ride_client_name_value)?.text?.isNotEmpty() == true }
        assertEquals("rideDone01", credits.text(R.id.ride_id_value))
        assertEquals("R$ 24.50", credits.text(R.id.ride_total_value))
        assertEquals("Ana Passageira", credits.text(R.id.ride_client_name_value))
        // a finished ride is neither canceled nor gone back to
        assertEquals(listOf(false, false), listOf(R.id.btn_cancel_ride, R.id.btn_return_to_ride).map { credits.findViewById<View>(it).isShown })
    }

    @Test
    @Config(qualifiers = "h900dp")
    fun paymentMethodsAndAValidPixKeyAreSavedOnTheDriver_andAnInvalidKeyIsRefused() {
        signIn()
        // Only the two fields this test changes are saved, and the `PUT` in `finally` writes them
        // back.
        val seeded = driverRow("drvSeed001").let { JSONObject().put("pixKey", it.getString("pixKey")).put("paymentMethods", it.getJSONObject("paymentMethods")) }
        try {
            val screen = Robolectric.buildActivity(PaymentMethodActivity::class.java).setup().get()
            val options = screen.findViewById<RecyclerView>(R.id.payment_method_options)
            // the driver's methods arrive after the city's: all five on
            TestBackend.until { options.childCount == 5 && (0 until 5).all { options.getChildAt(it).findViewById<CompoundButton>(R.id.payment_checkbox).isChecked } }
            // the city's five methods, in its order: cash, credit machine, debit machine, in the app, PIX
            options.getChildAt(2).findViewById<View>(R.id.payment_checkbox).performClick()
            screen.findViewById<View>(R.id.payment_method_option_save_bt).performClick()
            // The save is seen on the server as the `debitMachine` key disappearing from
            // `paymentMethods`.
            TestBackend.until { !driverRow("drvSeed001").getJSONObject("paymentMethods").has("debitMachine") }
            assertEquals(listOf("creditMachine", "money", "payInApp", "pix"), driverRow("drvSeed001").getJSONObject("paymentMethods").keys().asSequence().sorted().toList())

            options.getChildAt(4).findViewById<View>(R.id.pix_edit_button).performClick()
            screen.findViewById<View>(R.id.pix_btn_proceed).performClick()
            // A filled CPF field shows that the stored key has been loaded into the editor.
            TestBackend.until { screen.findViewById<TextView>(R.id.pix_cpf_input).text.isNotEmpty() } // the key stored: a CPF
            screen.findViewById<View>(R.id.radio_cpf).performClick()
            // "111.111.111-12" fails the CPF check, so the save shows the error toast.
            screen.findViewById<TextView>(R.id.pix_cpf_input).text = "111.111.111-12"
            screen.findViewById<View>(R.id.pix_btn_save).performClick()
            // The toast is read without waiting, so the CPF is refused before anything is sent.
            assertEquals(screen.getString(R.string.cpf_error), ShadowToast.getTextOfLatestToast())

            screen.findViewById<View>(R.id.radio_email).performClick()
            screen.findViewById<TextView>(R.id.pix_email_input).text = "carlos@example.com"
            screen.findViewById<View>(R.id.pix_btn_save).performClick()
            // The e-mail key is saved only once the server row holds it.
            TestBackend.until { driverRow("drvSeed001").getString("pixKey") == "carlos@example.com" }
        } finally {
            TestBackend.operator("PUT", "classes/Taxista/drvSeed001", seeded)
        }
    }
}
