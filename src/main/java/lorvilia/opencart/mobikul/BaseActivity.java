/*
 * Screens extend this class to share connection checks, the offline alert, the store language,
 * keyboard hiding and the options menu, along with two SharedPreferences files opened in onCreate.
 * onCreateOptionsMenu inflates the menu and hands it to setMenu, which keeps the cart and bell
 * items for later badge updates. A subclass that overrides onCreateOptionsMenu without calling
 * either, as Cart does, leaves getMenu, getItemCart and getItemBell null. isOnline stores a check
 * result that isInternetAvailable returns later, while isInternetConnAvailable checks again on
 * every call.
 */
package lorvilia.opencart.mobikul;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import org.json.JSONObject;

import java.util.Locale;

import lorvilia.opencart.mobikul.analytics.MobikulApplication;
import lorvilia.opencart.mobikul.dialog.ConfigHelper;
import lorvilia.opencart.mobikul.helper.AppKeys;

/**
 * Parent of the app's screens: network state, the offline dialog, the stored language, the
 * keyboard, and the shared options menu (bell, search, wishlist, cart).
 */
public class BaseActivity extends AppCompatActivity {

    public MobikulApplication mMobikulApplication;

    private MenuItem itemCart;
    private MenuItem itemBell;
    private Menu menu;
    private SharedPreferences shared;
    private SharedPreferences configShared;
    private Toolbar toolbarLoginActivity;
    /**
     * Starts true, so a screen that reads isInternetAvailable before isOnline or
     * setInternetAvailable has run is treated as online.
     */
    private boolean isInternetAvailable = true;
    /** Texts of the store (e.g. "text_login") screens show in their dialogs; empty until a screen sets them. */
    private JSONObject responseObject = new JSONObject();

    /**
     * Checks the connection and keeps the result in isInternetAvailable.
     */
    public void isOnline() {
        isInternetAvailable = isCheckOnline();
    }

    public boolean isCheckOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline rather than causing a failure.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when no network is active, so both no network and a network
        // that is still connecting give false.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Returns the last stored result without checking again.
     */
    public boolean isInternetAvailable() {
        return isInternetAvailable;
    }

    public void setInternetAvailable(boolean internetAvailable) {
        isInternetAvailable = internetAvailable;
    }

    /**
     * Checked on demand, for pull-to-refresh.
     */
    public boolean isInternetConnAvailable() {
        return isCheckOnline();
    }

    /**
     * Tells the user there is no connection.
     */
    public void showDialog(Activity activity) {
        // The OK button has no listener, so it only closes the alert.
        new AlertDialog.Builder(activity)
                .setTitle(StringResources.warning)
                .setMessage(StringResources.intenet_unavailable)
                .setPositiveButton(StringResources.ok, null)
                .show();
    }

    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void hideKeyword(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the window's decor view supplies the window token, so the keyboard
        // can still be hidden.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideSoftKeyboard(view);
    }

    public void trackException(Exception e, Context context) {
        // The log tag is the context's simple class name, e.g. Cart.
        Log.e(context.getClass().getSimpleName(), "exception", e);
    }

    /**
     * Applies the store language saved with the session ("en-gb" gives the locale "en").
     */
    public void setLocale() {
        String languageCode = ConfigHelper.ApiHeaders.INSTANCE.getLanguageCode(this);
        if (languageCode == null || languageCode.isEmpty()) {
            return;
        }
        // Only the part before the first '-' or '_' is kept: "pt_BR" gives "pt" and "zh-hk" gives
        // "zh".
        Locale locale = new Locale(languageCode.split("[-_]")[0]);
        // Locale.setDefault changes the default for the whole process, while updateConfiguration
        // changes only this activity's resources, so only strings looked up afterwards follow the
        // new locale.
        Locale.setDefault(locale);
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both preference files are opened here, so getShared and getConfigShared return null
        // until super.onCreate has run.
        shared = getSharedPreferences(AppKeys.INSTANCE.getCustomerDataKey(), MODE_PRIVATE);
        configShared = getSharedPreferences(AppKeys.INSTANCE.getConfigureViewKey(), MODE_PRIVATE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.main, menu);
        setMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow, and it acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public Menu getMenu() {
        return menu;
    }

    /**
     * Keeps the menu and its cart and bell items for the badges.
     */
    public void setMenu(Menu menu) {
        this.menu = menu;
        // findItem returns null for an id the menu lacks, so a menu without the cart or bell item
        // leaves that field null.
        itemCart = menu.findItem(ViewIds.action_cart);
        itemBell = menu.findItem(ViewIds.action_bell);
    }

    public MenuItem getItemCart() {
        return itemCart;
    }

    public void setItemCart(MenuItem itemCart) {
        this.itemCart = itemCart;
    }

    public MenuItem getItemBell() {
        return itemBell;
    }

    public void setItemBell(MenuItem itemBell) {
        this.itemBell = itemBell;
    }

    public SharedPreferences getShared() {
        return shared;
    }

    public void setShared(SharedPreferences shared) {
        this.shared = shared;
    }

    public SharedPreferences getConfigShared() {
        return configShared;
    }

    public void setConfigShared(SharedPreferences configShared) {
        this.configShared = configShared;
    }

    /** A toolbar holding a title view (id title) shows the screen's title there, so its own title stays off. */
    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        // getSupportActionBar is non-null right after super.setSupportActionBar with a non-null
        // toolbar, and the title is hidden only when the toolbar contains the title view.
        if (toolbar != null && toolbar.findViewById(ViewIds.title) != null) getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    public Toolbar getToolbarLoginActivity() {
        return toolbarLoginActivity;
    }

    public void setToolbarLoginActivity(Toolbar toolbarLoginActivity) {
        this.toolbarLoginActivity = toolbarLoginActivity;
    }

    public JSONObject getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(JSONObject responseObject) {
        this.responseObject = responseObject;
    }
}
