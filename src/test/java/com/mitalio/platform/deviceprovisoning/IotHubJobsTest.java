/*
 * Drives the app through adding Zelio inverters and feeding it inverter frames, then checks what
 * reaches the local IoT hub and the backend. The hub starts once for the whole class and passes
 * each device message to BACKEND. Each test logs in a fresh user with location, camera and
 * Bluetooth permissions granted, and records every broadcast event key. Devices appear in the hub
 * as "l" followed by the MAC without colons, so C4:7F:51:0A:12:9E becomes lC47F510A129E.
 */
package com.mitalio.platform.deviceprovisoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;

import com.calterex.csrmesh2.ZelioInverter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mitalio.platform.base.BaseApplication;
import com.mitalio.platform.database.entitiy.OfflineStatsEntity;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.manager.ZelioBLEManager;
import com.mitalio.platform.utils.Constants;
import com.mitalio.platform.utils.NetworkUtils;
import com.notbytes.barcode_reader.BarcodeReaderActivity;
import com.zenlabex.backend.IotHubServer;
import com.zenlabex.luminous.AppTest;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.AddProductActivity;
import com.zenlabex.luminous.activity.AddProductJobsTest;
import com.zenlabex.luminous.activity.BluetoothSearchActivity;
import com.zenlabex.luminous.fragment.device.zelio.AddProductZelioFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Zelio inverters registered in the IoT hub when added, and their live stats sent to it. The hub
 * stand-in runs on 127.0.0.1:443 (the service client takes no port); the app reaches it through the
 * luminous.iothub.connection setting, and trusts its certificate through javax.net.ssl.trustStore.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AddProductJobsTest.PlaceBook.class)
public class IotHubJobsTest extends AppTest {

    /**
     * A static initializer, so the hub is listening and the trust-store properties are set before
     * any test opens a TLS connection.
     */
    private static final IotHubServer HUB = startHub();

    private static IotHubServer startHub() {
        try {
            // Passing BACKEND::deviceMessage is what makes hub messages visible later through
            // BACKEND.deviceMessages.
            IotHubServer hub = IotHubServer.start(443, BACKEND::deviceMessage);
            System.setProperty("javax.net.ssl.trustStore", IotHubServer.trustStore());
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", "iothub");
            // Set here as well as in login; login restores it because hubOff clears it and one
            // test points it elsewhere.
            System.setProperty(NetworkUtils.IOT_HUB_PROPERTY, hub.getConnectionString());
            return hub;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private ActivityController<AddProductActivity> wizard;
    /**
     * Static, so it keeps counting across the test instances JUnit creates, giving each login a
     * distinct number: 10000, then 10001, and so on.
     */
    private static int users;
    private String userId;
    /**
     * A new instance per test, so events from earlier tests never show up in later checks.
     */
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void login() {
        System.setProperty(NetworkUtils.IOT_HUB_PROPERTY, HUB.getConnectionString());
        userId = BACKEND.addUser("+91-96016" + (10000 + users++), "secret1", "Vikram Rao", 1, null);
        storeLogin(userId, 1);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.5167);
        here.setLongitude(73.8765);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // Observes forever and keeps only each event's key, so checks can ask whether an event
        // code such as 321 has arrived yet.
        DataRepository.getInstance().getBroadCastEvent().observeForever(e -> events.add(e.peekContent().getKey()));
    }

    @After
    public void hubOff() {
        System.clearProperty(NetworkUtils.IOT_HUB_PROPERTY); // the classes after this one run as they do alone
    }

    private static boolean showing(AddProductActivity a, String text) {
        return texts(a.getWindow().getDecorView()).contains(text);
    }

    /**
     * The add-product wizard for a Zelio: category, Bluetooth pairing (the other side's: its end is event 254),
     * the barcode, then the form typed in; returns on the wizard after "Add Product" was pressed.
     */
    private AddProductActivity addZelio(String mac) {
        // Closes the previous wizard before building the next, so only one AddProductActivity is
        // live when the same MAC is added again.
        if (wizard != null) wizard.pause().stop().destroy(); // the user left the last wizard
        wizard = addProductWizard();
        AddProductActivity a = wizard.get();
        pickCategory(a, "ZELIO BLE");
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(BluetoothSearchActivity.class.getName(), search.getComponent().getClassName());

        DataRepository.getInstance().updateBroadCastEventPost(254); // the pairing screen's last word
        // Lets the posted event reach the wizard before the test looks for the next started
        // activity.
        advance(10);
        Intent scan = shadowOf(a).getNextStartedActivity();
        assertEquals(BarcodeReaderActivity.class.getName(), scan.getComponent().getClassName());
        ActivityController<BarcodeReaderActivity> reader = Robolectric.buildActivity(BarcodeReaderActivity.class, scan).setup();
        // Types "ZL1100" followed by the MAC without colons, e.g. ZL1100C47F510A129E for
        // C4:7F:51:0A:12:9E.
        find(reader.get().getWindow().getDecorView(), EditText.class).setText("ZL1100" + mac.replace(":", ""));
        find(reader.get().getWindow().getDecorView(), Button.class).performClick();
        // Hands the reader's result back to the wizard as the result of the scan activity it
        // started.
        shadowOf(a).receiveResult(scan, shadowOf(reader.get()).getResultCode(), shadowOf(reader.get()).getResultIntent());
        advance(10);

        Fragment host = a.getSupportFragmentManager().findFragmentById(R.id.add_product_host_fragment);
        AddProductZelioFragment form = (AddProductZelioFragment) host.getChildFragmentManager().getFragments().get(0);
        // Waits until the form has filled its own address field before the remaining fields are
        // typed and the form is sent.
        waitFor("the address", () -> form.getViewDataBinding().address.getText().length() > 0);
        form.getViewDataBinding().nameOfSystem.setText("Home Zelio");
        form.getViewDataBinding().edtMacId.setText(mac);
        form.getViewDataBinding().edtUuId.setText("0c7e2a4b-9d1f-4e6a-8b3c-5f2d7a9e1b40");
        form.getViewDataBinding().modelNumberSpinner.setSelection(1);
        form.getViewDataBinding().spinnerBatteryType.setSelection(1);
        form.getViewDataBinding().batteryCapacitySpinner.setSelection(1);
        a.getViewDataBinding().addProductBtn.performClick();
        advance(10);
        return a;
    }

    private String productId(String mac) {
        return BACKEND.productIdForDevice(mac);
    }

    @Test
    public void addingAZelioRegistersItInTheHubOnceAndAnotherAddIsRefused() {
        AddProductActivity a = addZelio("C4:7F:51:0A:12:9E");
        waitFor("the product added", () -> showing(a, a.getString(R.string.add_product_successfully)));
        assertTrue(events.contains(321));
        // Exactly one device id in the hub after the first add.
        assertEquals(List.of("lC47F510A129E"), HUB.deviceIds());
        assertEquals("ZELIO", BACKEND.product(productId("C4:7F:51:0A:12:9E")).get("product_category").getAsString());

        // the same inverter again: the server refuses it before the hub is asked
        AddProductActivity again = addZelio("C4:7F:51:0A:12:9E");
        waitFor("the refusal", () -> showing(again, again.getString(R.string.this_inverter_has_already_registered)));

        // once the product is removed, adding it again finds the device already in the hub
        events.clear();
        // The test waits below until the backend no longer maps this MAC to a product, so the
        // third add is not refused as a duplicate.
        DataRepository.getInstance().deleteProduct(productId("C4:7F:51:0A:12:9E"));
        waitFor("the product removed", () -> productId("C4:7F:51:0A:12:9E") == null);
        AddProductActivity third = addZelio("C4:7F:51:0A:12:9E");
        waitFor("the product added again", () -> showing(third, third.getString(R.string.add_product_successfully)));
        // Still a single id after removing and re-adding the product, so registering again did not
        // create a second hub device.
        assertEquals(List.of("lC47F510A129E"), HUB.deviceIds());
        assertTrue(events.contains(321));
    }

    /** A current Zelio product, registered in the hub as adding it does. */
    private String zelio(String mac) throws Exception {
        // Creates the product directly in the backend with switchboard_id 32770, the id the
        // dashboard test's inverter is associated as.
        String id = BACKEND.addProduct(userId, "{\"name_of_system\":\"Home Zelio\",\"product_category\":\"ZELIO\",\"product_type\":\"4\","
                + "\"model\":\"1100\",\"switchboard_id\":\"32770\",\"mac_id\":\"" + mac + "\",\"address\":{\"city\":\"Pune\"}}");
        DataRepository.getInstance().getProductByUserId(userId, AppPreferences.getInstance().getAuthorizationToken());
        // The app must hold this product as current before hub registration below is run for its
        // MAC.
        waitFor("the product", () -> mac.equals(ProductManager.getInstance().getCurrentProduct().getMacId()));
        IOTDeviceProvisioningManager.getInstance().getConnectionStringFromDevice(mac);
        return id;
    }

    /** The stats rows kept offline (Room is read off the main thread). */
    private static List<OfflineStatsEntity> offline() {
        java.util.concurrent.FutureTask<List<OfflineStatsEntity>> read = new java.util.concurrent.FutureTask<>(
                () -> BaseApplication.getInstance().getDatabase().offlineStatsDao().loadOfflineStats());
        // get blocks the calling thread until the read finishes on the new thread; any failure
        // comes back as an IllegalStateException.
        new Thread(read).start();
        try {
            return read.get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A reply frame of the inverter: mains on, port 1 (mains-on data), then alert bits. */
    private static byte[] frame(int batteryPercent) {
        // batteryPercent is cast to a byte, so only values 0 to 127 keep their sign; the tests use
        // 70 to 80.
        return new byte[]{(byte) 0xEC, 1, (byte) 230, 0, (byte) batteryPercent, 20, 0, 0, 0, 0};
    }

    @Test
    public void liveStatsGoToTheHubAtMostOnceAMinuteAndTheBackendSeesThem() throws Exception {
        String id = zelio("C4:7F:51:0A:12:A0");
        long now = System.currentTimeMillis() / 1000;
        // Frames carry explicit times in seconds, so the once-a-minute rule can be tested without
        // waiting.
        ZelioBLEManager.getInstance().parseData(frame(80), false, now);
        waitFor("delivered", () -> events.contains(324));
        ZelioBLEManager.getInstance().parseData(frame(79), false, now + 30);
        ZelioBLEManager.getInstance().parseData(frame(78), false, now + 61);
        // Frames at now, now+30 and now+61: the +30 frame is within a minute of the first send and
        // is dropped, the +61 frame is sent, giving two hub messages.
        waitFor("the second minute delivered", () -> HUB.messages("lC47F510A12A0").size() == 2);
        // Leaves time for any late third send, so the count checked after it being 2 shows no
        // extra message was sent.
        advance(1000);
        assertEquals(2, HUB.messages("lC47F510A12A0").size());
        List<JsonObject> seen = BACKEND.deviceMessages(id);
        assertEquals(2, seen.size());
        // Each hub message carries the device id inside its "message" object.
        assertEquals("lC47F510A12A0", JsonParser.parseString(HUB.messages("lC47F510A12A0").get(0)).getAsJsonObject()
                .getAsJsonObject("message").get("deviceId").getAsString());
    }

    @Test
    public void theZelioDashboardShowsTheInvertersValuesThatItsBluetoothLinkSendsThroughTheHub() throws Exception {
        // Set only for this test and cleared in finally, so other tests do not bind real services.
        System.setProperty("robolectric.bindRealServices", "true");
        try {
            // Bluetooth is enabled before the inverter is installed and the app launched, so the
            // app can find the inverter on its Bluetooth link.
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            ZelioInverter inverter = ZelioInverter.install("C4:7F:51:0A:12:A2");
            inverter.associatedAs(32770);
            inverter.inputVoltage = 238.7;
            // 43 % of 150 Ah is 64.5 Ah; at 15 A that is 4.3 h, 258 minutes, shown as "04:18" in
            // the check below.
            inverter.batteryCharge = 57; // 43 % of 150 Ah at 15 A: 258 minutes to charge
            zelio("C4:7F:51:0A:12:A2");
            // Measured before launch, so the bound below covers starting the app through to the
            // values appearing.
            long start = SystemClock.uptimeMillis();
            Activity a = startFromLauncher();
            waitFor("the inverter's values on the dashboard", () -> {
                advance(1000);
                // Moving the last-send time back with each step keeps the send throttle in step
                // with the advanced clock, so sends are not held back longer than a minute of test
                // time.
                Constants.PREVIOUS_DATA_SENT_TIME -= 1000; // the wall clock, which the send throttle reads, keeps pace
                return texts(a.getWindow().getDecorView()).containsAll(List.of(a.getString(R.string.mains_on), "57%", "04:18", "238.7"));
            });
            // the first send goes with the first frame read; the full one a minute later, about when the dashboard asks
            assertTrue(SystemClock.uptimeMillis() - start <= 130000);
        } finally {
            System.clearProperty("robolectric.bindRealServices");
        }
    }

    @Test
    public void withoutTheHubTheFailurePathRunsAndWithoutNetworkTheStatsAreKeptOffline() throws Exception {
        zelio("C4:7F:51:0A:12:A1");
        System.setProperty(NetworkUtils.IOT_HUB_PROPERTY, HUB.getConnectionString().replace("HostName=127.0.0.1", "HostName=127.0.0.2"));
        long now = System.currentTimeMillis() / 1000;
        ZelioBLEManager.getInstance().parseData(frame(80), false, now);
        waitFor("the failure", () -> events.contains(325));
        // A failed send leaves nothing in the hub for this device.
        assertTrue(HUB.messages("lC47F510A12A1").isEmpty());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the next frame's stats are stored as one offline row instead of
        // being sent.
        shadowOf(cm).setActiveNetworkInfo(null);
        ZelioBLEManager.getInstance().parseData(frame(70), false, now + 61);
        waitFor("the stats kept offline", () -> offline().size() == 1);
        // The offline row keeps the hub device id, so it can be matched to its device later.
        assertEquals("lC47F510A12A1", offline().get(0).getUuid());
        assertTrue(HUB.messages("lC47F510A12A1").isEmpty());
    }
}
