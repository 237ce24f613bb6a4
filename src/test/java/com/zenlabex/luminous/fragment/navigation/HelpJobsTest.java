/*
 * Drives the help and support screens of the dashboard's drawer through Robolectric, checking each
 * against the shared BACKEND. Each test seeds a consumer with consumer(), builds the dashboard
 * with dashboard(), picks a drawer entry with open() and then reads or clicks the views of the
 * fragment that entry shows. The fields userId and productId are set by consumer() and read
 * afterwards by dashboard() and by the assertions. JUnit makes a fresh instance for each test, so
 * both fields start null every time. Started activities are not launched by Robolectric, so the
 * tests pop their intents with shadowOf(...).getNextStartedActivity() and build the next activity
 * themselves.
 */
package com.zenlabex.luminous.fragment.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;

import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.manager.ProductManager;
import com.zenlabex.luminous.AppTest;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.DashboardActivity;
import com.zenlabex.luminous.activity.FaqActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** Help and support, FAQ, contact us, chatbot and feedback, reached from the dashboard's drawer. */
@RunWith(RobolectricTestRunner.class)
public class HelpJobsTest extends AppTest {

    /**
     * Set by consumer() and compared against the chatbot URL and the feedback records.
     */
    private String userId;
    /**
     * Stays null unless consumer() was asked for a product; dashboard() uses that null to decide
     * whether to wait.
     */
    private String productId;

    /** A consumer (optionally with a PCU product), logged in. */
    private void consumer(String phone, boolean withProduct) {
        // Seeds the backend user and keeps the id it returns, so the assertions and
        // BACKEND.feedback() can look the user up later.
        userId = BACKEND.addUser(phone, "secret1", "Asha Rao", 1, null);
        if (withProduct) {
            // The product is a PCU at a Pune address. The help, FAQ and feedback screens are
            // expected to load against this product.
            productId = BACKEND.addProduct(userId, "{\"name_of_system\":\"Roof plant\",\"product_category\":\"PCU\","
                    + "\"product_type\":\"3\",\"address\":{\"street_address\":\"MG Road\",\"city\":\"Pune\",\"pin\":411001}}");
        }
        // This must run before the activity is built, because the dashboard reads the login when
        // it is created.
        storeLogin(userId, 1);
    }

    /** The dashboard as the program opens it for the logged-in user, once his product and the categories are in. */
    private DashboardActivity dashboard() {
        // setup() takes the activity through create, start and resume, so the drawer and the nav
        // host exist on return.
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The wait runs only when a product was added. The no-product tests go straight on, since
        // they expect the screens to refuse.
        if (productId != null) {
            waitFor("the product and categories", () -> ProductManager.getInstance().getCurrentProductCategoryId() != null);
        }
        return activity;
    }

    /**
     * Calls consumer() before dashboard(), so the login is stored before the activity exists.
     */
    private DashboardActivity dashboard(String phone, boolean withProduct) {
        consumer(phone, withProduct);
        return dashboard();
    }

    /**
     * Fails at once if the menu did not handle the id. advance(100) then lets the navigation
     * finish before the shown fragment is read.
     */
    private static Fragment open(DashboardActivity activity, int menuId) {
        android.support.design.widget.NavigationView nav = activity.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().performIdentifierAction(menuId, 0));
        advance(100);
        return shown(activity);
    }

    /**
     * The nav host holds the current destination as its first child fragment. get(0) throws if
     * navigation has not put one there yet.
     */
    private static Fragment shown(DashboardActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getFragments().get(0);
    }

    /**
     * Gives 0 while the adapter is unset, so a waitFor predicate can poll before the data arrives
     * instead of failing on null.
     */
    private static int rows(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @Test
    public void helpAndSupportShowsAlertsDosAndTheSearchableFaq() {
        DashboardActivity activity = dashboard("+91-9810000301", true);
        Fragment help = open(activity, R.id.nav_help_support);
        assertTrue(help instanceof HelpSupportFragment);
        View root = help.getView();
        // Waits for the alerts list (4 rows) and the do's list (2 rows) together. The don'ts list
        // is checked only after both are there.
        waitFor("alerts and do's", () -> rows(root, R.id.alert_rv) == 4 && rows(root, R.id.does_rv) == 2);
        assertEquals(2, rows(root, R.id.dont_rv));
        assertTrue(texts(root).contains("Overload"));
        assertTrue(texts(root).contains("Do not step on the panels"));

        // The FAQ opens as its own activity. The test catches the intent and builds FaqActivity
        // from it.
        root.findViewById(R.id.check_faq).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FaqActivity.class.getName(), next.getComponent().getClassName());
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class, next).setup().get();
        // Waits for 3 rows in the FAQ list; the app-issue list is then expected to hold 2.
        waitFor("the FAQ", () -> rows(faq.getWindow().getDecorView(), R.id.faq_rv) == 3);
        assertEquals(2, rows(faq.getWindow().getDecorView(), R.id.faq_app_issue));
        RecyclerView list = faq.findViewById(R.id.faq_rv);
        // getChildAt(0) is the first laid-out row, not adapter position 0 after any scrolling.
        View first = list.getChildAt(0);
        assertTrue(texts(first).contains("Why is generation low on cloudy days?"));
        // Each answer starts collapsed, and the expand icon toggles it to visible.
        assertEquals(View.GONE, first.findViewById(R.id.faq_answer).getVisibility());
        first.findViewById(R.id.expand_icon).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.faq_answer).getVisibility());

        ((SearchView) faq.findViewById(R.id.searchView)).setQuery("clean", false);
        // Typing "clean" narrows the list from 3 rows to 1.
        waitFor("the narrowed list", () -> rows(faq.getWindow().getDecorView(), R.id.faq_rv) == 1);
        // Lets the RecyclerView lay out the filtered row before its texts are read.
        advance(100);
        assertTrue(texts(list).contains("How often should panels be cleaned?"));
    }

    @Test
    public void helpWithoutAProductSaysSo() {
        DashboardActivity activity = dashboard("+91-9810000302", false);
        open(activity, R.id.nav_help_support);
        // With no product, opening help shows only a toast carrying the no-selected-product
        // message.
        assertEquals(activity.getString(R.string.error_no_selected_product), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactUsDialsAndMails() {
        DashboardActivity activity = dashboard("+91-9810000303", true);
        View root = open(activity, R.id.nav_contact_us).getView();
        root.findViewById(R.id.tvCallus).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        // The call entry uses ACTION_DIAL, so the dialer opens with the number filled in rather
        // than placing the call.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:18000000002", call.getDataString());
        // The sales entry dials a second number, distinct from the one the call entry dials.
        root.findViewById(R.id.sales_support).performClick();
        assertEquals("tel:18000000001", shadowOf(activity).getNextStartedActivity().getDataString());
        root.findViewById(R.id.tvMailUs).performClick();
        // The mail entry is wrapped in a chooser. The real SENDTO intent is taken out of its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getScheme());
        assertEquals("support@vendor.example", mail.getData().getSchemeSpecificPart());
        root.findViewById(R.id.tvRegisterComplaint).performClick();
        Intent complaint = shadowOf(activity).getNextStartedActivity();
        // The complaint entry opens the url_contact_us page in a viewer.
        assertEquals(Intent.ACTION_VIEW, complaint.getAction());
        assertEquals(activity.getString(R.string.url_contact_us), complaint.getDataString());
    }

    @Test
    public void chatbotLoadsWithTheUserAndToken() {
        DashboardActivity activity = dashboard("+91-9810000304", true);
        Fragment chat = open(activity, R.id.nav_chatbot);
        assertTrue(chat instanceof ChatBotFragment);
        WebView web = chat.getView().findViewById(R.id.web_view_chat_bot);
        // The URL carries the user id and the stored authorization token as query parameters, in
        // that order.
        assertEquals("https://chatbot-host.example/?userId=" + userId + "&authorization="
                + AppPreferences.getInstance().getAuthorizationToken(), shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    /**
     * Every feedback section reuses the same child ids (rating_bar, feedback), so they are found
     * inside the given section view.
     */
    private static void rate(View root, int section, int stars, String text) {
        View s = root.findViewById(section);
        ((RatingBar) s.findViewById(R.id.rating_bar)).setRating(stars);
        ((EditText) s.findViewById(R.id.feedback)).setText(text);
    }

    @Test
    public void feedbackIsSentThenLoadedAndUpdated() throws Exception {
        DashboardActivity activity = dashboard("+91-9810000305", true);
        FeedbackFragment fragment = (FeedbackFragment) open(activity, R.id.nav_feedback);
        View root = fragment.getView();
        rate(root, R.id.performance_feedback, 4, "Works well");
        rate(root, R.id.solar_saving, 5, "Bills halved");
        rate(root, R.id.ease_of_installation, 3, "Took a day");
        rate(root, R.id.ease_of_product_use, 4, "Simple app");
        // The first submit creates the record, and the add-success text confirms it.
        fragment.getViewDataBinding().submitFeedback.performClick();
        waitFor("the thanks", () -> texts(activity.getWindow().getDecorView())
                .contains(activity.getString(R.string.add_feedback_success)));
        // Backend field names differ from the section ids: the solar_saving section maps to
        // solar_savings and solar_savings_star.
        assertEquals("Bills halved", BACKEND.feedback(productId, userId).get("solar_savings").getAsString());
        assertEquals(3, BACKEND.feedback(productId, userId).get("ease_of_installation_star").getAsInt());

        // the next start of the program: the saved feedback loads, and a change is sent as an update
        activity.finish();
        RuntimeEnvironment.getApplication().onCreate();
        DashboardActivity again = dashboard();
        FeedbackFragment reopened = (FeedbackFragment) open(again, R.id.nav_feedback);
        EditText saving = reopened.getView().findViewById(R.id.solar_saving).findViewById(R.id.feedback);
        // The saved feedback loads asynchronously, so the test polls the solar-saving field until
        // it shows the earlier text.
        waitFor("the saved feedback", () -> "Bills halved".equals(saving.getText().toString()));
        assertEquals(4f, ((RatingBar) reopened.getView().findViewById(R.id.performance_feedback)
                .findViewById(R.id.rating_bar)).getRating(), 0f);
        // Only the saving section changes (5 stars to 2). The second submit must be reported as an
        // update, not an add.
        rate(reopened.getView(), R.id.solar_saving, 2, "Less than hoped");
        reopened.getViewDataBinding().submitFeedback.performClick();
        waitFor("the update", () -> texts(again.getWindow().getDecorView())
                .contains(again.getString(R.string.update_feedback_success)));
        assertEquals("Less than hoped", BACKEND.feedback(productId, userId).get("solar_savings").getAsString());
        assertEquals(2, BACKEND.feedback(productId, userId).get("solar_savings_star").getAsInt());
        // The performance text sent first is still there, so the update kept the sections that
        // were not changed.
        assertEquals("Works well", BACKEND.feedback(productId, userId).get("product_performance").getAsString());
    }

    @Test
    public void feedbackWithoutAProductIsRefused() {
        DashboardActivity activity = dashboard("+91-9810000307", false);
        FeedbackFragment fragment = (FeedbackFragment) open(activity, R.id.nav_feedback);
        // Submitting with no product is refused with the current_product_empty text, and the
        // progress view ends hidden.
        fragment.getViewDataBinding().submitFeedback.performClick();
        waitFor("the refusal", () -> texts(activity.getWindow().getDecorView())
                .contains(activity.getString(R.string.current_product_empty)));
        assertEquals(View.GONE, fragment.getViewDataBinding().progress.getVisibility());
    }
}
