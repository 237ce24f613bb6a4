/*
 * Drives the system integrator's screens against BACKEND with three products shared by one owner
 * and one installer id. setUp stores fresh users and products for each test and logs in the
 * integrator. Then dashboard() opens the dashboard and waits for the product count. From there the
 * tests use the category tiles, the product list with its search, filter and sort menus,
 * de-association, and editing through the owner's one-time code. Rows are found by their text
 * among the RecyclerView's laid-out children, so the tall screen in the class config lets every
 * row be present.
 */
package com.zenlabex.luminous.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.mitalio.platform.manager.systemintegrator.SiProductManager;
import com.zenlabex.luminous.AppTest;
import com.zenlabex.luminous.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The system integrator's dashboard, product list and product details with the owner's OTP. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class SystemIntegratorJobsTest extends AppTest {

    /**
     * Grows by one in each setUp, so every test gets its own installer id and phone numbers.
     */
    private static int run;
    /**
     * Ids set in setUp: owner and installer for the products, and gti, farm and shop for the three
     * products.
     */
    private String owner, installer, gti, farm, shop;
    /**
     * The dashboard controller, kept so a test can pause and stop the dashboard.
     */
    private ActivityController<SystemIntegratorDashboardActivity> si;

    /**
     * Each product has one inverter whose capacity equals its installed power; the commissioning
     * value given here sets the order of the product list.
     */
    private String product(String name, String category, String barcode, String city, String kva, long installed) {
        return BACKEND.addProduct(owner, "{\"name_of_system\":\"" + name + "\",\"product_category\":\"" + category
                + "\",\"product_type\":\"3\",\"barcode\":\"" + barcode + "\",\"installer_id\":\"" + installer + "\","
                + "\"date_of_commissioning\":" + installed + ",\"address\":{\"city\":\"" + city + "\"},"
                + "\"installed_power\":{\"value\":\"" + kva + "\",\"unit\":\"KVA\"},"
                + "\"inverters\":[{\"capacity\":{\"value\":\"" + kva + "\",\"unit\":\"KVA\"}}],"
                + "\"panel\":{\"images\":[]},\"battery\":{\"images\":[]}}");
    }

    @Before
    public void setUp() {
        installer = "INST-18" + run++; // the replacement keeps earlier tests' products
        // run has already been incremented on the line above, so the installer uses the old value
        // and the phones the new one: from 0, the installer ends in 180 and the phones in 181.
        owner = BACKEND.addUser("+91-98000018" + run, "secret1", "Kiran Das", 1, null);
        // A local that hides the field si; it holds the integrator's user id, and the installer id
        // links this user to the products.
        String si = BACKEND.addUser("+91-98000019" + run, "secret1", "Sunil Nair", 3, installer);
        // Commissioning values rise from Roof GTI to Shop PCU to Farm PCU, the order the product
        // list shows.
        gti = product("Roof GTI", "GTI", "G180001", "Pune", "5", 1700000000000L);
        farm = product("Farm PCU", "PCU", "P180002", "Nashik", "3", 1710000000000L);
        shop = product("Shop PCU", "PCU", "P180003", "Pune", "2", 1705000000000L);
        // Only the Farm PCU barcode has a device marked this way, which gives the online count of
        // 1.
        BACKEND.setDevice("P180002", true, true);
        // The alert is attached to the Shop product.
        BACKEND.addAlert(owner, shop, "Overload", "Load too high", true, true);
        // The integrator is logged in last, after every product exists.
        storeLogin(si, 3);
    }

    /**
     * Reads only the rows currently laid out as children, not the whole adapter.
     */
    private static List<String> rows(RecyclerView list, int nameId) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(nameId)).getText().toString());
        }
        return names;
    }

    private static View row(RecyclerView list, int nameId, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(nameId)).getText().toString().equals(name)) return row;
        }
        // Throws instead of returning null, so a missing row fails with the names that were
        // present.
        throw new AssertionError("no row " + name + " in " + rows(list, nameId));
    }

    private SystemIntegratorDashboardActivity dashboard() {
        si = Robolectric.buildActivity(SystemIntegratorDashboardActivity.class).setup();
        SystemIntegratorDashboardActivity a = si.get();
        TextView installed = a.findViewById(R.id.txtTotalInstalledProcuctCount);
        // The count of 3 means all three of this installer's products have loaded.
        waitFor("the integrator's products", () -> installed.getText().toString().equals("3"));
        return a;
    }

    @Test
    public void dashboardCountsProductsPerCategoryAndOpensTheFilteredList() {
        SystemIntegratorDashboardActivity a = dashboard();
        TextView capacity = a.findViewById(R.id.txtInstalledCapacity);
        TextView online = a.findViewById(R.id.txtTotalOnlineProcuctCount);
        // Capacity is only required to be non-empty; online must read 1 for the Farm product's
        // device.
        waitFor("the totals", () -> capacity.getText().length() > 0 && online.getText().toString().equals("1"));
        RecyclerView tiles = a.findViewById(R.id.recycler_si_product);
        // The tile may not exist yet, so its missing-row error is caught and the wait keeps
        // polling.
        waitFor("the PCU tile", () -> {
            try {
                View tile = row(tiles, R.id.txt_product_category, "PCU");
                return ((TextView) tile.findViewById(R.id.txt_installed_count)).getText().toString().equals("2")
                        && ((TextView) tile.findViewById(R.id.txt_online_count)).getText().toString().equals("1");
            } catch (AssertionError notYet) {
                return false;
            }
        });
        // Two PCU products are installed (Farm and Shop), and Farm alone is online.
        View pcuTile = row(tiles, R.id.txt_product_category, "PCU");
        pcuTile.findViewById(R.id.product_container).performClick();
        advance(10);
        RecyclerView list = a.findViewById(R.id.rvSiTotalProducts);
        // A PCU tile opens the list filtered to its category, which gives two rows.
        waitFor("the PCU list", () -> rows(list, R.id.txt_category).size() == 2);
        assertTrue(rows(list, R.id.txt_category).containsAll(List.of("Farm PCU", "Shop PCU")));
    }

    /**
     * Opens the anchor's popup and runs the menu item; the assertion fails if the menu did not
     * handle that id.
     */
    private static void pick(View anchor, int itemId) {
        anchor.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(menu.getMenu().performIdentifierAction(itemId, 0));
        advance(10);
    }

    private static void waitForRows(RecyclerView list, String... names) {
        // Compares the list in order, so this checks sorting as well as which rows are shown.
        waitFor("rows " + List.of(names), () -> rows(list, R.id.txt_category).equals(List.of(names)));
    }

    /** The dashboard's product tab, listed by installation date. */
    private RecyclerView productList(SystemIntegratorDashboardActivity a) {
        a.findViewById(R.id.bottom_nav_si_total_products).performClick();
        advance(10);
        RecyclerView list = a.findViewById(R.id.rvSiTotalProducts);
        // Ascending commissioning order: Roof GTI, then Shop PCU, then Farm PCU.
        waitForRows(list, "Roof GTI", "Shop PCU", "Farm PCU");
        return list;
    }

    @Test
    public void productListSearchesFiltersSortsOpensAndDeAssociates() {
        SystemIntegratorDashboardActivity a = dashboard();
        RecyclerView list = productList(a);
        SearchView search = a.findViewById(R.id.searchView);
        // A lowercase query still matches the city "Pune", which leaves the two Pune products.
        search.setQuery("pune", false);
        waitForRows(list, "Roof GTI", "Shop PCU");
        // The query is cleared so it does not narrow the filter checks below.
        search.setQuery("", false);
        pick(a.findViewById(R.id.img_filter), R.id.menuFilterPcu);
        waitForRows(list, "Shop PCU", "Farm PCU");
        // Sorted by installed capacity, Shop (2 KVA) comes before Farm (3 KVA).
        pick(a.findViewById(R.id.img_short), R.id.menuInstalledCapacity);
        waitForRows(list, "Shop PCU", "Farm PCU");
        pick(a.findViewById(R.id.img_filter), R.id.menuFilterAllProduct);
        // The sort is applied again after the filter is reset, so all three show as 2, 3 and 5
        // KVA.
        pick(a.findViewById(R.id.img_short), R.id.menuInstalledCapacity);
        waitForRows(list, "Shop PCU", "Farm PCU", "Roof GTI");

        row(list, R.id.txt_category, "Farm PCU").findViewById(R.id.product_container).performClick();
        assertEquals(DashboardActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Opening a product also records it as the integrator's selected product.
        assertEquals(farm, SiProductManager.getInstance().getCurrentlySelectedProduct().getId());

        pick(row(list, R.id.txt_category, "Farm PCU").findViewById(R.id.img_option_menu), R.id.menuDeAssociateProduct);
        // De-associating asks first; the dialog's OK confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtOk).performClick();
        waitForRows(list, "Roof GTI", "Shop PCU");
        // The product is kept, but its installer link is removed.
        assertFalse(BACKEND.product(farm).has("installer_id"));
    }

    /** Asks for the owner's code from the product's menu and waits for the code dialog. */
    private static Dialog askForCode(RecyclerView list, String name) {
        // Editing asks for the owner's code, and the wait holds until a showing dialog with a code
        // field appears.
        pick(row(list, R.id.txt_category, name).findViewById(R.id.img_option_menu), R.id.menuEditProduct);
        waitFor("the code dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.edtOtp) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theOwnersCodeLetsTheIntegratorRenameAndChangePhotos() throws Exception {
        SystemIntegratorDashboardActivity a = dashboard();
        RecyclerView list = productList(a);
        Dialog code = askForCode(list, "Farm PCU");
        EditText otp = code.findViewById(R.id.edtOtp);
        // A five-digit entry is refused on screen and the dialog stays open.
        otp.setText("12345");
        code.findViewById(R.id.txtOk).performClick();
        assertTrue(code.isShowing());
        // Chooses a six-digit code that cannot equal the last one sent, so the server has to
        // refuse it.
        otp.setText(BACKEND.lastProductOtp(farm).equals("000000") ? "111111" : "000000");
        code.findViewById(R.id.txtOk).performClick();
        waitFor("the refusal", () -> texts(a.getWindow().getDecorView()).contains(a.getString(R.string.invalid_otp)));
        advance(30_000); // a code sent again, and the dialog closed
        // The code is sent again once the advance above has passed.
        code.findViewById(R.id.txtResendOTP).performClick();
        drain();
        code.findViewById(R.id.txtCancle).performClick();

        // A second request sends a new code, read back here as the last one issued for the
        // product.
        code = askForCode(list, "Farm PCU");
        ((EditText) code.findViewById(R.id.edtOtp)).setText(BACKEND.lastProductOtp(farm));
        code.findViewById(R.id.txtOk).performClick();
        // A right code starts the details screen; peek leaves the intent for the next line.
        waitFor("the details screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        SiProductDetailsActivity d = Robolectric.buildActivity(SiProductDetailsActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        EditText name = d.getViewDataBinding().productName;
        name.setText("");
        d.findViewById(R.id.update_product).performClick();
        // An empty name is refused on the field without sending an update.
        assertEquals(d.getString(R.string.error_fill_name_of_system), name.getError().toString());
        name.setText("Farm PCU North");
        d.findViewById(R.id.update_product).performClick();
        waitFor("the rename", () -> texts(d.getWindow().getDecorView()).contains(d.getString(R.string.product_updated_successfully)));
        assertEquals("Farm PCU North", BACKEND.product(farm).get("name_of_system").getAsString());
        // Kept so the wait below can tell a new code dialog from this one.
        Dialog renamed = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.edit_product).performClick(); // editing again asks for the owner's code
        waitFor("the code dialog", () -> ShadowDialog.getLatestDialog() != renamed && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.edtOtp) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtCancle).performClick();

        // a panel photo taken with the phone's camera app
        shadowOf(d.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registers an activity for the capture intent so the camera option resolves to something.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(d.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        d.findViewById(R.id.add_photos).performClick();
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Selects the panel kind by its text, so the photo belongs to the panel.
        for (int i = 0; i < types.getCount(); i++) {
            if (types.getItemAtPosition(i).equals(d.getString(R.string.panel))) types.performItemClick(null, i, i);
        }
        Intent chooser = shadowOf(d).getNextStartedActivityForResult().intent;
        // The screen created its capture file in the app's pictures folder; the test writes into
        // the last file listed there, as the camera app would.
        File[] shots = d.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        Files.write(shots[shots.length - 1].toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // The result carries no data, so the screen reads the picture from its own file.
        shadowOf(d).receiveResult(chooser, Activity.RESULT_OK, null);
        LinearLayout photos = d.findViewById(R.id.layout_photos);
        waitFor("the photo", () -> photos.getChildCount() == 1);
        // The photo is uploaded and linked to the panel's image list, which starts empty.
        assertEquals(1, BACKEND.product(farm).getAsJsonObject("panel").getAsJsonArray("images").size());
        photos.getChildAt(0).findViewById(R.id.remove_image).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the photo removed", () -> photos.getChildCount() == 0);
        // Removing the photo also clears it from the stored panel images.
        assertEquals(0, BACKEND.product(farm).getAsJsonObject("panel").getAsJsonArray("images").size());
    }

    @Test
    public void systemInformationShowsTheProductAndAsksTheOwnersCode() {
        SystemIntegratorDashboardActivity a = dashboard();
        row(productList(a), R.id.txt_category, "Roof GTI").findViewById(R.id.product_container).performClick();
        si.pause().stop(); // behind the product's dashboard
        // The Roof GTI row opens the product's dashboard, built here from the captured intent.
        DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        d.findViewById(R.id.bottom_nav_system_information).performClick();
        advance(10);
        // The system information tab shows the barcode and the installed power as value and unit,
        // "5 KVA".
        waitFor("the product's details", () -> texts(d.getWindow().getDecorView()).containsAll(List.of("G180001", "5 KVA")));
        // Settings on this screen also ask for the owner's code first.
        assertTrue(shadowOf(d).clickMenuItem(R.id.action_settings));
        waitFor("the code dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.edtOtp) != null);
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.edtOtp)).setText(BACKEND.lastProductOtp(gti));
        code.findViewById(R.id.txtOk).performClick();
        waitFor("the details screen", () -> shadowOf(d).peekNextStartedActivity() != null);
        Intent details = shadowOf(d).getNextStartedActivity();
        assertEquals(SiProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen gets the product id as an extra, not the current selection.
        assertEquals(gti, details.getStringExtra("selected_product_id"));
    }
}
