/*
 * Abstract data-binding base for the main activity content layout. It holds final references to
 * the drawer, frames, recyclers, refresh and scroll containers, sign-in views and toolbar, plus an
 * included bottom-navigation binding, all supplied by a subclass constructor. Three bound
 * variables, a view model, a handler and a home data model, live in protected fields. Their
 * setters are abstract, so the subclass decides how storing a value leads to rebinding, while the
 * getters here only read the fields.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainContentBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.FrameLayout contentFrame;
    public final android.widget.FrameLayout fragmentFrame;
    public final android.widget.LinearLayout headerLayout;
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    public final android.widget.LinearLayout menuContainer;
    public final android.widget.RelativeLayout bottomBarLayout;
    public final androidx.recyclerview.widget.RecyclerView categoryRecycler;
    public final androidx.recyclerview.widget.RecyclerView sellerRecycler;
    public final androidx.recyclerview.widget.RecyclerView productRecycler;
    /**
     * A nested binding for an included layout rather than a view; the constructor stores it before
     * handing it to ViewDataBinding as a contained binding.
     */
    public final lorvilia.opencart.mobikul.databinding.BottomNavigationBinding bottomNavigation;
    public final android.widget.TextView titleText;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.TextView signInText;
    public final com.google.android.material.button.MaterialButton signInButton;
    public final android.view.View toolbar;
    /**
     * The three variable fields are protected so subclass setters can write them. Each starts
     * null, and its getter returns null until a subclass stores a value.
     */
    protected lorvilia.opencart.mobikul.viewmodel.AccountDashboardModel viewModel;
    protected lorvilia.opencart.mobikul.handlers.MainActivityHandler handler;
    protected lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel model;

    /**
     * The binding component, the inflated root and the count of observed local fields go straight
     * to ViewDataBinding, followed by the views the subclass found in the layout.
     */
    protected ActivityMainContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.FrameLayout contentFrame, android.widget.FrameLayout fragmentFrame
        , android.widget.LinearLayout headerLayout, androidx.drawerlayout.widget.DrawerLayout drawerLayout, android.widget.LinearLayout sideMenuLayout
        , android.widget.LinearLayout menuContainer, android.widget.LinearLayout searchLayout, android.widget.RelativeLayout bottomBarLayout
        , android.widget.ProgressBar loadingBar, androidx.recyclerview.widget.RecyclerView categoryRecycler, androidx.recyclerview.widget.RecyclerView sellerRecycler
        , androidx.recyclerview.widget.RecyclerView productRecycler, lorvilia.opencart.mobikul.databinding.BottomNavigationBinding bottomNavigation
        , com.google.android.material.navigation.NavigationView navigationView, android.widget.TextView titleText, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , androidx.core.widget.NestedScrollView scrollView, android.widget.TextView signInText, com.google.android.material.button.MaterialButton signInButton
        , android.view.View toolbar) {
        // Java requires the superclass call first, and it sets up the root and component before
        // any final field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.contentFrame = contentFrame;
        this.fragmentFrame = fragmentFrame;
        this.headerLayout = headerLayout;
        this.drawerLayout = drawerLayout;
        this.menuContainer = menuContainer;
        this.bottomBarLayout = bottomBarLayout;
        this.categoryRecycler = categoryRecycler;
        this.sellerRecycler = sellerRecycler;
        this.productRecycler = productRecycler;
        this.bottomNavigation = bottomNavigation;
        // setContainedBinding receives the stored field, so the assignment must come first.
        // Reversing the order would pass null.
        setContainedBinding(this.bottomNavigation);
        this.titleText = titleText;
        this.swipeRefresh = swipeRefresh;
        this.scrollView = scrollView;
        this.signInText = signInText;
        this.signInButton = signInButton;
        this.toolbar = toolbar;
    }
    /**
     * Storing the value and scheduling any rebind are left to the subclass, so getViewModel
     * afterwards returns only what that subclass wrote into the field.
     */
    public abstract void setViewModel(lorvilia.opencart.mobikul.viewmodel.AccountDashboardModel viewModel);
    public lorvilia.opencart.mobikul.viewmodel.AccountDashboardModel getViewModel() {
        return viewModel;
    }
    public abstract void setHandler(lorvilia.opencart.mobikul.handlers.MainActivityHandler handler);
    public lorvilia.opencart.mobikul.handlers.MainActivityHandler getHandler() {
        return handler;
    }
    public abstract void setModel(lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel model);
    public lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel getModel() {
        return model;
    }
}
