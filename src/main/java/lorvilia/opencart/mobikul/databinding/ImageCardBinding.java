/*
 * Binds a CardView that shows one brand's logo and reports clicks on the card to a
 * BrandClickHandler. setBrandModel and setBrandHandler each store their value, raise a dirty bit
 * and request a rebind. executeBindings then reads the bits and either loads the logo or installs
 * the click listener. A card click goes to a PositionClickListener with position 1 and comes back
 * into onItemClick, which forwards the current brand to the handler. The brandModel and
 * brandHandler fields are inherited from BrandItemBinding and shared by the setters, the bind pass
 * and the click callback.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.data.Brand;
import lorvilia.opencart.mobikul.handlers.BrandClickHandler;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;
import lorvilia.opencart.mobikul.dialog.ImageLoader;

public class ImageCardBinding extends BrandItemBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    // views
    @NonNull
    private final CardView cardView;
    // listeners
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Bits are 0x1 for the handler, 0x2 for the brand and 0x4 for full invalidation. The value is
     * -1 before the first invalidateAll.
     */
    private long dirtyFlags = -1;

    public ImageCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the card root at index 0 and the logo image at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.logoImage.setTag(null);
        this.cardView = ((CardView) bindings[0]);
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone marks everything stale, so the next pass both loads the logo (mask 0x6)
            // and sets the click listener (mask 0x4).
            dirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setBrandModel(@Nullable Brand brandModel) {
        this.brandModel = brandModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setBrandHandler(@Nullable BrandClickHandler brandHandler) {
        this.brandHandler = brandHandler;
        synchronized(this) {
            // A handler-only change sets 0x1, which matches neither bind mask. The pass leaves the
            // views alone, and clicks pick up the new handler because onItemClick reads the field.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and reset under the lock. A setter that runs during the pass then sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Brand brandModel = this.brandModel;
        // 0x6 covers a brand change or a full invalidation. A null brand passes a null image to
        // ImageLoader.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageLoader.loadImageWithColorAndCallback(this.logoImage, brandModel != null ? brandModel.getImage() : null, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is installed only on full invalidation, because it reads the handler at
            // click time, not at bind time.
            this.cardView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        // brandHandler
        BrandClickHandler brandHandler = this.brandHandler;
        // brandModel
        Brand brandModel = this.brandModel;
        // brandHandler != null
        boolean brandHandlerJavaLangObjectNull;



        // A click before setBrandHandler does nothing. A null brand is still forwarded to the
        // handler.
        brandHandlerJavaLangObjectNull = (brandHandler) != (null);
        if (brandHandlerJavaLangObjectNull) {
            brandHandler.onBrandClick(brandModel);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No ids are accepted here, so the brand and handler must be set through their typed
        // setters.
        return false;
    }
}
