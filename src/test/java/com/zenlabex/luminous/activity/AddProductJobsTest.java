/*
 * Drives the add-product wizard of AddProductActivity end to end, and the manage-devices list on
 * the dashboard. Before each test, login() stores a fresh user, grants location, camera and media
 * permissions, sets a GPS fix at the HOME address and registers a camera app. chooseCategory and
 * passDeviceId take the wizard through category choice, barcode scan and the device-id check. The
 * category form, inverter, panel and upload steps follow, and clickContinue advances the main
 * looper after each press. PlaceBook answers geocoding from three fixed addresses and Gallery
 * answers media-store lookups with one file, so each outcome depends only on what the test seeds
 * in BACKEND.
 */
package com.zenlabex.luminous.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonObject;
import com.mitalio.platform.base.BaseApplication;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.view.toggleswitch.ToggleSwitch;
import com.notbytes.barcode_reader.BarcodeReaderActivity;
import com.zenlabex.luminous.AppTest;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.fragment.device.DeviceIdFragment;
import com.zenlabex.luminous.fragment.device.common.AddProductUploadContentFragment;
import com.zenlabex.luminous.fragment.device.gtipcu.AddInverterDetailFragment;
import com.zenlabex.luminous.fragment.device.gtipcu.AddPanelDetailFragment;
import com.zenlabex.luminous.fragment.device.gtipcu.AddProductPcuGtiFragment;
import com.zenlabex.luminous.fragment.device.gtipcu.AddProductSolarFragment;
import com.zenlabex.luminous.fragment.device.regalia.AddProductRegaliaFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.FutureTask;

/** Adding a product, picking a place on the map, managing devices. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AddProductJobsTest.PlaceBook.class)
public class AddProductJobsTest extends AppTest {

    /** The device's geocoder, answering from a small address book of Pune. */
    @Implements(Geocoder.class)
    public static class PlaceBook {
        /**
         * Every address it builds is in Pune with postal code 411001, unless a caller changes that
         * afterwards, as the static block below does for WELL.
         */
        static Address place(String line, double lat, double lng) {
            Address a = new Address(Locale.ENGLISH);
            a.setAddressLine(0, line);
            a.setLocality("Pune");
            a.setAdminArea("Maharashtra");
            a.setPostalCode("411001");
            a.setLatitude(lat);
            a.setLongitude(lng);
            return a;
        }

        /**
         * HOME has the same coordinates as the GPS fix that login() sets, so reverse geocoding the
         * device location yields HOME's line.
         */
        static final Address HOME = place("12 MG Road, Camp, Pune, Maharashtra 411001, India", 18.5167, 73.8765);
        static final Address MILL = place("4 Mill Lane, Kothrud, Pune, Maharashtra 411038, India", 18.5074, 73.8077);
        static final Address WELL = place("9 Well Street, Aundh, Pune, Maharashtra, India", 18.5590, 73.8070);

        static {
            // WELL is the only address without a postal code. The solar test relies on this to
            // show that picking it leaves the form's address unchanged.
            WELL.setPostalCode(null);
        }

        @Implementation
        protected static boolean isPresent() {
            // Reporting the geocoder as present keeps the app from skipping geocoding altogether.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            // Matching uses latitude alone, within 0.001 degrees, and falls back to HOME. For
            // example, 18.5074 gives MILL, 18.5590 gives WELL, and the fix at 18.5167 gives HOME.
            // Longitude and max are ignored, and exactly one address is returned.
            return Collections.singletonList(Math.abs(lat - MILL.getLatitude()) < 1e-3 ? MILL
                    : Math.abs(lat - WELL.getLatitude()) < 1e-3 ? WELL : HOME);
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            // Matching is by substring of the lower-cased query, so "4 Mill Lane" finds MILL and
            // "9 Well Street" finds WELL. Any other name gets an empty list rather than null.
            String asked = name.toLowerCase(Locale.ROOT);
            return asked.contains("mill") ? Collections.singletonList(MILL)
                    : asked.contains("well") ? Collections.singletonList(WELL) : new ArrayList<>();
        }
    }

    /**
     * Incremented by each login() call, so every run of it builds a different mobile number.
     */
    private static int users;
    private String userId;

    @Before
    public void login() throws Exception {
        // The counter is added to 10000, so the first login uses suffix 10000 and the next 10001.
        // Type 1 with a null last argument is the same consumer login that StartTest stores.
        userId = BACKEND.addUser("+91-97009" + (10000 + users++), "secret1", "Ravi Kumar", 1, null);
        storeLogin(userId, 1);
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, so the location, camera and gallery paths open without permission
        // prompts. The solar test later denies the media permission on purpose.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(HOME_LAT);
        here.setLongitude(HOME_LNG);
        // The fix carries the current time instead of being left at time zero.
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // Registers one activity that resolves ACTION_IMAGE_CAPTURE, so package manager queries
        // for a camera find an app. The package and class names only need to be non-empty.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /**
     * The same point as PlaceBook.HOME. The solar test compares the map's first camera target
     * against HOME_LAT.
     */
    private static final double HOME_LAT = 18.5167, HOME_LNG = 73.8765;

    private static Fragment shown(Activity a) {
        // The wizard's current step is the last fragment in the nav host's child manager. This
        // needs the host to exist and to hold at least one fragment; otherwise the lookup or the
        // index throws.
        Fragment host = ((AddProductActivity) a).getSupportFragmentManager().findFragmentById(R.id.add_product_host_fragment);
        List<Fragment> list = host.getChildFragmentManager().getFragments();
        return list.get(list.size() - 1);
    }

    private static boolean showing(Activity a, String text) {
        // Searches the activity's whole decor view, so error texts shown outside the current
        // step's fragment are found too.
        return texts(a.getWindow().getDecorView()).contains(text);
    }

    private static void clickContinue(AddProductActivity a) {
        // Presses the wizard's shared Continue button, then calls advance(10) so the work the
        // click posts runs before the caller checks the result.
        a.getViewDataBinding().addProductBtn.performClick();
        advance(10);
    }

    /** Starts the wizard, picks the named category and types the code into the scanner stand-in. */
    private AddProductActivity chooseCategory(String name, String code) {
        // On a fresh wizard, the first Continue asks for the product type. pickCategory then
        // launches the barcode reader, whose intent is read back from the shadow and started as a
        // real activity.
        AddProductActivity a = addProductWizard().get();
        clickContinue(a);
        assertTrue(showing(a, a.getString(R.string.please_select_product_type)));
        pickCategory(a, name);
        Intent scan = shadowOf(a).getNextStartedActivity();
        assertEquals(BarcodeReaderActivity.class.getName(), scan.getComponent().getClassName());
        ActivityController<BarcodeReaderActivity> reader = Robolectric.buildActivity(BarcodeReaderActivity.class, scan).setup();
        View root = reader.get().getWindow().getDecorView();
        // Uses the reader's first EditText and first Button. The code is typed in upper case here,
        // and later steps see it lower-cased, so S100200300 becomes s100200300.
        find(root, EditText.class).setText(code);
        find(root, Button.class).performClick();
        // Feeds the reader's result code and intent back to the wizard as if the reader had
        // returned, which moves the wizard on to the device-id step.
        shadowOf(a).receiveResult(scan, shadowOf(reader.get()).getResultCode(), shadowOf(reader.get()).getResultIntent());
        advance(10);
        return a;
    }

    /** On the device-id step: Continue checks the serial with the replacement and goes on once it is known. */
    private void passDeviceId(AddProductActivity a, String serial) {
        assertTrue(shown(a) instanceof DeviceIdFragment);
        // The serial is marked on BACKEND with both flags set before Continue is pressed. With an
        // unset serial the wizard stays on this step, as
        // refusesBadSerialsAndMissingFieldsOfTheGridTiedForms shows.
        BACKEND.setDevice(serial, true, true);
        clickContinue(a);
        // The step is only left after the backend answers, so this waits for the fragment to
        // change rather than checking right away.
        waitFor("the first form", () -> !(shown(a) instanceof DeviceIdFragment));
    }

    /** Takes a photo with the camera for the add button of the upload step. */
    private void takePhoto(AddProductActivity a, int addButton) throws Exception {
        // The add button opens a chooser rather than the camera directly, and the test answers the
        // chooser itself.
        a.findViewById(addButton).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // By this point the wizard has created an empty file under the pictures folder for the
        // camera to fill. Every zero-length file there gets a small PNG, standing in for the
        // photo.
        for (File f : a.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()) {
            if (f.length() == 0) writePicture(f);
        }
        // RESULT_OK with a null data intent is the camera case: the picture is expected in the
        // prepared file. The gallery case in the solar test instead passes a content Uri.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, null);
        advance(10);
    }

    private static void writePicture(File f) throws Exception {
        try (FileOutputStream out = new FileOutputStream(f)) {
            // An 8 by 8 bitmap is enough to give the file valid PNG content; the quality value has
            // no effect for PNG.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The media store's images table, as far as a picked image needs it: its file path. */
    public static class Gallery extends ContentProvider {
        /**
         * Must be set before the provider is queried. query reads it on every call and would throw
         * a NullPointerException if it were still null.
         */
        static File picture;

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Whatever the Uri, columns or selection, the cursor has one DATA column and one row
            // holding the picture's absolute path.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{picture.getAbsolutePath()});
            return c;
        }

        /**
         * The other operations are not used by the image lookup, and they answer without any
         * effect.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void addsAGridTiedProductWithPhotos() throws Exception {
        // The GTI category leads through the system form, the inverter and panel steps, and then
        // the upload step.
        AddProductActivity a = chooseCategory("GTI", "S100200300");
        passDeviceId(a, "s100200300");

        AddProductPcuGtiFragment system = (AddProductPcuGtiFragment) shown(a);
        // The address is filled in by reverse geocoding the GPS fix, which PlaceBook answers with
        // HOME.
        waitFor("the address from the device location", () -> system.getViewDataBinding().address.getText().length() > 0);
        assertEquals("12 MG Road, Camp, Pune, Maharashtra 411001, India", system.getViewDataBinding().address.getText().toString());
        system.getViewDataBinding().installedPower.setText("3");
        system.getViewDataBinding().nameOfSystem.setText("Roof GTI");
        system.getViewDataBinding().installedId.setText("INS1001");
        // Position 1 of the installation type spinner. It is later stored as building_type
        // RESEDENTIAL, as asserted below.
        system.getViewDataBinding().typeOfInstallation.setSelection(1);
        system.getViewDataBinding().electricityTariff.setText("7.5");
        // the form's two-way switch, also when built in code
        ToggleSwitch built = new ToggleSwitch(a);
        // Selecting the right side of a switch built with the constructor marks it selected, just
        // as in the inflated form.
        built.findViewById(R.id.toggle_right).performClick();
        assertTrue(built.findViewById(R.id.toggle_right).isSelected());
        clickContinue(a);
        a.onBackPressed(); // back to the system's form keeps its choices
        advance(10);
        // Continue is pressed a second time to return to the inverter step after going back.
        clickContinue(a);

        AddInverterDetailFragment inverter = (AddInverterDetailFragment) shown(a);
        // The scanned code reaches the inverter step lower-cased, as it was on the device-id step.
        assertEquals("s100200300", inverter.getViewDataBinding().barCode.getText().toString());
        inverter.getViewDataBinding().serialNumber.setText("GT5550001");
        // Verifying the serial gets the model from BACKEND, which fills capacity with 3.0. The
        // stored model later reads GTI 3KW 1PH rather than the typed GTI 3KW.
        inverter.getViewDataBinding().verifyInverter.performClick();
        waitFor("the verified model", () -> inverter.getViewDataBinding().capacity.getText().length() > 0);
        assertEquals("3.0", inverter.getViewDataBinding().capacity.getText().toString());
        inverter.getViewDataBinding().brand.setText("Luminous");
        inverter.getViewDataBinding().model.setText("GTI 3KW");
        clickContinue(a);

        AddPanelDetailFragment panel = (AddPanelDetailFragment) shown(a);
        panel.getViewDataBinding().panelBrand.setText("Luminous");
        panel.getViewDataBinding().panelType.setText("Mono");
        panel.getViewDataBinding().panelCapacity.setText("330");
        clickContinue(a);
        // The product already exists on BACKEND when the upload step opens, so its id can be
        // looked up by barcode before any photo is added.
        waitFor("the upload step", () -> shown(a) instanceof AddProductUploadContentFragment);
        String id = BACKEND.productIdForDevice("s100200300");
        assertNotNull(id);

        // One photo for each of the three add buttons; each button opens its own chooser.
        takePhoto(a, R.id.add_bill_image);
        takePhoto(a, R.id.add_inverter_images);
        takePhoto(a, R.id.add_panel_images);
        clickContinue(a);
        // Finishing the wizard starts the dashboard. The stored record then shows a bill image
        // name containing _BILL_, and one image each for the inverter and the panel.
        waitFor("the dashboard", () -> a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        JsonObject stored = BACKEND.product(id);
        assertTrue(stored.get("bill_image").getAsString().contains("_BILL_"));
        assertEquals(1, stored.getAsJsonArray("inverters").get(0).getAsJsonObject().getAsJsonArray("images").size());
        assertEquals(1, stored.getAsJsonObject("panel").getAsJsonArray("images").size());
        assertEquals("GTI 3KW 1PH", stored.get("model").getAsString());
        assertEquals("RESEDENTIAL", stored.get("building_type").getAsString());
        assertEquals("SINGLE_PHASE", stored.get("connection_type").getAsString());
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        // The new system's name only appears once the dashboard has loaded products from BACKEND.
        waitFor("the new product on the dashboard", () -> texts(dashboard.getWindow().getDecorView()).toString().contains("Roof GTI"));
    }

    /** Lets the geocoder threads answer and their results reach the main thread. */
    private static void settle() throws InterruptedException {
        // Ten rounds of a 20 ms real sleep, each followed by advance(10), about 200 ms in all.
        // Geocoding answers on other threads, so advancing the main looper alone cannot wait for
        // it.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            advance(10);
        }
    }

    /** Opens the map from the form's address field; map gets the map shown. */
    private static MapsActivity openMap(Activity form, View address, GoogleMap[] map) {
        // Tapping the address field starts MapsActivity. Its intent is read back and the activity
        // is built from it.
        address.performClick();
        Intent open = shadowOf(form).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), open.getComponent().getClassName());
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, open).setup().get();
        ((SupportMapFragment) maps.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        advance(10);
        return maps;
    }

    /** Searches the place on the map and selects it once the marker is there. */
    private static void pick(MapsActivity maps, GoogleMap[] map, String place, double lat) throws InterruptedException {
        EditText search = maps.findViewById(R.id.places_autocomplete_search_input);
        search.setText(place);
        // The search runs on the editor action. PlaceBook.getFromLocationName resolves the text,
        // and the camera reaching the place's latitude within 1e-6 shows the marker was set.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the marker at the place", () -> Math.abs(map[0].getCameraPosition().target.latitude - lat) < 1e-6);
        // Settling again lets reverse geocoding of the new position finish before the place is
        // selected.
        settle();
        maps.findViewById(R.id.select_address).performClick();
        // Selecting finishes the map activity at once. Its result only reaches the form after the
        // following advance.
        assertTrue(maps.isFinishing());
        advance(10);
    }

    @Test
    public void addsASolarProductAtAPlacePickedOnTheMap() throws Exception {
        AddProductActivity a = chooseCategory("SOLARVERTER PRO", "S200300400");
        passDeviceId(a, "s200300400");
        AddProductSolarFragment solar = (AddProductSolarFragment) shown(a);
        waitFor("the address from the device location", () -> solar.getViewDataBinding().address.getText().length() > 0);

        GoogleMap[] map = new GoogleMap[1];
        MapsActivity maps = openMap(a, solar.getViewDataBinding().address, map);
        // The map first centres on the form's current location, which is the GPS fix from login().
        assertEquals(HOME_LAT, map[0].getCameraPosition().target.latitude, 1e-6);
        settle();
        // The first pick is WELL, the address without a postal code.
        pick(maps, map, "9 Well Street", PlaceBook.WELL.getLatitude());
        // No postal code there: the form keeps its address, and no place of another address is taken.
        assertEquals("12 MG Road, Camp, Pune, Maharashtra 411001, India", solar.getViewDataBinding().address.getText().toString());
        // After the refused pick, the view model's location is still unset.
        assertNull(solar.getViewModel().mLocation);
        // 18.5074 is MILL's latitude. MILL has a postal code, so this pick replaces the address,
        // and its coordinates are the ones stored below.
        pick(openMap(a, solar.getViewDataBinding().address, map), map, "4 Mill Lane", 18.5074);
        assertEquals("4 Mill Lane, Kothrud, Pune, Maharashtra 411038, India", solar.getViewDataBinding().address.getText().toString());

        solar.getViewDataBinding().nameOfSystem.setText("Farm solar");
        clickContinue(a);
        // With the installer id still empty, Continue marks that field and stays on the form.
        assertEquals(a.getString(R.string.error_invalid_installer_id), solar.getViewDataBinding().installedId.getError().toString());
        solar.getViewDataBinding().installedId.setText("INS1002");
        solar.getViewDataBinding().serialNumber.setText("SO7770001");
        solar.getViewDataBinding().verifyInverter.performClick();
        // Verification fills inverterCapacity with 2.0 for this SO-prefixed serial.
        waitFor("the verified model", () -> "2.0".equals(solar.getViewDataBinding().inverterCapacity.getText().toString()));
        solar.getViewDataBinding().spinnerBatteryType.setSelection(2);
        solar.getViewDataBinding().batteryCapacity.setText("150");
        clickContinue(a);
        waitFor("the upload step", () -> shown(a) instanceof AddProductUploadContentFragment);

        Application app = RuntimeEnvironment.getApplication();
        // With the media permission denied, the battery add button requests it instead of opening
        // the chooser. The grant is then reported back through onRequestPermissionsResult with the
        // recorded request code and permissions, and after that the chooser opens.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        a.findViewById(R.id.add_battery_images).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The picked image is served through Gallery. The file is written before the provider is
        // registered under the media store authority; the 7 at the end of the Uri does not matter
        // because query ignores the Uri.
        Gallery.picture = File.createTempFile("battery", ".png");
        writePicture(Gallery.picture);
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        advance(10);
        // The picked image appears as a single child of the battery layout.
        assertEquals(1, ((AddProductUploadContentFragment) shown(a)).getViewDataBinding().batteryLayout.getChildCount());
        clickContinue(a);
        waitFor("the dashboard", () -> a.isFinishing());
        assertEquals(DashboardActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        JsonObject stored = BACKEND.product(BACKEND.productIdForDevice("s200300400"));
        // The stored latitude is MILL's, the second pick, not the WELL pick that was refused.
        assertEquals(18.5074, stored.getAsJsonObject("address").get("lat").getAsDouble(), 1e-6);
        assertEquals(1, stored.getAsJsonObject("battery").getAsJsonArray("images").size());
    }

    @Test
    public void refusesBadSerialsAndMissingFieldsOfTheGridTiedForms() {
        // PCU with a code starting with X: the lower-cased x100200300 reaches the device-id step
        // but is refused there as invalid.
        AddProductActivity a = chooseCategory("PCU", "X100200300");
        DeviceIdFragment device = (DeviceIdFragment) shown(a);
        assertEquals("x100200300", device.getViewDataBinding().barCode.getText().toString());
        ConnectivityManager net = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        // With no active network, Continue reports no internet before any serial check. The
        // earlier NetworkInfo is then put back.
        shadowOf(net).setActiveNetworkInfo(null);
        clickContinue(a);
        assertTrue(showing(a, a.getString(R.string.error_no_internet)));
        shadowOf(net).setActiveNetworkInfo(online);
        String invalid = a.getString(R.string.invalid_device_id);
        clickContinue(a);
        assertTrue(showing(a, invalid));
        // An empty code is refused with the same invalid-device message.
        device.getViewDataBinding().barCode.setText("");
        clickContinue(a);
        assertTrue(showing(a, invalid));
        // s900900900 is not yet set on BACKEND, so the wizard shows the not-provisioned message
        // and stays on this step. passDeviceId then sets it and moves on.
        device.getViewDataBinding().barCode.setText("s900900900");
        clickContinue(a);
        waitFor("the not-provisioned message", () -> showing(a, a.getString(R.string.device_provisioning_not_done_message)));
        assertTrue(shown(a) instanceof DeviceIdFragment);
        passDeviceId(a, "s900900900");

        AddProductPcuGtiFragment system = (AddProductPcuGtiFragment) shown(a);
        // On the empty form, installed power is the first field marked.
        clickContinue(a);
        assertEquals(a.getString(R.string.error_invalid_installed_power), system.getViewDataBinding().installedPower.getError().toString());
        system.getViewDataBinding().installedPower.setText("5");
        system.getViewDataBinding().nameOfSystem.setText("Shop PCU");
        system.getViewDataBinding().installedId.setText("INS2001");
        system.getViewDataBinding().electricityTariff.setText("8");
        // With every text field filled, the unselected installation type is the next thing
        // refused.
        clickContinue(a);
        assertTrue(showing(a, a.getString(R.string.error_invalid_type_of_installation)));
        system.getViewDataBinding().typeOfInstallation.setSelection(1);
        // Waits for the address to be filled, so Continue is not refused for a missing address.
        waitFor("the address", () -> system.getViewDataBinding().address.getText().length() > 0);
        clickContinue(a);

        AddInverterDetailFragment inverter = (AddInverterDetailFragment) shown(a);
        // A GT-prefixed serial on a PCU product: the verification toast names PCU as the expected
        // product, and Continue afterwards still asks for the serial to be verified.
        inverter.getViewDataBinding().serialNumber.setText("GT5550002");
        inverter.getViewDataBinding().verifyInverter.performClick();
        waitFor("the model check", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(a.getString(R.string.iot_serial_number_does_not_belong) + " PCU " + a.getString(R.string.product_dot),
                ShadowToast.getTextOfLatestToast());
        inverter.getViewDataBinding().brand.setText("Luminous");
        inverter.getViewDataBinding().model.setText("PCU");
        clickContinue(a);
        assertEquals(a.getString(R.string.error_verify_inverter_serial_number), inverter.getViewDataBinding().serialNumber.getError().toString());
        // A PC-prefixed serial passes verification and fills capacity.
        inverter.getViewDataBinding().serialNumber.setText("PC5550002");
        inverter.getViewDataBinding().verifyInverter.performClick();
        waitFor("the verified model", () -> inverter.getViewDataBinding().capacity.getText().length() > 0);
        clickContinue(a);

        AddPanelDetailFragment panel = (AddPanelDetailFragment) shown(a);
        // On the empty panel form, the brand is marked and the step does not change.
        clickContinue(a);
        assertEquals(a.getString(R.string.error_invalid_panel_brand), panel.getViewDataBinding().panelBrand.getError().toString());
        assertTrue(shown(a) instanceof AddPanelDetailFragment);
    }

    @Test
    public void refusesMissingFieldsOfTheRegaliaFormAndADuplicateProduct() {
        // Another user already owns barcode s300400500. The last Continue is therefore refused as
        // already registered, and the wizard stays on the Regalia form.
        BACKEND.addProduct(BACKEND.addUser("+91-9700999999", "secret1", "Other Owner", 1, null), "{\"barcode\":\"s300400500\"}");
        AddProductActivity a = chooseCategory("REGALIA", "S300400500");
        passDeviceId(a, "s300400500");
        AddProductRegaliaFragment form = (AddProductRegaliaFragment) shown(a);
        waitFor("the address", () -> form.getViewDataBinding().address.getText().length() > 0);
        assertEquals("s300400500", form.getViewDataBinding().barCode.getText().toString());
        clickContinue(a);
        assertEquals(a.getString(R.string.error_invalid_name_of_system), form.getViewDataBinding().nameOfSystem.getError().toString());
        form.getViewDataBinding().nameOfSystem.setText("Home inverter");
        form.getViewDataBinding().serialNumber.setText("RE1230001");
        clickContinue(a);
        // Typing a serial is not enough: Continue asks for verification until verifyInverter has
        // run, which fills inverterCapacity with 1.1.
        assertEquals(a.getString(R.string.error_verify_inverter_serial_number), form.getViewDataBinding().serialNumber.getError().toString());
        form.getViewDataBinding().verifyInverter.performClick();
        waitFor("the verified model", () -> "1.1".equals(form.getViewDataBinding().inverterCapacity.getText().toString()));
        form.getViewDataBinding().batteryCapacity.setText("150");
        clickContinue(a);
        // With the battery capacity filled but no battery type chosen, the missing type is
        // reported.
        assertTrue(showing(a, a.getString(R.string.error_invalid_type_of_battery)));
        form.getViewDataBinding().spinnerBatteryType.setSelection(2);
        clickContinue(a);
        waitFor("the duplicate message", () -> showing(a, a.getString(R.string.error_add_product_already_registered)));
        assertTrue(shown(a) instanceof AddProductRegaliaFragment);
    }

    /** Rows of the product table (read off the main thread, as Room requires). */
    private static int storedProducts() {
        // The count runs in a FutureTask on a new thread, and get blocks until that thread ends.
        // An exception from the query comes back wrapped and is rethrown as an AssertionError, so
        // the test fails.
        FutureTask<Integer> rows = new FutureTask<>(() -> BaseApplication.getInstance().getDatabase().deviceDao().loadProducts().size());
        new Thread(rows).start();
        try {
            return rows.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void removesAProductFromManageDevices() {
        // Three products for the logged-in user: the third is chosen as the current product, the
        // second is removed, and the first is only checked to survive.
        String kept = BACKEND.addProduct(userId, "{\"name_of_system\":\"Terrace GTI\",\"barcode\":\"s500000001\",\"product_category\":\"GTI\",\"product_type\":\"3\"}");
        String gone = BACKEND.addProduct(userId, "{\"name_of_system\":\"Shed inverter\",\"barcode\":\"s500000002\",\"product_category\":\"REGALIA\",\"product_type\":\"2\"}");
        String chosen = BACKEND.addProduct(userId, "{\"name_of_system\":\"Garage GTI\",\"barcode\":\"s500000003\",\"product_category\":\"GTI\",\"product_type\":\"3\"}");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitFor("the products", () -> ProductManager.getInstance().getProducts() != null && ProductManager.getInstance().getProducts().size() == 3);
        NavigationView nav = dashboard.findViewById(R.id.nav_view);
        // Opens manage devices through the drawer menu item, as a tap on it would.
        nav.getMenu().performIdentifierAction(R.id.nav_manage_devices, 0);
        advance(10);
        RecyclerView list = dashboard.findViewById(R.id.product_rv);
        waitFor("the list", () -> list.getChildCount() == 3);
        // Tapping a row makes that product the current one, as checked at the end.
        row(list, "Garage GTI").performClick();
        advance(10);
        // Waits until all three products are in the local table, so the later count of two
        // reflects the removal.
        waitFor("the products in the database", () -> storedProducts() == 3);
        View item = row(list, "Shed inverter");
        item.findViewById(R.id.image_remove).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Removal waits for the confirmation dialog; only its positive button deletes the product.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the product removed", () -> list.getChildCount() == 2);
        assertTrue(texts(list).contains("Terrace GTI"));
        assertFalse(texts(list).contains("Shed inverter"));
        // BACKEND returns null for a removed product.
        assertEquals(null, BACKEND.product(gone));
        assertNotNull(BACKEND.product(kept));
        assertEquals(chosen, ProductManager.getInstance().getCurrentProduct().getId()); // another's removal keeps the choice
        // The local table drops to two rows as well, not only the list and the backend.
        waitFor("the product gone from the database", () -> storedProducts() == 2);
    }

    private static View row(RecyclerView list, String name) {
        // Returns the first laid-out child whose texts contain the name, or null. Rows the
        // RecyclerView has not laid out are not searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) return list.getChildAt(i);
        }
        return null;
    }
}
