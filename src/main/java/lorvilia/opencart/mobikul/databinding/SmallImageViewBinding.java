/*
 * Abstract binding for a small product image layout that exposes its single image view and
 * inflates the layout detached.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;

public abstract class SmallImageViewBinding extends ViewDataBinding {

  public final ImageView imageView;

  protected SmallImageViewBinding(Object _bindingComponent, View root, int _localFieldCount,
      ImageView sliderImage) {
    super(_bindingComponent, root, _localFieldCount);
    this.imageView = sliderImage;
  }


  public static SmallImageViewBinding inflate(LayoutInflater inflater) {
    // Delegates to the deprecated form with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmallImageViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attach set to false returns an unattached root, which the caller must add
    // to a view group.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_view_product_small_image_view, null, false, component);
  }
}
