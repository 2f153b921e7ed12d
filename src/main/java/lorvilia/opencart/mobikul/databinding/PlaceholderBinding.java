package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A search suggestion's card (search_product, mapped by SearchCardBindingImpl): the product's name
 * and its picture.
 */
public abstract class PlaceholderBinding extends ViewDataBinding {
  public final TextView productName;
  public final ImageView productThumb;

  protected PlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView productName, ImageView productThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productName = productName;
    this.productThumb = productThumb;
  }
}
