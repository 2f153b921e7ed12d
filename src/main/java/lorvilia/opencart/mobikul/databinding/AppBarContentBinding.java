/*
 * Abstract binding base for an app bar layout whose toolbar is itself a nested binding; the
 * contentLayout argument is accepted but not kept.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarContentBinding extends ViewDataBinding {

  public final AppBarLayout appBar;
  public final BottomNavigationBinding toolbar;

  protected AppBarContentBinding(Object _bindingComponent, View root, int _localFieldCount,
      AppBarLayout appBar, BottomNavigationBinding toolbar, View contentLayout) {
    super(_bindingComponent, root, _localFieldCount);
    this.appBar = appBar;
    this.toolbar = toolbar;
    // Registers the nested toolbar binding so that it is rebound along with this one.
    setContainedBinding(toolbar);
  }

}
