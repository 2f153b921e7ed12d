/*
 * Abstract binding for a review entry with title, subtitle and date texts and a RatingBar. Its
 * four static inflate methods all reach inflateInternal with review_layout. They differ only in
 * whether a parent is given and which binding component is used.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;

public abstract class ReviewLayoutBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final RatingBar ratingBar;
    public final TextView dateText;
    protected ReviewLayoutBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView titleText,
            TextView subtitleText,
            RatingBar ratingBar,
            TextView dateText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.ratingBar = ratingBar;
        this.dateText = dateText;
    }

    public static ReviewLayoutBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the result carries no layout parameters from a container until
        // the caller adds it.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ReviewLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Lets the caller pass the parent that supplies layout parameters; with attachToRoot true,
        // the view is also added to root at once.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReviewLayoutBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        return (ReviewLayoutBinding) inflateInternal(inflater, LayoutIds.review_layout, null, false, bindingComponent);
    }

    @Deprecated
    public static ReviewLayoutBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The same as the parentless overload except that root and attachToRoot are passed through
        // instead of null and false.
        return (ReviewLayoutBinding) inflateInternal(inflater, LayoutIds.review_layout, root, attachToRoot, bindingComponent);
    }
}
