/*
 * Abstract binding for a view-more list item card showing an image, title, subtitle, price and an
 * arrow icon. It holds a DetailItem and a ViewMoreHandler for the subclass that binds them.
 * Callers create it through inflate, which builds view_more_item_layout relative to a given
 * parent, and then hand over data with setItem and setHandler.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;
import lorvilia.opencart.mobikul.handlers.ViewMoreHandler;
import lorvilia.opencart.mobikul.data.DetailItem;

public abstract class ViewMoreItemBinding extends ViewDataBinding {

    // views
    public final LinearLayout container;
    public final CardView card;
    public final ImageView image;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final ImageView arrowIcon;

    // binding
    protected DetailItem item;
    protected ViewMoreHandler handler;

    protected ViewMoreItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            LinearLayout container,
            CardView card,
            ImageView image,
            RelativeLayout relativeLayout,
            TextView titleText,
            TextView subtitleText,
            TextView priceText,
            ImageView arrowIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.card = card;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.arrowIcon = arrowIcon;
    }

    /**
     * There is no getter for item or handler; both are protected, so only subclasses and classes
     * in this package can read them.
     */
    public abstract void setItem(DetailItem item);

    public abstract void setHandler(ViewMoreHandler handler);

    public static ViewMoreItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; root supplies layout parameters, and attachToRoot
        // true adds the view to root immediately.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewMoreItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ViewMoreItemBinding) inflateInternal(inflater, LayoutIds.view_more_item_layout, root, attachToRoot, bindingComponent);
    }
}
