/*
 * Concrete binding for the category screen that finds its views, attaches three click listeners
 * and routes their clicks to the current CategoryActivityHandler. The constructor fills a 20-slot
 * view array through mapBindings, passes the views to the base class, builds the listeners and
 * calls invalidateAll. That sets the full-rebind bit and schedules executeBindings, which attaches
 * the listeners. setHandler only stores the handler and marks a bit; onItemClick reads mHandler at
 * click time, so a handler swapped after binding takes effect on the next click with no rebind.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.ViewIds;
import lorvilia.opencart.mobikul.handlers.CategoryActivityHandler;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;

public class CategoryActivityBindingImpl extends CategoryActivityBinding2 implements PositionClickListener.ItemClickCallback {

    /**
     * No included layouts, so mapBindings only resolves views inside this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 0 to 4 are absent here because
     * mapBindings fills them from the tagged views (root, app bar, subtitle, shop-by text, back
     * button) instead of by id.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 5);
        sViewsWithIds.put(ViewIds.listCategoryContainer, 6);
        sViewsWithIds.put(ViewIds.notificationLayout, 7);
        sViewsWithIds.put(ViewIds.notificationMessage, 8);
        sViewsWithIds.put(ViewIds.line2, 9);
        sViewsWithIds.put(ViewIds.funtionBar, 10);
        sViewsWithIds.put(ViewIds.shop_by_button_layout, 11);
        sViewsWithIds.put(ViewIds.sort_by_button_layout, 12);
        sViewsWithIds.put(ViewIds.view_switcher_button_layout, 13);
        sViewsWithIds.put(ViewIds.view1, 14);
        sViewsWithIds.put(ViewIds.view2, 15);
        sViewsWithIds.put(ViewIds.subCategoryRecyclerView, 16);
        sViewsWithIds.put(ViewIds.my_recycler_view, 17);
        sViewsWithIds.put(ViewIds.error_tv, 18);
        sViewsWithIds.put(ViewIds.listcategoryRequestBar, 19);
    }

    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * Each listener carries the id that onItemClick switches on: 1 reaches onClickShopBy, 2
     * onClickSortBy and 3 onClickViewSwitcher.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public CategoryActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 20 matches the highest slot used, 19, plus one; a new mapped view needs both a slot
        // here and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private CategoryActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (TextView) bindings[18]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[10]
                , (View) bindings[9]
                , (RelativeLayout) bindings[6]
                , (ProgressBar) bindings[19]
                , (RelativeLayout) bindings[0]
                , (RecyclerView) bindings[17]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[12]
                , (RecyclerView) bindings[16]
                , (View) bindings[5]
                , (View) bindings[14]
                , (View) bindings[15]
                , (ImageButton) bindings[4]
                , (LinearLayout) bindings[13]
        );
        // Clearing the tags that marked these views for lookup means a later lookup or rebind does
        // not treat them as unbound.
        this.appBar.setTag(null);
        this.subtitleText.setTag(null);
        this.listCategoryCl.setTag(null);
        this.shopByText.setTag(null);
        this.selectionBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Replaces the initial all-ones flag value with 0x2 and schedules the first
        // executeBindings, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the handler variable is recognised; any other id returns false, and a value of the
        // wrong type fails at the cast.
        if (BR.handler == variableId) {
            setHandler((CategoryActivityHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(CategoryActivityHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            // Bit 0x1 records a handler change, but executeBindings acts only on 0x2, so this
            // triggers a rebind pass that changes no view.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending handler bit is dropped; this is harmless
            // because clicks read mHandler directly.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // callback impls
    @Override
    public final void onItemClick(int id, View view) {
        // Example: a tap on shopByText goes through mCallback2, built with id 2, so case 2 calls
        // onClickSortBy on the handler held at that moment; with no handler set the click is
        // ignored.
        switch (id) {
            case 2: {
                CategoryActivityHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onClickSortBy(view);
                }
                break;
            }
            case 3: {
                CategoryActivityHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onClickViewSwitcher(view);
                }
                break;
            }
            case 1: {
                CategoryActivityHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onClickShopBy(view);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields (local field count 0), so no change notification is ever
        // handled here.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during binding
        // marks its bit again for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Listeners are attached only on a full rebind; they never change afterwards because they
        // look up the handler at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.subtitleText.setOnClickListener(mCallback1);
            this.shopByText.setOnClickListener(mCallback2);
            this.selectionBack.setOnClickListener(mCallback3);
        }
    }
}
