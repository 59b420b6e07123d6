/*
 * Shows the signed-in driver's profile, letting ProfilePresenter load the data and call back
 * through the ProfileView methods that fill each section. onCreate starts the presenter, and
 * onResume asks it to refresh. The popup menu and the rating row open other screens. Logging out
 * runs from the confirm dialog through presenter.logOut to onLoggedOut, which resets the session
 * and restarts at the splash screen. When the presenter reports a missing vehicle colour or
 * gender, a dialog collects them and maps the spinner choices back to a colour name and a gender
 * index.
 */
package com.quaderio.ui.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.quaderio.MobAppsApplication
import com.quaderio.R
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.ui.driverdescription.DriverDescriptionActivity
import com.quaderio.ui.paymentmethod.PaymentMethodActivity
import com.quaderio.ui.performance.PerformanceActivity
import com.quaderio.ui.ratings.RatingsActivity
import com.quaderio.ui.services.ServicesActivity
import com.quaderio.ui.splash.SplashActivity
import com.quaderio.utils.LinkSpanHelper
import com.quaderio.utils.fadeIn
import com.quaderio.utils.fadeOut
import com.quaderio.utils.hide
import com.quaderio.utils.isValidContext
import com.quaderio.utils.visible
import app.ui.binding.ProfileBinding
import java.util.Locale

class ProfileActivity : AppCompatActivity(), ProfileView {

    private lateinit var binding: ProfileBinding
    /**
     * Built with this activity when the activity object is created, before onCreate, so its view
     * callbacks may only touch binding after onCreate has assigned it.
     */
    private val presenter = ProfilePresenter(this)

    companion object { private const val TAG = "ProfileActivity" }

    override fun onCreate(savedInstanceState: Bundle?) {
       
        super.onCreate(savedInstanceState)
       
        binding = ProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.start()
        setupClickListeners()
    }

    // Returns the entry at the same position in the key array, or the given value when it is not listed
    private fun translateColorName(color: String): String {
        val colorName = resources.getStringArray(R.array.colors_driver_app)
        val colorKey = resources.getStringArray(R.array.colors_driver_app_keys)
        // For example, if color equals the third entry of colors_driver_app, the third entry of
        // colors_driver_app_keys is returned. The key array must be at least as long as the name
        // array.
        val index = colorName.indexOf(color)
        return if (index != -1) colorKey[index] else color
    }
    /**
     * Reverses translateColorName: the dialog spinner lists colors_driver_app_keys, and the same
     * position is read here from colors_driver_app, so choosing the third key yields the third
     * name. A null position or -1 returns the literal text "null".
     */
    private fun getColorNameAt(colorPosition: Int?): String {

        return if(colorPosition != null && colorPosition != -1){

            resources.getStringArray(R.array.colors_driver_app)[colorPosition]
        } else {

            "null"

        }

    }

    private fun setupClickListeners() {
        binding.backProfileButton.setOnClickListener { onBackPressed() }
        binding.moreProfileButton.setOnClickListener { showMoreMenu(binding.moreProfileButton) }
        binding.driverRatingContainer.setOnClickListener {
             startActivity(Intent(this, RatingsActivity::class.java))
        }
        // The version shown is a fixed text passed as the format argument of app_version.
        binding.appVersionText.text = getString(R.string.app_version, "3.25.22")
    }

    private fun openUrl(url: String) {
       
        // Covers both an unparsable URL and a device with no app that can handle ACTION_VIEW;
        // either case shows a toast instead of crashing.
        try {
            startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) })
        } catch (e: Exception) {
           
            Toast.makeText(this, R.string.error_cant_open_url, Toast.LENGTH_LONG).show()
        }
    }

    private fun setLinkText(textView: TextView, target: String, spannedString: Int, link: String) {
        // The resource must contain styling markup, because getText returns a plain String for
        // unstyled text and the cast would then throw.
        val txt: SpannedString = getText(spannedString) as SpannedString
        textView.text = LinkSpanHelper.buildLinkedText(target, txt, this, link, object : LinkSpanHelper.LinkClickListener {
            override fun onLinkClick(url: String) {
               
                openUrl(url)
            }
        })
        // Without LinkMovementMethod, the clickable spans would draw but ignore taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun showLogOutDialog() {
      
        AlertDialog.Builder(this).setTitle(getString(R.string.logout_title))
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                binding.moreProfileButton.fadeOut()
                binding.backProfileButton.fadeOut()
                binding.logOutProgressBar.fadeIn()
                presenter.logOut(AppRoomDatabase.get(this))
             }.setNegativeButton(getString(R.string.no), null).show()
    }

    private fun showMoreMenu(anchor: View) {
       
        val menu = PopupMenu(this, anchor)
        menu.menuInflater.inflate(R.menu.menu_profile, menu.menu)
        menu.show()
        // Whether the performance entry appears is decided by the presenter each time the menu
        // opens.
        menu.menu.findItem(R.id.menu_performance).isVisible = presenter.isPerformanceVisible()
        menu.setOnMenuItemClickListener {
            
            when (it.itemId) {
                R.id.menu_performance -> startActivity(Intent(this, PerformanceActivity::class.java))
                R.id.menu_ratings -> startActivity(Intent(this, RatingsActivity::class.java))
                R.id.menu_services -> startActivity(Intent(this, ServicesActivity::class.java))
                R.id.menu_payment -> startActivity(Intent(this, PaymentMethodActivity::class.java))
                R.id.menu_driver_description -> startActivity(Intent(this, DriverDescriptionActivity::class.java))
                R.id.menu_logout -> showLogOutDialog()
            }
            // Every tap, including one on an item not listed above, is reported as handled.
            return@setOnMenuItemClickListener true
        }
    }

    override fun showSocialLinks(instagramLink: String, facebookLink: String) {
        // The container is always shown, and an empty link hides only its own icon.
        binding.socialNetworksContainer.visible()
        if (instagramLink.isNotEmpty()) {
            binding.imageInstagramLogo.visible()
            binding.imageInstagramLogo.setOnClickListener { openUrl(instagramLink) }
        } else {
            binding.imageInstagramLogo.hide()
        }

        if (facebookLink.isNotEmpty()) {
            binding.imageFacebookLogo.visible()
            binding.imageFacebookLogo.setOnClickListener { openUrl(facebookLink) }
        } else {
            binding.imageFacebookLogo.hide()
        }
    }

    override fun showErrorMessage(message: Int) {
        Toast.makeText(this, getString(message), Toast.LENGTH_LONG).show()
    }

    override fun showProfileDetails(
        driverId: String?,
        driverName: String?,
        driverProfileImageUrl: String?,
        driverEmail: String?,
        driverPhone: String?,
        driverPermissionNumber: String?,
        driverLicensePlate: String?,
        driverVehicleModel: String?,
        driverVehicleYear: String?,
        driverFinishedRidesCounter: String,
        driverRatingAverage: String,
        vehicleColor: String,
        driverService: String?,
        gender: Int
    ) {
        
        val genderNames = resources.getStringArray(R.array.genders_driver_app)
        binding.driverNameValue.text = driverName
        binding.driverFinishedRidesValue.text = driverFinishedRidesCounter
        // Throws if driverRatingAverage is not numeric. The default locale decides the separator,
        // so "4.5" becomes "4.50", or "4,50" where a comma is used.
        binding.driverRatingValue.text = String.format("%.2f", driverRatingAverage.toFloat())
        binding.driverIdValue.text = driverId

        // A null email hides the row, while a null phone, model or year just leaves that field
        // empty and visible.
        if (driverEmail != null) binding.driverEmailValue.text = driverEmail else binding.driverEmailValue.hide()
        binding.driverPhoneValue.text = driverPhone
        binding.driverVehicleColorValue.text = translateColorName(vehicleColor)

        if (!driverPermissionNumber.isNullOrEmpty()) {
            binding.driverPermissionNumberValue.text = driverPermissionNumber
        } else {
            binding.driverPermissionNumberValue.hide()
        }

        binding.driverLicensePlateValue.text = driverLicensePlate?.uppercase(Locale.getDefault())
        binding.driverVehicleModelValue.text = driverVehicleModel
        binding.driverVehicleYearValue.text = driverVehicleYear

        if (!driverService.isNullOrEmpty()) {
            binding.driverVehicleServiceValue.text = driverService
        } else {
            binding.driverVehicleServiceValue.hide()
        }

        // -1 means no gender is stored, and the text is left unchanged. Any other value must be a
        // valid index into genders_driver_app.
        if (gender != -1) binding.driverGenderValue.text = genderNames[gender]
        // Falls back to the placeholder avatar when there is no image URL
        if (isValidContext(this)) {
            if (driverProfileImageUrl == null || Glide.with(this).load(driverProfileImageUrl).placeholder(R.drawable.ic_avatar_placeholder).circleCrop().into(binding.driverProfileImage) == null) {
                Glide.with(this).load(R.drawable.ic_avatar_placeholder).circleCrop().into(binding.driverProfileImage)
            }
        }
    }


    override fun showLoading() {
        // The text shown is the logout_loading string.
        Toast.makeText(this, getString(R.string.logout_loading), Toast.LENGTH_SHORT).show()
    }

    override fun showDescription(driverDescription: String?) {
       
        // A null description leaves the row in whatever state it already has.
        driverDescription?.let {
            binding.driverDescriptionValue.text = it
            binding.driverDescriptionValue.visible()
        }
    }

    override fun showTermsLinks(termsOfUseLink: String?, termsOfPrivacyLink: String?) {
       
        // A null or blank link hides that line. Otherwise LinkSpanHelper receives "use" or
        // "privacy" as the target within the styled string.
        if (!termsOfUseLink.isNullOrBlank()) {
            setLinkText(binding.termsOfUse, "use", R.string.terms_useful_address, termsOfUseLink)
        } else {
            binding.termsOfUse.hide()
        }
        if (!termsOfPrivacyLink.isNullOrBlank()) {
            setLinkText(binding.termsOfPrivacy, "privacy", R.string.terms_mask, termsOfPrivacyLink)
        } else {
            binding.termsOfPrivacy.hide()
        }
    }

    override fun onLoggedOut() {
        // The session is reset before the splash screen starts. CLEAR_TASK, which needs NEW_TASK,
        // removes this screen from the back stack, so Back cannot return to the profile.
        MobAppsApplication.resetSession()
        startActivity(Intent(applicationContext, SplashActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK) })

    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun finish() {
        super.finish()
        // Applying the transition after super.finish() gives every exit from this screen,
        // including Back and logout, the slide-left animation.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate's start, so the
        // profile reloads when returning from screens such as the description or payment editor.
        presenter.refresh()
    }
    override fun askMissingColorAndGender(isVehicleColorMissing: Boolean, isGenderMissing: Boolean) {
        

        val layoutInflater = this.layoutInflater
        val dialogview: View? = layoutInflater.inflate(R.layout.dialog_edit_profile, null)
        val colorsNames = resources.getStringArray(R.array.colors_driver_app_keys).toList()
        val mSpinnerColors = dialogview?.findViewById<Spinner>(R.id.colorSpinner)
        val mSpinnerGenders = dialogview?.findViewById<Spinner>(R.id.genderSpinner)

        // Only the missing fields get a visible row and a filled spinner. A spinner with no
        // adapter reports position -1 and a null item, which the save handler turns into "null"
        // and -1.
        if (isVehicleColorMissing){
            dialogview?.findViewById<LinearLayout>(R.id.llColor)?.visible()
            mSpinnerColors?.adapter = android.widget.ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, colorsNames)
        }
        if (isGenderMissing) {

            dialogview?.findViewById<LinearLayout>(R.id.llGender)?.visible()
            mSpinnerGenders?.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,resources.getStringArray(R.array.genders_driver_app))
        }

        AlertDialog.Builder(this)
            .setView(dialogview)
            .setPositiveButton(R.string.save) { _, _ ->
               val genderNames = resources.getStringArray(R.array.genders_driver_app)
               presenter.saveVehicleColorAndGender(
                 getColorNameAt(mSpinnerColors?.selectedItemPosition),
                 genderNames.indexOf(mSpinnerGenders?.selectedItem.toString())
                )

            }
            .create().apply{
                // The dialog cannot be cancelled, so Save is the only way to close it.
                setCancelable(false)
                show()
            }
    }
    override fun showServices(services: String?) {
       
        // Fills the same row that showProfileDetails hides when the service is empty, and shows
        // that row again. A null value changes nothing.
        services?.let {
            binding.driverVehicleServiceValue.text = it
            binding.driverVehicleServiceValue.visible()
        }
    }
}
