/*
 * Runs the vehicle step of sign-up. It collects model, year, chassis, plate, registration number,
 * colour, a licence field and chosen services, and passes them to a DataVehiclePresenter. The
 * fragment is that presenter's view: the presenter calls back with field errors, input visibility,
 * service options, added or removed services and navigation. onViewCreated wires the base class to
 * the presenter, sets up fields and listeners, then starts the presenter with the isClient
 * argument. Field contents are wiped on every pause, saved locally on destroy only when the base
 * class allows it, and restored when saved state exists.
 */
package com.quaderio.ui.signup.datavehicle

import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaderio.R
import com.quaderio.core.AppConfigManager
import com.quaderio.core.SessionManager
import com.quaderio.data.AppConfig
import com.quaderio.data.Service
import com.quaderio.ui.adapters.ServiceAdapter
import com.quaderio.ui.signup.BaseSignUpFragment
import com.quaderio.ui.signup.SignUpView
import com.quaderio.utils.MaskTextWatcher
import com.quaderio.utils.ViewUtils
import app.ui.binding.FragmentDataVehicleBinding

class DataVehicleFragment : BaseSignUpFragment(), DataVehicleView {

    /**
     * Set in onCreateView; getBinding throws a NullPointerException if used before that.
     */
    private var binding: FragmentDataVehicleBinding? = null

    private val appConfig: AppConfig by lazy { AppConfigManager.getConfigOrLoad() }

    private val sessionManager by lazy { SessionManager.getInstance() }
    /**
     * Passing appConfig and sessionManager here reads both lazy properties while the fragment is
     * being constructed, so neither load is deferred to first use.
     */
    private var presenter: DataVehiclePresenter = DataVehiclePresenter(
        view = this,
        appConfig = appConfig,
        sessionManager = sessionManager
    )

    private fun getBinding(): FragmentDataVehicleBinding = binding!!

    override fun showGenericError() {
        super.showToast(R.string.signup_error_update)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentDataVehicleBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Base wiring comes first so the presenter is attached before field setup and
        // initPresenter call back into this view.
        super.initWithPresenter(view, savedInstanceState, presenter)
        updateVehicleFieldsVisibility()
        setupListeners()

        showContinueText()

        // Null when the fragment has no arguments; the nullable value is passed on as-is.
        val isClient = arguments?.getBoolean("isClient")

        presenter.initPresenter(isClient)

        // This is the first access to servicesAdapter, so its lazy instance is created here and
        // shared with showSelectedService and removeService.
        getBinding().rvSelectedServices.also {
            it.adapter = servicesAdapter
            it.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL,
                false
            )
        }

        // Runs after updateVehicleFieldsVisibility, which may already have shown txtLayoutRnv, so
        // this setting wins.
        if (appConfig.enableVehicleRegistration) {
            ViewUtils.show(getBinding().txtLayoutRnv)
        } else {
            ViewUtils.hide(getBinding().txtLayoutRnv)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Saved state is non-null only when the fragment is recreated; the presenter then refills
        // its data from local storage.
        if (savedInstanceState != null) {
            presenter.restoreDataLocal()
        }
    }

    /**
     * Replaces any earlier filters with upper-casing plus a length cap. For example, masks of
     * length 8 and 7 give a cap of 8. With an empty list, maxByOrNull returns null and first()
     * throws NoSuchElementException.
     */
    private fun setupPlateMask(masks: List<String>) {
        val editText = getBinding().etLicensePlate

        val inputFilters = mutableListOf<InputFilter>()
        inputFilters.add(InputFilter.AllCaps())

        // The longest mask decides the maximum input length
        val longestMask = masks
            .maxByOrNull { it.length }
            ?: masks.first()

        inputFilters.add(InputFilter.LengthFilter(longestMask.length))

        editText.filters = inputFilters.toTypedArray()

        // Adds another watcher on each call; it runs once per onViewCreated.
        editText.addTextChangedListener(
            MaskTextWatcher(masks)
        )
    }

    /**
     * Returns -1 unless the text exactly matches an entry of the localized colors array.
     */
    private fun findColorPosition(color: String): Int {
        val colors = resources.getStringArray(R.array.colors)
        return colors.indexOf(color)
    }

    /**
     * Maps a colors index to the same index in colors_en. Position 2 yields colors_en[2]; null or
     * -1 yields an empty string. The two arrays must list colours in the same order.
     */
    private fun getColorFromPosition(position: Int?): String {
        position ?: return ""
        if (position == -1) return ""
        val colors = resources.getStringArray(R.array.colors_en)
        return colors[position]
    }

    /**
     * Only shows layouts, never hides them, so when hiddenVehicleOnRegister is set they keep their
     * layout visibility until showInputs or hideInputs changes it.
     */
    private fun updateVehicleFieldsVisibility() {
        Log.d(TAG, "handleVehicleDataVisibility:")

        val appConfig = appConfig

        val binding = getBinding()

        if (!appConfig.hiddenVehicleOnRegister) {
            ViewUtils.show(binding.txtLayoutModel)
            ViewUtils.show(binding.txtLayoutYear)

            ViewUtils.show(binding.txtLayoutLicensePlate)

            ViewUtils.show(binding.txtLayoutRnv)

            ViewUtils.show(binding.txtLayoutColors)

            ViewUtils.show(binding.txtLayoutAlv)
        }

        // Temporary; setupPlateMask below overwrites the filters array.
        binding.etLicensePlate.filters = arrayOf(InputFilter.AllCaps())

        val region = sessionManager
            .countryConfig

        // The country configuration's plate masks drive both the length cap and the text
        // formatting.
        val vehiclePlateModels = region.maskVehiclePlate

        setupPlateMask(vehiclePlateModels)

        setupColorDropdown()
    }

    private fun setupColorDropdown() {
        val colors = resources.getStringArray(R.array.colors)

        val binding = getBinding()

        // The picked colour, by the name now in the field (position counts in the list as filtered
        // by what was typed), is stored as the matching colors_en entry.
        binding.acColor.setOnItemClickListener { _, _, _, _ ->
            val color = getColorFromPosition(findColorPosition(binding.acColor.text.toString()))
            presenter
                .setColor(color)
        }

        // ArrayAdapter filters its list as the user types, which is why item positions in the
        // click listener above are not used.
        val adapterColor = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_list_item_1,
            colors
        )
        binding.acColor.setAdapter(adapterColor)
    }

    private fun setupListeners() {
        val binding = getBinding()

        // The loading state stays until the presenter calls showFieldError or navigateToStep, both
        // of which call showContinueText.
        binding.btnContinue.setOnClickListener { _ ->
            showContinueLoading()
            clearAllErrors()
            // The chassis field's text is sent as the licence argument.
            presenter.saveVehicle(
                model = binding.etModel.text.toString(),
                year = binding.etYear.text.toString(),
                licence = binding.etChassis.text.toString(),
                licensePlate = binding.etLicensePlate.text.toString(),
                rnv = if (appConfig.enableVehicleRegistration) {
                    binding.etRnv.text.toString()
                } else {
                    null
                },
                color = getColorFromPosition(
                    findColorPosition(
                        binding.acColor.text.toString()
                    )
                )
            )
        }

        // Selecting a service clears its error, hands the name to the presenter and empties the
        // field for the next pick.
        binding.acService.setOnItemClickListener { parent, _, position, _ ->
            binding.txtLayoutService.isErrorEnabled = false

            presenter.selectService(parent.adapter.getItem(position) as String)

            binding.acService.setText(null)
        }

        // The back button is looked up in the inflated view; if it is absent, no listener is set.
        view?.findViewById<ImageButton>(R.id.btnBack)?.also {
            it.setOnClickListener {
                super.showExitDialog(true)
            }
        }
    }

    private fun showContinueLoading() {
        val binding = getBinding()
        ViewUtils.show(
            binding.btnContinueLoadingAnimation
        )
        ViewUtils.hide(binding.btnContinueText)
    }

    /**
     * Restores the button label after the loading state set when Continue was pressed.
     */
    override fun navigateToStep(isClient: Boolean, isBike: Boolean, stepCode: Int) {
        super.navigateToStep(isClient, isBike, stepCode)
        showContinueText()
    }

    override fun onResume() {
        super.onResume()
        // The placeholder image is reset on every resume.
        showPlaceholderImage()
    }

    private fun showPlaceholderImage() {
        val imagePlaceholder = getBinding().layoutPlaceholder.ivPlaceholder
        imagePlaceholder.visibility = View.VISIBLE
        imagePlaceholder.setImageResource(R.drawable.place_holder)
    }

    /**
     * Also ends the loading state. messageCode is a string resource id; error kinds without a case
     * here are ignored.
     */
    override fun showFieldError(fieldError: SignUpView.SignupError, messageCode: Int) {
        showContinueText()

        val binding = getBinding()
        when (fieldError) {
            SignUpView.SignupError.ERROR_MODEL -> {
                binding.txtLayoutModel.error = getString(messageCode)
            }

            SignUpView.SignupError.ERROR_YEAR -> {
                binding.txtLayoutYear.error = getString(messageCode)
            }

            SignUpView.SignupError.ERROR_LICENSE_PLATE -> {
                binding.txtLayoutLicensePlate.error = getString(messageCode)
            }

            SignUpView.SignupError.ERROR_RNV -> {
                binding.txtLayoutRnv.error = getString(messageCode)
            }

            SignUpView.SignupError.ERROR_SERVICE -> {
                binding.txtLayoutService.error = getString(messageCode)
            }

            SignUpView.SignupError.ERROR_COLOR -> {
                binding.txtLayoutColors.error = getString(messageCode)
            }

            SignUpView.SignupError.ERROR_GOV_LICENSE -> {
                binding.txtLayoutAlv.error = getString(messageCode)
            }

            else -> {
            }
        }
    }

    /**
     * Called on every pause, so the fields come back empty unless the presenter restores them.
     */
    private fun clearInputs() {
        val binding = getBinding()
        binding.etModel.text = null
        binding.etYear.text = null
        binding.etChassis.text = null
        binding.etLicensePlate.text = null
        binding.etRnv.text = null
        binding.acColor.text = null
        binding.acService.text = null
    }

    /**
     * Turning isErrorEnabled off removes both the error text and its reserved space before a new
     * validation.
     */
    private fun clearAllErrors() {
        Log.d(TAG, "clearAllErrors:")
        val binding = getBinding()

        binding.txtLayoutAlv.isErrorEnabled = false
        binding.txtLayoutModel.isErrorEnabled = false
        binding.txtLayoutYear.isErrorEnabled = false
        binding.txtLayoutLicensePlate.isErrorEnabled = false
        binding.txtLayoutRnv.isErrorEnabled = false
        binding.txtLayoutColors.isErrorEnabled = false
        binding.txtLayoutService.isErrorEnabled = false
    }

    /**
     * Fills the service dropdown (acService) with the services' names.
     */
    override fun setModelOptions(list: List<Service>) {
        val services = list.map { service -> service.name }

        val adapterModel = ArrayAdapter(
            requireContext(), android.R.layout.simple_list_item_1, services
        )
        getBinding().acService.setAdapter(adapterModel)
    }

    override fun hideGovLicenceInput() {
        Log.d(TAG, "hideGovLicenceInput:")
        ViewUtils.hide(
            getBinding().txtLayoutAlv
        )
    }

    /**
     * The licence layout appears only when the presenter asks for it, and the registration layout
     * only when vehicle registration is enabled.
     */
    override fun showInputs(shouldShowGovLicence: Boolean) {
        Log.d(TAG, "showInputs: shouldShowGovLicence:$shouldShowGovLicence")
        val binding = getBinding()

        if (shouldShowGovLicence) {
            ViewUtils.showAnimated(binding.txtLayoutAlv)
        }

        ViewUtils.showAnimated(binding.txtLayoutModel)
        ViewUtils.showAnimated(binding.txtLayoutYear)
        ViewUtils.showAnimated(binding.txtLayoutLicensePlate)
        if (appConfig.enableVehicleRegistration) ViewUtils.showAnimated(binding.txtLayoutRnv)

        ViewUtils.showAnimated(binding.txtLayoutColors)
    }

    override fun hideInputs() {
        Log.d(TAG, "hideInputs:")
        val binding = getBinding()

        // The licence layout is hidden whether or not it was shown.
        ViewUtils.hideAnimated(binding.txtLayoutAlv)
        ViewUtils.hideAnimated(binding.txtLayoutModel)
        ViewUtils.hideAnimated(binding.txtLayoutYear)
        ViewUtils.hideAnimated(binding.txtLayoutLicensePlate)
        if (appConfig.enableVehicleRegistration) ViewUtils.hideAnimated(binding.txtLayoutRnv)
        ViewUtils.hideAnimated(binding.txtLayoutColors)
    }

    /**
     * Tapping a selected item sends its name back to selectService, the same call the dropdown
     * makes.
     */
    private val servicesAdapter by lazy {
        ServiceAdapter(services = mutableListOf(),
            onClick = { service ->
                presenter.selectService(service.name)
            })
    }

    /**
     * Shows the list in case it was hidden when it became empty.
     */
    override fun showSelectedService(service: Service) {
        servicesAdapter.addService(service)
        ViewUtils.show(
            getBinding().rvSelectedServices
        )
    }

    override fun removeService(position: Int) {
        servicesAdapter.removeServiceAt(position)

        // The list is hidden once its last item is removed.
        if (servicesAdapter.itemCount == 0) ViewUtils.hide(
            getBinding().rvSelectedServices
        )
    }


    override fun onPause() {
        super.onPause()
        clearInputs()
    }

    private fun showContinueText() {
        val binding = getBinding()

        ViewUtils.hide(
            binding.btnContinueLoadingAnimation
        )
        ViewUtils.show(
            binding.btnContinueText
        )
    }

    override fun onDestroy() {
        // Saves local data only when the base class's allowProceed is true, and does so before the
        // base class's onDestroy.
        if (super.allowProceed) presenter.saveDataLocal()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "DataVehicleFragment"
    }
}
