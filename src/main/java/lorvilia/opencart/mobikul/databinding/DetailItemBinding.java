/*
 * Abstract data-binding base for a detail row with a thumbnail, a title, a price and a remove
 * icon, each kept in a public final field by the constructor. The handlers listener and the item
 * data are protected fields with no setter in this class, so only subclasses assign them, and they
 * stay null until then.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.handlers.ViewClickListener;
import lorvilia.opencart.mobikul.data.DetailItem;

public abstract class DetailItemBinding extends ViewDataBinding {
    protected DetailItemBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout linearLayout, ImageView thumbnail, TextView titleText, TextView priceText, ImageView removeIcon) {
        super(bindingComponent, view, localFieldCount);

        this.thumbnail = thumbnail;

        this.titleText = titleText;

        this.priceText = priceText;

        this.removeIcon = removeIcon;
    }

    public final ImageView removeIcon;

    public final ImageView thumbnail;

    public final TextView priceText;

    public final TextView titleText;

    protected ViewClickListener handlers;

    protected DetailItem item;
}
