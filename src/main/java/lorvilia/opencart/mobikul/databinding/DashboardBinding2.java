/*
 * Binds a CoordinatorLayout screen with an app bar, collapsing toolbar, toolbar, title, tab layout
 * and view pager. It hands the mapped views to TabbedToolbarBinding, which keeps the app bar,
 * pager, tabs and toolbar. No variables are declared, so setVariable refuses every id and
 * executeBindings only clears the dirty state. Construction maps the seven slots, tags the root
 * and calls invalidateAll to request the first pass.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import lorvilia.opencart.mobikul.R;

public class DashboardBinding2 extends TabbedToolbarBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // The numbers are positions in the array returned by mapBindings. Index 0 is the
        // CoordinatorLayout root, so the ids take indices 1 to 6.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appbar, 1);
        viewIds.put(R.id.collapsing_toolbar, 2);
        viewIds.put(R.id.toolbar, 3);
        viewIds.put(R.id.title, 4);
        viewIds.put(R.id.dashboard_tablayout, 5);
        viewIds.put(R.id.dashboard_pager, 6);
    }
    // views
    @NonNull
    private final CoordinatorLayout rootLayout;
    private long dirtyFlags = -1;

    public DashboardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private DashboardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order differs from the index order; for example, the pager is
        // index 6 but the third argument. Any change to viewIds means rechecking every cast here.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (CollapsingToolbarLayout) bindings[2]
                , (ViewPager) bindings[6]
                , (TabLayout) bindings[5]
                , (TextView) bindings[4]
                , (Toolbar) bindings[3]
        );
        this.rootLayout = ((CoordinatorLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag. Any nonzero value keeps hasPendingBindings true until
            // executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
