/*
 * Abstract binding base for LayoutIds.item_main_page_latest_products that exposes a RecyclerView
 * and a title TextView. It holds a HomeDataModel that subclasses store through setModel, and its
 * inflate methods always build the layout with no parent.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lorvilia.opencart.mobikul.LayoutIds;
import lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel;

public abstract class LatestProductsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TextView titleView;

  protected HomeDataModel mModel;

  /**
   * hhsLatestProducts and latestProductsId are stored as productList and titleView;
   * hcLatestProducts and hpLatestProducts are passed in without being stored.
   */
  protected LatestProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout hcLatestProducts, RecyclerView hhsLatestProducts, TextView hpLatestProducts,
      TextView latestProductsId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productList = hhsLatestProducts;
    this.titleView = latestProductsId;
  }

  public abstract void setModel(@Nullable HomeDataModel model);

  /**
   * Inflates with a null parent and attachToRoot false, so the root's layout_ attributes are not
   * applied and the caller must attach the returned root itself.
   */
  @NonNull
  public static LatestProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LatestProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.item_main_page_latest_products, null, false, component);
  }
}
