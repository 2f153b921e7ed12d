/*
 * Inflates the contact layout through data binding, sets up the toolbar with the contact_us title,
 * and gets the view model from a ViewModelProvider built with a factory that receives this
 * activity. The view model and its form model are bound once, while the address model is set again
 * each time storeLocation emits, delivered only while this activity is started.
 */
package lorvilia.opencart.mobikul.contactus.view

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.R
import lorvilia.opencart.mobikul.contactus.viewmodel.ContactUsViewModel
import lorvilia.opencart.mobikul.contactus.viewmodel.ContactUsViewModelFactory
import lorvilia.opencart.mobikul.databinding.ContactUsBinding
import lorvilia.opencart.mobikul.helper.setupToolbar

/**
 * The contact screen: the store's details as the view model receives them, and the enquiry form
 * the view model checks and sends.
 */
class ContactUsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ContactUsBinding = DataBindingUtil.setContentView(this, LayoutIds.activity_contact_us)
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string.contact_us), true)
        // Scoped to this activity, so the provider hands back the same view model after a
        // configuration change, and contactForm with it.
        val viewModel = ViewModelProvider(this, ContactUsViewModelFactory(this)).get(ContactUsViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.setFormModel(viewModel.contactForm)
        viewModel.storeLocation.observe(this) { binding.setAddressModel(it) }
    }
}
