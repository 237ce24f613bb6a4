/*
 * Checks the dashboard screens a logged-in user sees. Each test seeds products, stats, generation
 * records or power cuts on BACKEND before starting DashboardActivity. start waits until
 * ProductManager has loaded products, screen and child report which fragment a nav host shows, and
 * shows searches the window's visible texts. Times are built from TODAY, the start of the current
 * day in Asia/Kolkata in epoch seconds, so records fall on known days. Figures that depend on the
 * calendar, such as whether two days ago is still this month, are worked out at run time.
 */
package com.zenlabex.luminous.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.firebase.messaging.RemoteMessage;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.manager.ProductManager;
import com.zenlabex.luminous.AppTest;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.FragmentGenerationTrendBinding;
import com.zenlabex.luminous.fragment.analytics.AlertFragment;
import com.zenlabex.luminous.fragment.analytics.DashboardFragment;
import com.zenlabex.luminous.fragment.analytics.PowerCutTrendFragment;
import com.zenlabex.luminous.fragment.analytics.SystemInfoFragment;
import com.zenlabex.luminous.fragment.analytics.SystemInformationFragment;
import com.zenlabex.luminous.fragment.analytics.GenerationTrendFragment;
import com.zenlabex.luminous.fragment.analytics.TrendFragment;
import com.zenlabex.luminous.fragment.analytics.RegaliaStatsFragment;
import com.zenlabex.luminous.fragment.analytics.ZelioStatsFragment;
import com.zenlabex.luminous.push.MessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Dashboards, current product, trends, system information and alerts. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest extends AppTest {

    private static final ZoneId IST = ZoneId.of("Asia/Kolkata");
    /**
     * Epoch seconds of local midnight in Asia/Kolkata. For example, TODAY + 3600 is 01:00 today
     * and TODAY - 86400 is the start of yesterday. It is computed once when the class loads.
     */
    private static final long TODAY = LocalDate.now(IST).atStartOfDay(IST).toEpochSecond();
    private String user;

    private void login() {
        // Every test that needs a user calls this first. product() uses the id it stores, so it
        // must run before any product is added.
        user = BACKEND.addUser("+91-9800000020", "secret1", "Ravi Kumar", 1, null);
        storeLogin(user, 1);
    }

    /** A product of the logged-in user installed in Mumbai. */
    private String product(String name, String category, String type, String extra) {
        // The extra text is spliced in just before the closing brace, so it must be empty or start
        // with a comma. The name is not escaped, so it must not contain quotes.
        return BACKEND.addProduct(user, "{\"name_of_system\":\"" + name + "\",\"product_category\":\"" + category
                + "\",\"product_type\":\"" + type + "\",\"address\":{\"city\":\"Mumbai\",\"lat\":19.08,\"lng\":72.88}"
                + extra + "}");
    }

    private DashboardActivity start() {
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Returns only once at least one product is loaded. The empty-dashboard test has no
        // products, so it builds the activity itself instead.
        waitFor("the products", () -> ProductManager.getInstance().getProductsSize() > 0);
        return a;
    }

    /** The screen shown in the dashboard's nav host. */
    private static Fragment screen(DashboardActivity a, int host) {
        List<Fragment> f = a.getSupportFragmentManager().findFragmentById(host).getChildFragmentManager().getFragments();
        // Returns null while the host has no child fragment yet, so wait conditions can test it
        // before navigation finishes.
        return f.isEmpty() ? null : f.get(0);
    }

    private static boolean shows(DashboardActivity a, String text) {
        return texts(a.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void dashboardShowsStatsWeatherAndTodaysChartAndPolls() throws Exception {
        login();
        String id = product("Roof", "SOLARVERTERPRO", "1", "");
        BACKEND.setStats(id, "{\"solar_power\":\"2.5\",\"input_voltage\":\"230\",\"battery_charge_percentage\":\"80\"}");
        // Two points at 01:00 and 02:00 today become the two entries of today's chart.
        BACKEND.addGeneration(id, TODAY + 3600, 0.5);
        BACKEND.addGeneration(id, TODAY + 7200, 1.5);
        DashboardActivity a = start();
        waitFor("the stats", () -> shows(a, "2.5 KW") && shows(a, "80%") && shows(a, "230"));
        waitFor("Mumbai's weather", () -> shows(a, "Weather in your area Mumbai")
                && (shows(a, "broken clouds") || shows(a, "light rain")));
        Chart<?> chart = a.findViewById(R.id.today_chart);
        waitFor("today's chart", () -> chart.getData() != null && chart.getData().getEntryCount() == 2);

        advance(60_000); // a poll that finds the stats unchanged still keeps polling
        drain();
        Thread.sleep(1000); // stats are told apart by their time stamp (seconds)
        BACKEND.setStats(id, "{\"solar_power\":\"3.1\",\"input_voltage\":\"228\",\"battery_charge_percentage\":\"85\"}");
        // The second advance starts a poll after the stats have changed, which should bring the
        // new figures.
        advance(60_000);
        waitFor("the polled stats", () -> shows(a, "3.1 KW") && shows(a, "85%"));
    }

    @Test
    public void dashboardShowsStatsUnderALocaleWithADecimalComma() {
        Locale before = Locale.getDefault();
        // The default locale is switched to one with a decimal comma, so the voltage 230.5 must
        // show as 230,5 while solar power still reads 2.5 KW. The finally block restores the
        // default so later tests keep their locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            login();
            String id = product("Roof", "SOLARVERTERPRO", "1", "");
            BACKEND.setStats(id, "{\"solar_power\":\"2.5\",\"input_voltage\":\"230.5\",\"battery_charge_percentage\":\"80\"}");
            DashboardActivity a = start();
            waitFor("the stats", () -> shows(a, "2.5 KW") && shows(a, "230,5") && shows(a, "80%"));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void aBatteryDischargingWithAZeroChargingCurrentShowsItsDischarge() {
        login();
        String id = product("Roof", "SOLARVERTERPRO", "1", "");
        // system_state_flag 1 with charging current 0. The expected 45% is
        // battery_discharge_percentage, not the 80% charge.
        BACKEND.setStats(id, "{\"system_state_flag\":\"1\",\"charging_current\":\"0\",\"discharge\":\"2\","
                + "\"battery_charge_percentage\":\"80\",\"battery_discharge_percentage\":\"45\"}");
        DashboardActivity a = start();
        waitFor("the discharge", () -> shows(a, "45%"));
    }

    @Test
    public void choosingAProductInTheDrawerShowsItsCategorysDashboard() throws Exception {
        login();
        product("Roof", "SOLARVERTERPRO", "1", "");
        String ups = product("Home UPS", "REGALIA", "2", "");
        String zelio = product("Cabin", "ZELIO", "4", "");
        BACKEND.setStats(ups, "{\"main_ok_flg\":\"1\",\"battery_charge_percentage\":\"60\",\"input_voltage\":\"231\"}");
        DashboardActivity a = start();
        waitFor("the first product's dashboard", () -> screen(a, R.id.nav_host_fragment) instanceof DashboardFragment);
        NavigationView drawer = a.findViewById(R.id.nav_view);
        TextView header = drawer.getHeaderView(0).findViewById(R.id.select_product);
        assertEquals("Roof", header.getText().toString());

        header.performClick();
        // The test relies on menu ids 101 and 102 being the second and third products, in the
        // order they were added.
        drawer.getMenu().performIdentifierAction(101, 0);
        assertEquals(ups, ProductManager.getInstance().getCurrentProduct().getId());
        assertEquals("Home UPS", header.getText().toString());
        waitFor("the Regalia dashboard", () -> screen(a, R.id.nav_host_fragment) instanceof RegaliaStatsFragment
                && shows(a, "Mains on") && shows(a, "60%") && shows(a, "231.0"));
        assertTrue(shows(a, "Home UPS Dashboard"));

        Thread.sleep(1000); // stats are told apart by their time stamp (seconds)
        // The Zelio stats are set only after the sleep, so their time stamp differs from the stats
        // already seeded.
        BACKEND.setStats(zelio, "{\"main_ok_flg\":\"0\",\"battery_discharge_percentage\":\"45\",\"current_running_load_percentage\":\"30\"}");
        header.performClick();
        drawer.getMenu().performIdentifierAction(102, 0);
        waitFor("the Zelio dashboard", () -> screen(a, R.id.nav_host_fragment) instanceof ZelioStatsFragment
                && shows(a, "Mains off") && shows(a, "45%") && shows(a, "30"));
    }

    /** The first screen in a nested nav host inside a fragment. */
    private static Fragment child(Fragment parent, int host) {
        // Takes the first fragment of a nav host nested inside the parent's child fragments.
        // Throws if there is none yet.
        return parent.getChildFragmentManager().findFragmentById(host).getChildFragmentManager().getFragments().get(0);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void generationTrendShowsTheReplacementsFiguresPerRange() {
        login();
        String id = product("Roof", "SOLARVERTERPRO", "1", "");
        BACKEND.addGeneration(id, TODAY + 3600, 0.5);
        BACKEND.addGeneration(id, TODAY + 7200, 1.5);
        // Two days before today falls inside this week's bars, next to today's total of 2.0.
        BACKEND.addGeneration(id, TODAY - 2 * 86400, 3.0);
        long monthAgo = TODAY - 40 * 86400; // alone in its calendar month
        BACKEND.addGeneration(id, monthAgo, 4.0);
        DashboardActivity a = start();
        BottomNavigationView bottom = a.findViewById(R.id.bottom_nav_view);
        waitFor("the dashboard", () -> screen(a, R.id.nav_host_fragment) instanceof DashboardFragment);
        bottom.setSelectedItemId(R.id.bottom_nav_generation_trend);
        waitFor("the trend screen", () -> screen(a, R.id.nav_host_fragment) instanceof TrendFragment);
        FragmentGenerationTrendBinding b = ((GenerationTrendFragment) child(screen(a, R.id.nav_host_fragment),
                R.id.nav_trend_tab)).getViewDataBinding();

        // Today's average of 1 KWh is (0.5 + 1.5) / 2, and the cumulative figure is the later
        // point, 1.5.
        waitFor("today's points", () -> b.lineGraph.getData() != null && b.lineGraph.getData().getEntryCount() == 2
                && text(b.averageGeneration).equals("1 KWh") && text(b.cumulativeGen).equals("1.5 KW"));

        b.weeklyTrends.performClick();
        // The week has two daily bars, 2.0 today and 3.0 two days ago, which gives a total of 5
        // and an average of 2.5.
        waitFor("the week's bars", () -> b.barGraph.getData() != null && b.barGraph.getData().getEntryCount() == 2
                && text(b.averageGeneration).equals("2.5 KWh") && text(b.generationValue).equals("5 KWh"));

        b.monthlyTrends.performClick();
        // Two days ago may fall in the previous month, in which case this month holds only today's
        // 2.
        boolean sameMonth = LocalDate.now(IST).minusDays(2).getMonth() == LocalDate.now(IST).getMonth();
        waitFor("this month's total", () -> text(b.generationValue).equals((sameMonth ? "5" : "2") + " KWh"));
        b.startDate.performClick();
        advance(100);
        // The picker dialog's NumberPickers are collected in layout order: index 0 is the month,
        // set with a 0-based value, and index 1 is the year.
        List<NumberPicker> pickers = all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        LocalDate then = LocalDate.ofInstant(Instant.ofEpochSecond(monthAgo), IST);
        pickers.get(1).setValue(then.getYear());
        pickers.get(0).setValue(then.getMonthValue() - 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only the 4.0 record, 40 days back, is in the picked month.
        waitFor("the picked month's bar", () -> b.barGraph.getData() != null && b.barGraph.getData().getEntryCount() == 1
                && text(b.generationValue).equals("4 KWh"));

        int year = LocalDate.now(IST).getYear();
        // Today's 2.0 always counts; the 3.0 and 4.0 records count only if they fall in this year.
        // Early in January, for example, the 40-day-old record is left out. DecimalFormat("##.##")
        // prints 9.0 as 9, the same way the screen shows it.
        double yearTotal = 2.0 + (LocalDate.now(IST).minusDays(2).getYear() == year ? 3 : 0) + (then.getYear() == year ? 4 : 0);
        b.yearlyTrends.performClick();
        waitFor("the year's total", () -> text(b.generationValue).equals(new DecimalFormat("##.##").format(yearTotal) + " KWh"));
    }

    @Test
    public void powerCutTrendShowsMinutesPerDayAndATappedDaysHours() {
        login();
        String id = product("Home UPS", "REGALIA", "2", "");
        // One cut of 45 minutes at 03:00 yesterday.
        long yesterday = TODAY - 86400;
        BACKEND.addPowerCut(id, yesterday + 3 * 3600, 45);
        DashboardActivity a = start();
        BottomNavigationView bottom = a.findViewById(R.id.bottom_nav_view);
        waitFor("the dashboard", () -> screen(a, R.id.nav_host_fragment) instanceof RegaliaStatsFragment);
        bottom.setSelectedItemId(R.id.bottom_nav_generation_trend);
        waitFor("the trend screen", () -> screen(a, R.id.nav_host_fragment) instanceof TrendFragment);
        waitFor("the power-cut tab", () -> child(screen(a, R.id.nav_host_fragment), R.id.nav_trend_tab) instanceof PowerCutTrendFragment);
        BarChart week = a.findViewById(R.id.bar_graph);
        // the bars are drawn a second after the answer, whenever that comes
        waitFor("seven days of bars", () -> {
            // Advancing inside the condition lets the delayed drawing run on each check.
            advance(100);
            return week.getData() != null && week.getData().getEntryCount() == 7;
        });
        IBarDataSet days = week.getData().getDataSetByIndex(0);
        // The seven bars end with today: index 6 is today with no cuts, and index 5 is yesterday
        // with 45 minutes.
        assertEquals(45f, days.getEntryForIndex(5).getY(), 0);
        assertEquals(0f, days.getEntryForIndex(6).getY(), 0);

        // Highlighting bar 5 with the callback flag set acts as a tap. It opens PowerCutActivity
        // with yesterday's start, in epoch seconds, as the date extra.
        week.highlightValue(new Highlight(5, 45, 0), true);
        Intent day = shadowOf(a).getNextStartedActivity();
        assertEquals(yesterday, day.getLongExtra("date", 0));
        PowerCutActivity cuts = Robolectric.buildActivity(PowerCutActivity.class, day).setup().get();
        BarChart hours = cuts.findViewById(R.id.bar_graph);
        waitFor("the day's hours", () -> hours.getData() != null && hours.getData().getEntryCount() == 1);
        Entry hour = hours.getData().getDataSetByIndex(0).getEntryForIndex(0);
        assertEquals(4f, hour.getX(), 0); // hour 3, drawn one slot to the right
        assertEquals(45f, hour.getY(), 0);
    }

    @Test
    public void systemInformationShowsTheProductAndOpensItsPhotos() {
        login();
        // Two photo URLs under the backend's base URL, the bill and one inverter image. They
        // account for the two children of image_layout expected below.
        String bill = BACKEND.getBaseUrl() + "files/bill.jpg", inverter = BACKEND.getBaseUrl() + "files/inverter.jpg";
        product("Roof", "SOLARVERTERPRO", "1", ",\"bill_image\":\"" + bill + "\",\"battery_voltage\":\"24\",\"pv_voltage\":\"48\",\"barcode\":\"LSV1100X9\",\"model\":\"SV1100\","
                + "\"inverters\":[{\"brand\":\"Luminous\",\"images\":[\"" + inverter + "\"]}]");
        DashboardActivity a = start();
        BottomNavigationView bottom = a.findViewById(R.id.bottom_nav_view);
        waitFor("the dashboard", () -> screen(a, R.id.nav_host_fragment) instanceof DashboardFragment);
        bottom.setSelectedItemId(R.id.bottom_nav_system_information);
        waitFor("the system information", () -> screen(a, R.id.nav_host_fragment) instanceof SystemInfoFragment
                && child(screen(a, R.id.nav_host_fragment), R.id.nav_system_info) instanceof SystemInformationFragment);
        ViewGroup photos = a.findViewById(R.id.image_layout);
        waitFor("the product's details", () -> shows(a, "LSV1100X9") && shows(a, "24 V") && shows(a, "48 V")
                && photos.getChildCount() == 2);

        // Child 1 is the inverter photo, so the viewer shows the inverter photo title.
        photos.getChildAt(1).performClick();
        Intent photo = shadowOf(a).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), photo.getComponent().getClassName());
        ViewImageActivity viewer = Robolectric.buildActivity(ViewImageActivity.class, photo).setup().get();
        assertTrue(texts(viewer.getWindow().getDecorView()).contains(a.getString(R.string.inverter_photo)));
    }

    @Test
    public void aBlockingPushAlertReplacesTheDashboardAndOffersTheServiceCentre() {
        login();
        String id = product("Roof", "SOLARVERTERPRO", "1", "");
        DashboardActivity a = start();
        waitFor("the dashboard", () -> screen(a, R.id.nav_host_fragment) instanceof DashboardFragment
                && shows(a, "Roof Dashboard"));
        Bundle push = new Bundle();
        // The push payload is a JSON string under msg. A blocking alert for the current product
        // replaces the dashboard with AlertFragment, which then reports one error.
        push.putString("msg", "{\"productId\":\"" + id + "\",\"blocking\":true,\"state\":\"1\",\"title\":"
                + "\"Switch off the load\",\"message\":\"Short circuit at the output\"}");
        // The service is created and called directly, the way a delivered message would reach it.
        Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage(push));
        waitFor("the alert screen", () -> screen(a, R.id.nav_host_fragment) instanceof AlertFragment
                && shows(a, "Short circuit at the output") && shows(a, "Switch off the load")
                && shows(a, "Your system has reported 1 error(s)."));

        // The service-centre button is taken as the first child of the error text's parent.
        View call = ((ViewGroup) a.findViewById(R.id.tv_error_text).getParent()).getChildAt(0);
        assertEquals(a.getString(R.string.contact_service_center), text((TextView) call));
        call.performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1800-555-0100", dial.getData().toString());
    }

    @Test
    public void dashboardWithoutProductsOrStatsShowsPlaceholders() {
        login();
        // Built without start(), since start waits for at least one product and this user has
        // none.
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ViewGroup empty = a.findViewById(R.id.empty_view);
        waitFor("the empty view", () -> empty.getVisibility() == View.VISIBLE);
        // The empty view's first child opens the add-product wizard.
        empty.getChildAt(0).performClick();
        assertEquals(AddProductActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingStatsShowPlaceholdersAndARefusedRefreshSaysSo() throws Exception {
        login();
        String id = product("Roof", "SOLARVERTERPRO", "1", "");
        DashboardActivity a = start();
        // With no stats seeded, power reads as -- kW, and the empty view stays gone because a
        // product exists.
        waitFor("the placeholders", () -> screen(a, R.id.nav_host_fragment) instanceof DashboardFragment
                && shows(a, "-- kW") && a.findViewById(R.id.empty_view).getVisibility() == View.GONE);

        // The product is removed from another phone; the next refresh is refused.
        HttpURLConnection delete = (HttpURLConnection) new URL(BACKEND.getBaseUrl() + "v1/products/" + id).openConnection();
        // The DELETE goes straight to BACKEND with the stored token, outside the app, so the app
        // still holds the product when it refreshes.
        delete.setRequestMethod("DELETE");
        delete.setRequestProperty("Authorization", AppPreferences.getInstance().getAuthorizationToken());
        assertEquals(200, delete.getResponseCode());
        // The refresh menu item asks for the removed product again, and the refused answer is
        // shown as the server error.
        shadowOf(a).clickMenuItem(R.id.action_refresh);
        waitFor("the error", () -> shows(a, a.getString(R.string.error_connect_to_server)));
    }

    /**
     * Depth-first in child order, with the root itself first. Callers rely on this order when they
     * index the result, as with the month and year pickers.
     */
    private static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }
}
