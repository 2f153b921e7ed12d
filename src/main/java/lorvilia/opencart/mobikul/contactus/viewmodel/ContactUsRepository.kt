/*
 * Sends the contact-us enquiry and fetches store information over Retrofit. Each call builds a new
 * service from the view model's context and attaches headers read for the customer data key. The
 * view model supplies the form and the context, and handles the returned Response.
 */
package lorvilia.opencart.mobikul.contactus.viewmodel

import retrofit2.Response
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.networkManager.ApiInteface
import lorvilia.opencart.mobikul.networkManager.RetrofitClient
import lorvilia.opencart.mobikul.store.StoreInfo
import lorvilia.opencart.mobikul.dialog.ConfigHelper

object ContactUsRepository {

    suspend fun contactUs(model:ContactUsViewModel): Response<BaseModel> {
        val retrofit = RetrofitClient.getRetrofit(model.mContext)
        val apiService = retrofit!!.create(ApiInteface::class.java)
        val token = ConfigHelper.ApiHeaders.getHeaders(model.mContext,AppKeys.instance.customerDataKey)

        // Needs name, email and enquiry to be set; submitContactForm checks all three before this
        // call is reached.
        return apiService.contactUs(token,model.contactForm.name!!, model.contactForm.email!!, model.contactForm.enquiry!!);

    }

    suspend fun fetchStoreLocation(model:ContactUsViewModel): Response<StoreInfo> {
        val retrofit = RetrofitClient.getRetrofit(model.mContext)
        val apiService = retrofit!!.create(ApiInteface::class.java)
        val token = ConfigHelper.ApiHeaders.getHeaders(model.mContext,AppKeys.instance.customerDataKey)
        return apiService.getStoreLocation(token)
    }
}
