/*
 * Drives the owner's settings screens end to end: system settings, solar panel details and battery
 * make. Each test first calls owner, which stores a user, a product and a login, then waits for
 * the product manager to pick that product. After that it opens the activity under test, changes
 * widgets through their data bindings and checks the product BACKEND holds. Photos are taken
 * through a registered camera activity. PlaceGeocoder stands in for the platform geocoder so the
 * map screen finds an address without a network.
 */
package com.zenlabex.luminous.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.ProductManager;
import com.zenlabex.luminous.AppTest;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.ActivityBatteryDetailsBinding;
import com.zenlabex.luminous.databinding.ActivitySolarPanelDetailsBinding;
import com.zenlabex.luminous.databinding.ActivitySystemSettingBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** A product's system settings, solar panel and battery make, as its owner edits them. */
@RunWith(RobolectricTestRunner.class)
public class ProductSettingsJobsTest extends AppTest {

    /**
     * The id of the product owner() stored; every test reads it back through BACKEND.product after
     * driving the screens.
     */
    private String productId;

    /** The owner of one product, logged in, with his products loaded as the dashboard loads them. */
    private void owner(String phone, String productJson) {
        // The same user id is passed to storeLogin and to the product lookup, so the session and
        // the loaded product belong to one owner.
        String userId = BACKEND.addUser(phone, "secret1", "Ravi Kumar", 1, null);
        productId = BACKEND.addProduct(userId, productJson);
        String token = storeLogin(userId, 1);
        // The product has to reach ProductManager before any settings screen opens, because those
        // screens read the current product from it; the next line waits for that.
        DataRepository.getInstance().getProductByUserId(userId, token);
        // Comparing ids, not only checking for a current product, keeps a product from an earlier
        // owner from satisfying the wait.
        waitFor("the products", () -> productId.equals(ProductManager.getInstance().getCurrentProduct().getId()));
        // Both permissions are granted ahead of time so neither the map pick nor the photo steps
        // stop at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_MEDIA_IMAGES);
    }

    /**
     * setup() takes the activity through create, start and resume, so its binding and views are
     * ready when this returns.
     */
    private SystemSettingActivity settings() {
        return Robolectric.buildActivity(SystemSettingActivity.class,
                SystemSettingActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /**
     * Resolves the string resource first and then looks for that exact text among the texts under
     * the decor view.
     */
    private static boolean shows(Activity activity, int text) {
        return texts(activity.getWindow().getDecorView()).contains(activity.getString(text));
    }

    /**
     * A product with a load-exceed value of 80 and only a battery brand, with no panel; the rename
     * test expects the load-exceed row to be visible for it.
     */
    private static final String ZELIO = "{\"name_of_system\":\"Home backup\",\"product_category\":\"ZELIO\",\"product_type\":\"4\","
            + "\"load_exceed_percentage\":\"80\",\"address\":{\"street_address\":\"MG Road\",\"city\":\"Pune\",\"state\":\"MH\","
            + "\"pin\":411001,\"lat\":18.52,\"lng\":73.85},\"battery\":{\"brand\":\"Luminous\"}}";

    /** The device's geocoder, which knows one place. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Returned for every coordinate, so the map screen resolves any marker position to this
         * list; it starts empty until a test sets it.
         */
        static List<Address> found = Collections.emptyList();
        /**
         * Counts lookups so a test can wait until the map screen has asked for the address under
         * its marker.
         */
        static int asked;

        /**
         * Reporting a geocoder as present lets the app use getFromLocation instead of skipping the
         * lookup.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // Counted before returning, so a lookup that yields the empty list still counts.
            asked++;
            return found;
        }
    }

    /**
     * Only this test installs PlaceGeocoder, so only here does the map screen get an address back.
     */
    @Test
    @Config(shadows = PlaceGeocoder.class)
    public void systemSettingsRenameMoveAndPhotos() throws Exception {
        owner("+91-9810000401", ZELIO);
        SystemSettingActivity activity = settings();
        ActivitySystemSettingBinding b = activity.getViewDataBinding();
        assertEquals("Home backup", b.productName.getText().toString());
        assertEquals("80", b.loadExceed.getText().toString());
        assertEquals(View.VISIBLE, b.loadExceedLayout.getVisibility());

        // the address, picked on the map
        Address found = new Address(Locale.US);
        found.setAddressLine(0, "12 FC Road, Shivajinagar, Pune, Maharashtra 411004, India");
        found.setLocality("Pune");
        found.setAdminArea("Maharashtra");
        found.setPostalCode("411004");
        // Set before the map opens, because the map screen may look up its marker as soon as it is
        // created.
        PlaceGeocoder.found = Collections.singletonList(found);
        b.editAddress.performClick();
        // Clicking the address field should only start MapsActivity; the test builds that activity
        // itself from the captured intent.
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, map).setup().get();
        // The lookup runs away from the main thread, so the test waits for the call, sleeps
        // briefly and then advances the looper so the result reaches the screen.
        waitFor("the address under the marker", () -> PlaceGeocoder.asked > 0);
        Thread.sleep(200);
        advance(100);
        // Choosing the address finishes the map screen, and the advance below lets the settings
        // screen receive its result.
        maps.findViewById(R.id.select_address).performClick();
        advance(100);
        // The whole first address line appears in the field, while the stored street address below
        // keeps only part of it.
        assertEquals(found.getAddressLine(0), b.editAddress.getText().toString());

        b.productName.setText("Roof plant");
        b.loadExceed.setText("65");
        // One update sends the new name, load value and picked address together.
        b.updateProduct.performClick();
        waitFor("the update", () -> shows(activity, R.string.product_updated_successfully));
        JsonObject stored = BACKEND.product(productId);
        assertEquals("Roof plant", stored.get("name_of_system").getAsString());
        assertEquals("65", stored.get("load_exceed_percentage").getAsString());
        // The stored street is the text before the city, "12 FC Road, Shivajinagar"; runs of
        // whitespace are collapsed to one space before comparing, so a different line break or
        // spacing still passes.
        assertEquals("12 FC Road, Shivajinagar", stored.getAsJsonObject("address").get("street_address").getAsString()
                .replaceAll("\\s+", " "));
        // The pin comes from the postal code "411004", stored as a number instead of the old
        // 411001.
        assertEquals(411004, stored.getAsJsonObject("address").get("pin").getAsInt());
        // ProductManager must hold the renamed product too, not just BACKEND, so other screens
        // show the change without reloading.
        assertEquals("Roof plant", ProductManager.getInstance().getCurrentProduct().getNameOfSystem());
        assertEquals("65", ProductManager.getInstance().getCurrentProduct().getLoadExceeds());

        // a bill and a battery photo taken with the camera; the bill removed again
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // Without an activity that answers ACTION_IMAGE_CAPTURE the package manager would resolve
        // nothing for the camera intent.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        takePhoto(activity, R.string.bill);
        waitFor("the bill photo", () -> b.layoutPhotos.getChildCount() == 1);
        // The bill is stored as a URL on the product itself; its last path segment names the
        // uploaded file, for example ".../x.png" gives "x.png".
        String url = BACKEND.product(productId).get("bill_image").getAsString();
        // The uploaded file must hold bytes, not just exist under that name.
        assertTrue(BACKEND.fileBytes(url.substring(url.lastIndexOf('/') + 1)).length > 0);
        takePhoto(activity, R.string.battery);
        waitFor("the battery photo", () -> b.layoutPhotos.getChildCount() == 2);
        // The photo row shows both pictures, but only the battery photo lands in battery.images,
        // which holds one entry.
        assertEquals(1, BACKEND.product(productId).getAsJsonObject("battery").getAsJsonArray("images").size());

        // Child 0 is the bill, the first photo taken.
        b.layoutPhotos.getChildAt(0).findViewById(R.id.remove_image).performClick();
        // Removing asks for confirmation first; only the positive button deletes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the bill gone", () -> b.layoutPhotos.getChildCount() == 1);
        // After removal the bill field is the empty string, not absent.
        assertEquals("", BACKEND.product(productId).get("bill_image").getAsString());
    }

    /** Add photo, the photo's kind, the camera app writing its picture, back to the screen. */
    private static void takePhoto(SystemSettingActivity activity, int kind) throws Exception {
        // Opens the photo-kind dialog; the list item clicked below decides which part of the
        // product the picture belongs to.
        activity.getViewDataBinding().addPhotos.performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Compares each adapter item with the resolved string and clicks only the match; if none
        // matches, nothing is clicked and the chooser check below fails.
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            if (activity.getString(kind).equals(choices.getAdapter().getItem(i))) choices.performItemClick(null, i, i);
        }
        // The app wraps the capture intent in a chooser, so the captured intent is the chooser.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        // The view model's file path is where the activity expects the camera to write; a real 40
        // by 30 PNG is written there so the upload has decodable content.
        try (FileOutputStream out = new FileOutputStream(activity.getViewModel().getFilePath())) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries no data intent, so the activity has to read the picture from its own
        // file path.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, null);
    }

    /**
     * Both checks run on one screen: the name is refilled before the load is blanked, so the
     * second error comes from the load field alone.
     */
    @Test
    public void systemSettingsRefuseAnEmptyNameOrLoad() {
        owner("+91-9810000402", ZELIO);
        SystemSettingActivity activity = settings();
        ActivitySystemSettingBinding b = activity.getViewDataBinding();
        b.productName.setText("");
        b.updateProduct.performClick();
        // The error is shown on the field itself, and nothing is sent.
        assertEquals("Please fill name of the system", b.productName.getError().toString());
        b.productName.setText("Roof plant");
        b.loadExceed.setText("");
        b.updateProduct.performClick();
        assertEquals("Please fill load exceeds", b.loadExceed.getError().toString());
        // Time is allowed to pass so any request that had been sent would have reached BACKEND;
        // the name there still reads "Home backup".
        advance(500);
        assertEquals("Home backup", BACKEND.product(productId).get("name_of_system").getAsString());
    }

    @Test
    public void systemSettingsOpenAProductWithAnEmptyInverterList() {
        // Drops PCU's closing brace and appends an empty inverters array, so the top-level object
        // gains "inverters":[] and keeps the rest of PCU.
        owner("+91-9810000419", PCU.substring(0, PCU.length() - 1) + ",\"inverters\":[]}");
        SystemSettingActivity activity = settings();
        assertEquals("Roof plant", activity.getViewDataBinding().productName.getText().toString());
        activity.getViewDataBinding().addPhotos.performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // With no inverters the list starts with the panel item.
        assertEquals(activity.getString(R.string.panel), choices.getAdapter().getItem(0)); // no inverter to photograph
    }

    /**
     * A PCU product with one panel row of 4 panels at 0.33 KW, 2 in series and 1 in parallel, and
     * a battery whose capacity is 150 Ah and voltage 12 V.
     */
    private static final String PCU = "{\"name_of_system\":\"Roof plant\",\"product_category\":\"PCU\",\"product_type\":\"3\","
            + "\"address\":{\"street_address\":\"MG Road\",\"city\":\"Pune\",\"pin\":411001},"
            + "\"panel\":{\"brand\":\"Waaree\",\"type\":\"Monocrystalline\",\"noOfPanelsInSeries\":2,\"noOfPanelsInParallel\":1,"
            + "\"panelDetails\":[{\"noOfPanel\":\"4\",\"panelCapacity\":{\"unit\":\"KW\",\"value\":\"0.33\"}}]},"
            + "\"battery\":{\"brand\":\"Exide\",\"type\":\"Tubular\",\"model_no\":\"IT500\","
            + "\"capacity\":{\"value\":\"150\",\"unit\":\"Ah\"},\"batteryVoltage\":{\"value\":\"12\",\"unit\":\"V\"}}}";

    /**
     * Finds the field with the given id inside the i-th panel row.
     */
    private static EditText row(ViewGroup rows, int i, int field) {
        return rows.getChildAt(i).findViewById(field);
    }

    @Test
    public void solarPanelRowsAreEditedAndStored() {
        owner("+91-9810000403", PCU);
        SystemSettingActivity settings = settings();
        settings.getViewDataBinding().solarPanelLayout.performClick();
        SolarPanelInfoActivity activity = Robolectric.buildActivity(SolarPanelInfoActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        ActivitySolarPanelDetailsBinding b = activity.getViewDataBinding();
        // Waiting for a single row and for the series count of "2" makes sure the stored panel has
        // filled the form before anything is edited.
        waitFor("the stored panel", () -> b.llSolarPanelType.getChildCount() == 1 && "2".equals(b.etNoOfPanelInSeries.getText().toString()));
        assertEquals("Waaree", b.cvBrandSpinner.getSelectedItem());
        assertEquals("Monocrystalline", b.cvPanelSpinner.getSelectedItem());
        assertEquals("4", row(b.llSolarPanelType, 0, R.id.etNoOfPanel).getText().toString());
        assertEquals("0.33", row(b.llSolarPanelType, 0, R.id.etPanelCapacity).getText().toString());

        // a second panel type, one more panel of the first, one more string in parallel
        b.cvTypePanelSpinner.setSelection(1);
        // Choosing a second panel type adds a row once the looper runs, giving two rows.
        advance(100);
        assertEquals(2, b.llSolarPanelType.getChildCount());
        // Increments row 0 from 4 to 5, the "5" stored later.
        b.llSolarPanelType.getChildAt(0).findViewById(R.id.incrementButton).performClick();
        row(b.llSolarPanelType, 1, R.id.etNoOfPanel).setText("3");
        row(b.llSolarPanelType, 1, R.id.etPanelCapacity).setText("0.5");
        // Parallel strings go from 1 to 2.
        b.incrementButtonInParellel.performClick();
        assertEquals("2", b.etNoOfPanelInParallel.getText().toString());
        b.save.performClick();
        // The screen finishes only after the save, so isFinishing marks the save as done.
        waitFor("the save", activity::isFinishing);
        JsonObject panel = BACKEND.product(productId).getAsJsonObject("panel");
        assertEquals(2, panel.get("noOfPanelsInParallel").getAsInt());
        // Rows are stored in screen order: row 0 has the incremented count and row 1 the typed
        // capacity.
        assertEquals("5", panel.getAsJsonArray("panelDetails").get(0).getAsJsonObject().get("noOfPanel").getAsString());
        assertEquals("0.5", panel.getAsJsonArray("panelDetails").get(1).getAsJsonObject()
                .getAsJsonObject("panelCapacity").get("value").getAsString());
        assertEquals("Waaree", panel.get("brand").getAsString());
    }

    @Test
    public void solarPanelBackAsksToSaveEdits() {
        owner("+91-9810000404", PCU);
        ActivityController<SolarPanelInfoActivity> first = Robolectric.buildActivity(SolarPanelInfoActivity.class,
                SolarPanelInfoActivity.createIntent(RuntimeEnvironment.getApplication(), productId)).setup();
        ActivitySolarPanelDetailsBinding b = first.get().getViewDataBinding();
        waitFor("the stored panel", () -> "2".equals(b.etNoOfPanelInSeries.getText().toString()));
        // With nothing changed, back closes the screen without asking.
        first.get().onBackPressed();
        assertTrue("unchanged: closes at once", first.get().isFinishing());
        // The first screen is torn down before a second instance opens on the same product.
        first.pause().stop().destroy();

        SolarPanelInfoActivity activity = Robolectric.buildActivity(SolarPanelInfoActivity.class,
                SolarPanelInfoActivity.createIntent(RuntimeEnvironment.getApplication(), productId)).setup().get();
        ActivitySolarPanelDetailsBinding again = activity.getViewDataBinding();
        waitFor("the stored panel", () -> "2".equals(again.etNoOfPanelInSeries.getText().toString()));
        // A comment alone counts as an unsaved edit.
        again.solarComment.setText("Shaded after 4 pm");
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // The prompt is the latest dialog; its message view carries the exit text.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.exit_dialog_message),
                ((android.widget.TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The positive answer saves before finishing, so the comment reaches BACKEND.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the save", activity::isFinishing);
        assertEquals("Shaded after 4 pm", BACKEND.product(productId).getAsJsonObject("panel").get("panelComment").getAsString());
    }

    @Test
    public void batteryMakeStoresAModelNumberTypedAlone() {
        // Cuts PCU just before its battery entry and closes the object, leaving a product with a
        // panel and no battery.
        owner("+91-9810000420", PCU.substring(0, PCU.indexOf(",\"battery\"")) + "}");
        BatteryMakeInfoActivity activity = Robolectric.buildActivity(BatteryMakeInfoActivity.class,
                BatteryMakeInfoActivity.createIntent(RuntimeEnvironment.getApplication(), productId)).setup().get();
        activity.getViewDataBinding().etBatteryModelNo.setText("IT500");
        activity.getViewDataBinding().save.performClick();
        // The battery object is checked first because it does not exist until the save creates it.
        waitFor("the model number stored", () -> BACKEND.product(productId).has("battery")
                && "IT500".equals(BACKEND.product(productId).getAsJsonObject("battery").get("model_no").getAsString()));
    }

    @Test
    public void batteryMakeIsEditedAndStored() {
        owner("+91-9810000405", PCU);
        SystemSettingActivity settings = settings();
        // The settings screen only starts BatteryMakeInfoActivity; the test builds that activity
        // from the intent it captured.
        settings.getViewDataBinding().batteryMakeLayout.performClick();
        ActivityController<BatteryMakeInfoActivity> first = Robolectric.buildActivity(BatteryMakeInfoActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup();
        BatteryMakeInfoActivity activity = first.get();
        ActivityBatteryDetailsBinding b = activity.getViewDataBinding();
        // The model number is the last value awaited, so the spinners are checked only after the
        // stored battery has been loaded.
        waitFor("the stored battery", () -> "IT500".equals(b.etBatteryModelNo.getText().toString()));
        assertEquals("Exide", b.spBrandSpinner.getSelectedItem());
        assertEquals("Tubular", b.spBatteryType.getSelectedItem());
        // The capacity spinner shows value and unit joined, "150" and "Ah" as "150Ah"; voltage
        // does the same.
        assertEquals("150Ah", b.spBatteryCapacity.getSelectedItem());
        assertEquals("12V", b.spBatteryVoltage.getSelectedItem());

        // an unlisted capacity is typed under "Other"
        b.spBatteryType.setSelection(3);
        // Voltage entry 2 is stored as value "24", and type entry 3 on the line above as "SMF".
        b.spBatteryVoltage.setSelection(2);
        // The last capacity entry reveals a free-text capacity field.
        b.spBatteryCapacity.setSelection(b.spBatteryCapacity.getCount() - 1);
        advance(100);
        // The typed field only appears after the selection is handled, hence the advance above.
        assertEquals(View.VISIBLE, b.etBatteryCapacity.getVisibility());
        b.etBatteryCapacity.setText("165");
        b.save.performClick();
        waitFor("the save", activity::isFinishing);
        JsonObject battery = BACKEND.product(productId).getAsJsonObject("battery");
        assertEquals("SMF", battery.get("type").getAsString());
        assertEquals("24", battery.getAsJsonObject("batteryVoltage").get("value").getAsString());
        assertEquals("165", battery.getAsJsonObject("capacity").get("value").getAsString());
        assertEquals("Exide", battery.get("brand").getAsString());
        // Destroyed before the battery screen is opened again for the same product.
        first.pause().stop().destroy();

        // back with an unsaved edit asks; "no" leaves without sending it
        BatteryMakeInfoActivity again = Robolectric.buildActivity(BatteryMakeInfoActivity.class,
                BatteryMakeInfoActivity.createIntent(RuntimeEnvironment.getApplication(), productId)).setup().get();
        // A capacity missing from the list comes back in the free-text field, so "165" appears
        // there on reopening.
        waitFor("the stored battery", () -> "165".equals(again.getViewDataBinding().etBatteryCapacity.getText().toString()));
        // Changing the model number makes the form dirty, so back asks.
        again.getViewDataBinding().etBatteryModelNo.setText("IT600");
        again.onBackPressed();
        assertFalse(again.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The negative answer closes the screen without saving.
        advance(100);
        assertTrue(again.isFinishing());
        advance(500);
        // "IT500" is still stored, and the later wait shows the edit was never sent.
        assertEquals("IT500", BACKEND.product(productId).getAsJsonObject("battery").get("model_no").getAsString());
        // No battery comment was ever stored, so the field is absent and get returns null.
        assertNull(BACKEND.product(productId).getAsJsonObject("battery").get("batteryComment"));
    }
}
