/*
 * Abstract binding base that exposes a FrameLayout container and the DrawerLayout as public final
 * fields; the navMenu list passed to the constructor is not stored.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final DrawerLayout drawer;

  protected DrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, DrawerLayout drawer, ExpandableListView navMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.drawer = drawer;
  }
}
