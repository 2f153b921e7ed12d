/*
 * The token is saved before registerDevice is called, so the local copy exists even if the request
 * fails. For a message, the unread set is updated before the notification is posted. unreadPrefs
 * and unreadKey are public so that code reading that set uses the same preference file and key.
 */
package lorvilia.opencart.mobikul.gcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import lorvilia.opencart.mobikul.NotificationActivity;
import lorvilia.opencart.mobikul.R;
import lorvilia.opencart.mobikul.helper.AppKeys;
import lorvilia.opencart.mobikul.model.basemodel.BaseModel;
import lorvilia.opencart.mobikul.networkManager.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Push messages: a new registration token is kept (AppKeys.firebaseTokenKey) and sent to the shop;
 * a message the shop sends ("id", "title", "content") is added to the unread set the home screen's
 * bell counts and shown as a notification that opens the notifications screen.
 */
public final class MyInstanceIDListenerService extends FirebaseMessagingService {

    public static final String unreadPrefs = "com.lorvilia.mobikul.notification";
    public static final String unreadKey = "mUnreadNotifications";
    private static final String channelId = "shop";

    @Override
    public void onNewToken(String token) {
        getSharedPreferences(AppKeys.INSTANCE.getCustomerDataKey(), Context.MODE_PRIVATE).edit()
                .putString(AppKeys.INSTANCE.getFirebaseTokenKey(), token).apply();
        // Both callbacks are empty, so a failed registration is neither retried nor reported here.
        ApiClient.Companion.registerDevice(this, token, new Callback<BaseModel>() {
            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
            }
        });
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        String id = data.get("id");
        // A message without an "id" is dropped: it adds no unread entry and posts no notification.
        if (id == null) return;
        SharedPreferences prefs = getSharedPreferences(unreadPrefs, Context.MODE_PRIVATE);
        // The set is copied because the one returned by getStringSet must not be modified. It
        // starts empty on first use, and adding an id already present leaves the count unchanged.
        Set<String> unread = new HashSet<>(prefs.getStringSet(unreadKey, new HashSet<>()));
        unread.add(id);
        prefs.edit().putStringSet(unreadKey, unread).apply();

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from API 26 on. Creating the channel with the same id on
        // each message does not add a duplicate channel.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(channelId,
                    getString(R.string.fcm_fallback_notification_channel_label), NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, NotificationActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The notification id is the message id's hashCode, so a repeated id replaces its earlier
        // notification. For "42" the id is 52*31+50 = 1662.
        manager.notify(id.hashCode(), new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_bell_badge)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("content"))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
