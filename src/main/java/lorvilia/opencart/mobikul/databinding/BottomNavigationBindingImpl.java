/*
 * Wires the four bottom tabs to a BottomNavigationHandler. Each tab gets its own
 * PositionClickListener with an id from 1 to 4, and onItemClick turns that id into one handler
 * call, reading the handler at tap time. Listeners are attached only on the full rebind that the
 * constructor requests. setHandler just stores the handler and marks bit 0x1, which
 * executeBindings does not act on. The static map tells mapBindings which slots the icon and label
 * views, found by id, fill.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.ViewIds;
import lorvilia.opencart.mobikul.handlers.BottomNavigationHandler;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;

/**
 * Binding of bottom_navigation. Tabs from start to end: home (cartIcon, cartLabel), categories
 * (categoryIcon, categoryLabel), notifications (accountIcon, accountLabel), account (homeIcon,
 * moreLabel). Dirty bits: 0x1 handler, 0x2 full rebind.
 */
public class BottomNavigationBindingImpl extends BottomNavigationBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 5 to 12 hold views found by id; slots 0 to 4 are the root and the four tabs,
        // giving 13 in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cart_icon, 5);
        sViewsWithIds.put(ViewIds.cart_label, 6);
        sViewsWithIds.put(ViewIds.category_icon, 7);
        sViewsWithIds.put(ViewIds.category_label, 8);
        sViewsWithIds.put(ViewIds.account_icon, 9);
        sViewsWithIds.put(ViewIds.account_label, 10);
        sViewsWithIds.put(ViewIds.home_icon, 11);
        sViewsWithIds.put(ViewIds.more_label, 12);
    }

    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    /**
     * Starts at -1 so a pass is pending from construction; invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public BottomNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private BottomNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (LinearLayoutCompat) bindings[1]
            , (LinearLayoutCompat) bindings[2]
            , (LinearLayoutCompat) bindings[3]
            , (LinearLayoutCompat) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // Tags are cleared only on slots 0 to 4, the root and the four tab views.
        this.homeTab.setTag(null);
        this.categoryTab.setTag(null);
        this.cartTab.setTag(null);
        this.accountTab.setTag(null);
        setRootTag(root);
        // The id given to each listener picks the handler method in onItemClick: 1 home, 2
        // categories, 3 notifications, 4 account.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.handler == variableId) {
            setHandler((BottomNavigationHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable BottomNavigationHandler handler) {
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The handler is read once into a local, so every test sees the same value. Example: a tap
        // on categoryTab carries id 2 and calls onClickCategory. A tap on cartTab carries 3 and
        // calls onClickNotification. Any id other than 2, 3 or 4 falls through to onClickHome.
        // With no handler the tap is ignored.
        BottomNavigationHandler handler = this.handler;
        if (handler != null && position == 4) {
            handler.onClickAccount(view);
        } else if (handler != null && position == 2) {
            handler.onClickCategory(view);
        } else if (handler != null && position == 3) {
            handler.onClickNotification(view);
        } else if (handler != null) {
            handler.onClickHome(view);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit attaches listeners. Because they read this.handler when tapped,
        // a later setHandler takes effect without reattaching them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.homeTab.setOnClickListener(mCallback1);
            this.categoryTab.setOnClickListener(mCallback2);
            this.cartTab.setOnClickListener(mCallback3);
            this.accountTab.setOnClickListener(mCallback4);
        }
    }
}
