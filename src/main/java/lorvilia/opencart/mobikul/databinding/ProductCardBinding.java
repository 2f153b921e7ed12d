/*
 * Holds the card, image and title of a product tile, plus product and handler fields that
 * subclasses bind. It declares no inflate method.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.model.gethomepage.Product;

public abstract class ProductCardBinding extends ViewDataBinding {
    protected Product mProduct;
    protected lorvilia.opencart.mobikul.handlers.ProductHandler mHandler;

    public final androidx.cardview.widget.CardView cardView;
    public final ImageView imageView;
    public final TextView titleView;

    protected ProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView priceLabel
        , androidx.cardview.widget.CardView card
        , ImageView bannerImage
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // card, bannerImage and title are the second to fourth view arguments, and priceLabel
        // comes first, so keep that order when passing views.
        this.cardView = card;
        this.imageView = bannerImage;
        this.titleView = title;
    }
}
