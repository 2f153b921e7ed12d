/*
 * Gives typed access to the views of a checkout or account form: email, password, telephone,
 * address, city, postcode and zone, company, fax, website, order note, customer group radio
 * groups, agreement and gift check boxes, custom fields, a progress bar and a submit button. The
 * protected constructor stores a final subset of the views it is passed. A second group of
 * non-final public fields, for register-form views, is left unset here. A FormHandler and an
 * AccountViewModel sit in protected fields that are written through abstract setters and read back
 * by plain getters.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;
import lorvilia.opencart.mobikul.handlers.FormHandler;
import lorvilia.opencart.mobikul.viewmodel.AccountViewModel;

public abstract class CheckoutFormBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountFormEmailInput;

  @NonNull
  public final EditText accountFormPasswordInput;

  @NonNull
  public final EditText accountFormTelephoneInput;

  @NonNull
  public final EditText accountFormAddressInput;

  @NonNull
  public final EditText accountFormCityInput;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CheckBox checkout2AgreeCheckbox;

  @NonNull
  public final TextInputLayout checkout2Postcode;

  @NonNull
  public final EditText checkout2PostcodeInput;

  @NonNull
  public final Spinner checkout2PostcodeZone;

  @NonNull
  public final EditText checkout_company;

  @NonNull
  public final EditText checkout_fax;

  @NonNull
  public final EditText checkout_website;

  @NonNull
  public final RadioGroup getCustomerGroups;

  @NonNull
  public final RadioGroup getGuestCustomerGroups;

  @NonNull
  public final EditText ordernoteInput;

  /**
   * simpleFields is the container row, simpleFieldsInput its editable field and simpleFieldsView
   * the TextInputLayout wrapper, three distinct views.
   */
  @NonNull
  public final LinearLayout simpleFields;

  @NonNull
  public final EditText simpleFieldsInput;

  @NonNull
  public final TextInputLayout simpleFieldsView;

  @NonNull
  public final CircleImageView translateButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner customSpinnerView;

  @NonNull
  public final EditText customSpinnerViewInput;

  @NonNull
  public final CheckBox checkout2GiftCheckbox;

  @NonNull
  public final EditText customSingleFields;

  /**
   * Typed as a plain View, so callers must cast it to use any toolbar-specific methods.
   */
  @NonNull
  public final View toolbarLayout;

  @NonNull
  public final RadioButton guestCustomerGroups;

  @NonNull
  public final RadioButton getCustomerGroupsItem;

  protected FormHandler formHandler;

  protected AccountViewModel cartModel;

  /**
   * The register form's own views (layout activity_create_account), set by CheckoutFormBindingImpl:
   * the toolbar holder is toolbarLayout, the zone spinner regionSpinner.
   */
  public android.widget.Spinner regionSpinner;
  /**
   * These register-form fields are neither final nor assigned by this constructor, so each reads
   * null until something sets it. Code that touches them must run after they are filled, or check
   * for null.
   */
  public android.widget.Spinner countrySpinner;
  public View profileImage;
  public RadioGroup isSubscribed;
  public RadioGroup groupId;
  public CheckBox becomeSeller;
  public EditText storeName;
  public TextView tAndC;
  public View progress;
  public View mainContainer;
  public EditText firstNameInput;
  public EditText lastNameInput;
  public EditText confirmPasswordInput;

  /**
   * Label and wrapper parameters such as accountFormEmail, accountFormReward, accountFormZone,
   * companyName, checkout2PostCode, customerGroupsButton and customSingleFieldsLayout are accepted
   * but not stored. checkout2Postcode, which is kept, and checkout2PostCode, which is dropped,
   * differ only in letter case.
   */
  protected CheckoutFormBinding(Object _bindingComponent, View _root, int localFieldCount,
      TextInputLayout accountFormEmail, EditText accountFormEmailInput,
      TextInputLayout accountFormPassword, EditText accountFormPasswordInput,
      TextView accountFormReward, TextView accountFormRewardInput,
      TextInputLayout accountFormTelephone, EditText accountFormTelephoneInput,
      TextInputLayout accountFormAddress, EditText accountFormAddressInput,
      TextInputLayout accountFormCity, EditText accountFormCityInput, TextView accountFormZone,
      LinearLayout accountFormZoneDropdown, AppBarLayout appBar, CheckBox checkout2AgreeCheckbox,
      LinearLayout checkout2AgreeLayout, TextInputLayout checkout2Postcode,
      EditText checkout2PostcodeInput, Spinner checkout2PostcodeZone,
      TextView checkout2PostcodeZoneInput, EditText checkout_company,
      TextInputLayout checkout_fax_layout, EditText checkout_fax,
      TextInputLayout checkout_website_layout, EditText checkout_website,
      TextInputLayout companyName, RadioGroup getCustomerGroups,
      RadioGroup getGuestCustomerGroups, EditText ordernoteInput, TextInputLayout checkout2PostCode,
      LinearLayout simpleFields, RadioButton customerGroupsButton, RadioButton guestCustomerGroupsButton,
      EditText simpleFieldsInput, LinearLayout simpleFieldsLayout, TextInputLayout simpleFieldsView,
      CircleImageView translateButton, ProgressBar progressBar, MaterialButton submitButton,
      TextView customSingleFieldsView, ScrollView scrollView, CheckBox checkout2Checkbox,
      Spinner customSpinnerView, EditText customSpinnerViewInput, CheckBox checkout2GiftCheckbox,
      EditText customSingleFields, TextInputLayout customSingleFieldsLayout,
      View toolbarLayout, RadioButton guestCustomerGroups, RadioButton getCustomerGroupsItem) {
    // Each final field is assigned exactly once below, after ViewDataBinding has recorded the root
    // and local field count.
    super(_bindingComponent, _root, localFieldCount);
    this.accountFormEmailInput = accountFormEmailInput;
    this.accountFormPasswordInput = accountFormPasswordInput;
    this.accountFormTelephoneInput = accountFormTelephoneInput;
    this.accountFormAddressInput = accountFormAddressInput;
    this.accountFormCityInput = accountFormCityInput;
    this.appBar = appBar;
    this.checkout2AgreeCheckbox = checkout2AgreeCheckbox;
    this.checkout2Postcode = checkout2Postcode;
    this.checkout2PostcodeInput = checkout2PostcodeInput;
    this.checkout2PostcodeZone = checkout2PostcodeZone;
    this.checkout_company = checkout_company;
    this.checkout_fax = checkout_fax;
    this.checkout_website = checkout_website;
    this.getCustomerGroups = getCustomerGroups;
    this.getGuestCustomerGroups = getGuestCustomerGroups;
    this.ordernoteInput = ordernoteInput;
    this.simpleFields = simpleFields;
    this.simpleFieldsInput = simpleFieldsInput;
    this.simpleFieldsView = simpleFieldsView;
    this.translateButton = translateButton;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
    this.scrollView = scrollView;
    this.customSpinnerView = customSpinnerView;
    this.customSpinnerViewInput = customSpinnerViewInput;
    this.checkout2GiftCheckbox = checkout2GiftCheckbox;
    this.customSingleFields = customSingleFields;
    this.toolbarLayout = toolbarLayout;
    this.guestCustomerGroups = guestCustomerGroups;
    this.getCustomerGroupsItem = getCustomerGroupsItem;
  }

  /**
   * Abstract: whether the value is written to formHandler, and whether a rebind is requested,
   * depends on the subclass.
   */
  public abstract void setFormHandler(@Nullable FormHandler formHandler);

  public abstract void setCartModel(@Nullable AccountViewModel cartModel);

  /**
   * Returns the field directly, which is null while it is unset.
   */
  @Nullable
  public FormHandler getFormHandler() {
    return formHandler;
  }

  /**
   * Returns cartModel as stored, with the same null rule as getFormHandler.
   */
  @Nullable
  public AccountViewModel getCartModel() {
    return cartModel;
  }
}
