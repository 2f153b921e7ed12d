/*
 * Binds a carousel row to a HomeDataModel and a MainActivityHandler. setHomeData and setHandler
 * store their value, set bit 1 or bit 2 and schedule a rebind. executeBindings passes the model's
 * carousel list to ListBindings.setCarouselAdapter when bit 1 or the full-rebind bit 4 is set, and
 * attaches the view-all click listener only on bit 4. A click then reaches onItemClick, which
 * calls the handler's onClickViewAll.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.ViewIds;
import lorvilia.opencart.mobikul.handlers.MainActivityHandler;
import lorvilia.opencart.mobikul.model.gethomepage.Carousel;
import lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;
import lorvilia.opencart.mobikul.dialog.ListBindings;

public class HomeCarouselBinding extends CarouselItemBinding implements PositionClickListener.ItemClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 3 is found by id; slots 0 to 2 are the LinearLayout root, a TextView and the
        // RecyclerView cast in the constructor.
        sViewsWithIds.put(ViewIds.browseByBrands, 3);
    }

    private final View.OnClickListener mCallback;
    /**
     * Bit 1 is home data, bit 2 the handler and bit 4 a full rebind; invalidateAll() in the
     * constructor replaces the starting -1 with 4.
     */
    private long mDirtyFlags = -1;

    public HomeCarouselBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HomeCarouselBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[3],
                (LinearLayout) bindings[0],
                (TextView) bindings[1],
                (RecyclerView) bindings[2]);
        titleView.setTag(null);
        viewAll.setTag(null);
        carouselList.setTag(null);
        setRootTag(root);
        // The position 1 is not read back: onItemClick ignores it and always calls onClickViewAll.
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Two ids are accepted; any other returns false, and a value of the wrong type fails its
        // cast.
        if (BR.mainActivityHandler == variableId) {
            setHandler((MainActivityHandler) variable);
        } else if (BR.homeData == variableId) {
            setHomeData((HomeDataModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setHandler(final MainActivityHandler handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 2 is outside mask 5 in executeBindings(), so a handler change alone redraws nothing. The click
            // callback reads the handler when the click happens.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.mainActivityHandler);
        super.requestRebind();
    }

    @Override
    public void setHomeData(final HomeDataModel homeData) {
        this.homeData = homeData;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.homeData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(final int position, final android.view.View view) {
        final boolean handlerJavaLangObjectNull = (handler != null);
        if (handlerJavaLangObjectNull) {
            handler.onClickViewAll(view);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final HomeDataModel homeDataModel = super.homeData;

        // bit 1: home data changed, bit 4: full rebind
        final long dirtyFlagsAndLongFive = dirtyFlags & 5L;
        ArrayList<Carousel> homeDataModelGetCarousel = null;
        if (dirtyFlagsAndLongFive != 0) {

            // Null home data gives a null list, which is still passed on to setCarouselAdapter.
            homeDataModelGetCarousel = ((homeDataModel != null) ? (homeDataModel.getCarousel()) : (null));
        }
        // Example: after the first pass, setHomeData leaves flags 1, so 1 & 5 refreshes the
        // carousel, but 1 & 4 = 0 and the listener is not set again.
        if ((dirtyFlags & 4L) != 0) {
            viewAll.setOnClickListener(mCallback);
        }
        if ((dirtyFlagsAndLongFive) != 0) {

            ListBindings.setCarouselAdapter(this.carouselList, homeDataModelGetCarousel);
        }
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
            // Assigns 4 rather than ORing it, dropping bits 1 and 2; bit 4 already satisfies both
            // checks in executeBindings.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

}
