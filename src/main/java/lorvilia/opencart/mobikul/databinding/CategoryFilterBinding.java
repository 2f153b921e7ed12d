/*
 * Abstract binding for the category filter layout that keeps its apply, reset and close controls
 * plus the filter container, and inflates that layout without a parent.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.LayoutIds;

public abstract class CategoryFilterBinding extends ViewDataBinding {

  public final Button applyButton;
  public final ImageView closeIcon;
  public final Button resetButton;
  public final LinearLayout filterContainer;

  /**
   * categoryFilterChildLinearLayout is accepted but not stored.
   */
  protected CategoryFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applyButton, LinearLayout categoryFilterChildLinearLayout, ImageView closeIcon,
      Button resetButton, LinearLayout filterContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.closeIcon = closeIcon;
    this.resetButton = resetButton;
    this.filterContainer = filterContainer;
  }


  public static CategoryFilterBinding inflate(LayoutInflater inflater) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

  @Deprecated
  public static CategoryFilterBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attach set to false returns the view detached, and the caller must attach
    // it itself.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.category_filter, null, false, component);
    }

}
