/*
 * Binds one navigation row to a CategoryItem and a LeftNavHandlers. setVariable routes the two
 * variable ids to their setters; each setter stores the value, sets a dirty bit under
 * synchronized(this) and requests a rebind. executeBindings then copies the item's icon, dominant
 * colour and name into the row and attaches the click listener. A click on the container reaches
 * onItemClick through a PositionClickListener. onItemClick reads the handler and model at click
 * time and forwards the click only when a handler is set.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.data.CategoryItem;
import lorvilia.opencart.mobikul.handlers.LeftNavHandlers;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;
import lorvilia.opencart.mobikul.dialog.ImageLoader;

public class LeftNavItemBinding extends SubcategorySingleLayoutBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id map, mapBindings fills all four slots (root, container, icon, title) from the
     * layout's binding tags alone.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final RelativeLayout root;
    /**
     * Created once in the constructor with callback id 1. executeBindings attaches it to the
     * container when bit 0x4 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    // 0x1: handlers changed, 0x2: nav model changed, 0x4: listener needs binding
    private long dirtyFlags = -1;
    public LeftNavItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    private LeftNavItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        // The tags on the three child views are cleared along with the root's once mapBindings has
        // located them.
        this.icon.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll sets only 0x4, yet executeBindings tests 0x6 for the icon and
                // title. For example, 0x4 & 0x6 = 0x4, which is nonzero, so a full invalidation
                // rebinds the model views as well as the listener.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for the two known ids and false otherwise, so the caller can tell the
        // variable was not accepted. A value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.navModel == variableId) {
            setNavModel((CategoryItem) variable);
        } else if (BR.handler == variableId) {
            setLeftNavHandlers((LeftNavHandlers) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setNavModel(@Nullable CategoryItem NavModel) {
        this.navModel = NavModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Listeners are notified of the new value before the rebind runs, and the views catch up
        // on the next pass.
        notifyPropertyChanged(BR.navModel);
        super.requestRebind();
    }

    @Override
    public void setLeftNavHandlers(@Nullable LeftNavHandlers LeftNavHandlers) {
        this.leftNavHandlers = LeftNavHandlers;
        synchronized(this) {
            // Bit 0x1 lies outside both the 0x6 and 0x4 masks, so a new handler triggers a pass
            // that changes no views. onItemClick reads leftNavHandlers directly, so the new
            // handler still applies to the next click.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceViewType, android.view.View callbackArg_0) {
        boolean handlersJavaLangObjectNull = false;
        // The handler and model are read once into locals, so the null check and the call use the
        // same handler.
        LeftNavHandlers handlersVariable = leftNavHandlers;
        boolean handlersJavaLangObjectNull1 = false;
        CategoryItem navModelVariable = navModel;



        handlersJavaLangObjectNull1 = (handlersVariable) != (null);
        if (handlersJavaLangObjectNull1) {




            handlersJavaLangObjectNull = true;
        }
        // When no handler is set the click is dropped. A null navModel is passed through
        // unchanged.
        if (handlersJavaLangObjectNull) {


            handlersVariable.onNavItemClick(callbackArg_0, navModelVariable);
        }
    }
    @Override
    protected void executeBindings() {
        // The flags are snapshotted and reset inside the lock. A setter that runs during this pass
        // sets fresh bits and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String navModelImageColor = null;
        java.lang.String navModelCategoryName = null;
        CategoryItem navModel = this.navModel;
        java.lang.String navModelCategoryImage = null;

        // For example, setNavModel sets 0x2, and 0x2 & 0x6 = 0x2, so the getters run. With a null
        // navModel the three strings stay null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (navModel != null) {
                    navModelCategoryName = navModel.getName();
                    navModelCategoryImage = navModel.getIcon();
                    navModelImageColor = navModel.getDominantColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // This runs even when navModel is null, in which case the loader and the title receive
            // nulls.
            ImageLoader.loadHalfSizeImageWithColor(this.icon, navModelCategoryImage, navModelImageColor);
            TextViewBindingAdapter.setText(this.titleView, navModelCategoryName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full invalidation (bit 0x4) reattaches the listener. The listener object is
            // the same one each time.
            this.container.setOnClickListener(mCallback33);
        }
    }
}
