/*
 * Binds a product tile with a wishlist image, a name line and a product image, plus a
 * ProductDetail and a ViewProductSimpleHandler as bindable variables set through abstract setters.
 * The constructor stores each of the three views under two names: premium also as wishlistImage,
 * productNameNew as both sponsoredProducts and productName, and shopping also as productImage.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.handlers.ViewProductSimpleHandler;
import lorvilia.opencart.mobikul.model.getproduct.ProductDetail;

public abstract class ProductDetailBinding3 extends ViewDataBinding {
  @Bindable
  protected ProductDetail productDetail;

  @Bindable
  protected ViewProductSimpleHandler productHandler;

  /**
   * wishlistImage, declared below, points at this same view.
   */
  @NonNull
  public final ImageView premium;

  @NonNull
  public final TextView sponsoredProducts;

  @NonNull
  public final ImageView shopping;

  // The names the subclass binds: the product image, its name line and the wishlist icon.
  public final ImageView productImage, wishlistImage;
  public final TextView productName;

  /**
   * payMessageContainer and productSecondaryPrice are accepted but not stored.
   */
  protected ProductDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView premium, LinearLayout payMessageContainer, TextView productNameNew,
      LinearLayout productSecondaryPrice, ImageView shopping) {
    super(_bindingComponent, _root, _localFieldCount);
    this.premium = premium;
    this.sponsoredProducts = productNameNew;
    this.shopping = shopping;
    this.productImage = shopping;
    this.productName = productNameNew;
    this.wishlistImage = premium;
  }

  public abstract void setProductDetail(@Nullable ProductDetail productDetail);

  public abstract void setHandler(@Nullable ViewProductSimpleHandler productHandler);
}
