/*
 * Abstract data-binding base for a product detail layout with a quantity field and an add-to-cart
 * button that keeps only the app bar as a field. A subclass constructor passes in the layout's
 * views after ViewDataBinding's own arguments.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProductDetailBindingBase extends ViewDataBinding {

    public final com.google.android.material.appbar.AppBarLayout appBar;

    protected ProductDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout quantityLayout, android.widget.Button addToCartButton
        , com.google.android.material.appbar.AppBarLayout appBar, android.widget.LinearLayout bottomLayout
        , android.widget.TextView priceText, android.widget.TextView totalText
        , android.widget.EditText quantityInput, android.widget.TextView hintText
        , android.view.View dividerView, android.widget.ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
    }
}
