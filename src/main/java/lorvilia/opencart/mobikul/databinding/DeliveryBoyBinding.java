/*
 * Abstract binding for the delivery boy layout that keeps its title, avatar, name, phone, email
 * and call button views under shorter names and inflates the layout detached.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import lorvilia.opencart.mobikul.LayoutIds;

public abstract class DeliveryBoyBinding extends ViewDataBinding {

  public final TextView titleText;
  public final CircleImageView avatarImage;
  public final TextView nameText;
  public final TextView phoneText;
  public final TextView emailText;
  public final Button callButton;

  /**
   * Each argument maps to one field in the same order; a swap among the four TextView arguments
   * would still compile but would put data in the wrong view.
   */
  protected DeliveryBoyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deliveryBoyTxtVw, CircleImageView deliveryBoyImageVw, TextView deliveryBoyNameTxt,
      TextView deliverBoymobTxt, TextView deliverBoyEmailTxt, Button deliveryBoyCallBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = deliveryBoyTxtVw;
    this.avatarImage = deliveryBoyImageVw;
    this.nameText = deliveryBoyNameTxt;
    this.phoneText = deliverBoymobTxt;
    this.emailText = deliverBoyEmailTxt;
    this.callButton = deliveryBoyCallBtn;
  }


  public static DeliveryBoyBinding inflate(LayoutInflater inflater) {
    // Delegates to the two-argument form with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

  @Deprecated
  public static DeliveryBoyBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the returned root is unattached and gets no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.delivery_boy_layout, null, false, component);
    }

}
