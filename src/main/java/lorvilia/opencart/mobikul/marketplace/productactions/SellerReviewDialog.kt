/*
 * Builds and validates two seller dialogs on the SellerProfile screen and sends their input to the
 * server. The contact dialog checks the subject, then the message, reads the seller id from the
 * hosting activity's "id" extra, and posts through MarketplaceRequests.contactSeller. The review
 * dialog is shown only to logged-in users. Its three rating bars write into the shared ratings
 * array, and its apply button runs validateReview, which calls sendReview only when name and
 * comment pass. sendReview needs getSellerId to have been called first, since it sends nothing
 * while sellerId is null, and each request shows a loading dialog that its callback dismisses.
 */
package lorvilia.opencart.mobikul.marketplace.productactions

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.RatingBar
import android.widget.RatingBar.OnRatingBarChangeListener
import android.widget.TextView
import com.smartsource.smartonline.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.dialog.ToastManager
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.marketplace.SellerProfile
import lorvilia.opencart.mobikul.marketplace.binding.ContactUsBinding
import lorvilia.opencart.mobikul.marketplace.networkManager.MarketplaceRequests
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.model.sellerwritereviewmodel.SellerWriteAReview
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

/**
 * Dialogs used inside the Marketplace: a contact-seller dialog and a
 * review-seller dialog, both of which send their input to the server.
 */
class SellerReviewDialog(private val context: Context) {
    /**
     * Holds the price, value and quantity ratings, in that order, as text such as "4.0". A slot
     * stays empty until its bar is changed, and values carry over between dialogs shown by the
     * same instance.
     */
    private val ratings = arrayOf("", "", "")
    /**
     * Kept in a field and wrapped in ErrorCallback when the review is sent.
     */
    private var reviewCall: Callback<SellerWriteAReview>? = null
    /**
     * Set only through getSellerId; while it is null, sendReview does nothing.
     */
    private var sellerId: String? = null
    private var reviewDialog: Dialog? = null

    /**
     * method for sending the contact-seller message to server
     */
    private fun postReview(subject: String, message: String, sellerId: String) {
        // Both outcomes dismiss the loading dialog shown before the request, and a response also
        // toasts the server's message.
        val contactSeller: Callback<BaseModel> = object : Callback<BaseModel> {
            override fun onResponse(call: Call<BaseModel>, response: Response<BaseModel>) {
                DialogManager.dismissDialog()
                ToastManager.getInstance().showStyledToast(
                    context,
                    response.body()?.message
                )
            }

            override fun onFailure(call: Call<BaseModel>, t: Throwable) {
                DialogManager.dismissDialog()
            }
        }

        DialogManager.getInstance().showLoadingDialog(context)
        // Note the argument order: seller id, message, then subject, although this method takes
        // the subject first.
        MarketplaceRequests.contactSeller(context, sellerId, message, subject, contactSeller)
    }

    /**
     * method for sending the Review for seller api request
     */
    private fun sendReview(dialog: Dialog, name: String?, cmt: String?, ratings: Array<String>) {
        reviewCall = object : Callback<SellerWriteAReview> {
            override fun onResponse(call: Call<SellerWriteAReview>, response: Response<SellerWriteAReview>) {
                DialogManager.dismissDialog()
                // The body is read through BaseModel only for its message; an empty body shows no
                // toast but still clears the loading dialog.
                if (response.body() != null) {
                    val test = response.body() as BaseModel?
                    ToastManager().showStyledToast(
                        context,
                        test?.message
                    )
                }
            }

            override fun onFailure(call: Call<SellerWriteAReview>, t: Throwable) {
                DialogManager.dismissDialog()
            }
        }
        // Without a stored seller id nothing is sent and the review dialog stays open.
        if (sellerId != null) {
            DialogManager().showLoadingDialog(context)
            // The ratings go in price, value, quantity order, and bars that were never touched
            // send empty strings.
            ApiClient.writeSellerReview(
                context,
                sellerId!!,
                name!!,
                cmt!!,
                ratings[0],
                ratings[1],
                ratings[2],
                ErrorCallback(reviewCall, context)
            )
            // The review dialog closes as soon as the request call returns, before any response
            // arrives.
            dialog.dismiss()
        }
    }

    /**
     * method for showing the contact-seller dialog
     */
    fun showContactDialog() {
        val dialog = Dialog(context)
        val binding = ContactUsBinding.inflate(LayoutInflater.from(context))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        // Stretches the dialog to full width while its height follows the form.
        dialog.window
            ?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()
        // Fields are checked in order and only the first empty one gets an error; each later
        // branch clears the error of the field checked before it.
        binding.submitButton.setOnClickListener {
            if (TextUtils.isEmpty(binding.subjectInput.text.toString())) {
                binding.subjectLayout.isErrorEnabled = true
                binding.subjectLayout.error = context.getString(R.string.subject_err)
            } else if (TextUtils.isEmpty(binding.askInput.text.toString())) {
                binding.subjectLayout.isErrorEnabled = false
                binding.askLayout.isErrorEnabled = true
                binding.askLayout.error = context.getString(R.string.ask_err)
            } else {
                binding.askLayout.isErrorEnabled = false
                val subject = binding.subjectInput.text.toString()
                val ask = binding.askInput.text.toString()
                // The seller id comes from the hosting activity's "id" extra, so this dialog
                // expects its context to be a SellerProfile activity started with that extra.
                postReview(subject, ask, (context as SellerProfile).intent.getStringExtra("id")!!)
                // The form closes once the request is started, and the result arrives as a toast.
                dialog.dismiss()
            }
        }
    }

    /**
     * method for showing the review-seller dialog
     */
    fun showReviewDialog(
        view: View,
        sellerProfile: lorvilia.opencart.mobikul.model.sellerprofilemodel.SellerProfile
    ) {
        if (ConfigHelper.isLoggedIn(context)) {
            reviewDialog = Dialog(context)
            reviewDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Keeps the keyboard open and resizes the window so the text fields stay visible above
            // it.
            reviewDialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            reviewDialog!!.setContentView(R.layout.custom_review_dialog_mp)
            reviewDialog!!.show()

            // Wraps the layout's heading text in bold and appends a red asterisk; for example, a
            // heading "Name" becomes "<B>Name</B><font color=#FF2107>*</font>", which
            // AppUtils.toSpanned turns into styled text.
            var s = "<B>${reviewDialog!!.findViewById<TextView>(R.id.nameHeading)!!.text.toString()}</B>"
            s += "<font color=#FF2107>*</font>"
            reviewDialog!!.findViewById<TextView>(R.id.nameHeading)!!.text = AppUtils.toSpanned(s)

            s = "<B>${reviewDialog!!.findViewById<TextView>(R.id.cmtHeading)!!.text.toString()}</B>"
            s += "<font color=#FF2107>*</font>"
            reviewDialog!!.findViewById<TextView>(R.id.cmtHeading)!!.text = AppUtils.toSpanned(s)

            val feedPrice = reviewDialog!!.findViewById<RatingBar>(R.id.feedprice)!!
            // A step of 1 limits each bar to whole stars, so the stored text looks like "3.0".
            feedPrice.stepSize = 1f
            feedPrice.onRatingBarChangeListener = object : OnRatingBarChangeListener {
                override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
                    ratings[0] = "" + rating.toString()
                }
            }

            val feedValue = reviewDialog!!.findViewById<RatingBar>(R.id.feedvalue)!!
            feedValue.stepSize = 1f
            feedValue.onRatingBarChangeListener = object : OnRatingBarChangeListener {
                override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
                    ratings[1] = "" + rating.toString()
                }
            }

            val feedQuantity = reviewDialog!!.findViewById<RatingBar>(R.id.feedquantity)!!
            feedQuantity.stepSize = 1f
            feedQuantity.onRatingBarChangeListener = object : OnRatingBarChangeListener {
                override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
                    ratings[2] = "" + rating.toString()
                }
            }

            val cancel = reviewDialog!!.findViewById<TextView>(R.id.btn_cancel)!!
            reviewDialog!!.setTitle(null)
            cancel.setOnClickListener { v: View -> reviewDialog!!.dismiss() }

            // Apply runs validation, which sends the review and closes the dialog only on success.
            reviewDialog!!.findViewById<TextView>(R.id.btn_apply)!!
                .setOnClickListener { v: View -> validateReview(reviewDialog) }
        } else {
            // Signed-out users get a plain alert with an OK button instead of the review form.
            val builder = AlertDialog.Builder(context)
            builder.setNegativeButton(
                context.resources.getString(android.R.string.ok),
                DialogDismissListener()
            )
            builder.setMessage(context.resources.getString(R.string.you_are_not_logged_in_please_login_to_continue))
                .show()
        }
    }

    /**
     * Used by the signed-out alert; it closes the dialog whatever button index it receives.
     */
    class DialogDismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            dialogInterface.dismiss()
        }
    }

    /**
     * stores the seller id used when sending a review
     */
    fun getSellerId(id: String) {
        // Must be called before a review is submitted, since sendReview sends nothing while
        // sellerId is null.
        sellerId = id
    }

    /**
     * method to validate the review before sending it for posting
     */
    fun validateReview(dialog: Dialog?) {
        var `val` = true
        val name = dialog!!.findViewById<EditText>(R.id.user_name)!!
        // Both inputs are trimmed, so whitespace-only entries count as empty and the trimmed text
        // is what gets sent.
        val nam = name.text.toString().trim()
        val cmt = dialog.findViewById<EditText>(R.id.cmt)!!
        val cm = cmt.text.toString().trim()
        // Checks run on the name first, then on an empty comment, then on comment length. For
        // example, a comment "Great seller" (12 characters) fails the 25-character minimum and
        // keeps the dialog open.
        if (nam == "") {
            `val` = false
            name.requestFocus()
            name.error = context.getString(R.string.name) + " " + context.resources.getString(R.string.is_require_text)
        } else if (cm == "") {
            `val` = false
            cmt.requestFocus()
            cmt.error = context.getString(R.string.comment) + " " + context.resources.getString(R.string.is_require_text)
        } else if (cm.length < 25) {
            `val` = false
            cmt.requestFocus()
            cmt.error = context.resources.getString(R.string.review_text_must_be_between_25_and_1000_characters_)
        }
        // Only a passing form reaches sendReview, which also closes the dialog.
        if (`val`) {
            sendReview(dialog, nam, cm, ratings)
        }
    }
}
