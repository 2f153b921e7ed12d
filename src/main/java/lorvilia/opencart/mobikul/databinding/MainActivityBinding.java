/*
 * Abstract binding for a detail card row. It exposes the layout's nine views as public fields and
 * keeps a DetailItem and a MainActivityHandler that a subclass takes in through setItem and
 * setHandler. The getters only return the stored fields, so they yield null until those fields are
 * assigned. No inflate helper is declared here.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.handlers.MainActivityHandler;
import lorvilia.opencart.mobikul.data.DetailItem;

public abstract class MainActivityBinding extends ViewDataBinding {

    // views
    public final LinearLayout rootLayout;
    public final LinearLayout bannerLayout;
    public final CardView card;
    public final ImageView icon;
    public final RelativeLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final ImageView arrowIcon;

    // binding
    protected DetailItem item;
    protected MainActivityHandler handler;

    protected MainActivityBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            LinearLayout rootLayout,
            LinearLayout bannerLayout,
            CardView card,
            ImageView icon,
            RelativeLayout container,
            TextView titleText,
            TextView subtitleText,
            TextView priceText,
            ImageView arrowIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.bannerLayout = bannerLayout;
        this.card = card;
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.arrowIcon = arrowIcon;
    }

    /**
     * The subclass implements this; getItem reflects the new value only if that implementation
     * writes the item field.
     */
    public abstract void setItem(DetailItem item);

    public DetailItem getItem() {
        return item;
    }

    /**
     * Same pattern as setItem: getHandler returns only what the implementation stored in the
     * handler field.
     */
    public abstract void setHandler(MainActivityHandler handler);

    public MainActivityHandler getHandler() {
        return handler;
    }
}
