/*
 * Abstract binding base for LayoutIds.sub_category_grid that exposes five views as public final
 * fields. It holds a Category and a CategoryClickHandler that subclasses store through the
 * abstract setters and that the getters return, and static inflate methods build the layout and
 * return the matching binding.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;
import lorvilia.opencart.mobikul.handlers.CategoryClickHandler;
import lorvilia.opencart.mobikul.model.subcategoryModel.Category;

public abstract class SubCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView nameView;

  /**
   * Both mCategory and mHandler are written only by a subclass's setters and stay null until then.
   */
  protected Category mCategory;

  protected CategoryClickHandler mHandler;

  /**
   * btnSubCategory, image, layCategory and tvCategoryName are stored as card, icon, itemLayout and
   * nameView, and container keeps its own name; the order of arguments decides which view lands in
   * which field.
   */
  protected SubCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, CardView btnSubCategory, ImageView image, LinearLayout layCategory,
      TextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.card = btnSubCategory;
    this.icon = image;
    this.itemLayout = layCategory;
    this.nameView = tvCategoryName;
  }

  public abstract void setCategory(@Nullable Category category);

  public abstract void setHandler(@Nullable CategoryClickHandler handler);

  /**
   * Returns null until setCategory has stored a category.
   */
  @Nullable
  public Category getCategory() {
    return mCategory;
  }

  /**
   * Returns null until setHandler has stored a handler.
   */
  @Nullable
  public CategoryClickHandler getHandler() {
    return mHandler;
  }

  /**
   * Delegates with DataBindingUtil's default component. attachToRoot true adds the new view to a
   * non-null root; otherwise root only supplies layout params.
   */
  @NonNull
  public static SubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates LayoutIds.sub_category_grid with the given component and returns the
   * binding bound to the new view.
   */
  @NonNull
  @Deprecated
  public static SubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.sub_category_grid, root, attachToRoot, component);
  }
}
