/*
 * Abstract binding base for LayoutIds.carousal_layout that exposes an image view and a card view.
 * It also carries a Brand and a BrandClickHandler that subclasses receive through the abstract
 * setters. The static inflate methods build the layout and return the matching binding instance.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;
import lorvilia.opencart.mobikul.data.Brand;
import lorvilia.opencart.mobikul.handlers.BrandClickHandler;

public abstract class CarouselLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView card;

  /**
   * Filled only by a subclass's setCarouselModel, and, like mClickHandler, has no getter here.
   */
  protected Brand mCarouselModel;

  protected BrandClickHandler mClickHandler;

  protected CarouselLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, CardView cardBrand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.card = cardBrand;
  }

  public abstract void setCarouselModel(@Nullable Brand carouselModel);

  public abstract void setClickHandler(@Nullable BrandClickHandler clickHandler);

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true and a non-null root, the
   * inflated view is added to root; otherwise root only supplies layout params.
   */
  @NonNull
  public static CarouselLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates LayoutIds.carousal_layout under the given component and returns the
   * binding bound to the new view.
   */
  @NonNull
  @Deprecated
  public static CarouselLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.carousal_layout, root, attachToRoot, component);
  }
}
