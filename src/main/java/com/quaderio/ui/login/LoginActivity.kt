/*
 * Hosts the login navigation graph and overrides Back. Screens other than the start destination
 * and car selection first ask for confirmation, then return to the splash screen. Car selection
 * returns to the splash screen at once, and the start destination keeps the default Back
 * behaviour.
 */
package com.quaderio.ui.login

import android.app.AlertDialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import com.quaderio.R

class LoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        if (navController.currentDestination?.id != navController.graph.startDestination
            && navController.currentDestination?.id != R.id.carSelectionFragment
        ) {
            val adb = AlertDialog.Builder(this).setTitle(getString(R.string.alert_title_exit_app))
                .setMessage(getString(R.string.alert_exit_app_msg))
            adb.setPositiveButton(
                R.string.alert_btn_yes
            ){ dialog, which ->
                navController.popBackStack(R.id.splashFragment, false)
            }
            adb.setNegativeButton(R.string.alert_btn_no, null)
            adb.create().show()
        } else if (navController.currentDestination?.id == R.id.carSelectionFragment){
            navController.popBackStack(R.id.splashFragment, false)
        }
        else {
            super.onBackPressed()
        }
    }
}
