/*
 * Shows one brand's logo and forwards a tap on its card. executeBindings loads the image with the
 * brand's dominant colour when the brand changes. It attaches one PositionClickListener to the
 * card on a full rebind. That listener calls onItemClick, which passes the brand held at tap time
 * to the click handler held at tap time.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.data.Brand;
import lorvilia.opencart.mobikul.dialog.ImageLoader;
import lorvilia.opencart.mobikul.handlers.BrandClickHandler;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;

/**
 * One brand of the home carousel: its logo on a card; a tap goes to the click handler. Dirty
 * bits: 0x1 the brand, 0x2 the handler, 0x4 a full rebind.
 */
public class CarouselLayoutBindingImpl extends CarouselLayoutBinding implements PositionClickListener.ItemClickCallback {
    private final View.OnClickListener clickListener;
    /**
     * Starts at -1 so the first pass runs everything; invalidateAll then sets 0x4.
     */
    private long dirtyFlags = -1L;

    public CarouselLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 holds the card and index 1 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private CarouselLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (CardView) bindings[0]);
        this.image.setTag(null);
        this.card.setTag(null);
        setRootTag(root);
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setCarouselModel(@Nullable Brand carouselModel) {
        this.mCarouselModel = carouselModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // The two setters notify under BR.model and BR.handler, the same ids that setVariable
        // accepts.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable BrandClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            // The handler bit triggers no view work, because onItemClick reads mClickHandler when
            // tapped.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.model == variableId) {
            setCarouselModel((Brand) variable);
        } else if (BR.handler == variableId) {
            setClickHandler((BrandClickHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        Brand model = mCarouselModel;
        // Mask 0x5 is the brand bit or the full-rebind bit. Example: setCarouselModel sets 0x1;
        // 0x1 & 0x5 is nonzero, so the image reloads. setClickHandler alone sets 0x2; 0x2 & 0x5 is
        // 0, so it does not. A null brand passes a null image and colour to the loader.
        if ((flags & 0x5L) != 0) {
            ImageLoader.loadImageWithColor(image, model != null ? model.getImage() : null, model != null ? model.getDominantColor() : null);
        }
        if ((flags & 0x4L) != 0) {
            card.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        BrandClickHandler handler = mClickHandler;
        if (handler != null) {
            // The brand passed here is null if none has been set.
            handler.onBrandClick(mCarouselModel);
        }
    }
}
