/*
 * Binds one brand tile holding a single image, which is exposed under two field names. A Brand
 * model and a BrandClickHandler are the bindable variables. The abstract setters are implemented
 * in a subclass. The getters return the protected fields as they stand, which is null until they
 * are assigned. inflate builds the tile from LayoutIds.single_layout_brands.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;
import lorvilia.opencart.mobikul.handlers.BrandClickHandler;
import lorvilia.opencart.mobikul.data.Brand;

public abstract class BrandItemBinding extends ViewDataBinding {
  @Bindable
  protected Brand brandModel;

  @Bindable
  protected BrandClickHandler brandHandler;

  @NonNull
  public final ImageView brandImage;

  // The name the subclass and the brands grid use for the logo.
  @NonNull
  public final ImageView logoImage;

  protected BrandItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView brandImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandImage = brandImage;
    // logoImage and brandImage refer to the same ImageView, so setting an image or listener
    // through either name changes that one view.
    this.logoImage = brandImage;
  }

  public abstract void setBrandModel(@Nullable Brand brandModel);

  public abstract void setBrandHandler(@Nullable BrandClickHandler brandHandler);

  @Nullable
  public Brand getBrandModel() {
    return brandModel;
  }

  @Nullable
  public BrandClickHandler getBrandHandler() {
    return brandHandler;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component.
   */
  @NonNull
  public static BrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BrandItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.single_layout_brands, root, attachToRoot, component);
  }
}
