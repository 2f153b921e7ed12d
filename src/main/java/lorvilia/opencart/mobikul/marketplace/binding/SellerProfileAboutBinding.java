/*
 * Binds the about tab of a seller's page from two variables: the seller profile and a dialog
 * handler. Each setter stores its value, raises a property change and requests a rebind.
 * executeBindings then loads the avatar, sets the company name and points the contact and review
 * buttons at the handler. The description, links, social icons, rating list and map are exposed as
 * fields, but executeBindings writes none of them.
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
import lorvilia.opencart.mobikul.marketplace.productactions.SellerReviewDialog;

/**
 * About tab of a seller's page: company, description, contact links, average ratings, the map of the
 * seller's locality; buttons to contact the seller and to write a review.
 * Layout: seller_profile_about.
 */
public class SellerProfileAboutBinding extends ViewDataBinding {
    /**
     * Nine ids map to slots 1 to 9. These must match the casts in the private constructor and the
     * array size of 10 passed to mapBindings.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.profileImage, 1);
        viewsWithIds.put(R.id.companyName, 2);
        viewsWithIds.put(R.id.aboutSeller, 3);
        viewsWithIds.put(R.id.webView, 4);
        viewsWithIds.put(R.id.socialIcons, 5);
        viewsWithIds.put(R.id.contactSeller, 6);
        viewsWithIds.put(R.id.writeReview, 7);
        viewsWithIds.put(R.id.reviewContainer, 8);
        viewsWithIds.put(R.id.mapView, 9);
    }

    public final de.hdodenhof.circleimageview.CircleImageView profileImage;
    public final android.widget.TextView companyName;
    public final android.widget.TextView aboutSeller;
    public final android.widget.TextView webView;
    public final android.widget.LinearLayout socialIcons;
    public final android.widget.Button contactSeller;
    public final android.widget.Button writeReview;
    public final android.widget.LinearLayout reviewContainer;
    public final com.google.android.gms.maps.MapView mapView;
    /**
     * The two variables feed different views: the buttons depend only on the handler, and the
     * image and name only on the profile. Even so, one pass redoes both.
     */
    private SellerProfile mSellerProfile;
    private SellerReviewDialog mHandler;
    /** Non-zero while a binding pass is pending. */
    private long dirtyFlags = -1;

    public SellerProfileAboutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewsWithIds));
    }

    private SellerProfileAboutBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        this.profileImage = (de.hdodenhof.circleimageview.CircleImageView) views[1];
        this.companyName = (android.widget.TextView) views[2];
        this.aboutSeller = (android.widget.TextView) views[3];
        this.webView = (android.widget.TextView) views[4];
        this.socialIcons = (android.widget.LinearLayout) views[5];
        this.contactSeller = (android.widget.Button) views[6];
        this.writeReview = (android.widget.Button) views[7];
        this.reviewContainer = (android.widget.LinearLayout) views[8];
        this.mapView = (com.google.android.gms.maps.MapView) views[9];
        setRootTag(root);
        invalidateAll();
    }

    public static SellerProfileAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.seller_profile_about, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates with no parent: the caller adds getRoot() to a view. */
    public static SellerProfileAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Shares dirty bit 1 with setHandler, so setting either value runs the whole of
     * executeBindings.
     */
    public void setSellerProfile(SellerProfile sellerProfile) {
        this.mSellerProfile = sellerProfile;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.sellerProfile);
        super.requestRebind();
    }

    public SellerProfile getSellerProfile() {
        return mSellerProfile;
    }

    public void setHandler(SellerReviewDialog handler) {
        this.mHandler = handler;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    public SellerReviewDialog getHandler() {
        return mHandler;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.sellerProfile == variableId) {
            setSellerProfile((SellerProfile) variable);
            return true;
        }
        if (BR.handler == variableId) {
            setHandler((SellerReviewDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag before the reads means a setter running during the pass raises it
        // again and gets its own pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Locals fix the values for this pass. The review listener keeps passing this
        // sellerProfile even if a newer one is set, until the next pass replaces the listener.
        final SellerProfile sellerProfile = mSellerProfile;
        final SellerReviewDialog handler = mHandler;
        if (sellerProfile != null) {
            ImageLoader.loadImage(profileImage, sellerProfile.getAvatar());
            companyName.setText(sellerProfile.getCompanyname());
        }
        // With no handler, both listeners are set to null, which clears any left from a previous
        // handler. The contact click uses neither the view nor the profile. The review click
        // passes the clicked view and the profile snapshot, which may be null.
        contactSeller.setOnClickListener(handler == null ? null : v -> handler.showContactDialog());
        writeReview.setOnClickListener(handler == null ? null : v -> handler.showReviewDialog(v, sellerProfile));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No observable fields were registered (count 0 in the constructor), so this reports no change
     * for any input.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
