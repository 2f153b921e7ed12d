/*
 * Binds a banner card: the image shows the BannerItem's image URL through ImageLoader, and
 * onItemClick forwards the current item to the handler. Setters set a dirty bit and request a
 * rebind; executeBindings takes and clears the bits under the lock and updates only what they
 * cover. Because the handler is read at click time, a handler change never reloads the image.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.data.BannerItem;
import lorvilia.opencart.mobikul.dialog.ImageLoader;
import lorvilia.opencart.mobikul.handlers.ClickableCardHandler;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;

public class ClickableCardBinding extends ClickableCardBase implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    // 0x1: handler changed, 0x2: item changed, 0x4: full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final MaterialCardView cardView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ClickableCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }
    private ClickableCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
        );
        this.imageView.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        // Sets 0x4, so the first executeBindings attaches the listener and calls ImageLoader even
        // with no item set, passing a null url.
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable BannerItem item) {
        this.item = item;
        synchronized(this) {
            // Setting an item before the first pass gives 0x6. Later calls give just 0x2, which
            // reloads the image but leaves the listener as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable ClickableCardHandler handler) {
        this.handler = handler;
        synchronized(this) {
            // executeBindings has no step for 0x1, so this bit is simply cleared on the next pass.
            // onItemClick reads the new handler directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value of the wrong type throws ClassCastException; unknown ids return false and change
        // nothing.
        if (BR.item == variableId) setItem((BannerItem) variable);
        else if (BR.handler == variableId) setHandler((ClickableCardHandler) variable);
        else return false;
        return true;
    }

    /**
     * A null handler makes the click do nothing. A null item is passed on to the handler as is.
     */
    @Override
    public final void onItemClick(int position, @NonNull View view) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        ClickableCardHandler handler = this.handler;
        // item
        BannerItem item = this.item;
        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onItemClick(item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BannerItem item = this.item;
        String imageUrl = null;
        if ((dirtyFlags & 0x6L) != 0) {


                if (item != null) {
                    // read item.getImage()
                    imageUrl = item.getImage();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {


            this.imageView.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 0x6L) != 0) {

            ImageLoader.loadImage(this.imageView, imageUrl);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops any pending 0x1 or 0x2. Nothing is lost,
            // because the 0x6 test in executeBindings also matches 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
