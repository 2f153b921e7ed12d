/*
 * Binds a wallet layout with an app bar, a toolbar, a balance text, an amount field, an
 * add-balance button, a terms text, a tab strip and a pager, handing all of them to the
 * superclass. It holds no variables and observes no fields. Apart from mapping the views and
 * clearing the root and app bar tags, it only keeps a pending flag that executeBindings resets.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import lorvilia.opencart.mobikul.ViewIds;

public class WalletFragmentBinding extends TabbedFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 8 are found by these ids, slot 1 (the app bar) by tag, and slot 0 is the
        // root, giving 9 slots. The superclass receives them in its own order, starting with the
        // add-balance button from slot 5.
        sViewsWithIds.put(ViewIds.toolbar, 2);
        sViewsWithIds.put(ViewIds.wallet_balance, 3);
        sViewsWithIds.put(ViewIds.editxt_amt, 4);
        sViewsWithIds.put(ViewIds.add_balance, 5);
        sViewsWithIds.put(ViewIds.terms_conditons, 6);
        sViewsWithIds.put(ViewIds.tablayout, 7);
        sViewsWithIds.put(ViewIds.pager, 8);
    }

    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public WalletFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private WalletFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (AppBarLayout) bindings[1]
                , (EditText) bindings[4]
                , (ViewPager) bindings[8]
                , (TabLayout) bindings[7]
                , (TextView) bindings[6]
                , (View) bindings[2]
                , (TextView) bindings[3]
        );

        this.appBar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings true until the first executeBindings. No other code
            // in this class sets a flag.
            dirtyFlags = 1;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
