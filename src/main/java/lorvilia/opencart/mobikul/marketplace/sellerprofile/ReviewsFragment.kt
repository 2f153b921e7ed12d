/*
 * Shows a seller's feedback as a vertical list of reviews. The host passes in the profile through
 * setSellerProfile, and this must happen before onCreateView runs. onCreateView reads the profile
 * once, copies each feedback into a ReviewDetail and hands the list to ReviewAdapter. If no
 * profile was set, the inflated layout is returned empty. onDestroyView drops the adapter, the
 * list view and the binding.
 */
package lorvilia.opencart.mobikul.marketplace.sellerprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.smartsource.smartonline.R
import lorvilia.opencart.mobikul.marketplace.adapter.ReviewAdapter
import lorvilia.opencart.mobikul.marketplace.binding.FragmentReviewsBinding
import lorvilia.opencart.mobikul.marketplace.product.ReviewDetail
import lorvilia.opencart.mobikul.model.sellerprofilemodel.SellerProfile

class ReviewsFragment : Fragment() {
    private var binding: FragmentReviewsBinding? = null
    private var adapter: ReviewAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var reviewDetails: ArrayList<ReviewDetail>? = null
    private var sellerProfile: SellerProfile? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentReviewsBinding.inflate(LayoutInflater.from(activity), container, false)
        // The list is rebuilt on every onCreateView, so recreating the view does not duplicate
        // reviews.
        reviewDetails = ArrayList<ReviewDetail>()
        recyclerView = binding!!.reviewList
        if (sellerProfile != null) {
            // feedbacks must be non-null here. An empty list adds a placeholder message to
            // reviewContainer instead of rows.
            if (sellerProfile!!.feedbacks!!.size != 0) {
                for (i in sellerProfile!!.feedbacks!!.indices) {
                    val feedback = sellerProfile!!.feedbacks!![i]
                    reviewDetails!!.add(
                        ReviewDetail(
                            feedback.nickname,
                            feedback.summary,
                            feedback.review,
                            feedback.createdate,
                            feedback.reviewAttributes
                        )
                    )
                }
            } else {
                val textView = TextView(activity)
                textView.text = activity!!.resources.getString(R.string.no_review_text)
                textView.textSize = 16f
                textView.setPadding(5, 5, 5, 5)
                binding!!.reviewContainer.addView(textView)
            }
            // The adapter is attached even when there is no feedback, so an empty profile shows
            // the message above an empty list.
            adapter = ReviewAdapter(activity!!, reviewDetails!!)
            recyclerView!!.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            recyclerView!!.adapter = adapter
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter first means the RecyclerView no longer holds it once the view is
        // gone, because the fragment itself can outlive its view.
        recyclerView?.adapter = null
        recyclerView = null
        adapter = null
        binding = null
    }

    fun setSellerProfile(profile: SellerProfile) {
        sellerProfile = profile
    }
}
