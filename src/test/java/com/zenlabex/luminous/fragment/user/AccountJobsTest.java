/*
 * Runs the account flows the way a user does, through Robolectric screens backed by the shared
 * BACKEND: log in, sign up with an OTP, reset a forgotten password, edit the profile, log out,
 * switch role, plus the validation and refusal paths. Each test seeds users, builds an activity,
 * types into data-bound views and clicks, then polls with waitFor until the asynchronous work
 * lands. It checks the started activity, AppPreferences and UserManager, the backend record and
 * the local Room user row. screen() and waitForScreen() find the current fragment in the login nav
 * host, and started() pops the next started intent. loggedIn() logs in through DataRepository for
 * tests that begin past the login screen.
 */
package com.zenlabex.luminous.fragment.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.provider.Telephony;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mitalio.platform.base.BaseApplication;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.UserManager;
import com.mitalio.platform.model.user.LoginRequest;
import com.zenlabex.luminous.AppTest;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.DashboardActivity;
import com.zenlabex.luminous.activity.LoginActivity;
import com.zenlabex.luminous.activity.ProfileActivity;
import com.zenlabex.luminous.activity.SystemIntegratorDashboardActivity;
import com.zenlabex.luminous.databinding.ActivityProfileBinding;
import com.zenlabex.luminous.databinding.FragmentLoginBinding;
import com.zenlabex.luminous.databinding.FragmentRegisterBinding;
import com.zenlabex.luminous.databinding.FragmentSignUpBinding;
import com.zenlabex.luminous.fragment.navigation.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/**
 * The account jobs as a user runs them through the screens, against the backend
 * replacement: log in, sign up with OTP, forgot password, profile, log out, switch role.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTest {

    /** The fragment the login screen's nav host shows now. */
    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F screen(LoginActivity a) {
        // Keeps the last child that is added and has a view, so fragments left behind in the list
        // without a view are passed over. Gives null when none qualifies.
        Fragment shown = null;
        for (Fragment f : a.getSupportFragmentManager().findFragmentById(R.id.login_host_fragment)
                .getChildFragmentManager().getFragments()) {
            if (f != null && f.isAdded() && f.getView() != null) shown = f;
        }
        // The cast is unchecked, so a wrong F only fails at the caller's assignment.
        return (F) shown;
    }

    private static <F extends Fragment> F waitForScreen(LoginActivity a, Class<F> type) {
        // Polls until the shown fragment has the wanted type, then looks it up again and casts it
        // with a checked cast.
        waitFor(type.getSimpleName(), () -> type.isInstance(screen(a)));
        return type.cast(screen(a));
    }

    /** The class name of the next activity the activity started, or null. */
    private static String started(Activity a) {
        // getNextStartedActivity removes the intent from the queue, so each call gives the
        // following start, or null once they run out.
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Waits until the screen shows the text (a snackbar's, say), letting time pass meanwhile. */
    private static void shows(Activity a, int id) {
        String wanted = a.getString(id);
        waitFor("\"" + wanted + "\" on screen", () -> {
            // Moves the clock forward on every poll, so delayed posts such as a snackbar appearing
            // get the chance to run.
            advance(10);
            return texts(a.getWindow().getDecorView()).contains(wanted);
        });
    }

    private static String error(TextView field) {
        return field.getError() == null ? null : field.getError().toString();
    }

    /** Adds a user and logs in by the repository, as the login screen leaves it; returns the user id. */
    private static String loggedIn(String phone, int... roles) {
        // Gives the user any extra roles first, then logs in without the login screen.
        String id = BACKEND.addUser(phone, "secret1", "Asha Rao", 1, null);
        for (int role : roles) BACKEND.addRole(id, role);
        DataRepository.getInstance().loginUser(new LoginRequest(phone, "secret1"));
        // All four must hold: the login flag, the stored row, the loaded user and a user id that
        // matches.
        waitFor("the login", () -> AppPreferences.getInstance().isLogin() && stored(id, "name") != null
                && UserManager.getInstance().getUser() != null && id.equals(UserManager.getInstance().getUser().getUserId()));
        return id;
    }

    /** A column of the user's database row, or null without one (read off the main thread, as Room wants). */
    private static String stored(String userId, String column) {
        // Runs the query on a common-pool thread and joins it, since Room refuses database access
        // on the main thread.
        return CompletableFuture.supplyAsync(() -> {
            try (Cursor c = BaseApplication.getInstance().getDatabase().getOpenHelper().getReadableDatabase()
                    .query("SELECT " + column + " FROM user WHERE userId = ?", new Object[]{userId})) {
                // Gives null when no row matches, which the logout and expiry tests wait for.
                return c.moveToFirst() ? c.getString(0) : null;
            }
        }).join();
    }

    /** From the login screen's "sign up" to the OTP screen, the OTP sent to +91-number. */
    private static OTPFragment signUpToOtp(LoginActivity login, String number) {
        ((LoginFragment) screen(login)).getViewDataBinding().txtSignup.performClick();
        // Fills the sign-up form and ticks the terms box, which must be checked or no OTP is sent.
        FragmentSignUpBinding b = waitForScreen(login, SignUpFragment.class).getViewDataBinding();
        b.registrationMobileNumber.setText(number);
        b.email.setText("ravi@example.com");
        b.checkboxTermsCondition.setChecked(true);
        b.btnSentOtp.performClick();
        OTPFragment otp = waitForScreen(login, OTPFragment.class);
        // The PIN view turns enabled once the OTP has gone out.
        waitFor("the OTP sent", () -> otp.getViewDataBinding().pinView.isEnabled());
        return otp;
    }

    /** Fills the register form for a consumer (profile and pincode as given). */
    private static void fill(FragmentRegisterBinding b, String profile, String pincode) {
        // Sets every register field. The profile text picks the consumer or the integrator path,
        // and the pincode is passed in so callers can supply a bad one.
        b.userProfile.setText(profile);
        b.salutation.setText("Mr.");
        b.name.setText("Ravi Kumar");
        b.password.setText("secret1");
        b.age.setText("40");
        b.occupation.setText("Farmer");
        b.address.setText("12 Lake Road, Pune");
        b.pincode.setText(pincode);
    }

    // ============================================================== the jobs

    @Test
    public void logIn() {
        String id = BACKEND.addUser("+91-9800000101", "secret1", "Asha Rao", 1, null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginFragment form = screen(login);
        // The number is typed without the prefix the backend stored it under; the country picker's
        // default supplies it.
        form.getViewDataBinding().loginMobno.setText("9800000101");
        form.getViewDataBinding().loginPassword.setText("secret1");
        form.getViewDataBinding().btnSignin.performClick();
        // The login screen finishing marks the move on, and started() then names the activity that
        // was opened.
        waitFor("the dashboard", login::isFinishing);
        assertEquals(DashboardActivity.class.getName(), started(login));
        assertTrue(AppPreferences.getInstance().isLogin());
        assertEquals(id, AppPreferences.getInstance().getUserId());
        waitFor("the user stored", () -> "Asha Rao".equals(stored(id, "name")));
    }

    @Test
    public void signUpWithOtp() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        OTPFragment otp = signUpToOtp(login, "9800000102");
        // The verification text ends with the number masked except its last three digits.
        assertTrue(otp.getViewDataBinding().txtVerificationCode.getText().toString().endsWith("+91-*******102"));
        // Filling the PIN submits it by itself. The code comes from the backend's record of the
        // last OTP sent.
        otp.getViewDataBinding().pinView.setText(BACKEND.lastOtp("+91-9800000102"));
        RegisterFragment form = waitForScreen(login, RegisterFragment.class);
        fill(form.getViewDataBinding(), "Consumer", "411001");
        form.getViewDataBinding().btnSignup.performClick();

        waitFor("the dashboard", login::isFinishing);
        assertEquals(DashboardActivity.class.getName(), started(login));
        JsonObject user = BACKEND.userByPhone("+91-9800000102");
        assertEquals("Ravi Kumar", user.get("name").getAsString());
        // The e-mail typed on the sign-up form reaches the backend record.
        assertEquals("ravi@example.com", user.get("email").getAsString());
        assertEquals(user.get("id").getAsString(), AppPreferences.getInstance().getUserId());
        assertTrue(AppPreferences.getInstance().isLogin());
        waitFor("the user stored", () -> "Ravi Kumar".equals(stored(user.get("id").getAsString(), "name")));
    }

    @Test
    public void forgotPassword() {
        String id = BACKEND.addUser("+91-9800000103", "secret1", "Mira Shah", 1, null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginFragment form = screen(login);
        form.getViewDataBinding().loginMobno.setText("9800000103");
        form.getViewDataBinding().txtForgot.performClick();

        OTPFragment otp = waitForScreen(login, OTPFragment.class);
        waitFor("the OTP", () -> otp.getViewDataBinding().pinView.isEnabled());
        otp.getViewDataBinding().pinView.setText(BACKEND.lastOtp("+91-9800000103"));

        PasswordFragment password = waitForScreen(login, PasswordFragment.class);
        password.getViewDataBinding().password.setText("newpass7");
        password.getViewDataBinding().btnSignin.performClick();
        waitFor("the dashboard", login::isFinishing);
        assertEquals(DashboardActivity.class.getName(), started(login));

        // After the reset the test logs out and logs in by the repository twice, recording each
        // broadcast event's key.
        BaseApplication.getInstance().logout();
        List<Integer> events = new ArrayList<>();
        DataRepository.getInstance().getBroadCastEvent().observeForever(e -> events.add(e.peekContent().getKey()));
        DataRepository.getInstance().loginUser(new LoginRequest("+91-9800000103", "secret1"));
        // The old password is expected to post key 102, and the new one key 101 along with a
        // stored user row.
        waitFor("the old password refused", () -> events.contains(102));
        DataRepository.getInstance().loginUser(new LoginRequest("+91-9800000103", "newpass7"));
        waitFor("the new password taken", () -> events.contains(101) && stored(id, "name") != null);
    }

    @Test
    public void editProfile() {
        String id = loggedIn("+91-9800000104");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The profile screen opens filled with the stored name and number.
        assertEquals("Asha Rao", profile.getViewDataBinding().name.getText().toString());
        assertEquals("+91-9800000104", profile.getViewDataBinding().mobileNumber.getText().toString());
        profile.getViewDataBinding().name.setText("Asha Rao Kulkarni");
        profile.getViewDataBinding().age.setText("35");
        profile.getViewDataBinding().occupation.setText("Teacher");
        profile.getViewDataBinding().address.setText("4 Hill Street, Nashik");
        profile.getViewDataBinding().pincode.setText("422001");
        profile.getViewDataBinding().btnSignup.performClick();

        waitFor("the profile saved", profile::isFinishing);
        JsonObject user = BACKEND.user(id);
        assertEquals("Asha Rao Kulkarni", user.get("name").getAsString());
        // Age reaches the backend as a number and the pincode as the pin_code string.
        assertEquals(35, user.get("age").getAsInt());
        assertEquals("422001", user.get("pin_code").getAsString());
        // The local row updates asynchronously, so it is polled for the new occupation first.
        waitFor("the stored user", () -> "Teacher".equals(stored(id, "occupation")));
        assertEquals("Asha Rao Kulkarni", stored(id, "name"));
    }

    @Test
    public void logOut() {
        String id = loggedIn("+91-9800000105");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.getViewDataBinding().navView.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // Logging out asks for confirmation first; its positive button does the logout.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the login screen", dashboard::isFinishing);
        assertEquals(LoginActivity.class.getName(), started(dashboard));
        // Logout clears the login flag and the in-memory user, and deletes the local row.
        assertFalse(AppPreferences.getInstance().isLogin());
        assertNull(UserManager.getInstance().getUser());
        waitFor("the user row gone", () -> stored(id, "name") == null);
    }

    @Test
    public void switchRole() {
        // Adds role 3, which the integrator path stores as user_type, so the user can switch to
        // it.
        loggedIn("+91-9800000106", 3);
        // the drawer's settings entry opens the settings screen
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The token is captured before switching, so the later asserts can tell whether a new one
        // was issued.
        String token = AppPreferences.getInstance().getAuthorizationToken();
        dashboard.getViewDataBinding().navView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        waitFor("the settings screen", () -> dashboard.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SettingsFragment));
        SettingsFragment settings = (SettingsFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof SettingsFragment).findFirst().get();
        // OK on the role in use does nothing; then the other role is picked
        settings.getViewDataBinding().switchRole.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Confirming with the current role still selected sends nothing: progress stays hidden and
        // the token is unchanged.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(10);
        assertEquals(View.GONE, settings.getViewDataBinding().progress.getVisibility());
        assertEquals(token, AppPreferences.getInstance().getAuthorizationToken());
        settings.getViewDataBinding().switchRole.performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Item 1 is the other role. Confirming it opens the integrator dashboard under a new
        // token.
        shadowOf(dialog.getListView()).performItemClick(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor("the integrator dashboard", () -> shadowOf(dashboard).peekNextStartedActivity() != null);
        assertEquals(SystemIntegratorDashboardActivity.class.getName(), started(dashboard));
        assertEquals(3, (byte) AppPreferences.getInstance().getUserType());
        assertNotEquals(token, AppPreferences.getInstance().getAuthorizationToken());
    }

    // ============================================================== rules and error paths

    @Test
    public void loginChecksItsInputAndShowsRefusals() {
        BACKEND.addUser("+91-9800000111", "secret1", "Ravi Kumar", 1, null);
        String integrator = BACKEND.addUser("+91-9800000112", "secret1", "Sunil Jain", 3, "INS1001");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FragmentLoginBinding b = ((LoginFragment) screen(login)).getViewDataBinding();
        // "98" is too short for a number and "abc" too short for a password. Each is refused on
        // its own field before any request, so progress stays hidden.
        b.loginMobno.setText("98");
        b.loginPassword.setText("secret1");
        b.btnSignin.performClick();
        assertEquals(login.getString(R.string.error_mobile_number_validation), error(b.loginMobno));
        b.loginMobno.setText("9800000111");
        b.loginPassword.setText("abc");
        b.btnSignin.performClick();
        assertEquals(login.getString(R.string.error_password_validation), error(b.loginPassword));
        assertEquals(View.GONE, b.progress.getVisibility());

        b.loginPassword.setText("wrong12");
        b.btnSignin.performClick();
        // A wrong password and an unknown number each come back from the backend as a shown
        // message, with no login stored.
        shows(login, R.string.error_wrong_password);
        b.loginMobno.setText("9811111111");
        b.loginPassword.setText("secret1");
        b.btnSignin.performClick();
        shows(login, R.string.error_number_not_exist);
        assertFalse(AppPreferences.getInstance().isLogin());

        // a system integrator's login opens the integrator dashboard
        b.loginMobno.setText("9800000112");
        b.btnSignin.performClick();
        waitFor("the integrator dashboard", login::isFinishing);
        assertEquals(SystemIntegratorDashboardActivity.class.getName(), started(login));
        waitFor("the user stored", () -> stored(integrator, "name") != null);
    }

    @Test
    public void signUpChecksItsInputAndAnAlreadyRegisteredNumber() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((LoginFragment) screen(login)).getViewDataBinding().txtSignup.performClick();
        // the terms link shows the terms page; back returns to the sign-up form
        waitForScreen(login, SignUpFragment.class).getViewDataBinding().termsConditionText.performClick();
        // The terms page loads TermsConditionFragment.FILE_PATH, and back returns to the sign-up
        // form.
        TermsConditionFragment terms = waitForScreen(login, TermsConditionFragment.class);
        assertEquals(TermsConditionFragment.FILE_PATH,
                shadowOf(terms.getViewDataBinding().webViewTermsCondition).getLastLoadedUrl());
        login.onBackPressed();
        FragmentSignUpBinding s = waitForScreen(login, SignUpFragment.class).getViewDataBinding();
        s.registrationMobileNumber.setText("12");
        s.btnSentOtp.performClick();
        assertEquals(login.getString(R.string.error_mobile_number_validation), error(s.registrationMobileNumber));
        s.registrationMobileNumber.setText("9800000113");
        s.email.setText("ravi@");
        s.btnSentOtp.performClick();
        assertEquals(login.getString(R.string.error_email), error(s.email));
        s.email.setText("ravi@example.com");
        s.btnSentOtp.performClick();
        // With the terms unticked, only a toast appears: the screen stays on sign-up and no OTP is
        // recorded for the number.
        assertEquals(login.getString(R.string.terms_condition_error_message), ShadowToast.getTextOfLatestToast());
        advance(10);
        assertTrue(screen(login) instanceof SignUpFragment);
        assertNull(BACKEND.lastOtp("+91-9800000113"));

        s.checkboxTermsCondition.setChecked(true);
        s.btnSentOtp.performClick();
        OTPFragment otp = waitForScreen(login, OTPFragment.class);
        waitFor("the OTP sent", () -> otp.getViewDataBinding().pinView.isEnabled());
        otp.getViewDataBinding().pinView.setText(BACKEND.lastOtp("+91-9800000113"));
        FragmentRegisterBinding form = waitForScreen(login, RegisterFragment.class).getViewDataBinding();
        // "0123" is refused as a pincode on the field itself, with progress hidden.
        fill(form, "Consumer", "0123");
        form.btnSignup.performClick();
        assertEquals(login.getString(R.string.error_pincode), error(form.pincode));
        assertEquals(View.GONE, form.progress.getVisibility());

        // the number got registered meanwhile (409)
        BACKEND.addUser("+91-9800000113", "other12", "Ravi K", 1, null);
        form.pincode.setText("411001");
        form.btnSignup.performClick();
        shows(login, R.string.user_already_registered);
        assertFalse(login.isFinishing());
    }

    @Test
    public void integratorSignUpChecksTheInstallerId() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        OTPFragment otp = signUpToOtp(login, "9800000114");
        otp.getViewDataBinding().pinView.setText(BACKEND.lastOtp("+91-9800000114"));
        FragmentRegisterBinding form = waitForScreen(login, RegisterFragment.class).getViewDataBinding();
        fill(form, "Integrator", "411001");
        form.btnSignup.performClick();
        // The integrator path requires a SAP code before it goes any further.
        assertEquals(login.getString(R.string.error_sapcode), error(form.sapCode));
        form.sapCode.setText("SAP77");
        form.installerId.setText("INS9999");
        form.btnSignup.performClick();
        // An installer id the backend does not know brings up a dialog whose message begins with
        // that id; its OK button closes it.
        waitFor("the invalid installer id dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString().startsWith("INS9999"));
        dialog.findViewById(R.id.txtOk).performClick();
        assertFalse(dialog.isShowing());

        form.installerId.setText("INS1001");
        form.btnSignup.performClick();
        waitFor("the integrator dashboard", login::isFinishing);
        assertEquals(SystemIntegratorDashboardActivity.class.getName(), started(login));
        JsonObject user = BACKEND.userByPhone("+91-9800000114");
        // The integrator account is stored with user_type 3, the installer id and the SAP code.
        assertEquals(3, user.get("user_type").getAsInt());
        assertEquals("INS1001", user.get("installer_id").getAsString());
        assertEquals("SAP77", user.get("sap_code").getAsString());
        waitFor("the user stored", () -> stored(user.get("id").getAsString(), "name") != null);
    }

    @Test
    public void otpRefusesAWrongCodeResendsAndTakesTheCodeFromAnSms() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        OTPFragment otp = signUpToOtp(login, "9800000115");
        // Picks a code certain to differ from the real one. If the real code is "000000" the test
        // uses "111111"; otherwise it uses "000000".
        String wrong = "000000".equals(BACKEND.lastOtp("+91-9800000115")) ? "111111" : "000000";
        otp.getViewDataBinding().pinView.setText(wrong);
        shows(login, R.string.error_verify_fail);
        // Clears the PIN before resending, so the next code fills an empty view.
        otp.getViewDataBinding().pinView.setText("");
        otp.getViewDataBinding().resendCode.performClick();
        shows(login, R.string.sent_otp_success);
        waitFor("the PIN open again", () -> otp.getViewDataBinding().pinView.isEnabled());

        // the SMS with the code arrives; the receiver fills the PIN, which submits itself
        login.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{smsPdu("Your Luminous OTP is " + BACKEND.lastOtp("+91-9800000115"))})
                .putExtra("format", "3gpp"));
        // Reaching the register screen shows that the SMS code was read and submitted.
        waitForScreen(login, RegisterFragment.class);
    }

    /** A GSM SMS-DELIVER PDU from +919800000000 with a UCS-2 body. */
    private static byte[] smsPdu(String body) {
        // The body is encoded as UTF-16BE, so each character takes two bytes; a 30-character body
        // gives 60 bytes.
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // The 20-byte header ends with the body's byte length as a single byte. That holds only up
        // to 255 bytes, which is 127 characters.
        pdu.write(new byte[]{0x00, 0x04, 0x0C, (byte) 0x91, 0x19, (byte) 0x89, 0, 0, 0, 0, 0x00, 0x08,
                0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00, (byte) text.length}, 0, 20);
        pdu.write(text, 0, text.length);
        return pdu.toByteArray();
    }

    @Test
    public void forgotPasswordChecksNumberEmailAndPassword() {
        String id = BACKEND.addUser("+1-4155550116", "secret1", "Mira Shah", 1, null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FragmentLoginBinding b = ((LoginFragment) screen(login)).getViewDataBinding();
        // "41" is refused on the number field before any screen change.
        b.loginMobno.setText("41");
        b.txtForgot.performClick();
        assertEquals(login.getString(R.string.error_mobile_number_validation), error(b.loginMobno));

        // outside India the code goes out after an e-mail address is given
        b.countryCodePicker.setSelection(1);
        b.loginMobno.setText("4155550116");
        b.txtForgot.performClick();
        OTPFragment otp = waitForScreen(login, OTPFragment.class);
        assertEquals(View.VISIBLE, otp.getViewDataBinding().otpEmailView.getVisibility());
        otp.getViewDataBinding().emailView.setText("mira@");
        otp.getViewDataBinding().btnSignin.performClick();
        assertEquals(login.getString(R.string.error_email), error(otp.getViewDataBinding().emailView));
        // The malformed e-mail is refused on its field, and no OTP is recorded for the number.
        assertNull(BACKEND.lastOtp("+1-4155550116"));
        otp.getViewDataBinding().emailView.setText("mira@example.com");
        otp.getViewDataBinding().btnSignin.performClick();
        waitFor("the OTP sent", () -> otp.getViewDataBinding().pinView.isEnabled());
        otp.getViewDataBinding().pinView.setText(BACKEND.lastOtp("+1-4155550116"));

        PasswordFragment password = waitForScreen(login, PasswordFragment.class);
        password.getViewDataBinding().password.setText("abc");
        password.getViewDataBinding().btnSignin.performClick();
        // The short password's error shows on edtLoginPassword. String.valueOf turns a null error
        // into "null", so the assert fails rather than throwing.
        assertEquals(login.getString(R.string.error_password_validation),
                String.valueOf(password.getViewDataBinding().edtLoginPassword.getError()));
        assertEquals(View.GONE, password.getViewDataBinding().progress.getVisibility());
        // The OTP step alone stores the user row, even though the new password was refused.
        waitFor("the user stored by the OTP login", () -> stored(id, "name") != null);
    }

    @Test
    public void profileRefusesBadFields() {
        String id = loggedIn("+91-9800000117");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ActivityProfileBinding b = profile.getViewDataBinding();
        b.age.setText("35");
        b.address.setText("4 Hill Street, Nashik");
        b.pincode.setText("422001");
        // An empty name, a name containing a digit and a two-digit pincode are each refused with
        // their own error.
        b.name.setText("");
        b.btnSignup.performClick();
        assertEquals(profile.getString(R.string.error_name), error(b.name));
        b.name.setText("Asha 9");
        b.btnSignup.performClick();
        assertEquals(profile.getString(R.string.enter_valid_name), error(b.name));
        b.name.setText("Asha Kulkarni");
        b.pincode.setText("42");
        b.btnSignup.performClick();
        assertEquals(profile.getString(R.string.error_pincode), error(b.pincode));
        advance(10);
        assertFalse(profile.isFinishing());
        // After the refusals the screen stays open and the backend still has the original name.
        assertEquals("Asha Rao", BACKEND.user(id).get("name").getAsString());
    }

    @Test
    public void anExpiredSessionEndsOnTheDashboard() {
        String id = loggedIn("+91-9800000118");
        // The bad token is set in both preferences and UserManager, so every request the dashboard
        // makes carries it.
        AppPreferences.getInstance().setAuthorizationToken("expired-token");
        UserManager.getInstance().setAuthorizationToken("expired-token");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The dashboard's first request fails, which logs the user out, clears the row and returns
        // to the login screen.
        waitFor("the login screen", dashboard::isFinishing);
        assertEquals(LoginActivity.class.getName(), started(dashboard));
        assertFalse(AppPreferences.getInstance().isLogin());
        waitFor("the user row gone", () -> stored(id, "name") == null);
    }
}
