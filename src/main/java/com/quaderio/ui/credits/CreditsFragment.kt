/*
 * Shows the driver's credit balance, the credit usage log and a recharge button, acting as the
 * CreditsView that CreditsPresenter drives. The presenter is built with this fragment and gets the
 * purchase site address in setupViews. It is asked to load data on every onResume, then reports
 * back through showBalance, showCredits, showNoCreditLogs, showEmpty and showRechargeButton. The
 * host activity must implement OnItemClickListener, because onAttach enforces this and the list
 * adapter is only created with that listener.
 */
package com.quaderio.ui.credits

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaderio.R
import com.quaderio.core.AppConfigManager
import com.quaderio.core.DriverStore
import com.quaderio.ui.adapters.CreditsAdapter
import com.quaderio.ui.driverpayment.DriverPaymentActivity
import com.quaderio.utils.connected
import com.quaderio.utils.formatCurrency
import com.quaderio.utils.hideLottie
import com.quaderio.utils.reveal
import app.ui.binding.CreditsFragmentBinding
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONObject

class CreditsFragment : Fragment(), CreditsView {
    interface OnItemClickListener {
        fun onItemClicked(item: CreditsLogItem)
    }

    /**
     * Holds one log row as display-ready strings, with amounts kept as text rather than numbers.
     */
    class CreditsLogItem(
        val id: String,
        val previousBalance: String,
        val subsequentBalance: String,
        val debitedAmount: String,
        val createdAt: String,
        val status: String,
        val rideId: String,
        val isOfflineRide: String,
        val typeOfDebit: String,
        val valueTypeOfDebit: String
    ) : ViewModel()

    private val presenter = CreditsPresenter(this)
    private var binding: CreditsFragmentBinding? = null
    private var clickListener: OnItemClickListener? = null
    /**
     * Throws if read before onCreateView has set binding.
     */
    private val requireBinding: CreditsFragmentBinding
        get() = binding!!

    private fun setupViews() {
        val siteAddress = getString(R.string.creditsPurchaseAddress)
        presenter.setSiteAddress(siteAddress)
        requireBinding.backButton.setOnClickListener { requireActivity().onBackPressed() }
    }

    override fun showCredits(creditsUsageLogList: List<DriverStore.CreditLog>) {

        Log.d(TAG,"showCreditsUsageLog: ")
        if (creditsUsageLogList.isNotEmpty()) {
            // Each store log entry is flattened into a CreditsLogItem, reading its amounts from
            // the JSON held in log.
            val items = creditsUsageLogList.map {
                // Status ids of the log entries
                val textResource = when (it.statusId) {
                    "zlksRkYJqc" -> getString(R.string.creditRideUpdate)
                    "9WEF794j3u" -> getString(R.string.creditRideCancel)
                    else -> ""
                }
                // These defaults remain when the entry has no config object, or when that object
                // lacks tipo or value.
                var typeOfDebit = ""
                var valueTypeOfDebit = "0.0"

                val infosObject = it.log

                // A missing key and a JSON null both fall back to "0.0". A present value is turned
                // to text with toString, so the number 12.5 becomes "12.5". The same rule applies
                // to the next two fields.
                val previousBalance = if (infosObject.has("saldoAnterior") && !infosObject.isNull("saldoAnterior")) {
                    infosObject.get("saldoAnterior").toString()
                } else {
                    "0.0"
                }
                val subsequentBalance = if (infosObject.has("saldoAtual") && !infosObject.isNull("saldoAtual")) {
                    infosObject.get("saldoAtual").toString()
                } else {
                    "0.0"
                }
                val debitedAmount = if (infosObject.has("valorDebitado") && !infosObject.isNull("valorDebitado")) {
                    infosObject.get("valorDebitado").toString()
                } else {
                    "0.0"
                }
                if (infosObject.has("config")) {
                    val config = infosObject.get("config") as JSONObject
                    if (config.has("tipo") && !config.isNull("tipo")) {
                        typeOfDebit = config.get("tipo").toString()
                    }
                    if (config.has("value") && !config.isNull("value")) {
                        valueTypeOfDebit = config.get("value").toString()
                    }
                }

                // An offline ride id wins when it is non-empty. When rideOfflineId is "", the row
                // shows rideId with the ride label instead.
                val (rideIdValue, isOfflineRideValue) = if (it.rideOfflineId.isNotEmpty()) {
                    it.rideOfflineId to getString(R.string.offlineCreditsLog)
                } else {
                    it.rideId to getString(R.string.rideQuestionMark)
                }

                CreditsLogItem(
                    it.id,
                    previousBalance,
                    subsequentBalance,
                    debitedAmount,
                    SimpleDateFormat(getString(R.string.customDateTimeFormatWithoutSeconds), Locale.getDefault()).format(
                        it.createdAt
                    ),
                    textResource,
                    rideIdValue,
                    isOfflineRideValue,
                    typeOfDebit,
                    valueTypeOfDebit
                )
            }
            with(requireBinding.creditsUsageLogRecycler) {
                layoutManager = LinearLayoutManager(requireContext())
                // The adapter is only created when clickListener is set, which onAttach guarantees
                // once attached.
                adapter = clickListener?.let { CreditsAdapter(items, it) } }
            requireBinding.creditsUsageLogRecycler.adapter?.notifyDataSetChanged()
            requireBinding.creditsUsageLogContent.reveal()
        } else requireBinding.noCreditsUsageLogList.reveal()
        // The loading animation is hidden in both branches, whether or not the list has entries.
        requireBinding.creditsUsageLogLoading.hideLottie()
    }

    override fun showEmpty() {
        // The toast appears only while a context is attached and connected is true. Offline or
        // detached, nothing is shown.
        if (context?.connected == true)
            Toast.makeText(requireContext(), getString(R.string.noCreditsFound), Toast.LENGTH_LONG)
                .show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast turns a host without the interface into null, which the check then converts
        // into a ClassCastException.
        clickListener = context as? OnItemClickListener
        if (clickListener == null)
            throw ClassCastException("$context must implement OnItemClickedListener")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CreditsFragmentBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the balance and log each time the user returns to this screen.
        presenter.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun showBalance(creditsAmount: Double) {
        requireBinding.creditsBalance.text = creditsAmount.formatCurrency()
        // Only an exact 0.0 reveals the no-credits text.
        if (creditsAmount == 0.0)
            requireBinding.noCreditsText.reveal()
    }

    override fun showNoCreditLogs() {
        requireBinding.noCreditsUsageLogList.reveal()
        requireBinding.creditsUsageLogLoading.hideLottie()
    }

    override fun showRechargeButton(url: String?) {
        with(requireBinding) {
            // The button stays as laid out only when url is null or empty and the credits service
            // is off. In every other case it is revealed.
            if (url.isNullOrEmpty() && AppConfigManager.getConfigOrLoad().creditsService.not()) return
            rechargeCreditsButton.reveal()
            rechargeCreditsButton.setOnClickListener {
                // A non-null url opens in whatever app handles ACTION_VIEW. A null url, which
                // reaches this point only when the credits service is on, opens
                // DriverPaymentActivity.
                if (url != null)
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                else
                    startActivity(Intent(it.context, DriverPaymentActivity::class.java))
            }
        }
    }
    companion object {
        const val NO_DETAILS_FOUND_KEY = "NO_DETAILS_FOUND"
        const val TAG = "CreditsFragment"

        /**
         * Takes no arguments, so the fragment has no Bundle state to restore.
         */
        @JvmStatic fun newInstance(): CreditsFragment = CreditsFragment()
    }
}
