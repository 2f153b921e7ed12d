/*
 * Binds the account dashboard layout to an AccountDashboardModel and a MainActivityHandler. The
 * constructor fills 35 view slots from the inflated hierarchy, creates one PositionClickListener
 * per tappable view with its own integer id, and marks everything dirty. Setters and model change
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings then reads the model's
 * logged-in and seller state to show or hide the scroll area, the external-view container and the
 * seller-only cards. Taps come back through onItemClick, which switches on the id and forwards to
 * whatever handler is set at that moment.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lorvilia.opencart.mobikul.BR;

public class AccountDashboardBinding extends FragmentProfileBinding implements lorvilia.opencart.mobikul.ui.click.PositionClickListener.ItemClickCallback {

    /**
     * No included layouts carry their own binding, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by resource id rather than by binding tag; each id is stored at the given slot
     * of the bindings array, which is why these views sit in slots 30 to 34, after the tagged
     * ones.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.profile_image, 30);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.wishlist_dashboard, 31);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.addressbook_dashboard, 32);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.order_dashboard, 33);
        sViewsWithIds.put(lorvilia.opencart.mobikul.ViewIds.llAddExternalView, 34);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ScrollView scrollView;
    /**
     * The four dividers and cardSection1, 2, 4 and 5 share one visibility value driven by
     * isSeller(); cardSection3 is not in that group and carries the wishlist click instead.
     */
    @NonNull
    private final android.view.View divider1;
    @NonNull
    private final androidx.cardview.widget.CardView cardSection1;
    @NonNull
    private final android.view.View divider2;
    @NonNull
    private final androidx.cardview.widget.CardView cardSection2;
    @NonNull
    private final androidx.cardview.widget.CardView cardSection3;
    @NonNull
    private final android.view.View divider3;
    @NonNull
    private final androidx.cardview.widget.CardView cardSection4;
    @NonNull
    private final android.view.View divider4;
    @NonNull
    private final androidx.cardview.widget.CardView cardSection5;
    /**
     * Shown only while the model reports logged out, the reverse of scrollView.
     */
    @NonNull
    private final android.widget.LinearLayout externalViewContainer;
    /**
     * The login and sign-up buttons get ids 18 and 19 in the click routing below.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton loginButton;
    @NonNull
    private final com.google.android.material.button.MaterialButton signUpButton;
    @NonNull
    private final androidx.cardview.widget.CardView addressBookCard;
    @NonNull
    private final androidx.cardview.widget.CardView ordersCard;
    // listeners
    private final android.view.View.OnClickListener wishlistClickListener;
    private final android.view.View.OnClickListener addProductClickListener;
    private final android.view.View.OnClickListener downloadClickListener;
    private final android.view.View.OnClickListener notificationClickListener;
    private final android.view.View.OnClickListener sellerOrderClickListener;
    private final android.view.View.OnClickListener addressBookClickListener;
    private final android.view.View.OnClickListener rewardClickListener;
    private final android.view.View.OnClickListener logoutClickListener;
    private final android.view.View.OnClickListener dashboardClickListener;
    private final android.view.View.OnClickListener myOrdersClickListener;
    private final android.view.View.OnClickListener transactionClickListener;
    private final android.view.View.OnClickListener signUpClickListener;
    private final android.view.View.OnClickListener editAccountClickListener;
    private final android.view.View.OnClickListener loginClickListener;
    private final android.view.View.OnClickListener productListClickListener;
    private final android.view.View.OnClickListener orderReturnClickListener;
    private final android.view.View.OnClickListener changePasswordClickListener;
    private final android.view.View.OnClickListener miscClickListener;
    private final android.view.View.OnClickListener sellerDashboardClickListener;
    /**
     * Pending-work bits: 0x1 model replaced or all its properties changed, 0x2 handler set, 0x4
     * login or loggedIn changed, 0x8 seller changed, 0x20 full rebind. Starting at -1 sets every
     * bit, so the object counts as dirty before the first pass.
     */
    private long mDirtyFlags = -1L;

    public AccountDashboardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the slot count, so valid indices run from 0 to 34; slot 0 is the root layout and
        // slots 30 to 34 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private AccountDashboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable locals; the dashboard model is registered as local
        // field 0 in setDashboard. The casts hand views from fixed slots to the parent binding's
        // fields, so each slot must match the layout's tag numbering.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[34]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[30]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[31]
            );
        // The tags served only to locate views during mapping, so each bound view's tag is cleared
        // and left free.
        this.addProductView.setTag(null);
        this.changePasswordView.setTag(null);
        this.dashboardView.setTag(null);
        this.downloadView.setTag(null);
        this.editAccountView.setTag(null);
        this.logoutView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.divider1 = (android.view.View) bindings[14];
        this.divider1.setTag(null);
        this.cardSection1 = (androidx.cardview.widget.CardView) bindings[15];
        this.cardSection1.setTag(null);
        this.divider2 = (android.view.View) bindings[17];
        this.divider2.setTag(null);
        this.cardSection2 = (androidx.cardview.widget.CardView) bindings[18];
        this.cardSection2.setTag(null);
        this.cardSection3 = (androidx.cardview.widget.CardView) bindings[2];
        this.cardSection3.setTag(null);
        this.divider3 = (android.view.View) bindings[20];
        this.divider3.setTag(null);
        this.cardSection4 = (androidx.cardview.widget.CardView) bindings[21];
        this.cardSection4.setTag(null);
        this.divider4 = (android.view.View) bindings[23];
        this.divider4.setTag(null);
        this.cardSection5 = (androidx.cardview.widget.CardView) bindings[24];
        this.cardSection5.setTag(null);
        this.externalViewContainer = (android.widget.LinearLayout) bindings[27];
        this.externalViewContainer.setTag(null);
        this.loginButton = (com.google.android.material.button.MaterialButton) bindings[28];
        this.loginButton.setTag(null);
        this.signUpButton = (com.google.android.material.button.MaterialButton) bindings[29];
        this.signUpButton.setTag(null);
        this.addressBookCard = (androidx.cardview.widget.CardView) bindings[3];
        this.addressBookCard.setTag(null);
        this.ordersCard = (androidx.cardview.widget.CardView) bindings[4];
        this.ordersCard.setTag(null);
        this.miscView.setTag(null);
        this.notificationView.setTag(null);
        this.orderReturnView.setTag(null);
        this.productListView.setTag(null);
        this.rewardView.setTag(null);
        this.sellerDashboardView.setTag(null);
        this.sellerOrderView.setTag(null);
        this.transactionView.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // listeners
        wishlistClickListener = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 1);
        addProductClickListener = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 13);
        downloadClickListener = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 9);
        notificationClickListener = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 4);
        sellerOrderClickListener = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 16);
        addressBookClickListener = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 2);
        rewardClickListener = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 10);
        logoutClickListener = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 17);
        dashboardClickListener = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 5);
        myOrdersClickListener = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 3);
        transactionClickListener = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 11);
        signUpClickListener = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 19);
        editAccountClickListener = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 6);
        loginClickListener = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 18);
        productListClickListener = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 14);
        orderReturnClickListener = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 12);
        changePasswordClickListener = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 8);
        miscClickListener = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 7);
        sellerDashboardClickListener = new lorvilia.opencart.mobikul.ui.click.PositionClickListener(this, 15);
        // Replaces the all-ones start value with 0x20 alone. Every mask tested in executeBindings
        // includes 0x20, so the first pass still attaches listeners and computes both visibility
        // groups.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the handler bit that executeBindings never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x20 already triggers every branch that
                // the specific bits would.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the dashboard model, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onDashboardChanged((lorvilia.opencart.mobikul.viewmodel.AccountDashboardModel) object, fieldId);
        }
        return false;
    }
    private boolean onDashboardChanged(lorvilia.opencart.mobikul.viewmodel.AccountDashboardModel Dashboard, int fieldId) {
        // A whole-object notification sets the same bit as replacing the model, so every
        // model-derived value is recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.login) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.loggedIn) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.seller) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Returning false tells the framework this property affects nothing here, so no rebind is
        // scheduled.
        return false;
    }

    @Override
    public void setDashboard(@Nullable lorvilia.opencart.mobikul.viewmodel.AccountDashboardModel Dashboard) {
        // Moves the observer on local field 0 from the previous model to this one; passing null
        // just stops observing.
        updateRegistration(0, Dashboard);
        this.dashboardModel = Dashboard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable lorvilia.opencart.mobikul.handlers.MainActivityHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // No mask in executeBindings includes 0x2. The handler is read on each tap in
            // onItemClick instead, so a new handler takes effect on the next click even before any
            // rebind runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mainHandler);
        super.requestRebind();
    }

    /**
     * Entered from the PositionClickListener instances built in the constructor, with the id each
     * was given. The handler is copied once into a local, so the null check and the call use the
     * same reference. A null handler, or an id with no case, makes the tap do nothing.
     */
    @Override
    public void onItemClick(int positionClicked, View clickedView) {
        // handler set?
        lorvilia.opencart.mobikul.handlers.MainActivityHandler handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        switch(positionClicked) {
            case 1: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClickWishlist(clickedView);
                }
                break;
            }
            case 13: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClickAddProduct(clickedView);
                }
                break;
            }
            case 9: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClickDownloadProducts(clickedView);
                }
                break;
            }
            case 4: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClickNotification(clickedView);
                }
                break;
            }
            case 16: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClickSellerOrder(clickedView);
                }
                break;
            }
            case 2: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClickAddressBook(clickedView);
                }
                break;
            }
            case 10: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClickReward(clickedView);
                }
                break;
            }
            case 17: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClickLogout(clickedView);
                }
                break;
            }
            case 5: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClickDashBoard(clickedView);
                }
                break;
            }
            case 3: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClickMyOrders(clickedView);
                }
                break;
            }
            case 11: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClickTransaction(clickedView);
                }
                break;
            }
            case 19: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClickSignUp(clickedView);
                }
                break;
            }
            case 6: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClickEditAccountInformation(clickedView);
                }
                break;
            }
            case 18: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClickLogin(clickedView);
                }
                break;
            }
            case 14: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClickProductList(clickedView);
                }
                break;
            }
            case 12: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClickOrderReturn(clickedView);
                }
                break;
            }
            case 8: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClickChangePassword(clickedView);
                }
                break;
            }
            // This case calls onClickMiscItem with no arguments, unlike the others, which all pass
            // the clicked view.
            case 7: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClickMiscItem();
                }
                break;
            }
            case 15: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClickSellerDashboard(clickedView);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dashboardSeller = false;
        boolean dashboardLoggedIn = false;
        // Snapshot of the model, so every read in this pass uses one object even if setDashboard
        // runs meanwhile.
        lorvilia.opencart.mobikul.viewmodel.AccountDashboardModel Dashboard = dashboardModel;
        // These VISIBLE defaults reach the views only under the same mask that computes them, so a
        // pass that skips a group never applies the default.
        int scrollViewVisibility = View.VISIBLE;
        int externalViewVisibility = View.VISIBLE;
        int sellerViewsVisibility = View.VISIBLE;


        // Union of the masks below; when only the handler bit is set, none of the model getters
        // run.
        if ((dirtyFlags & 0x3dL) != 0) {

            // 0x25 is full rebind, model replaced, or login/loggedIn changed. A null model counts
            // as logged out.
            if ((dirtyFlags & 0x25L) != 0) {
                // read Dashboard.isLoggedIn()
                dashboardLoggedIn = Dashboard != null ? Dashboard.isLoggedIn() : false;
                if((dirtyFlags & 0x25L) != 0) {
                    if(dashboardLoggedIn) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // read Dashboard.isLoggedIn() ? View.GONE : View.VISIBLE
                externalViewVisibility = ((dashboardLoggedIn) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read Dashboard.isLoggedIn() ? View.VISIBLE : View.GONE
                scrollViewVisibility = ((dashboardLoggedIn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x29 is full rebind, model replaced, or seller changed; a null model counts as not a
            // seller.
            if ((dirtyFlags & 0x29L) != 0) {
                // read Dashboard.isSeller()
                dashboardSeller = Dashboard != null ? Dashboard.isSeller() : false;
                if((dirtyFlags & 0x29L) != 0) {
                    if(dashboardSeller) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x29L) != 0) {
                    if(dashboardSeller) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read Dashboard.isSeller() ? View.VISIBLE : View.GONE
                sellerViewsVisibility = ((dashboardSeller) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x31L) != 0 && Dashboard != null) {

                    // result is not used by any view
                    Dashboard.isAccountActive();
            }
        }
        // The listener objects are final and never replaced, so they are attached only on a full
        // rebind rather than on every model change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.addProductView.setOnClickListener(addProductClickListener);
            this.changePasswordView.setOnClickListener(changePasswordClickListener);
            this.dashboardView.setOnClickListener(dashboardClickListener);
            this.downloadView.setOnClickListener(downloadClickListener);
            this.editAccountView.setOnClickListener(editAccountClickListener);
            this.logoutView.setOnClickListener(logoutClickListener);
            this.miscView.setOnClickListener(miscClickListener);
            this.notificationView.setOnClickListener(notificationClickListener);
            this.orderReturnView.setOnClickListener(orderReturnClickListener);
            this.productListView.setOnClickListener(productListClickListener);
            this.rewardView.setOnClickListener(rewardClickListener);
            this.sellerDashboardView.setOnClickListener(sellerDashboardClickListener);
            this.sellerOrderView.setOnClickListener(sellerOrderClickListener);
            this.transactionView.setOnClickListener(transactionClickListener);
            this.cardSection3.setOnClickListener(wishlistClickListener);
            this.loginButton.setOnClickListener(loginClickListener);
            this.signUpButton.setOnClickListener(signUpClickListener);

            this.addressBookCard.setOnClickListener(addressBookClickListener);

            this.ordersCard.setOnClickListener(myOrdersClickListener);
        }
        // Applied only when this pass computed the values, so an unrelated change cannot reset the
        // views to the VISIBLE defaults.
        if ((dirtyFlags & 0x25L) != 0) {

            this.scrollView.setVisibility(scrollViewVisibility);
            this.externalViewContainer.setVisibility(externalViewVisibility);
        }
        // All eight seller views switch together; adding a view to this group means setting its
        // visibility here as well.
        if ((dirtyFlags & 0x29L) != 0) {

            this.divider1.setVisibility(sellerViewsVisibility);
            this.cardSection1.setVisibility(sellerViewsVisibility);
            this.divider2.setVisibility(sellerViewsVisibility);
            this.cardSection2.setVisibility(sellerViewsVisibility);
            this.divider3.setVisibility(sellerViewsVisibility);
            this.cardSection4.setVisibility(sellerViewsVisibility);
            this.divider4.setVisibility(sellerViewsVisibility);
            this.cardSection5.setVisibility(sellerViewsVisibility);
        }
    }
}
