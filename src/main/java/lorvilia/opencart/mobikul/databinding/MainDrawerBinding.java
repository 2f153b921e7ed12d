/*
 * Binding for a screen with a drawer layout, app bar, recycler-view drawers, navigation view, view
 * pager and tab strip. Only appBar and drawerLayout are stored as fields. The other views the
 * constructor receives, including the drawers and the pager, get no field. No variables or inflate
 * methods are declared.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public abstract class MainDrawerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  protected MainDrawerBinding(Object _bindingComponent, View _root, int localFieldCount,
      AppBarLayout appBar, RelativeLayout viewHeader, DrawerLayout drawerLayout,
      RecyclerView drawerLeft, RecyclerView drawerRight, RecyclerView leftDrawer,
      NavigationView navigationView, ViewPager viewpager, TabLayout tabs,
      View blackOverlay) {
    super(_bindingComponent, _root, localFieldCount);
    this.appBar = appBar;
    this.drawerLayout = drawerLayout;
  }
}
