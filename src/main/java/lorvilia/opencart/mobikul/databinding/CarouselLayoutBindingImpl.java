package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.data.Brand;
import lorvilia.opencart.mobikul.dialog.ImageLoader;
import lorvilia.opencart.mobikul.handlers.BrandClickHandler;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;

/**
 * Binding of carousal_layout: the brand's image in a card; a click on the card goes to the
 * handler. Dirty bits: 0x1 model, 0x2 handler, 0x4 full rebind.
 */
public class CarouselLayoutBindingImpl extends CarouselLayoutBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public CarouselLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CarouselLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (CardView) bindings[0]
            );
        this.image.setTag(null);
        this.card.setTag(null);
        setRootTag(root);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public void setCarouselModel(@Nullable Brand carouselModel) {
        this.mCarouselModel = carouselModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable BrandClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        BrandClickHandler handler = mClickHandler;
        if (handler != null) {
            handler.onBrandClick(mCarouselModel);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Brand model = mCarouselModel;
        if ((dirtyFlags & 0x5L) != 0) {
            ImageLoader.loadImageWithColor(this.image, model != null ? model.getImage() : null, model != null ? model.getDominantColor() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.card.setOnClickListener(mCallback1);
        }
    }
}
