/*
 * Declares what a product-image binding holds: the image view, fixed at construction, and the
 * product and tap handler, which subclasses store through the two abstract setters.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.data.ProductDetail2;
import lorvilia.opencart.mobikul.handlers.ViewProductSimpleHandler;

/**
 * Base of one product image (Impl ProductSimpleBinding): the image, its product and who handles a
 * tap on it.
 */
public abstract class BaseProductSimpleBinding extends ViewDataBinding {
    public final ImageView productImage;
    /**
     * The product and the handler may each be null; a subclass decides what an empty slot shows.
     */
    @Nullable
    protected ProductDetail2 productModel;
    @Nullable
    protected ViewProductSimpleHandler handler;

    protected BaseProductSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView productImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
    }

    public abstract void setProductModel(@Nullable ProductDetail2 productModel);

    public abstract void setHandler(@Nullable ViewProductSimpleHandler handler);
}
