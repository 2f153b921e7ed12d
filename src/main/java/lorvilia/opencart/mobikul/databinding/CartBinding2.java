/*
 * Concrete cart screen binding: it finds the layout's views by slot index, keeps one click
 * listener per cart action and forwards each click to the current CartHandler. The constructor
 * builds nine PositionClickListener objects, each with a code from 1 to 9, and its invalidateAll
 * schedules executeBindings, which attaches them to nine views. A click reaches onItemClick with
 * its code, and the code picks the handler method. The handler is read at click time, so it may be
 * set before or after binding. dirtyFlags is the state shared by the setters and executeBindings,
 * and it is only touched under the object's lock.
 */
package lorvilia.opencart.mobikul.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import lorvilia.opencart.mobikul.BR;
import lorvilia.opencart.mobikul.ViewIds;
import lorvilia.opencart.mobikul.handlers.CartHandler;
import lorvilia.opencart.mobikul.ui.click.PositionClickListener;

public class CartBinding2 extends CartBinding implements PositionClickListener.ItemClickCallback {

  /**
   * No included layouts are declared, so mapBindings resolves views only through tags and the id
   * map below.
   */
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Maps each view id to its slot in the bindings array; slots 11 to 44 come from ids, while slots
   * 0 to 10 are not in this map and are left to mapBindings' own tag lookup.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  /**
   * Bit 2 means the listeners must be attached and bit 1 marks a handler change; the starting
   * value of -1 sets every bit until the constructor's invalidateAll sets it to 2.
   */
  private long dirtyFlags = -1L;
  private final MaterialButton checkoutButton2;
  private final TextView subtotalText2;
  private final Button couponApplyButton;
  private final Button couponCancelButton;
  /**
   * Nine listeners, one per action code; they are created once and reattached whenever
   * executeBindings sees bit 2.
   */
  private final View.OnClickListener discountListener;
  private final View.OnClickListener cartListener;
  private final View.OnClickListener voucherListener;
  private final View.OnClickListener checkoutListener;
  private final View.OnClickListener continueShopListener;
  private final View.OnClickListener proceedListener;
  private final View.OnClickListener emptyCartListener;
  private final View.OnClickListener couponListener;
  private final View.OnClickListener refreshListener;
  /**
   * Read on every click rather than captured by the listeners; while it is null, every click does
   * nothing.
   */
  private CartHandler cartHandler;
  private final TextView countText;
  private final TextView totalText;
  private final TextView shippingText;
  private final RelativeLayout checkoutLayout;
  private final Button checkoutButton;
  private final MaterialButton clearButton;

  static {
    viewIdMap.put(ViewIds.toolbar, 11);
    viewIdMap.put(ViewIds.svHeader, 12);
    viewIdMap.put(ViewIds.errorTv, 13);
    viewIdMap.put(ViewIds.emptyCart, 14);
    viewIdMap.put(ViewIds.errorBStn, 15);
    viewIdMap.put(ViewIds.scroll_view, 16);
    viewIdMap.put(ViewIds.scrollViewMainContainer, 17);
    viewIdMap.put(ViewIds.outOfStockError, 18);
    viewIdMap.put(ViewIds.itemsOnTop, 19);
    viewIdMap.put(ViewIds.totalAmountOnTop, 20);
    viewIdMap.put(ViewIds.linearLayoutMain, 21);
    viewIdMap.put(ViewIds.cart_recycler, 22);
    viewIdMap.put(ViewIds.linearLaoyutAddMoreFromWishlist, 23);
    viewIdMap.put(ViewIds.linearLaoyutAddMoreFromWishlistChild, 24);
    viewIdMap.put(ViewIds.WishListImage, 25);
    viewIdMap.put(ViewIds.WishListText, 26);
    viewIdMap.put(ViewIds.EmptyCartTitle, 27);
    viewIdMap.put(ViewIds.linearLaoyutDiscountTop, 28);
    viewIdMap.put(ViewIds.reward_card, 29);
    viewIdMap.put(ViewIds.rewardDiscountTop, 30);
    viewIdMap.put(ViewIds.reward_tv, 31);
    viewIdMap.put(ViewIds.reward_points_tv, 32);
    viewIdMap.put(ViewIds.reward_edittxt, 33);
    viewIdMap.put(ViewIds.coupon_container, 34);
    viewIdMap.put(ViewIds.coupon_edittxt, 35);
    viewIdMap.put(ViewIds.voucher_container, 36);
    viewIdMap.put(ViewIds.linearLaoyutApplyVoucher, 37);
    viewIdMap.put(ViewIds.voucher_edittxt, 38);
    viewIdMap.put(ViewIds.linearLaoyutCartTotals, 39);
    viewIdMap.put(ViewIds.linearLaoyutDiscount, 40);
    viewIdMap.put(ViewIds.discoutCOdeET, 41);
    viewIdMap.put(ViewIds.discountApplyBtn, 42);
    viewIdMap.put(ViewIds.discountCancelBtn, 43);
    viewIdMap.put(ViewIds.main_progress_bar, 44);
  }

  public CartBinding2(DataBindingComponent bindingComponent, View root) {
    // An array size of 45 covers the highest slot, 44, which holds the progress bar.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, includes, viewIdMap));
  }

  private CartBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Hands the resolved views to CartBinding in its parameter order; each cast must match the
    // view type in that slot, or a ClassCastException is thrown here.
    super(bindingComponent, root, 0, (Button) bindings[27], (ImageView) bindings[25],
        (TextView) bindings[26], (AppBarLayout) bindings[1], (RecyclerView) bindings[22],
        (TextView) bindings[3], (CardView) bindings[34], (EditText) bindings[35],
        (Button) bindings[42], (Button) bindings[43], (EditText) bindings[41],
        (TextView) bindings[4], (TextView) bindings[14], (Button) bindings[15],
        (TextView) bindings[13], (TextView) bindings[5], (TextView) bindings[19],
        (LinearLayout) bindings[23], (LinearLayout) bindings[24], (LinearLayout) bindings[37],
        (LinearLayout) bindings[39], (LinearLayout) bindings[40], (LinearLayout) bindings[28],
        (LinearLayout) bindings[21], (ProgressBar) bindings[44], (RelativeLayout) bindings[0],
        (TextView) bindings[18], (MaterialButton) bindings[10], (Button) bindings[7],
        (CardView) bindings[29], (LinearLayout) bindings[30], (EditText) bindings[33],
        (TextView) bindings[32], (TextView) bindings[31], (ScrollView) bindings[16],
        (LinearLayout) bindings[17], (RelativeLayout) bindings[12], (View) bindings[11],
        (TextView) bindings[20], (CardView) bindings[36], (EditText) bindings[38]);
    // Each view taken from a tagged slot has its binding tag cleared after capture.
    this.appBarLayout.setTag(null);
    // These six views are also kept in private fields because executeBindings attaches listeners
    // to them directly.
    this.countText = (TextView) bindings[3];
    this.totalText = (TextView) bindings[4];
    this.shippingText = (TextView) bindings[5];
    this.checkoutLayout = (RelativeLayout) bindings[0];
    this.checkoutButton = (Button) bindings[7];
    this.clearButton = (MaterialButton) bindings[10];
    this.countText.setTag(null);
    this.totalText.setTag(null);
    this.shippingText.setTag(null);
    // Slots 2, 6, 8 and 9 are held only here and are not passed to CartBinding.
    this.checkoutButton2 = (MaterialButton) bindings[2];
    this.checkoutButton2.setTag(null);
    this.subtotalText2 = (TextView) bindings[6];
    this.subtotalText2.setTag(null);
    this.couponApplyButton = (Button) bindings[8];
    this.couponApplyButton.setTag(null);
    this.couponCancelButton = (Button) bindings[9];
    this.couponCancelButton.setTag(null);
    this.checkoutLayout.setTag(null);
    this.checkoutButton.setTag(null);
    this.clearButton.setTag(null);
    // Ties the root view to this binding so the binding can be recovered from the view later.
    this.setRootTag(root);
    // Codes must match the cases in onItemClick; for example, code 8 ends in onClickVoucherCode
    // and code 9 ends in onClickProceedToCheckout.
    this.discountListener = new PositionClickListener(this, 5);
    this.cartListener = new PositionClickListener(this, 1);
    this.voucherListener = new PositionClickListener(this, 8);
    this.checkoutListener = new PositionClickListener(this, 6);
    this.continueShopListener = new PositionClickListener(this, 2);
    this.proceedListener = new PositionClickListener(this, 9);
    this.emptyCartListener = new PositionClickListener(this, 3);
    this.couponListener = new PositionClickListener(this, 7);
    this.refreshListener = new PositionClickListener(this, 4);
    // Must run last, after every listener exists, because the executeBindings pass it schedules
    // attaches them.
    this.invalidateAll();
  }

  @Override
  public void setCartHandler(CartHandler handler) {
    this.cartHandler = handler;
    // The lock keeps this update from racing with executeBindings reading and clearing the flags.
    synchronized (this) {
      this.dirtyFlags |= 1L;
    }
    this.notifyPropertyChanged(BR.cartHandler);

    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.cartHandler == variableId) {
      setCartHandler((CartHandler) variable);
      return true;
    }
    return false;
  }

  @Override
  public final void onItemClick(int position, View view) {
    boolean handlerNotNull;
    CartHandler handler;
    switch (position) {
      // Code 1 comes from checkoutButton2 and calls the handler without passing the view.
      case 1:
        handler = cartHandler;
        handlerNotNull = handler!=null;
        if (handlerNotNull) {
          handler.onClickCart();
        }
        break;
      case 2:
        handler = cartHandler;
        handlerNotNull = handler!=null;
        if (handlerNotNull) {
          handler.onClickContinueShop(view);
        }
        break;
      // Code 3 comes from totalText and passes the clicked view on.
      case 3:
        handler = cartHandler;
        handlerNotNull = handler!=null;
        if (handlerNotNull) {
          handler.onClickEmptyCart(view);
        }
        break;
      case 4:
        handler = cartHandler;
        handlerNotNull = handler!=null;
        if (handlerNotNull) {
          handler.onClickRefresh();
        }
        break;
      // Codes 5 and 7 both call onClickCouponCode; code 5 comes from subtotalText2 and code 7 from
      // couponApplyButton.
      case 5:
        handler = cartHandler;
        handlerNotNull = handler!=null;
        if (handlerNotNull) {
          handler.onClickCouponCode(view);
        }
        break;
      // Code 6 is attached to clearButton and calls onClickReward.
      case 6:
        handler = cartHandler;
        handlerNotNull = handler!=null;
        if (handlerNotNull) {
          handler.onClickReward(view);
        }
        break;
      case 7:
        handler = cartHandler;
        handlerNotNull = handler!=null;
        if (handlerNotNull) {
          handler.onClickCouponCode(view);
        }
        break;
      case 8:
        handler = cartHandler;
        handlerNotNull = handler!=null;
        if (handlerNotNull) {
          handler.onClickVoucherCode(view);
        }
        break;
      case 9:
        handler = cartHandler;
        handlerNotNull = handler!=null;
        if (handlerNotNull) {
          handler.onClickProceedToCheckout(view);
        }
        break;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    // Only bit 2, which invalidateAll sets, attaches listeners. For example, after setCartHandler
    // alone the flags are 1, and 1 & 2 is 0, so this block is skipped.
    if ((dirtyFlags & 2L) != 0L) {
      this.countText.setOnClickListener(this.continueShopListener);
      this.totalText.setOnClickListener(this.emptyCartListener);
      this.shippingText.setOnClickListener(this.refreshListener);
      this.checkoutButton2.setOnClickListener(this.cartListener);
      this.subtotalText2.setOnClickListener(this.discountListener);
      this.couponApplyButton.setOnClickListener(this.couponListener);
      this.couponCancelButton.setOnClickListener(this.voucherListener);
      this.checkoutButton.setOnClickListener(this.proceedListener);
      this.clearButton.setOnClickListener(this.checkoutListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2L;
    }
    this.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
