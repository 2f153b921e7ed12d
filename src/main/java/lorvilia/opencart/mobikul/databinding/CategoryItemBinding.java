/*
 * Binds one category or product entry: name, price, image, stock status, rating, serial-number
 * text, a compare button, a card and an arrow icon. A CategoryModel and a CategoryActivityHandler
 * are the bindable variables. The constructor receives the full set of views from a subclass but
 * keeps only ten of them as fields. The setters are abstract, so how the model reaches the views
 * depends on the subclass. No inflate method is declared here.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.data.CategoryModel;
import lorvilia.opencart.mobikul.handlers.CategoryActivityHandler;

public abstract class CategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final Button compareBtn;

  @NonNull
  public final CardView mainCardView;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductPrice;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final RelativeLayout upar;

  @NonNull
  public final TextView productStockStatus;

  @NonNull
  public final RatingBar ratingBarListMode;

  @NonNull
  public final TextView txtListViewSno;

  @NonNull
  public final ImageView categoryArrowIcon;

  /**
   * Protected and without getters, so these variables cannot be read back through this class from
   * outside its subclasses.
   */
  @Bindable
  protected CategoryModel categoryModel;

  @Bindable
  protected CategoryActivityHandler categoryHandler;

  /**
   * Views such as txtProductGiftTag, txtItemBadge, txtProductSpecial, wishlistLte, lytProductQty,
   * llRating, txtCategory and sepratorLine are accepted but not stored, so callers have no field
   * for them.
   */
  protected CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button compareBtn, ImageView txtProductGiftTag, LinearLayout lytProductGiftTag,
      CardView mainCardView, LinearLayout mainLayout, TextView txtItemBadge,
      TextView txtProductName, TextView txtProductSpecial, TextView txtProductPrice,
      ImageView imgProduct, RelativeLayout upar, LinearLayout wishlistLte,
      LinearLayout lytProductQty, RelativeLayout llRating, TextView productStockStatus,
      RatingBar ratingBarListMode, RelativeLayout ivOutLay, RelativeLayout sno,
      TextView txtProductList, TextView txtProductGrid, TextView txtListViewSno,
      TextView txtCategory, RelativeLayout lleft, TextView sepratorLine,
      ImageView categoryArrowIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compareBtn = compareBtn;
    this.mainCardView = mainCardView;
    this.txtProductName = txtProductName;
    this.txtProductPrice = txtProductPrice;
    this.imgProduct = imgProduct;
    this.upar = upar;
    this.productStockStatus = productStockStatus;
    this.ratingBarListMode = ratingBarListMode;
    this.txtListViewSno = txtListViewSno;
    this.categoryArrowIcon = categoryArrowIcon;
  }

  public abstract void setCategoryModel(@Nullable CategoryModel categoryModel);

  public abstract void setCategoryHandler(@Nullable CategoryActivityHandler categoryHandler);
}
