/*
 * Backs the contact-us screen. On creation it prefills name and email from stored customer data
 * and loads store information into storeLocation; loadStoreLocation later opens that entry's
 * geolocation URI with ACTION_VIEW. submitContactForm validates the form and only then posts it.
 * Both requests run in viewModelScope behind a loading dialog, and the dialog is dismissed in
 * finally whether the call succeeds, fails or throws.
 */
package lorvilia.opencart.mobikul.contactus.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.helper.ResponseCommonMethod
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.store.ContactUsForm
import lorvilia.opencart.mobikul.store.StoreInfo
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.dialog.DialogManager

class ContactUsViewModel(val mContext:Context): ViewModel() {

    /**
     * Holds no value until the fetch started in init returns a non-null body; observers receive
     * the StoreInfo at that point.
     */
    val storeLocation:MutableLiveData<StoreInfo> = MutableLiveData()
    val contactForm = ContactUsForm()

    /**
     * The prefill runs before the fetch starts, so the form shows known customer details at once.
     * mContext must be a BaseActivity, because the error paths cast it to one.
     */
    init {
        contactForm.name = ConfigHelper.ApiHeaders.getCustomerName(mContext,AppKeys.instance.customerDataKey)
        contactForm.email = ConfigHelper.ApiHeaders.getCustomerEmail(mContext,AppKeys.instance.customerDataKey)

        callApiGetStoreLocation()
    }
    private fun callApiContactForm() {
        DialogManager().showLoadingDialog(mContext);
        viewModelScope.launch {
            try {
                val response = ContactUsRepository.contactUs(this@ContactUsViewModel)
                if(response.isSuccessful){
                    val data = response.body()
                    if (data != null) {
                        Toast.makeText(mContext,data.message,Toast.LENGTH_SHORT).show()
                        // An error of 0 means success, and only then is the enquiry cleared,
                        // keeping name and email for a further message. Any other value keeps the
                        // text so the user can send it again.
                        if(data.error == 0)
                            contactForm.enquiry = ""
                    }
                }else{
                    val data =  response.body()
                    ResponseCommonMethod.showErrorMessage(data,this@ContactUsViewModel.mContext as BaseActivity)
                }

            } catch (e: Exception) {
                println(e)
                // Exceptions go to the shared failure handler together with this coroutine scope;
                // the finally block still closes the dialog.
                ResponseCommonMethod.onFailure(this, this@ContactUsViewModel.mContext as BaseActivity,e)
            } finally {
                // Hide loading indicator here
                DialogManager.dismissDialog()
            }
        }
    }

    private fun callApiGetStoreLocation() {
        // Call to fetch store location from repository
        DialogManager().showLoadingDialog(mContext);
        viewModelScope.launch {
            try {
                val response = ContactUsRepository.fetchStoreLocation(this@ContactUsViewModel)
                if(response.isSuccessful){
                    val data = response.body()
                    if (data != null) {storeLocation.value = data
                    }
                }else{
                    val data =  response.body() as BaseModel?
                    ResponseCommonMethod.showErrorMessage(data,this@ContactUsViewModel.mContext as BaseActivity)
                }
            } catch (e: Exception) {
                println(e)
                ResponseCommonMethod.onFailure(this, this@ContactUsViewModel.mContext as BaseActivity,e)
            }finally {
                // Hide loading indicator here
                DialogManager.dismissDialog()
            }
        }
    }

    fun loadStoreLocation(){
        // Returns without doing anything if the store information has not loaded, for example when
        // the user taps before the init fetch finishes.
        val location = storeLocation.value ?: return
        mContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(location.geolocation)))
    }

    fun submitContactForm() {
        // Submit the contact form data to the repository

        // 1. Validate the form data
        val validationErrorString: Int? = when {
            // The first failing check decides the message. For example, an empty name with a
            // malformed email shows only the name message. The email pattern runs only after the
            // email is known to be non-empty, so its !! cannot meet null.
            contactForm.name.isNullOrEmpty() -> StringResources.valid_contact_us_name
            contactForm.email.isNullOrEmpty() -> StringResources.fill_email_address
            !Patterns.EMAIL_ADDRESS.matcher(contactForm.email!!).matches() -> StringResources.enter_valid_email
            contactForm.enquiry.isNullOrEmpty() -> StringResources.valid_contact_us_enquiry
            else -> null
        }

        // 2. If validation errors exist, display them to the user
        if (validationErrorString != null) {
            // Shows one message and stops, so no dialog or request starts for an invalid form.
            Toast.makeText(mContext, mContext.getString(validationErrorString), Toast.LENGTH_SHORT).show()
            return
        }

        // 3. If the form is valid, proceed with submission
        // Call the repository function to submit the contact form data
         callApiContactForm()
    }
}
