/*
 * Gives typed access to the seller dashboard's toolbar container, tab strip and view pager after
 * inflating activity_seller_dashboard. No data flows through the binding, and the tabs and pager
 * are reached only through the public fields. A binding pass just clears the pending flag set by
 * the constructor and by invalidateAll.
 */
package lorvilia.opencart.mobikul.marketplace.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smartsource.smartonline.R;


/**
 * The seller's dashboard: tabs for income, world map and latest orders.
 * Layout: activity_seller_dashboard.
 */
public class SellerDashboardBinding extends ViewDataBinding {
    /**
     * Slots 1 to 3 must match the casts in the private constructor. Each slot is cast to a fixed
     * widget class, so a mismatch throws ClassCastException as soon as the layout is bound.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbarLayout, 1);
        viewsWithIds.put(R.id.tabs, 2);
        viewsWithIds.put(R.id.viewpager, 3);
    }

    public final android.widget.LinearLayout toolbarLayout;
    public final com.google.android.material.tabs.TabLayout tabs;
    public final androidx.viewpager.widget.ViewPager viewpager;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public SellerDashboardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private SellerDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.toolbarLayout = (android.widget.LinearLayout) views[1];
        this.tabs = (com.google.android.material.tabs.TabLayout) views[2];
        this.viewpager = (androidx.viewpager.widget.ViewPager) views[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Delegates to the base class's inflateInternal with the default binding component. When
     * attachToParent is true the root is added to parent; otherwise parent only supplies layout
     * parameters.
     */
    public static SellerDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.activity_seller_dashboard, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static SellerDashboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * The super constructor was given 0 observable fields, so no field change can arrive here and
     * the method reports none.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
