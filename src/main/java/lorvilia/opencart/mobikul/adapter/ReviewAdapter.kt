/*
 * Lists product reviews in ReviewLayoutBinding cards, backed by a mutable list that addReviews can
 * extend. Each bind copies the author, dateAdded, rating and text of one Review straight into the
 * card's views.
 */
package lorvilia.opencart.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import lorvilia.opencart.mobikul.model.reviewlistmodel.Review
import lorvilia.opencart.mobikul.databinding.ReviewLayoutBinding

class ReviewAdapter(private val context: Context, private val reviews: ArrayList<Review>) :
    RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder>() {
    /**
     * Appends after the existing entries and redraws the whole list; the list passed in at
     * construction is the one modified.
     */
    fun addReviews(review: ArrayList<Review>) {
        this.reviews.addAll(review)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: ReviewViewHolder, i: Int) {
        viewHolder.binding.titleText.text = reviews[i].author
        viewHolder.binding.subtitleText.text = reviews[i].dateAdded
        // A null rating reaches !! and throws, so every Review bound here must carry one.
        viewHolder.binding.ratingBar.rating = reviews[i].rating?.toFloat()!!
        viewHolder.binding.dateText.text = reviews[i].text
        viewHolder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ReviewViewHolder =
        ReviewViewHolder(
            ReviewLayoutBinding.inflate(
                LayoutInflater.from
                    (context), viewGroup, false
            )
        )

    override fun getItemCount(): Int = reviews.size

    class ReviewViewHolder(val binding: ReviewLayoutBinding) : RecyclerView.ViewHolder(binding.root)

}
