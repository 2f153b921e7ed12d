/*
 * Abstract binding for one downloadable product row that keeps its name, image, price, status and
 * date views and inflates the row against a parent view group.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import lorvilia.opencart.mobikul.LayoutIds;

public abstract class DownloadableProductItemBinding extends ViewDataBinding {

  public final TextView nameText;
  public final ImageView productImage;
  public final TextView priceText;
  public final TextView statusText;
  public final TextView dateText;

  /**
   * Field order differs from parameter order, so arguments must follow the parameter list.
   * linearLayout2 and the card are not stored.
   */
  protected DownloadableProductItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView downloadablePorductTitle,
      ImageView downloadProductImageView, LinearLayout linearLayout2,
      MaterialCardView MaterialCardView, TextView downloadStatus, TextView priceTxtVw, TextView dateTxtViw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = downloadablePorductTitle;
    this.productImage = downloadProductImageView;
    // priceTxtVw is the sixth argument even though priceText is the third field; downloadStatus,
    // the fifth argument, feeds statusText.
    this.priceText = priceTxtVw;
    this.statusText = downloadStatus;
    this.dateText = dateTxtViw;
  }


  public static DownloadableProductItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());}

  @Deprecated
  public static DownloadableProductItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent true, the row is added to the parent at once; with false, only the
    // parent's layout params are applied.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.item_my_downloadable_product, parent, attachToParent, component);}

}
