/*
 * Carries out the actions offered for one product in the seller's product list: deleting it after
 * a yes/no prompt, opening it for editing, and opening its view screen. Each action passes the
 * product's id on as a string. Deletion shows a loading dialog, sends the delete request, then
 * closes the loader and reloads the list by restarting ProductList. Deleting and editing both cast
 * the context to ProductList, so both need that activity as the context.
 */
package lorvilia.opencart.mobikul.marketplace.addProduct.upload

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.smartsource.smartonline.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.ViewProductSimple
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.dialog.ToastManager
import lorvilia.opencart.mobikul.marketplace.addProduct.activity.AddProduct
import lorvilia.opencart.mobikul.marketplace.product2.SellerProduct
import lorvilia.opencart.mobikul.marketplace.picker.ImagePathResolver
import lorvilia.opencart.mobikul.marketplace.addProduct.productList.ProductList
import lorvilia.opencart.mobikul.marketplace.networkManager.MarketplaceRequests
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

class ProductActionHandler(val context: Context) {

    private var alertDialog: AlertDialog? = null
    private var alertBuilder: AlertDialog.Builder? = null

    fun showDeleteConfirm(data: SellerProduct) {

        // Both paths close the loading dialog that the Yes button opened; a failed request shows
        // nothing further.
        val callback = object : Callback<BaseModel> {
            override fun onFailure(call: Call<BaseModel>?, t: Throwable?) {
                with(DialogManager) { dismissDialog() }
            }

            override fun onResponse(call: Call<BaseModel>?, response: Response<BaseModel>?) {
                with(DialogManager) { dismissDialog() }
                // The list reloads only when the reply has a body with a non-null error value,
                // after that body's message is shown.
                if (response?.body()?.error != null) {
                    ToastManager.getInstance().showStyledToast(context, response.body()!!.message!!)
                    // Finishing the activity and relaunching it with its own intent refreshes the
                    // list, and zero transition animations hide the restart.
                    val productList = context as ProductList
                    productList.finish()
                    context.startActivity(productList.intent)
                    productList.overridePendingTransition(0, 0)
                }
            }
        }


        alertBuilder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        val dialogOnClickListener = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    with(DialogManager.getInstance()) { showLoadingDialog(context) }
                    MarketplaceRequests.deleteProduct2(context, data.productId.toString(), ErrorCallback(callback, context))
                }
            }
        }

        alertBuilder?.apply {
            setMessage(context.getString(R.string.delete_product))
            setPositiveButton(context.resources.getString(R.string.yes), dialogOnClickListener)
            setNegativeButton(context.resources.getString(R.string.no), DismissClickListener)
            // Back press and outside touches cannot dismiss the dialog, so the user must choose
            // Yes or No.
            setCancelable(false)
        }
        alertDialog = alertBuilder!!.create()

        alertDialog?.show()

    }

    fun openEditProduct(data: SellerProduct) {
        val context = context as ProductList
        // Stores the id through ImagePathResolver before the edit screen opens; the intent also
        // carries it.
        ImagePathResolver.saveProductId(context, data.productId.toString())
        // The edit screen is launched for a result under request code 101, which comes back to
        // ProductList.
        val intent = Intent(context, AddProduct::class.java)
        intent.putExtra("productid", data.productId.toString())
        (context as ProductList).startActivityForResult(intent, 101)
    }

    fun openProductView(data: SellerProduct) {
        val intent = Intent(context, ViewProductSimple::class.java)

        intent.putExtra("idOfProduct", data.productId.toString())
        intent.putExtra("nameOfProduct", data.name)
        context.startActivity(intent)
    }

    /**
     * Shared stateless listener for the No button; it only closes the dialog.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
