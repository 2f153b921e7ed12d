/*
 * Holds the account dashboard's entry views as public final fields. It also declares the two
 * variables, the dashboard model and the handler, whose setters the subclass supplies. setVariable
 * routes the layout's data and mainHandler ids to those setters, so setting variables by id and
 * calling setDashboard or setHandler end in the same place. The getters and setData add a second
 * set of names over the same fields. inflate builds a binding from the fragment_profile layout.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import lorvilia.opencart.mobikul.LayoutIds;
import lorvilia.opencart.mobikul.handlers.MainActivityHandler;
import lorvilia.opencart.mobikul.viewmodel.AccountDashboardModel;

/**
 * Base of the account dashboard binding (layout fragment_profile, Impl AccountDashboardBinding):
 * its entries, the profile image and the container the wallet adds its entry to. The getters give
 * the entries the names the dashboard fragment uses.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
    /**
     * Every view arrives through the constructor and is stored as given; the subclass decides
     * which layout view fills each slot.
     */
    @NonNull public final TextView addProductView;
    @NonNull public final TextView addressbookDashboard;
    @NonNull public final TextView changePasswordView;
    @NonNull public final TextView dashboardView;
    @NonNull public final TextView downloadView;
    @NonNull public final TextView editAccountView;
    /**
     * Also exposed as container; both fields refer to the same object.
     */
    @NonNull public final LinearLayoutCompat llAddExternalView;
    @NonNull public final TextView logoutView;
    @NonNull public final TextView miscView;
    @NonNull public final TextView notificationView;
    @NonNull public final TextView orderDashboard;
    @NonNull public final TextView orderReturnView;
    @NonNull public final TextView productListView;
    @NonNull public final CircleImageView profileImage;
    @NonNull public final TextView rewardView;
    @NonNull public final TextView sellerDashboardView;
    @NonNull public final TextView sellerOrderView;
    @NonNull public final TextView transactionView;
    @NonNull public final TextView wishlistDashboard;
    /** The wallet's entry goes here (wallet.inflateview.fragmentProfile.FragmentProfile). */
    @NonNull public final LinearLayoutCompat container;

    /**
     * Read by getData. Nothing in this class assigns it, so it holds whatever a subclass stores
     * there and is null otherwise.
     */
    @Nullable protected AccountDashboardModel dashboardModel;
    /**
     * Read by getHandler; like dashboardModel, it is only assigned outside this class.
     */
    @Nullable protected MainActivityHandler handler;

    protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView addProductView, TextView addressbookDashboard, TextView changePasswordView,
            TextView dashboardView, TextView downloadView, TextView editAccountView,
            LinearLayoutCompat llAddExternalView, TextView logoutView, TextView miscView,
            TextView notificationView, TextView orderDashboard, TextView orderReturnView,
            TextView productListView, CircleImageView profileImage, TextView rewardView,
            TextView sellerDashboardView, TextView sellerOrderView, TextView transactionView,
            TextView wishlistDashboard) {
        // The local field count is passed through unchanged from the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.addProductView = addProductView;
        this.addressbookDashboard = addressbookDashboard;
        this.changePasswordView = changePasswordView;
        this.dashboardView = dashboardView;
        this.downloadView = downloadView;
        this.editAccountView = editAccountView;
        this.llAddExternalView = llAddExternalView;
        this.logoutView = logoutView;
        this.miscView = miscView;
        this.notificationView = notificationView;
        this.orderDashboard = orderDashboard;
        this.orderReturnView = orderReturnView;
        this.productListView = productListView;
        this.profileImage = profileImage;
        this.rewardView = rewardView;
        this.sellerDashboardView = sellerDashboardView;
        this.sellerOrderView = sellerOrderView;
        this.transactionView = transactionView;
        this.wishlistDashboard = wishlistDashboard;
        // Aliases llAddExternalView rather than taking its own argument, so adding a view through
        // either name changes the same layout.
        this.container = llAddExternalView;
    }

    /**
     * Reached through setData and through setVariable with the data id, as well as by direct
     * calls.
     */
    public abstract void setDashboard(@Nullable AccountDashboardModel dashboard);

    public abstract void setHandler(@Nullable MainActivityHandler handler);

    /** The dashboard fragment's name for setDashboard. */
    public void setData(@Nullable AccountDashboardModel data) {
        // Delegates so both names share one implementation. Any dirty marking or rebind the
        // subclass does on set also happens here.
        setDashboard(data);
    }

    /**
     * Returns the field, not what was passed to setData, so it reflects only what the subclass
     * stored.
     */
    @Nullable public AccountDashboardModel getData() { return dashboardModel; }
    @Nullable public MainActivityHandler getHandler() { return handler; }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids come from the BR class. data maps to the dashboard model and mainHandler to
        // the handler; any other id returns false, telling the caller it was not consumed.
        if (variableId == lorvilia.opencart.mobikul.BR.data) {
            setDashboard((AccountDashboardModel) variable);
            return true;
        }
        if (variableId == lorvilia.opencart.mobikul.BR.mainHandler) {
            setHandler((MainActivityHandler) variable);
            return true;
        }
        return false;
    }

    /**
     * Each getter returns its field unchanged, but the pairing is not by name. For example,
     * getProfileBackground returns profileImage, getAccountInfo returns dashboardView and
     * getNewsletter returns miscView.
     */
    public CircleImageView getProfileBackground() { return profileImage; }
    public TextView getOrderReturns() { return orderReturnView; }
    public TextView getWishlist() { return wishlistDashboard; }
    public TextView getAddressBook() { return addressbookDashboard; }
    public TextView getOrders() { return orderDashboard; }
    public TextView getNotifications() { return notificationView; }
    public TextView getAccountInfo() { return dashboardView; }
    public TextView getEditAccount() { return editAccountView; }
    public TextView getChangePassword() { return changePasswordView; }
    public TextView getDownloads() { return downloadView; }
    public TextView getRewardPoints() { return rewardView; }
    public TextView getTransactions() { return transactionView; }
    public TextView getLogout() { return logoutView; }
    public TextView getSellerDashboard() { return sellerDashboardView; }
    public TextView getSellerOrders() { return sellerOrderView; }
    public TextView getAddProduct() { return addProductView; }
    public TextView getProductList() { return productListView; }
    public TextView getNewsletter() { return miscView; }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The class is abstract, so the binding returned for
        // fragment_profile is an instance of a subclass.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_profile, root, attachToRoot);
    }
}
