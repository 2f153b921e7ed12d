/*
 * Binds the home page banner: a ViewPager and two dot-indicator rows, with a HomeDataModel as the
 * bindable variable set through an abstract setter. The inflate methods create it from
 * LayoutIds.item_main_page_banner with no parent, leaving the caller to attach the root.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import lorvilia.opencart.mobikul.LayoutIds;
import lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel;

public abstract class MainPageBannerBinding extends ViewDataBinding {
  /**
   * Protected with no getter, so only subclasses can read the home data.
   */
  @Bindable
  protected HomeDataModel homeData;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout totalDots;

  @NonNull
  public final LinearLayout totalLeftDots;

  protected MainPageBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager, LinearLayout totalDots, LinearLayout totalLeftDots) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.totalDots = totalDots;
    this.totalLeftDots = totalLeftDots;
  }

  public abstract void setHomeData(@Nullable HomeDataModel homeData);

  /**
   * Delegates to the deprecated overload, passing DataBindingUtil's default component.
   */
  @NonNull
  public static MainPageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainPageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MainPageBannerBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.item_main_page_banner, null, false, component);
  }
}
