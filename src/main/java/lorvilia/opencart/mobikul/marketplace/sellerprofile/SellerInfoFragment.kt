/*
 * Shows a seller's short profile as HTML in a WebView, or a fallback text when the profile is too
 * short. setSellerProfile must be called before onCreateView, which reads the profile once.
 * onCreateView switches visibility between policyText and policyWebView and returns the inflated
 * layout. onDestroyView clears the view references.
 */
package lorvilia.opencart.mobikul.marketplace.sellerprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.smartsource.smartonline.R
import lorvilia.opencart.mobikul.marketplace.binding.FragmentSellerInfoBinding
import lorvilia.opencart.mobikul.model.sellerprofilemodel.SellerProfile

class SellerInfoFragment : Fragment() {
    private var binding: FragmentSellerInfoBinding? = null
    private var sellerProfile: SellerProfile? = null
    private var profileText: TextView? = null
    private var profileWebView: WebView? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSellerInfoBinding.inflate(LayoutInflater.from(activity), container, false)
        if (sellerProfile != null) {
            profileText = binding!!.shortProfileText
            // shortprofile must be non-null. Only strings longer than one character count as
            // content, so a one-character profile takes the fallback branch.
            if (sellerProfile!!.shortprofile!!.length > 1) {
                binding!!.policyText.visibility = View.GONE
                binding!!.policyWebView.visibility = View.VISIBLE
                // The same string also goes into shortProfileText as plain text.
                profileText!!.setText(sellerProfile!!.shortprofile)
                profileWebView = binding!!.policyWebView
                try {
                    val html = sellerProfile!!.shortprofile
                    profileWebView!!.isFocusable = true
                    // With a null base URL and a null history URL, the markup loads as a
                    // standalone document decoded as UTF-8. Any exception is printed and the view
                    // is left as it was.
                    profileWebView!!.loadDataWithBaseURL(
                        null,
                        html!!,
                        "text/html",
                        "utf-8",
                        null
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                binding!!.policyText.visibility = View.VISIBLE
                binding!!.policyWebView.visibility = View.GONE
                // The resources lookup only runs while the fragment is attached to its activity.
                if (isAdded) {
                    binding!!.policyText.setText(
                        activity!!.resources.getString(R.string.no_policy_available))
                }
            }
        }
        return binding!!.root
    }

    fun setSellerProfile(sellerProfile: SellerProfile) {
        this.sellerProfile = sellerProfile
    }

    override fun onDestroyView() {
        super.onDestroyView()
        profileText = null
        profileWebView = null
        binding = null
    }
}
