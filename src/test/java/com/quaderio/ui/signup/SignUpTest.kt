/*
 * Drives a fresh install's driver sign-up through Robolectric, from the sign-in screen's offer to
 * the approval message, and checks both the screens and the rows stored through Parse. Each test
 * instance draws its own phone, CPF and e-mail, so the rows it creates can be told apart from
 * seeded ones. @Before puts the device online, clears any session, grants the camera and registers
 * the Gallery provider. @After logs in as the new phone and deletes what the test created. The
 * private Activity extensions wait through TestDevice.waitFor for a view or dialog before touching
 * it, so every step follows the screen rather than a fixed delay.
 */
package com.quaderio.ui.signup

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.material.textfield.TextInputLayout
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import com.quaderio.R
import com.quaderio.TestDevice
import com.quaderio.core.AppConfigManager
import com.quaderio.ui.Screens
import com.quaderio.ui.login.LoginActivity
import com.quaderio.ui.splash.SplashActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Calendar
import androidx.navigation.Navigation
import kotlin.random.Random
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Sign-up of a new phone from the sign-in screen of a new install, step by step, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    // A new driver each run: phone, CPF, e-mail
    private val phone = "1199" + Random.nextInt(1_000_000, 9_999_999)
    /**
     * Nine random digits, then checkDigit of those nine appended, then checkDigit of the resulting
     * ten appended, giving eleven digits in all.
     */
    private val cpf = Random.nextInt(100_000_000, 999_999_999).toString().let { it + checkDigit(it) }.let { it + checkDigit(it) }
    /**
     * Built from the phone, so each run's e-mail differs as the phone does.
     */
    private val email = "novo$phone@example.com"

    /**
     * Weights run from length + 1 down to 2, and a remainder below 2 gives 0. For example,
     * "111444777" sums to 162, 162 % 11 = 8, giving 3; then "1114447773" sums to 204, 204 % 11 =
     * 6, giving 5, so the CPF is 11144477735.
     */
    private fun checkDigit(digits: String) = (digits.mapIndexed { i, c -> c.digitToInt() * (digits.length + 1 - i) }.sum() % 11)
        .let { if (it < 2) 0 else 11 - it }

    @Before
    fun newInstall() {
        TestDevice.network(true)
        TestDevice.signed()
        ParseUser.logOut()
        // The selfie step of the documents screen uses the camera, which needs this permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        Robolectric.setupContentProvider(Gallery::class.java, "gallery")
    }

    @After
    fun removeNewDriver() {
        // If the test never got as far as creating the account, logIn throws, runCatching turns
        // that into null and nothing is deleted. Otherwise the driver rows pointing at the user go
        // first, then the user.
        runCatching { ParseUser.logIn(phone, "segredo123") }.getOrNull()?.let { user ->
            ParseQuery.getQuery<ParseObject>("Taxista").whereEqualTo("user", user).find().forEach { it.delete() }
            user.delete()
        }
        ParseUser.logOut()
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // the personal data step fits a phone of this size, not Robolectric's default
    fun aNewPhoneWalksThroughTheFiveStepsAndAwaitsApproval() {
        InstallReferrerClient.setInstallReferrer("drvSeed001")
        val login = signUpOffer()

        // 1. personal data
        login.fill(R.id.txt_input_name to "João Teste da Silva", R.id.txt_input_cpf to cpf, R.id.txt_input_rg to phone.takeLast(9))
        Screens.choose(login.findViewById(R.id.txt_input_genders), "Male")
        // the city picked offers its two companies: the second picked from the whole list that a tap opens, then after typing a part of its name
        Screens.pick(login.findViewById(R.id.txt_input_city), "São Paulo", "São Paulo")
        val company = login.findViewById<AutoCompleteTextView>(R.id.txt_input_company)
        Screens.choose(company, "Transportes Ipê Amarelo")
        Screens.pick(company, "Ipê", "Transportes Ipê Amarelo")
        // DatePicker months count from 0, so this is 20 May 1990.
        login.birthDate(1990, 4, 20)
        login.findViewById<android.widget.CheckBox>(R.id.checkBoxTerms).isChecked = true
        login.click(R.id.btn_continue_sign_up)

        // 2. account: the referrer comes from the store's install referrer
        login.shown(R.id.txtInputEmail)
        assertEquals("drvSeed001", login.findViewById<EditText>(R.id.txtInputReferrer).text.toString())
        login.fill(R.id.txtInputEmail to email, R.id.txtInputPassword to "segredo123", R.id.txtInputConfirmPassword to "segredo123")
        login.click(R.id.btnContinueSignUp)

        // 3. vehicle and services: Service and Color open on a tap; a colour picked after typing
        login.shown(R.id.et_model)
        Screens.choose(login.findViewById(R.id.ac_service), "Carro")
        Screens.choose(login.findViewById(R.id.ac_color), "White")
        Screens.pick(login.findViewById(R.id.ac_color), "Bl", "Blue")
        // The RNV is "9" followed by the eleven-character phone, twelve characters in all.
        login.fill(R.id.et_model to "Onix", R.id.et_year to "2021", R.id.et_license_plate to "ABC1D23", R.id.et_rnv to "9" + phone)
        login.click(R.id.btn_continue)

        // 4. documents: a selfie through the camera, the others picked from the gallery
        login.shown(R.id.btn_take)
        // One pair of dark eyes on a light picture, which the selfie check accepts as one face.
        ProcessCameraProvider.setCameraFrame(face())
        login.document(R.string.alert_dialog_docs_foto_name) { login.click(R.id.btn_take) }
        // The CNH and the identity document get a plain picture with no eyes, since only the
        // selfie goes through the face check.
        login.document(R.string.alert_dialog_docs_cnh_name) { login.pickFromGallery(face(eyes = 0)) }
        login.document(R.string.alert_dialog_docs_documento_name) { login.pickFromGallery(face(eyes = 0)) }

        // 5. awaiting approval, with the server's message
        val message = TestDevice.waitFor { login.findViewById<TextView>(R.id.txtmsg)?.text?.toString()?.takeIf { it.isNotBlank() } }
        assertEquals("Seu cadastro está em análise. Avisaremos quando for aprovado.", message)

        val user = ParseUser.getCurrentUser()
        assertEquals(phone, user.username)
        val driver = ParseQuery.getQuery<ParseObject>("Taxista").whereEqualTo("user", user).first
        // Compared as one list, so a mismatch shows every stored field at once.
        assertEquals(listOf("João Teste da Silva", phone, cpf, email, "cidSPaulo1", "Onix", 2021, "ABC1D23", false),
            listOf(driver.getString("nome"), driver.getString("celular"), driver.getString("cpf"), driver.getString("email"),
                driver.getParseObject("cidade")?.objectId, driver.getString("modeloMoto"), driver.getInt("ano"), driver.getString("placa"),
                driver.getBoolean("ativo")))
        // Services, colour, referrer id, the second company and gender, as the row stores them
        // after the choices made in steps 1 and 3.
        assertEquals(listOf(listOf("srvCarro01"), "blue", "drvSeed001", "empSeed002", "2"),
            listOf(driver.getList<String>("servicos_prestados"), driver.getString("cor_carro"), driver.getJSONObject("referrer")?.getString("id"),
                driver.getParseObject("associationCompany")?.objectId, driver.getString("gender")))
        // The new driver's row must not be readable by everyone.
        assertFalse(driver.acl.publicReadAccess)
        for (field in listOf("foto", "cnh", "documento")) assertNotNull(field, driver.getParseFile(field)?.data)

        // Back signs the new driver out, to the sign-in screen
        login.click(R.id.btn_back_sign_in)
        // Back asks for confirmation in an AlertDialog, and its positive button signs out.
        TestDevice.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        login.shown(R.id.phone_edit_text)
        // Sign-out completes asynchronously, so the test waits until no user is current.
        TestDevice.waitFor { Unit.takeIf { ParseUser.getCurrentUser() == null } }
    }

    @Test
    fun personalDataAndAccountShowTheErrorOfAnEmptyWrongOrTakenField() {
        // A referrer made of campaign parameters rather than a driver code.
        InstallReferrerClient.setInstallReferrer("utm_source=google-play&utm_medium=organic")
        val login = signUpOffer()
        // With nothing filled in, the name is the field that reports the error.
        login.click(R.id.btn_continue_sign_up)
        login.error(R.id.txt_layout_name, R.string.signup_error_short_name)

        // An adult's birth date; the CPF one of a registered driver
        login.fill(R.id.txt_input_name to "João Teste da Silva", R.id.txt_input_cpf to "52998224725", R.id.txt_input_rg to phone.takeLast(9),
            R.id.txt_input_genders to "Male", R.id.txt_input_city to "São Paulo")
        login.findViewById<android.widget.CheckBox>(R.id.checkBoxTerms).isChecked = true
        // The first of January seventeen years before the current year, which must be refused as
        // under age.
        login.birthDate(Calendar.getInstance().get(Calendar.YEAR) - 17, 0, 1)
        login.click(R.id.btn_continue_sign_up)
        login.error(R.id.txt_layout_dt, R.string.error_invalid_field_birth_date)
        login.birthDate(1990, 4, 20)
        login.click(R.id.btn_continue_sign_up)
        // The CPF is checked only once the birth date passes, so its error shows after the adult
        // date is set.
        login.error(R.id.txt_layout_cpf, R.string.error_doc_exists_cpf)
        // After the taken-CPF error, the city and the birth date are set again along with the
        // fresh CPF before continuing.
        login.fill(R.id.txt_input_cpf to cpf, R.id.txt_input_city to "São Paulo")
        login.birthDate(1990, 4, 20)
        login.click(R.id.btn_continue_sign_up)

        // A registered driver's e-mail; a malformed one; passwords that differ; a referral code no driver has
        login.shown(R.id.txtInputEmail)
        // Every case writes all four fields, so nothing from the previous case carries over. The
        // referrer is left empty except in the last case.
        for ((fields, error) in listOf(
            listOf("drvSeed001@example.com", "segredo123", "segredo123", "") to (R.id.txtLayoutEmail to R.string.error_email_exists),
            listOf("ana@@mail.com", "segredo123", "segredo123", "") to (R.id.txtLayoutEmail to R.string.error_invalid_email),
            listOf(email, "segredo123", "segredo12", "") to (R.id.txtLayoutConfirmPassword to R.string.error_password_mismatch),
            listOf(email, "segredo123", "segredo123", "drvNinguem") to (R.id.txtLayoutReferrer to R.string.error_invalid_referrer),
        )) {
            login.fill(R.id.txtInputEmail to fields[0], R.id.txtInputPassword to fields[1], R.id.txtInputConfirmPassword to fields[2],
                R.id.txtInputReferrer to fields[3])
            login.click(R.id.btnContinueSignUp)
            login.error(error.first, error.second)
        }
        // None of the refused attempts left a signed-in user behind.
        assertNull(ParseUser.getCurrentUser())
    }

    @Test
    fun aVehicleNeedsAServiceAYoungEnoughYearAndAPlateOfTheCountryAndASelfieOneFaceWithBothEyes() {
        val login = signUpOffer()
        // Jumps straight to the vehicle step with the nav controller, skipping personal data and
        // account.
        val navigation = Navigation.findNavController(login, R.id.nav_host_fragment)
        navigation.navigate(R.id.carSelectionFragment)
        login.click(R.id.btn_continue)
        // With nothing picked, the service is the field that reports the error.
        login.error(R.id.txt_layout_service, R.string.empty_services)

        // The config object is shared with later tests, so the flag is turned back off in finally
        // even when an assertion fails.
        val config = AppConfigManager.getConfig().apply { blockRegisterOldVehicles = true }
        try {
            val year = Calendar.getInstance().get(Calendar.YEAR)
            login.pick(R.id.ac_service, "Carro")
            // The first entry of the colour array, whatever its text is.
            login.pick(R.id.ac_color, login.resources.getStringArray(R.array.colors)[0])
            login.fill(R.id.et_model to "Onix", R.id.et_year to "${year - 10}", R.id.et_license_plate to "ABC1D23", R.id.et_rnv to "9$phone")
            login.click(R.id.btn_continue)
            // With old vehicles blocked, a vehicle ten years old is refused.
            login.error(R.id.txt_layout_year, R.string.blocked_old_vehicle)
            // A year containing a letter is reported as an empty year.
            login.fill(R.id.et_year to "20a1")
            login.click(R.id.btn_continue)
            login.error(R.id.txt_layout_year, R.string.empty_year)
            // Nine years old passes the year check; the six-character plate is then refused.
            login.fill(R.id.et_year to "${year - 9}", R.id.et_license_plate to "AB1D23")
            login.click(R.id.btn_continue)
            login.error(R.id.txt_layout_license_plate, R.string.invalid_license_plate)
        } finally {
            config.blockRegisterOldVehicles = false
        }

        // No face, two faces: the selfie is refused; one face with both eyes: it is shown to accept
        navigation.navigate(R.id.docsFragment)
        TestDevice.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Zero eyes means no face and two pairs mean two faces; each must raise the
        // get_picture_erro alert, which is dismissed before the next try.
        for (eyes in listOf(0, 2)) {
            ProcessCameraProvider.setCameraFrame(face(eyes))
            login.click(R.id.btn_take)
            val refusal = TestDevice.waitFor { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing && shadowOf(it).title == login.getString(R.string.get_picture_erro) } }
            refusal.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        ProcessCameraProvider.setCameraFrame(face(1))
        login.click(R.id.btn_take)
        // One face makes the preview dialog with its accept button appear.
        TestDevice.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.accept) != null } }
    }

    /**
     * Waits until the layout's error text equals the given string resource, failing through
     * waitFor if it never does.
     */
    private fun Activity.error(layout: Int, message: Int) =
        TestDevice.waitFor { findViewById<TextInputLayout>(layout).error?.toString()?.takeIf { it == getString(message) } }

    /** The sign-in screen of a new install with the new phone typed in, its sign-up offer accepted. */
    private fun signUpOffer(): LoginActivity {
        // TestDevice.opened yields the intent the splash starts, which then builds the
        // LoginActivity.
        val intent = TestDevice.opened(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), LoginActivity::class.java)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        login.shown(R.id.box_phone_code)
        login.fill(R.id.phone_edit_text to phone)
        login.click(R.id.continue_button)
        // An unknown phone gets an AlertDialog offering sign-up; its positive button accepts the
        // offer.
        TestDevice.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        login.shown(R.id.txt_input_name)
        return login
    }

    /**
     * Waits until the view exists and is shown, returning it.
     */
    private fun Activity.shown(id: Int): View = TestDevice.waitFor { findViewById<View>(id)?.takeIf { it.isShown } }

    /**
     * Clicks only once the view is shown.
     */
    private fun Activity.click(id: Int) = shown(id).performClick()

    /**
     * Sets each EditText directly, which bypasses the keyboard.
     */
    private fun Activity.fill(vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> findViewById<EditText>(id).setText(text) }

    // Picks an entry of a drop-down list as a tap does
    private fun Activity.pick(id: Int, entry: String) {
        val field = findViewById<AutoCompleteTextView>(id)
        // The adapter may fill in asynchronously, for example companies after a city is picked, so
        // this waits for at least one entry.
        TestDevice.waitFor { field.adapter?.takeIf { it.count > 0 } }
        // Throws NoSuchElementException if no entry's text matches.
        val position = (0 until field.adapter.count).first { field.adapter.getItem(it).toString() == entry }
        // A false filter flag sets the text without filtering the list.
        field.setText(entry, false)
        // The listener is called directly with a ListView holding the field's adapter, so a
        // listener that reads its item from the parent gets the same entry.
        field.onItemClickListener.onItemClick(ListView(this).apply { adapter = field.adapter }, null, position, position.toLong())
    }

    private fun Activity.birthDate(year: Int, month: Int, day: Int) {
        // The birth date field opens a DatePickerDialog rather than taking typed text.
        click(R.id.txt_input_dt)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(year, month, day) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The screen asks for the document [name]; [take] photographs it, and its preview is accepted. */
    private fun Activity.document(name: Int, take: () -> Unit) {
        // Waits until the screen's title names this document.
        TestDevice.waitFor { findViewById<TextView>(R.id.txt_title).text.takeIf { it == getString(name) } }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        take()
        val preview = TestDevice.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.accept) != null } }
        preview.findViewById<View>(R.id.accept).performClick()
        // Waiting for the preview to close keeps the next document's wait from seeing this
        // preview.
        TestDevice.waitFor { preview.takeIf { !it.isShowing } }
    }

    // The gallery hands back the picture that was chosen in it
    private fun Activity.pickFromGallery(picture: Bitmap) {
        click(R.id.btn_gallery)
        // A random path gives each pick its own uri, so the CNH and the document each get their
        // own registered stream.
        val uri = Uri.parse("content://gallery/${Random.nextInt()}")
        // The picture is compressed to JPEG at quality 95.
        val jpeg = ByteArrayOutputStream().also { picture.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()
        shadowOf(contentResolver).registerInputStream(uri, ByteArrayInputStream(jpeg))
        // Answers the activity the gallery button started for a result with RESULT_OK and the uri,
        // as a gallery would.
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** A light picture with [eyes] pairs of dark eyes side by side. */
    private fun face(eyes: Int = 1, width: Int = 480, height: Int = 640) = Bitmap.createBitmap(IntArray(width * height) { i ->
        val (x, y) = i % width to i / width
        // Each pair has discs of radius 20 px (squared distance below 400) centred at x 150 and
        // 330, at y 200 + 240 × pair. So one pair sits at y 200 and a second at y 440, both within
        // the 640 px height.
        val dark = (0 until eyes).any { pair -> listOf(150, 330).any { cx -> (x - cx) * (x - cx) + (y - 200 - 240 * pair) * (y - 200 - 240 * pair) < 400 } }
        if (dark) Color.BLACK else Color.rgb(230, 200, 180)
    }, width, height, Bitmap.Config.ARGB_8888)
}

/** The gallery's provider: it hands its pictures out as streams only (ShadowContentResolver.registerInputStream). */
class Gallery : ContentProvider() {
    /**
     * Streams come from ShadowContentResolver.registerInputStream, so the provider stores nothing
     * and every other operation answers empty.
     */
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) = null
    override fun getType(uri: Uri) = "image/jpeg"
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
