/*
 * Abstract binding for the review_rating_layout layout, exposing its rating bar and two text views
 * as public final fields. Both inflate methods build the binding without a parent. The
 * one-argument form takes the default component and delegates to the two-argument form.
 */
package lorvilia.opencart.mobikul.marketplace.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smartsource.smartonline.R;

public abstract class ReviewRatingBinding extends ViewDataBinding {
    public final RatingBar ratingBar;
    public final TextView summaryView;
    public final TextView commentView;

    protected ReviewRatingBinding(Object bindingComponent, View root, int localFieldCount
            , RatingBar ratingBar, TextView summaryView, TextView commentView) {
        super(bindingComponent, root, localFieldCount);
        this.ratingBar = ratingBar;
        this.summaryView = summaryView;
        this.commentView = commentView;
    }

    public static ReviewRatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReviewRatingBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the caller must add the returned root view to
        // a container itself.
        return inflateInternal(inflater, R.layout.review_rating_layout, null, false, component);
    }
}
