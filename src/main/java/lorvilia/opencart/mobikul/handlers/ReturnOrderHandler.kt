/*
 * Reads every field of the return form from the binding, checks first name, last name and email in
 * that order, and only then posts the whole request through ApiClient.returnOrder. A loading
 * dialog opens before the call and is dismissed in both the failure and the response callback. The
 * server's message is shown in a continue dialog only when the response's error flag is not 1.
 */
package lorvilia.opencart.mobikul.handlers

import android.app.Activity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.R
import lorvilia.opencart.mobikul.databinding.ReturnOrderBinding
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.dialog.isValidEmail
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

class ReturnOrderHandler(val mContext: Activity, private val returnOrderBinding: ReturnOrderBinding) {

    // Validates the required fields and sends the return request when they are filled in
    fun submitReturnOrder() {
        val fName = returnOrderBinding.fname.text.toString()
        val lName = returnOrderBinding.lname.text.toString()
        val email = returnOrderBinding.email.text.toString()
        val telephone = returnOrderBinding.telephone.text.toString()
        val orderId = returnOrderBinding.orderId.text.toString()
        val date = returnOrderBinding.dateAdded.text.toString()
        val prodName = returnOrderBinding.productName.text.toString()
        val prodCode = returnOrderBinding.productCode.text.toString()
        val quantity = returnOrderBinding.productQty.text.toString()
        // The reason id comes from the reason spinner's tag (set on selection), and falls back to
        // an empty string when no tag is set.
        val coun = returnOrderBinding.reason.tag?.toString() ?: ""
        // Sends "1" only when the yes button is checked; any other state, including nothing
        // checked, sends "0".
        val opened = if (returnOrderBinding.yes.isChecked) "1" else "0"
        val productComment = returnOrderBinding.comment.text.toString()
        // The branches stop at the first match, so each tap flags just one field; telephone, order
        // id, date, product fields, quantity, reason and comment are sent without any check.
        when {
            fName.isEmpty() -> {
                returnOrderBinding.fname.requestFocus()
                returnOrderBinding.fname.error = mContext.getString(R.string.fname_is_required)
            }

            lName.isEmpty() -> {
                returnOrderBinding.lname.requestFocus()
                returnOrderBinding.lname.error = mContext.getString(R.string.lname_is_required)
            }

            email.isEmpty() -> {
                returnOrderBinding.email.requestFocus()
                returnOrderBinding.email.error = mContext.getString(R.string.email_is_required)
            }
            // Runs only for a non-empty email, so blank input gets the required message rather
            // than the format message.
            !isValidEmail(email) -> {
                returnOrderBinding.email.requestFocus()
                returnOrderBinding.email.error = mContext.getString(R.string.enter_valid_email)
            }
            else -> {
                DialogManager().showLoadingDialog(mContext)
                ApiClient.returnOrder(mContext, fName, lName, email, telephone, orderId, date, prodName, prodCode, quantity, coun, opened, productComment, ErrorCallback(object : Callback<BaseModel> {
                    override fun onFailure(call: Call<BaseModel>?, t: Throwable?) {
                        // A failed call only closes the loading dialog and leaves the form as it
                        // is.
                        DialogManager.dismissDialog()
                    }

                    override fun onResponse(call: Call<BaseModel>?, response: Response<BaseModel>?) {
                        DialogManager.dismissDialog()
                        response!!.body()!!.run {
                            // With error equal to 1 nothing is shown here after the dialog closes.
                            if (error != 1)
                                DialogManager().showContinueDialog(mContext, mContext.getString(R.string.ok), message, mContext.resources.getString(R.string.prod_return), false)
                        }
                    }
                }, mContext))
            }
        }
    }
}
