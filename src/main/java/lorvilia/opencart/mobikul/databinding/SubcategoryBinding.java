/*
 * Android data-binding base for a subcategory tile that holds the tile's ImageView plus the bound
 * category item and click handler, leaving how those values reach the view to a concrete subclass.
 * Callers obtain an instance through inflate, which hands a fixed layout id to the binding
 * framework, then supply data through the setters.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;
import lorvilia.opencart.mobikul.handlers.CategoryClickHandler2;
import lorvilia.opencart.mobikul.data.CategoryModel;

/**
 * Binding for a subcategory tile. item and handler are protected and set only through the abstract
 * setters.
 */
public abstract class SubcategoryBinding extends ViewDataBinding {

  public final ImageView imageView;
  protected CategoryModel item;
  protected CategoryClickHandler2 handler;

  protected SubcategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView subcatImv) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once here, so the view reference stays the same for the binding's lifetime.
    this.imageView = subcatImv;
  }


  /**
   * Inflates into the given parent with the default binding component. attachToParent is passed
   * through unchanged.
   */
  public static SubcategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());}

  @Deprecated
  public static SubcategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The layout id is fixed, so this only inflates the subcategory layout.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.subcategory_v3theme_layout, parent, attachToParent, component);}

  public abstract void setItem(CategoryModel item);

  public abstract void setHandler(CategoryClickHandler2 handler);

  /**
   * Returns the protected field directly, so it stays null until an item is assigned.
   */
  public CategoryModel getItem() {
    return item;
  }

  public CategoryClickHandler2 getHandler() {
    return handler;
  }

}
