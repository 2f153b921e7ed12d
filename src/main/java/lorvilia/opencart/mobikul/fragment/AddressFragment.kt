/*
 * Shows the signed-in customer's address book. onCreateView inflates the layout, hides the address
 * container, wires the empty-state tap to open NewAddressForm, and only then calls loadAddresses.
 * loadAddresses asks ApiClient.getAddress for the list through an ErrorCallback. A usable response
 * goes to deliverAddresses, which hides the progress bar, shows the container and fills a
 * RecyclerView with one AddressItem per entry through AddressAdapter.
 */
package lorvilia.opencart.mobikul.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.NewAddressForm
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.adapter.AddressAdapter
import lorvilia.opencart.mobikul.databinding.ListProgressBinding
import lorvilia.opencart.mobikul.data.AddressItem
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.model.getaddressmodel.GetAddress
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

class AddressFragment : Fragment() {
    /**
     * Assigned in onCreateView before the request starts, so deliverAddresses can dereference it
     * with !! when the response arrives.
     */
    private var binding: ListProgressBinding? = null

    /**
     * Used as the request code for startActivityForResult when opening NewAddressForm; it stays 1
     * unless set from outside.
     */
    var page = 1

    private fun loadAddresses() {
        ApiClient.getAddress(activity!!,
                ErrorCallback(object : Callback<GetAddress> {
                    override fun onResponse(call: Call<GetAddress>, response: Response<GetAddress>) {
                        // The body is read as its BaseModel supertype to check the error flag.
                        // When error == 1, or when the body is null, the UI is left untouched.
                        // That means the progress bar stays visible. A network failure likewise
                        // only prints the stack trace.
                        val baseModel: BaseModel? = response.body()
                        if (baseModel != null && baseModel.error == 1) {
                        } else if (response.body() != null) {
                            deliverAddresses(response.body())
                        }
                    }

                    override fun onFailure(call: Call<GetAddress>, t: Throwable) {
                        t.printStackTrace()
                    }
                }, activity!!)
        )
    }

    @SuppressLint("WrongConstant")
    private fun deliverAddresses(address: GetAddress?) {
        val addressItemList = ArrayList<AddressItem>()
        // Swaps the progress bar for the container and clears old child views before repopulating.
        binding!!.addrbookprogress!!.visibility = View.GONE
        binding!!.addrbookContainer!!.visibility = View.VISIBLE
        binding!!.addressLayout.removeAllViews()
        binding!!.addressLayout!!.isNestedScrollingEnabled = false
        if (addressItemList.size != 0) {
            addressItemList.clear()
        }
        // When addressData is null the list stays empty and no adapter is set, so the container
        // shows with nothing in it. Every item gets the same response-level default value next to
        // its own id and text.
        if (address!!.addressData != null) {
            for (i in address.addressData!!.indices) {
                addressItemList.add(
                        AddressItem(

                                address.addressData!![i].addressId,
                                address.addressData!![i].value!!,
                                address.default
                        )
                )

                // isAdded guards activity!!, which would throw if the fragment were detached
                // before the response arrived.
                if (isAdded) {
                    binding!!.addressLayout!!.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    binding!!.addressLayout!!.adapter = AddressAdapter(activity!!, addressItemList)
                }
            }
        }

    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
                inflater,
                LayoutIds.fragment_dashboard_my_address,
                container,
                false
        )

        // The add-new-address form gets its title through the "activity_title" extra. Its result
        // comes back to this fragment under request code page.
        binding!!.emptyContainer.setOnClickListener {
            val intent = Intent(activity, NewAddressForm::class.java)
            intent.putExtra("activity_title", resources.getString(StringResources.add_new_add))
            startActivityForResult(intent, page)
        }
        // Kept hidden until deliverAddresses reveals it with the loaded data.
        binding!!.addrbookContainer.visibility = View.GONE
        loadAddresses()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
