/*
 * Shows the account dashboard: it inflates a profile layout, puts an icon on each menu entry, and
 * binds the layout to the view model and handler held by the hosting MainActivity's own binding,
 * so the fragment works only inside that activity. A QR login entry opens the Scanner activity.
 * The binding is created in onCreateView and handed to Connector.inflateView on every resume, so
 * onCreateView must have run before onResume.
 */
package lorvilia.opencart.mobikul.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import lorvilia.opencart.mobikul.DrawableRes
import lorvilia.opencart.mobikul.MainActivity
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.qrScanner.Scanner
import lorvilia.opencart.mobikul.databinding.FragmentProfileBinding
import lorvilia.opencart.wallet.Connector

class AccountDashboardFragment : Fragment() {

    /**
     * Nullable because the views exist only once onCreateView has run; every access is null-safe
     * except the one in onResume.
     */
    private var binding: FragmentProfileBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        // Icons are set right after inflation and before data binding, and they need an attached
        // activity because every drawable is loaded with activity!!.
        setupDashboardIcons()

        if (isAdded) {
            // The cast throws if the host is not MainActivity; if that activity's binding is null,
            // the layout receives null for both data and handler.
            binding?.setData((activity as MainActivity).binding?.getViewModel())
            binding?.setHandler((activity as MainActivity).binding?.getHandler())
        }
        // Looked up by id rather than through a binding property; if the layout has no view with
        // this id, the lookup returns null and no listener is set.
        binding?.root?.findViewById<View>(ViewIds.qr_login)?.setOnClickListener { startActivity(Intent(activity, Scanner::class.java)) }
        return binding?.root
    }

    private fun setupDashboardIcons() {

        // Two icon placements are used: wishlist, address book and orders get their icon in the
        // top slot, and the rest get it in the start slot, which the relative call moves to the
        // right side in right-to-left layouts.
        binding?.profileBackground?.background = AppCompatResources.getDrawable(activity!!, DrawableRes.profile_background)
        binding?.orderReturns?.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(activity!!, DrawableRes.order_return), null, null, null)
        binding?.wishlist?.setCompoundDrawablesWithIntrinsicBounds(null, AppCompatResources.getDrawable(activity!!, DrawableRes.wishlist_dashboard), null, null)
        binding?.addressBook?.setCompoundDrawablesWithIntrinsicBounds(null, AppCompatResources.getDrawable(activity!!, DrawableRes.addressbook_dashboard), null, null)
        binding?.orders?.setCompoundDrawablesWithIntrinsicBounds(null, AppCompatResources.getDrawable(activity!!, DrawableRes.order_dashboard), null, null)
        binding?.notifications?.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(activity!!, DrawableRes.ic_notifications_black_24dp), null, null, null)
        binding?.accountInfo?.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(activity!!, DrawableRes.ic_acc_info_account), null, null, null)
        binding?.editAccount?.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(activity!!, DrawableRes.edit_dashboard), null, null, null)
        binding?.changePassword?.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(activity!!, DrawableRes.ic_password), null, null, null)
        binding?.downloads?.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(activity!!, DrawableRes.ic_download_account), null, null, null)
        binding?.rewardPoints?.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(activity!!, DrawableRes.ic_reward_point), null, null, null)
        binding?.transactions?.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(activity!!, DrawableRes.ic_transaction), null, null, null)
        binding?.logout?.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(activity!!, DrawableRes.logout), null, null, null)
        binding?.sellerDashboard?.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(activity!!, DrawableRes.seller_dashboard), null, null, null)
        binding?.sellerOrders?.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(activity!!, DrawableRes.seller_order), null, null, null)
        binding?.addProduct?.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(activity!!, DrawableRes.add_product), null, null, null)
        binding?.productList?.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(activity!!, DrawableRes.product_list), null, null, null)
        binding?.newsletter?.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(activity!!, DrawableRes.news_letter), null, null, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only the first, and the !! throws if no
        // binding was created.
        Connector.inflateView(binding!!)
    }


}
