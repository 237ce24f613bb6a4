/*
 * Robolectric tests drive the guest-invitation screens against the BACKEND test server inherited
 * from AppTest. Each test seeds users, products and guest links through BACKEND and stores a
 * login. It then builds activities from the intents the app started and clicks their bound views.
 * Because the app's requests finish asynchronously, every outcome is polled with waitFor before it
 * is asserted on toasts, field errors, window text or BACKEND's own records. Mobile numbers come
 * from one static counter, so users created in different tests never share a number.
 */
package com.zenlabex.luminous.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.manager.UserManager;
import com.zenlabex.luminous.AppTest;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.ActivityAddGuestUserBinding;
import com.zenlabex.luminous.databinding.FragmentInvitationsOtpBinding;
import com.zenlabex.luminous.fragment.analytics.SystemInformationFragment;
import com.zenlabex.luminous.fragment.invitations.InvitationsFragment;
import com.zenlabex.luminous.fragment.invitations.InvitationsOTPFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Inviting a guest, accepting an invitation, guest users, products shared with me. */
@RunWith(RobolectricTestRunner.class)
public class InvitationJobsTest extends AppTest {

    /**
     * Shared by every test in the class and never reset, so numbers keep rising for the whole run.
     */
    private static int phones;

    /** A mobile number no other test uses, without its "+91-". */
    private static String mobile() {
        // Pre-increment means the first call returns 9741000001 and the third 9741000003, so no
        // number is handed out twice in a run.
        return String.valueOf(9741000000L + ++phones);
    }

    private static String user(String mobile, String name) {
        // Every user gets the "+91-" prefix and the same password. The returned string is used as
        // the user's id by the other helpers and by BACKEND lookups.
        return BACKEND.addUser("+91-" + mobile, "secret1", name, 1, null);
    }

    private static String product(String owner, String name) {
        // The name becomes name_of_system, which later shows up as the product's title, for
        // example "Farm" in the drawer. Category and type are the same for every product.
        return BACKEND.addProduct(owner, "{\"name_of_system\":\"" + name + "\",\"product_category\":\"SOLARVERTERPRO\",\"product_type\":\"1\"}");
    }

    private static void login(String user) {
        storeLogin(user, 1);
    }

    /** Logs the user in and starts the dashboard, waiting for its user. */
    private static DashboardActivity dashboard(String user) {
        login(user);
        // setup() takes the activity through create, start and resume, so its initial loading has
        // begun when this returns.
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The user arrives asynchronously. Screens opened before this point could still see a null
        // user in UserManager.
        waitFor("the user", () -> UserManager.getInstance().getUser() != null);
        return a;
    }

    /** The owner's invitation as the server gets it from the app. */
    private static void invite(String owner, String productId, String mobile) throws IOException {
        // Skips the app UI and posts straight to the invite endpoint as the owner, with a fresh
        // session, so the guest's test starts with a pending invitation and its code on the
        // server.
        Request request = new Request.Builder().url(BACKEND.getBaseUrl() + "v1/products/" + productId + "/invite")
                .header("Authorization", BACKEND.newSession(owner))
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"name\":\"Guest\",\"phone\":\"+91-" + mobile + "\"}"))
                .build();
        // The call runs synchronously and close() releases the response. The status is not
        // checked, so a refused invite only shows up later as a missing row.
        new OkHttpClient().newCall(request).execute().close();
    }

    /**
     * Depth-first search through each fragment and its child fragments, in getFragments order.
     * Returns the first instance of type, or null when none is attached.
     */
    private static <T> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    private static SystemInformationFragment systemInformation(DashboardActivity a) {
        ((BottomNavigationView) a.findViewById(R.id.bottom_nav_view)).setSelectedItemId(R.id.bottom_nav_system_information);
        // The lambda only reports presence, so the fragment is looked up again below to return it.
        waitFor("system information", () -> fragment(a.getSupportFragmentManager(), SystemInformationFragment.class) != null);
        return fragment(a.getSupportFragmentManager(), SystemInformationFragment.class);
    }

    private static String snackbar(View root) {
        // Joins every text under the window's root with "|", so a message can be found with
        // contains() wherever it is drawn, snackbar or not.
        return String.join("|", texts(root.getRootView()));
    }

    @Test
    public void ownerInvitesAGuestFromSystemInformation() {
        String owner = user(mobile(), "Asha Rao");
        String productId = product(owner, "Roof");
        DashboardActivity dashboard = dashboard(owner);
        // The add-guest screen acts on the current product, so it must be the new one before the
        // button is pressed.
        waitFor("the product", () -> productId.equals(ProductManager.getInstance().getCurrentProduct().getId()));
        systemInformation(dashboard).getViewDataBinding().btnAddUser.performClick();
        // Robolectric records the intent instead of launching the screen, so the test builds
        // AddGuestUserActivity from that intent itself.
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        AddGuestUserActivity a = Robolectric.buildActivity(AddGuestUserActivity.class, next).setup().get();
        ActivityAddGuestUserBinding b = a.getViewDataBinding();
        String guest = mobile();
        b.name.setText("Ravi Kumar");
        b.mobNumber.setText(guest);
        b.addProductBtn.performClick();
        // The screen only finishes after the invite request returns, so this wait covers the whole
        // round trip.
        waitFor("the invitation sent (302)", a::isFinishing);
        assertEquals(a.getString(R.string.invitation_sent_successfully), ShadowToast.getTextOfLatestToast());
        // A stored code for the guest's number proves the request reached BACKEND and not just the
        // toast.
        assertNotNull(BACKEND.lastInvitationCode("+91-" + guest));
    }

    @Test
    public void inviteRefusesBadInputAndShowsTheServersAnswers() throws IOException {
        String ownerMobile = mobile();
        String owner = user(ownerMobile, "Asha Rao");
        String productId = product(owner, "Roof");
        String linkedMobile = mobile();
        BACKEND.addGuest(productId, user(linkedMobile, "Ravi Kumar"));
        dashboard(owner);
        waitFor("the product", () -> productId.equals(ProductManager.getInstance().getCurrentProduct().getId()));
        // Built without an intent. The checks below rely only on the logged-in owner and the
        // current product.
        AddGuestUserActivity a = Robolectric.buildActivity(AddGuestUserActivity.class).setup().get();
        ActivityAddGuestUserBinding b = a.getViewDataBinding();

        // A two-character name is refused by the local check, before any request is made.
        b.name.setText("Al");
        b.mobNumber.setText(mobile());
        b.addProductBtn.performClick();
        assertEquals(a.getString(R.string.error_name), b.name.getError().toString());
        b.name.setText("Sunil Rao");
        b.countryCodePicker.setSelection(2); // +44: an e-mail is needed
        b.addProductBtn.performClick();
        assertEquals(a.getString(R.string.error_email), b.email.getError().toString());
        b.countryCodePicker.setSelection(0);
        // The owner's own number passes local validation, so this refusal comes back through the
        // request path.
        b.mobNumber.setText(ownerMobile);
        b.addProductBtn.performClick();
        waitFor("not to yourself", () -> snackbar(b.getRoot()).contains(a.getString(R.string.you_can_not_send_invitation_to_yourself)));

        b.mobNumber.setText(linkedMobile);
        b.addProductBtn.performClick();
        waitFor("already linked (403)", () -> snackbar(b.getRoot()).contains(a.getString(R.string.guest_user_already_associated)));
        // With the guest linked earlier, the product now has three guests, so inviting a fresh
        // number below meets the user limit.
        BACKEND.addGuest(productId, user(mobile(), "Guest Two"));
        BACKEND.addGuest(productId, user(mobile(), "Guest Three"));
        b.mobNumber.setText(mobile());
        b.addProductBtn.performClick();
        waitFor("the limit (400)", () -> snackbar(b.getRoot()).contains(a.getString(R.string.max_number_allowed_users_limit)));
        // None of the refusals closes the screen. Only a successful invite does.
        assertFalse(a.isFinishing());
    }

    @Test
    public void guestAcceptsAnInvitationAndGetsTheSharedProduct() throws IOException {
        String owner = user(mobile(), "Asha Rao");
        String productId = product(owner, "Farm");
        String guestMobile = mobile();
        String guest = user(guestMobile, "Ravi Kumar");
        invite(owner, productId, guestMobile);
        DashboardActivity dashboard = dashboard(guest);
        NavigationView drawer = dashboard.findViewById(R.id.nav_view);
        // Calls the drawer handler directly rather than tapping the drawer. The next started
        // activity is then the invitations screen.
        dashboard.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_invitations));
        InvitationsActivity a = Robolectric.buildActivity(InvitationsActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        RecyclerView list = fragment(a.getSupportFragmentManager(), InvitationsFragment.class).getViewDataBinding().invitationRv;
        // Exactly one row is expected, since the guest has only the one invitation sent above.
        waitFor("the invitations", () -> list.getChildCount() == 1);
        assertTrue(texts(list).contains("Asha Rao invited you to Farm"));
        list.getChildAt(0).findViewById(R.id.invation_view).performClick();
        waitFor("the code screen", () -> fragment(a.getSupportFragmentManager(), InvitationsOTPFragment.class) != null);
        FragmentInvitationsOtpBinding b = fragment(a.getSupportFragmentManager(), InvitationsOTPFragment.class).getViewDataBinding();
        // The code is read from BACKEND because it is only delivered outside the app.
        b.pinView.setText(BACKEND.lastInvitationCode("+91-" + guestMobile));
        b.addProductBtn.performClick();
        // The guest appears in BACKEND's guest list only after the accept request succeeds.
        waitFor("the product shared (314)", () -> BACKEND.guests(productId).contains(guest));

        // The shared product: under the drawer's shared devices, current as the guest has none of its own.
        waitFor("the shared product (344)", () -> drawer.getMenu().findItem(500) != null);
        assertEquals("Farm", drawer.getMenu().findItem(500).getTitle().toString());
        assertEquals(productId, ProductManager.getInstance().getCurrentProduct().getId());
        // Back on the list, the accepted invitation is gone.
        waitFor("the list again", () -> fragment(a.getSupportFragmentManager(), InvitationsFragment.class) != null
                && fragment(a.getSupportFragmentManager(), InvitationsFragment.class).getViewDataBinding().emptyView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void acceptRefusesABadCodeAndShowsTheServersAnswers() throws IOException {
        String owner = user(mobile(), "Asha Rao");
        String productId = product(owner, "Farm");
        String guestMobile = mobile();
        invite(owner, productId, guestMobile);
        login(user(guestMobile, "Ravi Kumar"));
        // Only a login is stored and no dashboard is started; the invitations screen loads its
        // list on its own.
        InvitationsActivity a = Robolectric.buildActivity(InvitationsActivity.class).setup().get();
        RecyclerView list = fragment(a.getSupportFragmentManager(), InvitationsFragment.class).getViewDataBinding().invitationRv;
        waitFor("the invitations", () -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.invation_view).performClick();
        waitFor("the code screen", () -> fragment(a.getSupportFragmentManager(), InvitationsOTPFragment.class) != null);
        FragmentInvitationsOtpBinding b = fragment(a.getSupportFragmentManager(), InvitationsOTPFragment.class).getViewDataBinding();

        // With an empty code the field error is set locally and no request is sent.
        b.addProductBtn.performClick();
        assertEquals(a.getString(R.string.please_enter_otp), b.pinView.getError().toString());
        // Five digits fail the local length check and produce a toast instead of a field error.
        b.pinView.setText("12345");
        b.addProductBtn.performClick();
        assertEquals(a.getString(R.string.enter_valid_otp), ShadowToast.getTextOfLatestToast());
        String code = BACKEND.lastInvitationCode("+91-" + guestMobile);
        // Picks a six-digit code that surely differs from the real one, so the server rejects it
        // as wrong rather than as malformed.
        b.pinView.setText(code.equals("000000") ? "111111" : "000000");
        b.addProductBtn.performClick();
        waitFor("a wrong code", () -> snackbar(b.getRoot()).contains(a.getString(R.string.invalid_invitation_code)));
        // Three guests fill the product, so even the right code now meets the user limit.
        for (int i = 0; i < 3; i++) BACKEND.addGuest(productId, user(mobile(), "Guest " + i));
        b.pinView.setText(code);
        b.addProductBtn.performClick();
        waitFor("the max users (403)", () -> snackbar(b.getRoot()).contains(a.getString(R.string.max_number_allowed_users_limit)));
        // The accept was refused, so the guest was not added and the count stays at the three
        // seeded guests.
        assertEquals(3, BACKEND.guests(productId).size());
    }

    @Test
    public void ownerSeesAndDissociatesGuestUsers() {
        String owner = user(mobile(), "Asha Rao");
        String productId = product(owner, "Roof");
        String guest = user(mobile(), "Ravi Kumar");
        BACKEND.addGuest(productId, guest);
        DashboardActivity dashboard = dashboard(owner);
        waitFor("the product", () -> productId.equals(ProductManager.getInstance().getCurrentProduct().getId()));
        SystemInformationFragment info = systemInformation(dashboard);
        RecyclerView guests = info.getViewDataBinding().rvConnectedUser;
        // One row, for the single guest linked before the dashboard started.
        waitFor("the guest users", () -> guests.getChildCount() == 1);
        assertTrue(texts(guests).contains("Ravi Kumar"));
        // Dissociating asks for confirmation first. The dialog's positive button below sends the
        // request.
        guests.getChildAt(0).findViewById(R.id.txt_dissociate).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The empty view appears only once the list has been reloaded without the removed guest.
        waitFor("the guest gone (308)", () -> info.getViewDataBinding().emptyView.getVisibility() == View.VISIBLE);
        assertTrue(BACKEND.guests(productId).isEmpty());
    }
}
