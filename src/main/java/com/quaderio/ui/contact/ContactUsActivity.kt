/*
 * Shows the contact channels found in the app config and hands each one off to an external app.
 * onCreate inflates the layout and checks the email and phone values in turn. For each value that
 * is non-null, it reveals that channel's button and wires a click to sendEmail or openWhatsapp.
 * The config is loaded lazily, on its first read inside onCreate.
 */
package com.quaderio.ui.contact

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.quaderio.core.AppConfigManager
import com.quaderio.utils.show
import app.ui.binding.ContactOptionsBinding

class ContactUsActivity : AppCompatActivity() {
    private lateinit var binding: ContactOptionsBinding
    private val config by lazy { AppConfigManager.getConfigOrLoad() }

    private fun sendEmail(address: String) {
        // A SENDTO intent with a bare mailto: URI limits the chooser to email apps, and the
        // recipient goes in EXTRA_EMAIL as an array.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                this,
                "Nenhum cliente de e-mail foi encontrado.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun openWhatsapp(phone: String) {
        // WhatsApp expects the number without the leading '+'
        val startIndex = if(phone.first() == '+') 1 else 0
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // For example, "+123" is sent as phone=123, while "123" is used as it stands.
            data = Uri.parse("https://api.whatsapp.com/send?phone=" + phone.drop(startIndex))
        }

        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContactOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A null value skips the block, so that button keeps its layout visibility and has no
        // click handler.
        config.standardEmail?.let { supportEmail ->
            binding.containerEmailBtn.show()
            binding.containerEmailBtn.setOnClickListener {
                sendEmail(supportEmail)
            }
        }
        config.phoneContact?.let { phone ->
            binding.containerWhatsappBtn.show()
            binding.containerWhatsappBtn.setOnClickListener {
                openWhatsapp(phone)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        Log.d(TAG, "onSupportNavigateUp:")
        // Up navigation behaves like a back press, and returning true marks the event as handled.
        super.onBackPressed()
        return true
    }

    companion object {
        private const val TAG = "ContactUsActivity"
    }
}
