/*
 * Abstract binding for one recent search row that exposes its text container and holds a
 * SearchWord entity and a ProductHandler for the concrete subclass to bind. The delete icon
 * argument is accepted but not stored.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;
import lorvilia.opencart.mobikul.handlers.ProductHandler;
import lorvilia.opencart.mobikul.roomdatabase.SearchWord;

public abstract class RecentSearchItemBinding extends ViewDataBinding {

  /**
   * Stays null until the concrete setEntity fills it, so getEntity returns null before then.
   */
  protected SearchWord mEntity;
  protected ProductHandler mSearchHandler;
  public final LinearLayout container;

  protected RecentSearchItemBinding(Object _bindingComponent, View root, int _localFieldCount,
      ImageView deleteBtnVw, LinearLayout recentSearchTxtLay) {
    super(_bindingComponent, root, _localFieldCount);
    this.container = recentSearchTxtLay;
  }


  /**
   * Inflates against the given parent with the default component, which suits list rows.
   */
  public static RecentSearchItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());}

  @Deprecated
  public static RecentSearchItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.recent_search_item_layout, parent, attachToParent, component);}

  /**
   * Implemented by the concrete binding; the getters below read mEntity and mSearchHandler, so an
   * implementation must store into those fields for the getters to reflect the value.
   */
  public abstract void setEntity(SearchWord entity);

  public abstract void setSearchHandler(ProductHandler searchHandler);

  public SearchWord getEntity() {
    return mEntity;
  }

  public ProductHandler getSearchHandler() {
    return mSearchHandler;
  }

}
