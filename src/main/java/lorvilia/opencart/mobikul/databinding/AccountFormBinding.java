/*
 * Holds typed references to the views of an account form layout so callers can read its inputs and
 * drive the country and zone spinners without looking views up. A subclass passes every view to
 * the protected constructor. The constructor gives the root and local field count to
 * ViewDataBinding and keeps only a subset as public final fields; the other views it receives get
 * no field here. The class declares no bindable variables, setters or inflate methods, so any
 * binding behaviour lives in the subclass.
 */
package lorvilia.opencart.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AccountFormBinding extends ViewDataBinding {
  @NonNull
  public final EditText email;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText firstnameInput;

  @NonNull
  public final EditText editAccountOldPassword;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editConfirmPassword;

  @NonNull
  public final EditText fax;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final CheckBox newsBox;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final RelativeLayout firstLay;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final Spinner zoneSpinner;

  @NonNull
  public final View zoneSpinnerView;

  @NonNull
  public final RadioButton zoneSpinnerCollapsedView;

  /**
   * Arguments arrive in a fixed order. Parameters such as fistname, firstnameHint,
   * editConfirmPasswordLayout, headerTitle, button, originLayout, customerGroupsLinear, fab and
   * progressAccountForm are accepted but not kept, so this class offers no handle on those views.
   * Every field is final and set once here, so the subclass must supply each view at construction.
   */
  protected AccountFormBinding(Object _bindingComponent, View _root, int localFieldCount,
      EditText email, EditText emailInput, TextView fistname, TextView firstnameHint,
      EditText firstnameInput, EditText editAccountOldPassword, EditText editPassword,
      EditText editConfirmPassword, TextView editConfirmPasswordLayout, EditText fax, LinearLayout headerLayout,
      TextView headerTitle, AppBarLayout appBar, Button button, Button loginButton,
      CheckBox newsBox, ScrollView originLayout, Spinner countrySpinner,
      RadioGroup customerGroupsLinear, TextView customerGroupsHeading, MaterialButton buttonSubmit,
      FloatingActionButton fab, RelativeLayout firstLay, CardView cardLayout,
      RadioButton customerGroupsView, ProgressBar progressAccountForm, Spinner zoneSpinner,
      View zoneSpinnerView, RadioButton zoneSpinnerCollapsedView) {
    // Java requires super to run before any field is assigned; localFieldCount tells
    // ViewDataBinding how many observable locals it must track.
    super(_bindingComponent, _root, localFieldCount);
    this.email = email;
    this.emailInput = emailInput;
    this.firstnameInput = firstnameInput;
    this.editAccountOldPassword = editAccountOldPassword;
    this.editPassword = editPassword;
    this.editConfirmPassword = editConfirmPassword;
    this.fax = fax;
    this.headerLayout = headerLayout;
    this.appBar = appBar;
    this.loginButton = loginButton;
    this.newsBox = newsBox;
    this.countrySpinner = countrySpinner;
    this.buttonSubmit = buttonSubmit;
    this.firstLay = firstLay;
    this.cardLayout = cardLayout;
    this.zoneSpinner = zoneSpinner;
    this.zoneSpinnerView = zoneSpinnerView;
    this.zoneSpinnerCollapsedView = zoneSpinnerCollapsedView;
  }
}
