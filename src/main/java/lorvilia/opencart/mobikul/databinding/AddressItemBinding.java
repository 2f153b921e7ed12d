/*
 * Binds one address row: a text view for the address plus edit and delete buttons. An AddressItem
 * model and an AddressActionHandler are the bindable variables, filled through abstract setters in
 * a subclass. The static inflate methods build the row from LayoutIds.address_items through
 * ViewDataBinding.inflateInternal; the short form supplies DataBindingUtil's default component.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import lorvilia.opencart.mobikul.LayoutIds;
import lorvilia.opencart.mobikul.handlers.AddressActionHandler;
import lorvilia.opencart.mobikul.data.AddressItem;

public abstract class AddressItemBinding extends ViewDataBinding {
  @Bindable
  protected AddressItem addressModel;

  @Bindable
  protected AddressActionHandler addressHandler;

  @NonNull
  public final TextView addressContentText;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final MaterialButton deleteButton;

  /**
   * The addressArrow view is accepted but not stored as a field.
   */
  protected AddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressContentText, MaterialButton editButton, MaterialButton deleteButton,
      ImageView addressArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressContentText = addressContentText;
    this.editButton = editButton;
    this.deleteButton = deleteButton;
  }

  public abstract void setAddressModel(@Nullable AddressItem addressModel);

  public abstract void setAddressHandler(@Nullable AddressActionHandler addressHandler);

  /**
   * When root is given it supplies layout parameters, and attachToRoot decides whether the row is
   * also added to it.
   */
  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the binding made for LayoutIds.address_items is an AddressItemBinding; any
    // other binding type there fails with ClassCastException.
    return (AddressItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.address_items, root, attachToRoot, component);
  }
}
