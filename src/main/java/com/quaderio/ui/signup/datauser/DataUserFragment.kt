package com.quaderio.ui.signup.datauser

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.SpannedString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import com.quaderio.R
import com.quaderio.core.AppConfigManager
import com.quaderio.core.SessionManager
import com.quaderio.data.AppConfig
import com.quaderio.data.City
import com.quaderio.services.models.CompanyService
import com.quaderio.ui.signup.BaseSignUpFragment
import com.quaderio.ui.signup.SignUpView
import com.quaderio.utils.LinkSpanHelper
import com.quaderio.utils.TaxpayerUtils
import com.quaderio.utils.AnalyticsTracker
import com.quaderio.utils.MaskTextWatcher
import com.quaderio.utils.ViewUtils
import app.ui.binding.SignUpBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Fragment para coleta de dados pessoais do usuário durante o cadastro.
 *
 * Responsabilidades:
 * - Coletar nome, telefone, RG, CPF, data de nascimento, gênero, cidade e empresa
 * - Aplicar máscaras nos campos de entrada
 * - Carregar lista de cidades com debounce
 *
 * Arquitetura:
 * - Extends BaseSignUpFragment
 * - Implementa DataUserView para comunicação com presenter
 * - Usa DataUserViewModel para gerenciamento de estado
 */
class DataUserFragment : BaseSignUpFragment(), DataUserView {

    companion object {
        /** Delay em milissegundos para debounce de busca de cidades */
        private const val SEARCH_DELAY_MS = 1000L

        /** Quantidade mínima de caracteres para iniciar busca de cidades */
        private const val MIN_SEARCH_LENGTH = 3
    }

    /** ViewBinding para acesso aos componentes da UI */
    private var binding: SignUpBinding? = null

    /** Dialog de nova tentativa (retry, abort) */
    private var dialog: AlertDialog? = null

    /** Configuração do app */
    private val appConfig: AppConfig by lazy {
        AppConfigManager.getConfig()
    }

    /** Gerenciador de sessão */
    private val sessionManager: com.quaderio.core.SessionManager by lazy {
        com.quaderio.core.SessionManager.getInstance()
    }

    /** Presenter MVP para lógica de negócio */
    private val presenter: DataUserPresenter = DataUserPresenter(this, sessionManager, appConfig)

    /**
     * Bound to the main looper, so the delayed search runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var pendingSearch: Runnable? = null

    private val viewModel: DataUserViewModel by viewModels()

    /**
     * Aplica máscaras de entrada nos campos do formulário.
     *
     * As máscaras de CPF e telefone vêm da configuração.
     */
    private fun applyInputMasks() {
        val b = binding!!

        // Máscara para CPF
        val maskIndividualTaxpayer = sessionManager.countryConfig.maskIndividualTaxpayer
        b.txtInputCpf.apply {
            // The length limit equals the mask length, so the formatted CPF, separators included,
            // can never grow past the mask. AllCaps uppercases any letters typed.
            filters = arrayOf<InputFilter>(
                InputFilter.AllCaps(),
                InputFilter.LengthFilter(maskIndividualTaxpayer.length)
            )
            addTextChangedListener(MaskTextWatcher(listOf(maskIndividualTaxpayer)))
        }

        // Máscara para Telefone
        val maskPhone = sessionManager.countryConfig.maskPhone
        b.txtInputPhone.apply {
            filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(maskPhone.length)
            )
            addTextChangedListener(MaskTextWatcher(listOf(maskPhone)))
        }

        // Layout do telefone desabilitado
        b.txtLayoutPhone.isEnabled = false
    }

    /**
     * Configura todos os listeners de interação da UI.
     */
    private fun setupListeners() {
        val b = binding!!

        // Botão continuar
        b.btnContinueSignUp.setOnClickListener { submitForm() }

        // Seleção de cidade
        b.txtInputCity.onItemClickListener =
            AdapterView.OnItemClickListener { parent, _, position, _ ->
                b.txtLayoutCity.isErrorEnabled = false
                b.txtInputCity.isSelected = false
                // Picking a city clears the typed company text. The selected company id in the
                // view model is not reset here.
                viewModel.selectCity(parent.adapter.getItem(position).toString())
                binding!!.txtInputCompany.text.clear()
            }

        // Listener para autocompleção de cidades com debounce
        b.txtInputCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Dispara busca apenas se o texto tiver pelo menos MIN_SEARCH_LENGTH caracteres
                val query = s.toString()
                if (query.length >= MIN_SEARCH_LENGTH) {
                    b.txtInputCity.isSelected = true
                    scheduleCitySearch(query)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Seleção de empresa
        b.txtInputCompany.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                b.txtLayoutCompany.isErrorEnabled = false
                // The picked company, by the name now in the field: position counts in the list as
                // filtered by what was typed, not in the state's company list.
                viewModel.selectCompany(viewModel.uiState.value.companies.first { it.name == b.txtInputCompany.text.toString() }.id)
            }

        // Gerenciamento de foco e hint do campo telefone
        b.txtInputPhone.setOnFocusChangeListener { _, hasFocus ->
            b.txtInputPhone.hint = if (hasFocus) getString(R.string.phone_hint) else ""
        }

        // Gerenciamento de foco e abertura do date picker
        b.txtInputDt.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                b.txtInputDt.hint = getString(R.string.date_format_placeholder)
                // The date layout stays disabled while the picker is open. It is re-enabled only
                // in the date callback or the cancel listener, so every exit path of the dialog
                // has to restore it.
                b.txtLayoutDt.isEnabled = false
                showBirthDatePicker(view)
            } else {
                b.txtInputDt.hint = ""
            }
        }

        // Click listener para abertura do date picker
        b.txtInputDt.setOnClickListener { view ->
            if (view.isFocusable) {
                b.txtLayoutDt.isEnabled = false
                showBirthDatePicker(view)
            }
        }

        // Botão de retorno (toolbar)
        this.view?.findViewById<ImageButton?>(R.id.imageButtonBack)?.setOnClickListener {
            showExitDialog(true)
        }
    }

    /**
     * Observa mudanças no estado da UI usando StateFlow.
     *
     * Atualiza automaticamente a lista de cidades e empresas quando
     * os dados são carregados do ViewModel.
     */
    private fun observeUiState() {
        if (appConfig.enableIdentityCard) {
            ViewUtils.show(binding!!.txtLayoutRg)
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection is cancelled when the view stops and restarts on start. Every
                // emission rebuilds both adapters, even when only one list changed.
                viewModel.uiState.collect { state ->
                    showCities(state.cities)
                    showCompanies(state.companies)
                }
            }
        }
    }

    /**
     * Exibe a lista de cidades no dropdown de autocompleção.
     *
     * @param cities Lista de cidades para exibir
     */
    private fun showCities(cities: List<City>) {
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_list_item_1,
            cities.map { it.name }
        )

        val autoCompleteTextView = binding!!.txtInputCity
        autoCompleteTextView.setAdapter(adapter)

        // The dropdown reopens only for a focused, selected field whose popup is not already open.
        // This avoids popping it up for updates the user did not ask for.
        if (!autoCompleteTextView.isPopupShowing &&
            autoCompleteTextView.isFocused &&
            autoCompleteTextView.isSelected
        ) {
            autoCompleteTextView.showDropDown()
        }
    }

    /**
     * Exibe a lista de empresas no dropdown de autocompleção.
     *
     * @param companies Lista de empresas para exibir
     */
    private fun showCompanies(companies: List<CompanyService.Company>) {
        // An empty company list hides the whole company field instead of showing an empty
        // dropdown.
        if (companies.isNotEmpty()) {
            ViewUtils.show(binding!!.txtLayoutCompany)

            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                companies.map { it.name }
            )

            val autoCompleteTextView = binding!!.txtInputCompany
            autoCompleteTextView.setAdapter(adapter)

            if (!autoCompleteTextView.isPopupShowing &&
                autoCompleteTextView.isFocused
            ) {
                autoCompleteTextView.showDropDown()
            }
        } else {
            ViewUtils.hide(binding!!.txtLayoutCompany)
        }
    }

    /**
     * Agenda uma busca de cidades com debounce.
     *
     * Cancela buscas anteriores pendentes e agenda uma nova após
     * SEARCH_DELAY_MS milissegundos.
     *
     * @param query Termo de busca para o nome da cidade
     */
    private fun scheduleCitySearch(query: String) {
        pendingSearch?.let { handler.removeCallbacks(it) }
        pendingSearch = Runnable { viewModel.searchCities(query) }
        // Each call removes the previous pending runnable before posting, so only the last query
        // typed within SEARCH_DELAY_MS reaches the view model. For example, typing "Cam" then
        // "Camp" 400 ms apart produces a single search, for "Camp", 1000 ms after the second
        // keystroke.
        handler.postDelayed(pendingSearch!!, SEARCH_DELAY_MS)
    }

    /**
     * Exibe o DatePicker para seleção da data de nascimento.
     *
     * Oculta o teclado virtual, configura o dialog modal
     * e trata os callbacks de confirmação e cancelamento.
     *
     * @param view View que acionou o picker
     */
    private fun showBirthDatePicker(view: View) {
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)

        val locale = Locale.getDefault()
        // The picker opens on today's date. The same Calendar instance is then overwritten with
        // the chosen year, month and day and keeps the current time of day. Month is zero-based,
        // so picking 5 March 1990 arrives as (1990, 2, 5).
        val calendar = Calendar.getInstance()

        val datePicker = DatePickerDialog(
            view.context,
            R.style.DatePickerDialogTheme,
            { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                binding!!.txtInputDt.setText(
                    SimpleDateFormat(getString(R.string.date_format), locale)
                        .format(calendar.time)
                )
                presenter.setBirthDate(calendar.time)
                binding!!.txtLayoutDt.isEnabled = true
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        ).apply {
            // Touching outside does not close the dialog, so the user leaves through a date choice
            // or a cancel, and both re-enable the layout.
            setCanceledOnTouchOutside(false)
            setOnCancelListener {
                // Clearing focus lets the next focus gain open the picker again.
                binding!!.txtInputDt.clearFocus()
                binding!!.txtLayoutDt.isEnabled = true
            }
        }

        datePicker.show()
    }

    /**
     * Listener para confirmação de retry do envio.
     *
     * @param dialog   Dialog sendo confirmado
     * @param position Posição do botão clicado
     */
    private fun onRetryConfirmed(dialog: DialogInterface, position: Int) {
        presenter.loadDataPassenger()
    }

    /**
     * Listener para abort do envio.
     * Reseta estado e volta para inicio.
     *
     * @param dialog   Dialog sendo fechado
     * @param position Posição do botão clicado
     */
    private fun onAbortConfirmed(dialog: DialogInterface, position: Int) {
        // Abort resets the sign-up session, logs the event and forbids proceeding. It then pops
        // back to the sign-in screen (splashFragment) and keeps that fragment on the stack.
        presenter.forceLogout()
        AnalyticsTracker.logEvent("registration", mapOf("status" to "aborted"))
        allowProceed = false
        view?.let { Navigation.findNavController(it).popBackStack(R.id.splashFragment, false) }
    }

    /**
     * Exibe a animação de carregamento no lugar do texto do botão continuar.
     */
    private fun showContinueLoading() {
        binding!!.btnContinueLoadingAnimation.let {
            ViewUtils.show(it)
            ViewUtils.hide(binding!!.btnContinueText)
        }
    }

    /**
     * Limpa todos os erros dos campos do formulário.
     */
    private fun clearErrors() {
        binding!!.apply {
            txtLayoutPhone.isErrorEnabled = false
            txtLayoutName.isErrorEnabled = false
            txtLayoutRg.isErrorEnabled = false
            txtLayoutCpf.isErrorEnabled = false
            txtLayoutDt.isErrorEnabled = false
            txtLayoutGenders.isErrorEnabled = false
            txtLayoutCity.isErrorEnabled = false
        }
    }

    /**
     * Limpa os campos de data de nascimento e cidade.
     */
    private fun clearFields() {
        binding!!.apply {
            txtInputDt.text = null
            txtInputCity.text = null
        }
    }

    /**
     * Ação de enviar inicia o mecanismo do cadastro.
     *
     * Coleta todos os dados do formulário e envia para o presenter
     * efetuar o cadastro do usuário.
     */
    private fun submitForm() {
        // Errors are cleared and the loading animation shown before register. The showFieldError,
        // showLoadError and navigateToStep callbacks each restore the button through
        // showContinueButton.
        clearErrors()
        showContinueLoading()

        binding!!.apply {
            val genderEnum = requireContext().resources.getStringArray(R.array.genders)
            presenter.insertDataUser(
                txtInputName.text.toString(),
                txtInputPhone.text.toString(),
                if (appConfig.enableIdentityCard) {
                    txtInputRg.text.toString()
                } else {
                    null
                },
                TaxpayerUtils.removeMask(txtInputCpf.text.toString()),
                txtInputCity.text.toString(),
                checkBoxTerms.isChecked,
                if (txtInputGenders.text != null && !txtInputGenders.text.isEmpty()) {
                    genderEnum.indexOf(txtInputGenders.text.toString())
                } else {
                    -1
                },
                viewModel.uiState.value.cities,
                viewModel.uiState.value.selectedCompanyId
            )
        }
    }

    private fun showContinueButton() {
        binding!!.apply {
            ViewUtils.hide(btnContinueLoadingAnimation)
            ViewUtils.show(btnContinueText)
        }
    }

    override fun navigateToStep(isClient: Boolean, stepCode: Int) {
        super.navigateToStep(isClient, stepCode)
        showContinueButton()
    }

    override fun fillForm(cpf: String?, name: String?, phone: String, gender: Int) {
        binding!!.apply {
            // Fields that arrive non-empty are filled and locked. The phone is always set and
            // locked, even when empty.
            if (!name.isNullOrEmpty()) {
                txtInputName.also {
                    it.setText(name)
                    it.isEnabled = false
                }
            }
            if (!cpf.isNullOrEmpty()) {
                txtInputCpf.also {
                    it.setText(cpf)
                    it.isEnabled = false
                }
            }
            // A gender of -1 leaves the field editable. Any other value must be a valid index into
            // R.array.genders.
            if (gender != -1) {
                val genderEnum = requireContext().resources.getStringArray(R.array.genders)
                txtInputGenders.also {
                    it.setText(genderEnum[gender])
                    it.isEnabled = false
                }
                txtLayoutGenders.isEnabled = false
            }
            txtInputPhone.also {
                it.setText(phone)
                it.isEnabled = false
            }
        }
    }

    override fun showPhone(phone: String) {
        binding!!.txtInputPhone.setText(phone)
    }

    /**
     * Esconde o container dos termos de uso.
     */
    override fun hideTerms() {
        ViewUtils.hide(binding!!.termsUseContainer)
    }

    override fun showLoadError(messageCode: Int) {
        showContinueButton()
        showToast(messageCode)
    }

    override fun setupGenderField() {
        binding!!.apply {
            context?.let { context ->
                txtInputGenders.keyListener = null

                val genders = ArrayAdapter(
                    context,
                    android.R.layout.simple_list_item_1,
                    resources.getStringArray(R.array.genders)
                )
                txtInputGenders.setAdapter(genders)

                ViewUtils.show(txtLayoutGenders)
            }
        }
    }

    override fun showRetryDialog() {
        context?.let {
            if (ViewUtils.isContextValid(it)) {
                // At most one retry dialog is shown. It is kept in dialog so onDestroy can dismiss
                // it.
                if (dialog?.isShowing != true) {
                    AlertDialog.Builder(it).apply {
                        setTitle(R.string.string_attention)
                        setMessage(R.string.string_retry_message)
                        setPositiveButton(R.string.button_retry) { dialog, position ->
                            onRetryConfirmed(
                                dialog,
                                position
                            )
                        }
                        setNegativeButton(R.string.button_cancel) { dialog, position ->
                            onAbortConfirmed(
                                dialog,
                                position
                            )
                        }
                        dialog = create()
                    }
                    dialog?.show()
                }
            }
        }
    }

    override fun showFieldError(fieldError: SignUpView.SignupError, messageCode: Int) {
        showContinueButton()

        binding!!.apply {
            when (fieldError) {
                SignUpView.SignupError.ERROR_NAME -> {
                    txtLayoutName.error = getString(messageCode)
                }

                SignUpView.SignupError.ERROR_PHONE -> {
                    txtLayoutPhone.error = getString(messageCode)
                }

                SignUpView.SignupError.ERROR_RG -> {
                    txtLayoutRg.error = getString(messageCode)
                }

                SignUpView.SignupError.ERROR_CPF -> {
                    txtLayoutCpf.error = getString(messageCode)
                }

                SignUpView.SignupError.ERROR_BIRTH_DATE -> {
                    txtLayoutDt.error = getString(messageCode)
                }

                SignUpView.SignupError.ERROR_GENDER -> {
                    txtLayoutGenders.error = getString(messageCode)
                }

                SignUpView.SignupError.ERROR_CITY -> {
                    // A missing-location code shows a toast and hides the city field. Any other
                    // code shows the generic invalid_entry text and ignores messageCode.
                    if (messageCode == R.string.error_location_missing) {
                        showToast(messageCode)
                        ViewUtils.hide(txtLayoutCity)
                    } else {
                        txtLayoutCity.error = getString(R.string.invalid_entry)
                    }
                }

                else -> {}
            }
        }
        // This toast follows every field error, so the missing-location case shows two toasts.
        showToast(R.string.check_invalid_entries)
    }

    override fun showTerms(termsUseUrl: String?, termsPrivacyUrl: String?) {
        context?.let {
            // estabelece privacy
            val termsPrivacySpan =
                if (termsPrivacyUrl != null && !termsPrivacyUrl.isBlank()) LinkSpanHelper.createLinkSpan(
                    "privacy",
                    (getText(R.string.sign_up_terms_privacy) as SpannedString),
                    it,
                    termsPrivacyUrl,
                    object : LinkSpanHelper.LinkClickListener {
                        override fun onLinkClick(url: String) {
                            Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse(url)
                                try { startActivity(this) } catch (e: Exception) { showToast(R.string.error_cant_open_url) }
                            }
                        }
                    }) else null

            // estabelece uses
            val termsUseSpan =
                if (termsUseUrl != null && !termsUseUrl.isBlank()) LinkSpanHelper.createLinkSpan(
                    "use",
                    (getText(R.string.sign_up_terms_use) as SpannedString),
                    it,
                    termsUseUrl,
                    object : LinkSpanHelper.LinkClickListener {
                        override fun onLinkClick(url: String) {
                            Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse(url)
                                try { startActivity(this) } catch (e: Exception) { showToast(R.string.error_cant_open_url) }
                            }
                        }
                    }) else null

            // define qual sera utilizado
            val termsSpan =
                if (termsUseSpan != null && termsUseSpan.isNotBlank() && termsPrivacySpan != null && termsPrivacySpan.isNotBlank()) {
                    TextUtils.concat(termsUseSpan, " e ", termsPrivacySpan)
                } else if (termsUseSpan != null && termsUseSpan.isNotBlank()) {
                    termsUseSpan
                } else if (termsPrivacySpan != null && termsPrivacySpan.isNotBlank()) {
                    termsPrivacySpan
                } else {
                    null
                }

            // exibe links dos termos se tiver algum
            if (termsSpan != null) {
                binding!!.txtTerms.also { t ->
                    t.text =
                        TextUtils.concat(getString(R.string.sign_up_terms_part_1) + " ", termsSpan)
                    // Without LinkMovementMethod the link spans would not receive taps.
                    t.movementMethod = LinkMovementMethod.getInstance()
                }
            } else {
                hideTerms()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SignUpBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        // The retry dialog is dismissed before the fragment is destroyed so its window is not left
        // attached.
        dialog?.dismiss()
        super.onDestroy()
    }

    override fun onPause() {
        // Birth date and city are cleared on every pause, so they must be entered again after the
        // screen returns.
        clearFields()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.initWithPresenter(view, savedInstanceState, presenter)
        // A missing phone argument passes null. A missing country code becomes an empty string.
        presenter.initPresenter(
            arguments?.getString("phone"),
            arguments?.getString("countryIsoCode") ?: ""
        )
        applyInputMasks()
        setupListeners()
        // The button starts in its text state; the loading animation appears only after
        // submitForm.
        showContinueButton()
        observeUiState()
    }

}
