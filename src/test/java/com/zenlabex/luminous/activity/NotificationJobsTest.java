/*
 * Robolectric tests cover the notification history screen, notification settings and the push
 * message service, against the BACKEND test server from AppTest. dashboard() seeds one user with
 * one product, stores the login, starts the dashboard and waits until that product is current. It
 * also sets the user and product fields that the later BACKEND calls need. push() hands
 * MessagingService an intent carrying a JSON "msg", the way a delivered message would arrive.
 * Results are checked through BACKEND, the AppPreferences and NotificationManager singletons, the
 * shadowed system tray, the drawer badge and the notifications database.
 */
package com.zenlabex.luminous.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.google.gson.JsonObject;
import com.mitalio.platform.base.BaseApplication;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.NotificationManager;
import com.mitalio.platform.manager.ProductManager;
import com.zenlabex.luminous.AppTest;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.ActivityNotificationSettingsBinding;
import com.zenlabex.luminous.push.MessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/** The notification list, notification settings and push messages. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest extends AppTest {

    /**
     * Both ids are set only by dashboard(), so each test calls it before using them.
     */
    private String user;
    private String product;

    /** A consumer with one product, logged in; the dashboard started and its product loaded. */
    private DashboardActivity dashboard() {
        user = BACKEND.addUser("+91-9800000031", "secret1", "Meera Iyer", 1, null);
        storeLogin(user, 1);
        product = BACKEND.addProduct(user, "{\"name_of_system\":\"Roof\",\"product_category\":\"SOLARVERTERPRO\",\"product_type\":\"1\"}");
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Screens opened later act on the current product, so they must not open before it is
        // loaded.
        waitFor("the product", () -> product.equals(ProductManager.getInstance().getCurrentProduct().getId()));
        return a;
    }

    private static NavigationView drawer(DashboardActivity a) {
        return a.findViewById(R.id.nav_view);
    }

    private static void push(String msg) {
        // The JSON goes in the "msg" extra and "from" is set alongside it. The service builds its
        // notification from what it parses out of msg.
        Intent intent = new Intent().putExtra("from", "fcm").putExtra("msg", msg);
        // Creates the service and delivers the intent as one start command with flags 0 and start
        // id 1.
        Robolectric.buildService(MessagingService.class, intent).create().startCommand(0, 1);
    }

    /**
     * Depth-first search for the first TextView whose text matches exactly. contentEquals compares
     * the characters of any CharSequence, spans included. The loop's instanceof test makes
     * non-group views end the search at once. Returns null when nothing matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Reads only the children currently attached, so it lists the rows laid out on screen, top to
     * bottom.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.description)).getText().toString());
        }
        return out;
    }

    @Test
    public void notificationListShowsTheHistoryAndOpensWhatATapLeadsTo() {
        DashboardActivity dashboard = dashboard();
        // Three alerts: one for the user's product, one for a product id the user does not own,
        // and one with no product that reads as an invitation.
        BACKEND.addAlert(user, product, "Overload Detected", "Overload on Roof", false, true);
        BACKEND.addAlert(user, "990", "Low battery", "Low battery on Garage", false, true);
        BACKEND.addAlert(user, null, "Invitation", "Asha invites you to Farm, open invitations to accept the invite", false, true);
        dashboard.onNavigationItemSelected(drawer(dashboard).getMenu().findItem(R.id.nav_notifications));
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        NotificationActivity a = Robolectric.buildActivity(NotificationActivity.class, next).setup().get();
        RecyclerView list = a.findViewById(R.id.notification_rv);
        waitFor("the history", () -> list.getChildCount() == 3);
        // The alert added first is expected in the last row.
        assertEquals("Overload on Roof", rows(list).get(2));

        SearchView search = a.findViewById(R.id.searchView);
        // An upper-case query still matches "Garage", so the search ignores case.
        search.setQuery("GARAGE", false);
        waitFor("the search", () -> rows(list).equals(List.of("Low battery on Garage")));
        // Clearing the query must bring back all three rows.
        search.setQuery("", false);
        waitFor("the whole list", () -> list.getChildCount() == 3);

        // A product the user doesn't own: a dialog, the screen stays.
        list.getChildAt(1).findViewById(R.id.root_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        // The user's product: selected, its dashboard opened.
        list.getChildAt(2).findViewById(R.id.root_view).performClick();
        assertEquals(DashboardActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(product, ProductManager.getInstance().getCurrentProduct().getId());
        // An invitation: the invitations screen, this one closes.
        list.getChildAt(0).findViewById(R.id.root_view).performClick();
        assertEquals(InvitationsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void notificationSettingsAreLoadedAndSavedOnBack() {
        DashboardActivity dashboard = dashboard();
        // A true vibrate flag is the sign that the settings have been loaded from the server.
        waitFor("the settings (173)", () -> NotificationManager.getInstance().getNotificationSettings().isVibrate());
        dashboard.onNavigationItemSelected(drawer(dashboard).getMenu().findItem(R.id.nav_settings));
        advance(100);
        dashboard.findViewById(R.id.notification_settings).performClick();
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        NotificationSettingsActivity a = Robolectric.buildActivity(NotificationSettingsActivity.class, opened).setup().get();
        ActivityNotificationSettingsBinding b = a.getViewDataBinding();
        assertTrue(b.overloadSwitch.isChecked() && b.lowBatterySwitch.isChecked());
        // Only the click changes the switch here. Nothing is saved until back is pressed.
        b.overloadSwitch.performClick();
        a.onBackPressed();
        waitFor("the settings saved (146)", () -> !NotificationManager.getInstance().getNotificationSettings().isOverload());
        // BACKEND's copy of the user shows what the save request actually sent.
        JsonObject held = BACKEND.user(user).getAsJsonObject("notification");
        assertFalse(held.get("overload").getAsBoolean());
        assertTrue(held.get("low_battery").getAsBoolean() && held.get("is_notifications_enable").getAsBoolean());

        // Reopened, the switches show what was saved.
        ActivityNotificationSettingsBinding again = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get().getViewDataBinding();
        assertFalse(again.overloadSwitch.isChecked());
        assertTrue(again.lowBatterySwitch.isChecked() && again.vibrationSwitch.isChecked());

        // The master switch in the settings: turning it off asks first, then saves.
        Switch master = (Switch) find(dashboard.getWindow().getDecorView(), "Notification switch");
        assertTrue(master.isChecked());
        master.performClick();
        // Turning it off raises a confirmation. The save happens only after the positive button.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("notifications off", () -> !BACKEND.user(user).getAsJsonObject("notification").get("is_notifications_enable").getAsBoolean());
        waitFor("kept off", () -> !AppPreferences.getInstance().isNotificationEnabled());
    }

    @Test
    public void pushMessagesAreStoredShownAndCounted() throws Exception {
        DashboardActivity dashboard = dashboard();
        // The dashboard registers the current token at start, so BACKEND already holds one before
        // the new-token intent.
        waitFor("the token sent at start", () -> !BACKEND.pushTokens(user).isEmpty());
        Intent token = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-2");
        Robolectric.buildService(MessagingService.class, token).create().startCommand(0, 1);
        waitFor("the new token saved", () -> "token-2".equals(AppPreferences.getInstance().getDeviceToken()));
        assertTrue(BACKEND.pushTokens(user).contains("token-2"));

        List<Integer> events = new ArrayList<>();
        // observeForever records every event key for the rest of the test. peekContent reads the
        // content without consuming it.
        DataRepository.getInstance().getBroadCastEvent().observeForever(e -> events.add(e.peekContent().getKey()));
        // Timestamps are sent in seconds since the epoch.
        long now = System.currentTimeMillis() / 1000;
        push("{\"title\":\"Overload Detected\",\"message\":\"Overload on Roof\",\"productId\":\"" + product
                + "\",\"blocking\":false,\"state\":\"1\",\"timestamp\":" + now + "}");
        android.app.NotificationManager system = (android.app.NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager tray = shadowOf(system);
        waitFor("the tray notification", () -> tray.size() == 1);
        Notification shown = tray.getAllNotifications().get(0);
        assertEquals("my_fcm", shown.getChannelId());
        assertEquals("Overload on Roof", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        TextView badge = (TextView) drawer(dashboard).getMenu().findItem(R.id.nav_notifications).getActionView();
        // The badge is the drawer item's action view, and its text is the unread count.
        waitFor("the unread count", () -> "1".equals(badge.getText().toString()));

        // No title or message: only event 178, nothing stored or shown.
        system.cancelAll();
        push("{\"productId\":\"" + product + "\",\"state\":\"1\",\"timestamp\":" + now + "}");
        waitFor("event 178", () -> events.contains(178));
        assertEquals(0, tray.size());
        // The count is unchanged, which shows the push was not stored.
        assertEquals("1", badge.getText().toString());

        // A blocking one leads to the alert screen.
        push("{\"title\":\"Short circuit Detected\",\"message\":\"Short circuit on Roof\",\"productId\":\"" + product
                + "\",\"blocking\":true,\"state\":\"1\",\"timestamp\":" + now + "}");
        waitFor("the alert screen", () -> Navigation.findNavController(dashboard, R.id.nav_host_fragment)
                .getCurrentDestination().getId() == R.id.alertFragment);
        // The blocking push opens the alert screen but leaves the unread count at 1.
        assertEquals("1", badge.getText().toString());

        // Opening the list marks the stored ones read and clears the count.
        dashboard.onNavigationItemSelected(drawer(dashboard).getMenu().findItem(R.id.nav_notifications));
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        // The count is cleared to an empty string, not "0".
        waitFor("the count cleared", () -> "".contentEquals(badge.getText()));
        // Runs the count query on a separate thread and blocks on its Future, confirming the
        // database itself now holds no unread rows.
        assertEquals(0L, (long) Executors.newSingleThreadExecutor().submit(() ->
                BaseApplication.getInstance().getDatabase().notificationsDao().getUnreadNotificationCount()).get());

        // A push while the list is open is listed once.
        RecyclerView rows = list.findViewById(R.id.notification_rv);
        // Waits for the first load to finish, so the item count taken next is stable.
        waitFor("the history", () -> list.findViewById(R.id.progress).getVisibility() == View.GONE);
        int before = rows.getAdapter().getItemCount();
        push("{\"title\":\"Low battery\",\"message\":\"Low battery on Roof\",\"productId\":\"" + product
                + "\",\"blocking\":false,\"state\":\"1\",\"timestamp\":" + now + "}");
        waitFor("the push listed", () -> rows(rows).contains("Low battery on Roof"));
        // Exactly one more item, so the push is not listed twice, once when stored and again when
        // shown live.
        assertEquals(before + 1, rows.getAdapter().getItemCount());
    }
}
