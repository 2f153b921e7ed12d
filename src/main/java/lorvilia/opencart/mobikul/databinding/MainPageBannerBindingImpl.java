/*
 * Feeds the home data's banners to the banner ViewPager. setHomeData, or setVariable with
 * BR.homeData, stores the model, sets dirty bit 0x1 and asks for a rebind, while invalidateAll
 * sets 0x2. executeBindings takes and clears the bits under the lock. If either bit was set, it
 * hands getBanners(), or null when there is no model, to ListBindings.setBannerAdapter. The two
 * dot-indicator layouts are only mapped into the base class.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.ViewIds;
import lorvilia.opencart.mobikul.dialog.ListBindings;
import lorvilia.opencart.mobikul.model.gethomepage.Banner;
import lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel;

/**
 * Binding of item_main_page_banner: the home data's banners fill the pager. Dirty bits: 0x1
 * homeData, 0x2 full rebind.
 */
public class MainPageBannerBindingImpl extends MainPageBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.total_dots, 2);
        // The dots layouts come from ids at indexes 2 and 3; the root (0) and pager (1) are not in
        // this table.
        sViewsWithIds.put(ViewIds.total_left_dots, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits start set; the constructor's invalidateAll narrows this to 0x2.
     */
    private long mDirtyFlags = -1L;

    public MainPageBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, pager, and the two dots layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MainPageBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ViewPager) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        // Runs the first pass so the pager gets an adapter call even with no home data.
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
        if (BR.homeData == variableId) {
            setHomeData((HomeDataModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHomeData(@Nullable HomeDataModel homeData) {
        // Storing the field before setting the bit makes sure the requested pass sees this value.
        this.homeData = homeData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.homeData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags together means a setHomeData arriving mid-pass leaves bit
        // 0x1 set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeDataModel homeData = this.homeData;
        ArrayList<Banner> banners = null;
        // Flags 0x1 from setHomeData or 0x2 from invalidateAll both pass this mask, for example
        // 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {
            if (homeData != null) {
                banners = homeData.getBanners();
            }
            ListBindings.setBannerAdapter(this.pager, banners);
        }
    }
}
