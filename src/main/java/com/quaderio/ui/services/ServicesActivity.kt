/*
 * Loads a catalog of services through a presenter, shows them in a list and sends the list back
 * when the user saves. onCreate sets up the layout, creates ServiceCatalog with this activity as
 * its view, wires the save button and then asks for the services. The presenter answers through
 * showServices, showEmptyState or showErrorMessage. Saving hands the adapter's services to the
 * presenter before asking it to save, and an error brings the save label back in place of the
 * loading animation.
 */
package com.quaderio.ui.services

import android.os.Bundle
import com.quaderio.ui.adapters.ServiceAdapter2
import com.quaderio.ui.base.BaseActivity
import com.quaderio.utils.ViewUtils
import app.ui.binding.ActivityServicesBinding

class ServicesActivity : BaseActivity(), ServicesView {
    private lateinit var binding: ActivityServicesBinding
    private lateinit var presenter: ServiceCatalog
    /**
     * Assigned only in showServices, so a save click before the services arrive does
     * nothing.
     */
    private lateinit var servicesAdapter: ServiceAdapter2

    companion object {
        private const val TAG = "ServicesActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityServicesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Has to exist before loadServices below, because the presenter reports back through this
        // activity's view methods.
        presenter = ServiceCatalog(this)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        setupClickListeners()
        presenter.loadServices()
    }

    private fun setupClickListeners() {
        // Hide the save label, show the loading animation and submit the adapter's services
        binding.saveServiceButton.setOnClickListener {
            if (!::servicesAdapter.isInitialized) return@setOnClickListener
            ViewUtils.hide(binding.saveServiceText)
            ViewUtils.show(binding.serviceOptionsLoading)
            // Set before saveServices so the save works on the list as the adapter holds it now.
            presenter.setServices(servicesAdapter.services)
            presenter.saveServices()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Makes the up arrow act like the back button.
        onBackPressed()
        return true
    }

    override fun showEmptyState() {
        ViewUtils.hide(binding.loadServices)
        ViewUtils.show(binding.txtServicesIsEmpty)
    }

    override fun showErrorMessage(messageResId: Int) {
        showToast(messageResId)
        ViewUtils.show(binding.saveServiceText)
        ViewUtils.hide(binding.serviceOptionsLoading)
    }

    override fun showServices(listServices: List<ServiceCatalog.ServiceItem>) {
        // Each call replaces the adapter, so a later save sends the services from the latest list.
        servicesAdapter = ServiceAdapter2(listServices)
        binding.serviceOptionsList.adapter = servicesAdapter
        ViewUtils.show(binding.serviceOptionsList)
        ViewUtils.show(binding.textServiceTitle)
        ViewUtils.hide(binding.loadServices)
    }
}
