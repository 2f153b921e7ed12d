/*
 * Binds the header of a seller's page. setProfile stores a profile, raises a property change and
 * requests a rebind. executeBindings then loads the avatar and writes the screen name and country.
 * The tab strip and pager are exposed as fields, but the binding never reads or writes them.
 */
package lorvilia.opencart.mobikul.marketplace.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smartsource.smartonline.R;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.dialog.ImageLoader;
import lorvilia.opencart.mobikul.model.sellerprofilemodel.SellerProfile;

/**
 * A seller's page: avatar, name and country over the tabs (about, what's new, reviews).
 * Layout: seller_profile.
 */
public class SellerProfileBinding extends ViewDataBinding {
    /**
     * Six ids map to slots 1 to 6. The size of 7 passed to mapBindings must stay one above the
     * highest slot.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbarLayout, 1);
        viewsWithIds.put(R.id.avatar, 2);
        viewsWithIds.put(R.id.sellerName, 3);
        viewsWithIds.put(R.id.sellerCountry, 4);
        viewsWithIds.put(R.id.tablayout, 5);
        viewsWithIds.put(R.id.pager, 6);
    }

    public final android.widget.LinearLayout toolbarLayout;
    public final android.widget.ImageView avatar;
    public final android.widget.TextView sellerName;
    public final android.widget.TextView sellerCountry;
    public final com.google.android.material.tabs.TabLayout tablayout;
    public final androidx.viewpager.widget.ViewPager pager;
    /**
     * Profile for the header. When it is null, a pass leaves the avatar, name and country views as
     * they were.
     */
    private SellerProfile mProfile;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public SellerProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewsWithIds));
    }

    /**
     * Each slot is cast to a fixed class, so the layout must declare that widget type, or a
     * subclass, under the mapped id; otherwise construction throws ClassCastException.
     */
    private SellerProfileBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.toolbarLayout = (android.widget.LinearLayout) views[1];
        this.avatar = (android.widget.ImageView) views[2];
        this.sellerName = (android.widget.TextView) views[3];
        this.sellerCountry = (android.widget.TextView) views[4];
        this.tablayout = (com.google.android.material.tabs.TabLayout) views[5];
        this.pager = (androidx.viewpager.widget.ViewPager) views[6];
        setRootTag(root);
        invalidateAll();
    }

    public static SellerProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.seller_profile, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static SellerProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Calling this several times before the scheduled pass runs leaves one pending pass, which
     * shows the last profile given.
     */
    public void setProfile(SellerProfile profile) {
        this.mProfile = profile;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }

    public SellerProfile getProfile() {
        return mProfile;
    }

    /**
     * Only BR.profile is consumed; other ids return false without touching the binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.profile == variableId) {
            setProfile((SellerProfile) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The header shows the value from getScreenname, not the company name used on the about
        // tab.
        final SellerProfile profile = mProfile;
        if (profile != null) {
            ImageLoader.loadImage(avatar, profile.getAvatar());
            sellerName.setText(profile.getScreenname());
            sellerCountry.setText(profile.getCountry());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Writes 1 directly; with a single dirty bit, assigning and OR-ing give the same state.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
