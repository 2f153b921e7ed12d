/*
 * Shows a list of reviews in a RecyclerView: each row binds one ReviewDetail to a seller review
 * layout, then fills that row's rating container with one inflated rating line per review
 * attribute. The view holder keeps the row binding and a direct handle to the rating container, so
 * binding can clear and refill it.
 */
package lorvilia.opencart.mobikul.marketplace.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lorvilia.opencart.mobikul.marketplace.binding.ReviewRatingBinding
import lorvilia.opencart.mobikul.marketplace.binding.SellerReviewLayoutBinding
import lorvilia.opencart.mobikul.marketplace.product.ReviewDetail

class ReviewAdapter(mContext: Context, reviewAdapterModels: ArrayList<ReviewDetail>) : RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder>() {

    private val context = mContext
    private val reviews = reviewAdapterModels

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        val currentReview = reviews[position]
        holder.binding.setData(currentReview)
        // a recycled holder still carries the rating rows of the review it showed before
        holder.ratingLayout.removeAllViews()
        // Each attribute gets its title, a star bar set to the rating cut to a whole number, and
        // the unrounded rating in parentheses as text.
        for (i in 0 until currentReview.attributes!!.size) {
            val binding = ReviewRatingBinding.inflate(LayoutInflater.from(context))
            binding.commentView.text = currentReview.attributes?.get(i)?.title
            binding.ratingBar.rating = currentReview.attributes?.get(i)!!.rating.toInt().toFloat()
            binding.summaryView.text = "(" + currentReview.attributes?.get(i)!!.rating + ")"
            holder.ratingLayout.addView(binding.root)
        }
        // Applies the data set above right away, so the row has its final content before it is
        // measured.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        return ReviewViewHolder(SellerReviewLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int {
        return reviews.size
    }

    class ReviewViewHolder(reviewLayoutBinding: SellerReviewLayoutBinding) : RecyclerView.ViewHolder(reviewLayoutBinding.root) {
        var binding = reviewLayoutBinding
        val ratingLayout = reviewLayoutBinding.ratingLayout
    }
}
