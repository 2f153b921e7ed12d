package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes no views; the constructor only forwards component, root and field count.
 */
public abstract class PlaceholderBinding extends ViewDataBinding {
  protected PlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView productName, ImageView productThumb) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
