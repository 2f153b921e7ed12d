/*
 * Handles the delete and edit actions for one saved address, using the host activity as context.
 * deleteAddress blocks the default address and asks for confirmation. It then sends the delete
 * through ApiClient wrapped in ErrorCallback. When the server answers, it shows the server's
 * message and restarts the host activity. openNewAddressForm opens NewAddressForm for the chosen
 * address and starts it for a result in the host activity.
 */
package lorvilia.opencart.mobikul.handlers

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.AddrBookActivity
import lorvilia.opencart.mobikul.NewAddressForm
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.StyleIds
import lorvilia.opencart.mobikul.activity.DashBoard
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.data.AddressItem
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

class AddressActionHandler{
    private val context : Context
    /**
     * Request code handed to startActivityForResult, so the host activity can tell this form's
     * result apart in onActivityResult.
     */
    private val requestCode = 1
    /**
     * Assigned at the start of every deleteAddress call, before any dialog appears, so the confirm
     * button below always finds it non-null.
     */
    private var responseCallback : Callback<BaseModel>? = null

    constructor(context: Context){
        this.context = context
    }
    fun deleteAddress(view : View,model : AddressItem){
        responseCallback = object  : Callback<BaseModel> {
            // A transport failure only closes the loading dialog; the user sees no message and the
            // list stays as it is.
            override fun onFailure(call: Call<BaseModel>, t: Throwable) {
                DialogManager.dismissDialog()
            }

            override fun onResponse(call: Call<BaseModel>, response: Response<BaseModel>) {
                DialogManager.dismissDialog()
                val resultBuilder = AlertDialog.Builder(context, StyleIds.AlertDialogTheme)
                resultBuilder.setCancelable(false)
                resultBuilder.setNegativeButton(context.resources.getString(StringResources.ok), object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        di.dismiss()
                        // The host's own launching intent is reused, so the restarted screen gets
                        // the same extras it was first opened with and reloads the address list.
                        val intent: Intent
                        if (context is AddrBookActivity){
                            intent = (context as AddrBookActivity).intent
                            // Destroy the current activity.
                            (context as AddrBookActivity).finish()
                        }else{
                            intent = (context as DashBoard).intent
                            // Destroy the current activity.
                            (context as DashBoard).finish()
                        }
                        // Start the activity again to refresh this activity.
                        context.startActivity(intent)
                    }
                })
                resultBuilder.setMessage(response.body()!!.message).show()
            }
        }
        // The default address cannot be deleted.
        if (!model.defaultAddressId!!.equals(model.addressId!!, ignoreCase = true)) {
            val confirmBuilder = androidx.appcompat.app.AlertDialog.Builder(context, StyleIds.AlertDialogTheme)
            confirmBuilder.setCancelable(false)
            confirmBuilder.setNegativeButton(context.resources.getString(StringResources.cancel)) { di, _ -> di.dismiss() }
            confirmBuilder.setPositiveButton(context.resources.getString(StringResources.ok), object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, i: Int) {
                    di.dismiss()
                    DialogManager().showLoadingDialog(context)
                    // ErrorCallback wraps responseCallback, so the reply reaches onResponse above,
                    // which closes the loading dialog opened on the previous line.
                    ApiClient.deleteAddress(context,model.addressId!!, ErrorCallback(responseCallback!!,context))
                }
            })
            confirmBuilder.setMessage(context.resources.getString(StringResources.del_your_address_alert))
            confirmBuilder.show()
        } else {
            val builder = AlertDialog.Builder(context, StyleIds.AlertDialogTheme)
            builder.setCancelable(false)
            builder.setPositiveButton(context.resources.getString(StringResources.ok)) { di, _ -> di.dismiss() }
            // This dialog has only an OK button that dismisses it, so it informs the user and
            // triggers nothing else.
            builder.setMessage(StringResources.warning_you_can_not_delete_your_default_address_).show()
        }
    }
    fun openNewAddressForm(view: View,model: AddressItem) {
        val intent = Intent(context, NewAddressForm::class.java)
        // Carries the selected address's id to NewAddressForm, while the title extra is the
        // add-new-address string.
        intent.putExtra("mAddressId", model.addressId)
        intent.putExtra("activity_title", context.resources.getString(StringResources.add_new_add))
        // startActivityForResult is called on the activity that must receive the result, so any
        // context other than these two starts nothing.
        if (context is AddrBookActivity)
            (context as AddrBookActivity).startActivityForResult(intent, requestCode)
        else if (context is DashBoard)
            (context as DashBoard).startActivityForResult(intent, requestCode)
    }
}
