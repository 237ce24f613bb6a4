/*
 * Shows and edits the settings of the product that ProductManager currently holds: its name,
 * load-exceed value, address and attached photos. init fills the bound layout, hides sections by
 * product category, creates the view model and subscribes to its event LiveData. Every server
 * reply then arrives as an EventObject keyed by an EventCenter constant and is handled in one
 * switch. Adding a photo runs as a chain: a dialog of slots with room left, a storage permission
 * check, the pick intent, a path lookup in onActivityResult, an upload to the content server, and
 * on success a second call that attaches the file to the chosen slot. The update button's enabled
 * state is shared by the text watchers, the update click and the event handlers, while location
 * permission, the map screen and the view model's location fields supply the address.
 */
package com.zenlabex.luminous.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.mitalio.platform.base.BaseActivity;
import com.mitalio.platform.enums.AddImageType;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.model.device.Image;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.user.Address;
import com.mitalio.platform.utils.Constants;
import com.mitalio.platform.utils.GlideUtils;
import com.mitalio.platform.utils.KeyboardUtil;
import com.mitalio.platform.utils.NetworkUtils;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.ActivitySystemSettingBinding;
import com.zenlabex.luminous.viewmodel.device.SystemSettingViewModel;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

import java.util.ArrayList;

/**
 * Implements OnLocationUpdatedListener so that SmartLocation location updates started through the
 * view model are delivered to onLocationUpdated.
 */
public class SystemSettingActivity extends BaseActivity<ActivitySystemSettingBinding, SystemSettingViewModel> implements OnLocationUpdatedListener {

    private static final String TAG = SystemSettingActivity.class.getCanonicalName();
    /**
     * Request code for the image pick intent, matched in onActivityResult.
     */
    private static final int ACTIVITY_GALLERY_IMAGE_REQUEST = 101;
    /**
     * Request code for the storage permission request made before picking an image; a grant opens
     * the pick intent from onRequestPermissionsResult.
     */
    private static final int REQUEST_READ_PERMISSION = 111;
    /**
     * Location permission asked for on opening the screen; when granted, only location tracking
     * starts.
     */
    private static final int LOCATION_PERMISSION_ID = 1001;
    /**
     * Location permission asked for from the search-location click; when granted, the map screen
     * opens instead.
     */
    private static final int LOCATION_PERMISSION_MAP = 1002;

    /**
     * Slot that the next picked image belongs to. It is set in the slot dialog and read when
     * building the pick intent, when uploading, and again when the upload-success event attaches
     * the file, so it must stay unchanged across that whole asynchronous chain.
     */
    private AddImageType mAddImageType = AddImageType.BILL_UPLOAD;
    /**
     * Last saved system name, the baseline that the name watcher compares against; it is replaced
     * only when an update succeeds.
     */
    private String mProductName;
    private Product product;
    /**
     * onResume runs on every return to the foreground, so without this flag each resume would
     * stack another pair of text watchers.
     */
    private boolean mWatchersAdded;
    /**
     * Storage permissions requested below API 33.
     */
    public static String[] storage_permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Media permission requested on API 33 and above, where READ_MEDIA_IMAGES is checked instead
     * of external storage.
     */
    public static String[] storage_permissions_33 = {
            Manifest.permission.READ_MEDIA_IMAGES
    };
    /**
     * Carries no extras; the screen reads its product from ProductManager instead.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SystemSettingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * The steps run in a fixed order: the product must be loaded before binding, and the view
     * model must exist before its mLocation is seeded and its LiveData observed.
     */
    private void init() {
        Log.d(TAG, "Initialized System Settings Activity");
        setToolBarBack(getViewDataBinding().toolbar, getString(R.string.system_settings));
        product = ProductManager.getInstance().getCurrentProduct();

        // A product without an id hides the whole container and returns before the view model is
        // created, so no events are observed and no location permission is requested.
        if (product.getId() == null){
            getViewDataBinding().container.setVisibility(View.GONE);
            return;
        }

        getViewDataBinding().setProduct(product);
        // The update button starts disabled; only the text watchers, a failed update or a newly
        // received location enable it.
        getViewDataBinding().updateProduct.setEnabled(false);
        // This needs the product to carry an Address object; a null formatted address shows an
        // empty field.
        if (product.getAddress().getFormattedAddress() != null) {
            getViewDataBinding().editAddress.setText(product.getAddress().getFormattedAddress());
        } else {
            getViewDataBinding().editAddress.setText("");
        }
        getViewDataBinding().setHandler(this);
        showProductImages(product);
        mProductName = product.getNameOfSystem();

        if (product.isLoadExccedsFeatureAvailable()) {
            getViewDataBinding().loadExceedLayout.setVisibility(View.VISIBLE);
        }
        setUiViewForProduct();
        // Runs after setUiViewForProduct, so the battery layout ends up hidden for every category.
        getViewDataBinding().batteryLayout.setVisibility(View.GONE);

        createViewModel(new SystemSettingViewModel(getApplication()), SystemSettingViewModel.class);
        // Seeding the view model with the stored address means an update sent without choosing a
        // new location keeps the old address.
        getViewModel().mLocation = product.getAddress();
        subscribeToLiveData();
        // Only asks for permission when it is missing; location tracking starts from
        // onRequestPermissionsResult after a grant.
        requestForLocation();
    }

    /**
     * Categories are compared case-insensitively. ZELIO hides the inverter brand and date rows;
     * ICRUZE and REGALIA also hide the battery, brand text and panel-make views; any other or null
     * category shows the date row and hides inverter brand and battery views.
     */
    private void setUiViewForProduct() {
        if (product != null && product.getProductCategory() != null &&
                product.getProductCategory().equalsIgnoreCase("ZELIO")) {
            getViewDataBinding().linearInverterBrandLAyout.setVisibility(View.GONE);
            getViewDataBinding().linearDateView.setVisibility(View.GONE);

        } else if(product != null && product.getProductCategory() != null &&
                (product.getProductCategory().equalsIgnoreCase("ICRUZE") ||
                        product.getProductCategory().equalsIgnoreCase("REGALIA"))){
            getViewDataBinding().linearInverterBrandLAyout.setVisibility(View.GONE);
            getViewDataBinding().linearDateView.setVisibility(View.GONE);
            getViewDataBinding().batteryBrand.setVisibility(View.GONE);
            getViewDataBinding().batteryLayout.setVisibility(View.GONE);
            getViewDataBinding().txtBrand.setVisibility(View.GONE);
            getViewDataBinding().panelMakeBrand.setVisibility(View.GONE);

        }else {
            getViewDataBinding().linearInverterBrandLAyout.setVisibility(View.GONE);
            getViewDataBinding().linearDateView.setVisibility(View.VISIBLE);
            getViewDataBinding().batteryBrand.setVisibility(View.GONE);
            getViewDataBinding().batteryLayout.setVisibility(View.GONE);

        }

    }

    private void subscribeToLiveData() {

        // A single observer handles every view model outcome; an event whose content is null is
        // ignored before the progress bar is touched.
        getViewModel().getLiveDataEvent().observe(this, event -> {
            EventObject eventObject = event.peekContent();
            if (eventObject == null) return;

            Log.d(TAG, "Event receive : " + eventObject.getKey());
            // The progress bar is hidden for every keyed event; the upload-success branch turns it
            // back on because it starts a second request.
            getViewDataBinding().progress.setVisibility(View.GONE);

            switch (eventObject.getKey()) {
                // network change
                case EventCenter.NO_INTERNET:
                    Log.d(TAG, "Internet connection not found.");
                    // The snackbar appears only if the network is still unavailable when the event
                    // is handled.
                    if (!NetworkUtils.isNetworkAvailable(this))
                        Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_no_internet), Snackbar.LENGTH_SHORT).show();
                    break;
                // product update success
                case EventCenter.RESPONSE_UPDATE_PRODUCT_SUCCESS:
                    Log.d(TAG, "Product update success ");
                    // The typed name becomes the new baseline, so the name watcher keeps the
                    // button disabled until the text differs again.
                    mProductName = getViewDataBinding().productName.getText().toString();
                    getViewDataBinding().productName.setEnabled(true);
                    getViewDataBinding().updateProduct.setEnabled(false);
                    getViewDataBinding().productName.clearFocus();
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.product_updated_successfully), Snackbar.LENGTH_SHORT).show();
                    // Photos are rebuilt from the product ProductManager holds now, not from the
                    // product field captured in init.
                    showProductImages(ProductManager.getInstance().getCurrentProduct());
                    break;
                // product update fail
                case EventCenter.RESPONSE_UPDATE_PRODUCT_FAIL:
                    Log.d(TAG, "Product update fail ");
                    getViewDataBinding().productName.setEnabled(true);
                    getViewDataBinding().updateProduct.setEnabled(true);
                    // Reads the first value of the event, so the view model must send at least one
                    // value with this key.
                    Log.d(TAG, "Update product Detail to server has fail" + eventObject.getValue()[0]);
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_connect_to_server), Snackbar.LENGTH_SHORT).show();
                    break;

                // inverter update success
                case EventCenter.RESPONSE_UPDATE_INVERTER_DETAIL_SUCCESS:
                    Log.d(TAG, "Update inverter detail success ");
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.product_updated_successfully), Snackbar.LENGTH_SHORT).show();
                    showProductImages(ProductManager.getInstance().getCurrentProduct());
                    break;
                // inverter update fail
                case EventCenter.RESPONSE_UPDATE_INVERTER_DETAIL_FAIL:
                    Log.d(TAG, "Update inverter detail fail ");

                    break;
                // panel update success
                case EventCenter.RESPONSE_UPDATE_PANEL_DETAIL_SUCCESS:
                    Log.d(TAG, "Update inverter detail success ");
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.product_updated_successfully), Snackbar.LENGTH_SHORT).show();
                    showProductImages(ProductManager.getInstance().getCurrentProduct());
                    break;
                // panel update fail
                case EventCenter.RESPONSE_UPDATE_PANEL_DETAIL_FAIL:
                    Log.d(TAG, "Update Panel Detail to server has fail" + eventObject.getValue()[0]);
                    break;
                // battery update fail
                case EventCenter.RESPONSE_UPDATE_BATTERY_DETAIL_FAIL:
                    Log.d(TAG, "Update inverter detail fail ");
                    break;
                // battery update success
                case EventCenter.RESPONSE_UPDATE_BATTERY_DETAIL_SUCCESS:
                    Log.d(TAG, "Update battery detail success ");
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.product_updated_successfully), Snackbar.LENGTH_SHORT).show();
                    showProductImages(ProductManager.getInstance().getCurrentProduct());
                    break;
                case EventCenter.RESPONSE_UNAUTHORISED:
                    Log.d(TAG, "Update Panel Detail to server has fail" + eventObject.getValue()[0]);
                    // An unauthorised reply closes the screen.
                    finish();
                    break;

                // image upload success
                case EventCenter.RESPONSE_UPLOAD_FILES_SUCCESS:
                    Log.d(TAG, "Upload photo to content server success ");
                    // Second step of adding a photo: the first value is taken as the uploaded
                    // file's String reference and attached to the slot in mAddImageType, with
                    // progress shown again until its own reply event arrives.
                    getViewDataBinding().progress.setVisibility(View.VISIBLE);
                    getViewModel().updateImageToServer((String) eventObject.getValue()[0], mAddImageType);
                    break;

                // image upload fail
                case EventCenter.RESPONSE_UPLOAD_FILE_FAIL:
                    Log.d(TAG, "Upload photos  to  content server has fail" + eventObject.getValue()[0]);
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_Upload_image), Snackbar.LENGTH_SHORT).show();
                    break;
                // full address received
                case EventCenter.UPDATE_LOCATION:
                    // The first value is expected to be the formatted address text and the second
                    // an Address. A short array or wrong type is caught and only logged, possibly
                    // after mFormattedAddress has already changed, and the field and button change
                    // only when an Address came through.
                    try {
                        getViewModel().mFormattedAddress = (String) eventObject.getValue()[0];
                        getViewModel().mLocation = (Address) eventObject.getValue()[1];
                        if (getViewModel().mLocation != null) {
                            getViewDataBinding().editAddress.setText(getViewModel().mFormattedAddress);
                            getViewDataBinding().updateProduct.setEnabled(true);
                        }
                    } catch (Exception ex) {
                        Log.d(TAG, ex.toString());
                    }
                    break;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Watchers are attached once per activity instance; see mWatchersAdded.
        if (mWatchersAdded) return;
        mWatchersAdded = true;
        getViewDataBinding().productName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled only while the text differs from the saved name: with a
                // saved name Home, typing Home1 enables it and deleting back to Home disables it.
                getViewDataBinding().updateProduct.setEnabled(!s.toString().equals(mProductName));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        getViewDataBinding().loadExceed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit of the load-exceed field enables the button, even one that restores the
                // original value.
                getViewDataBinding().updateProduct.setEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Validates first: an empty name sets an error, and an empty load-exceed value is rejected
     * only while its layout is visible.
     */
    public void onUpdateNameClick(View view) {
        final String productName = getViewDataBinding().productName.getText().toString();
        if (TextUtils.isEmpty(productName)) {
            getViewDataBinding().productName.setError("Please fill name of the system");
            return;
        }

        if (getViewDataBinding().loadExceedLayout.getVisibility() == View.VISIBLE &&
                TextUtils.isEmpty(getViewDataBinding().loadExceed.getText().toString())) {
            getViewDataBinding().loadExceed.setError("Please fill load exceeds");
            return;
        }
        // Both the clicked view and the update button are disabled while the request runs; the
        // failure event re-enables the button, while success leaves it disabled until the next
        // edit.
        view.setEnabled(false);
        getViewDataBinding().progress.setVisibility(View.VISIBLE);
        getViewDataBinding().updateProduct.setEnabled(false);
        KeyboardUtil.hideKeyboard(this);
        Log.d(TAG, "Request to update system name");
        // Sends the current product's bill image and the view model's location, so an address
        // taken from the location events is saved with the name.
        getViewModel().requestUpdateProduct(productName, getViewDataBinding().loadExceed.getText().toString(),
                ProductManager.getInstance().getCurrentProduct().getBillImage(), getViewModel().mLocation);
    }

    public void onAddPhotoClick(View view) {
        // Only the add-photos view starts the flow.
        if (view.getId() == R.id.add_photos) {
            Log.d(TAG, "Click add photo ");
            selectImageTypeDialog();
        }
    }

    private void selectImageTypeDialog() {
        // Lists only slots that still have room, and nothing is shown for a product without an id.
        if (product == null || product.getId() == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.upload_photo));
        final ArrayList<String> photos = new ArrayList<>();

        // Inverter and panel photos are offered only outside the ZELIO category, and inverter
        // photos are also excluded for ICRUZE and REGALIA.
        if (!"ZELIO".equalsIgnoreCase(product.getProductCategory())) {
            // Only the first inverter is checked; its slot counts as open when its image list is
            // null or holds fewer than 3.
            if ((product.getInverters() != null && !product.getInverters().isEmpty()
                    && (product.getInverters().get(0).getImages() == null || (product.getInverters().get(0).getImages() != null &&
                    product.getInverters().get(0).getImages().size() < 3))
                    && !"ICRUZE".equalsIgnoreCase(product.getProductCategory()))&&
                    !"REGALIA".equalsIgnoreCase(product.getProductCategory())) {
                photos.add(getString(R.string.inverter));
            }
            if ((product.getPanel() != null && (product.getPanel().getImages() == null || (product.getPanel().getImages() != null &&
                    product.getPanel().getImages().size() < 3)))) {
                photos.add(getString(R.string.panel));
            }
        }

        // Battery is offered when a battery exists and either the feature is enabled with no image
        // list yet, or its list holds fewer than 3. Example: another category, inverter with 3
        // images, panel with 1, no battery, no bill image gives the choices panel and bill.
        if (product.getBattery() != null && ((product.isBatteryFeatureEnable() && product.getBattery().getImages() == null) ||
                (product.getBattery() != null && product.getBattery().getImages() != null &&
                        product.getBattery().getImages().size() < 3))) {
            photos.add(getString(R.string.battery));
        }

        if (product.getBillImage() == null || product.getBillImage().isEmpty()) {
            photos.add(getString(R.string.bill));
        }

        // Item 0 is only highlighted, not chosen; the choice is made on tap by comparing the
        // tapped label with the slot strings, and any label that is not inverter, panel or bill is
        // treated as battery.
        builder.setSingleChoiceItems(photos.toArray(new String[photos.size()]), 0, (dialog, which) -> {

            if (photos.get(which).equals(getString(R.string.inverter))) {
                Log.d(TAG, "Select add photo to inverter ");
                mAddImageType = AddImageType.INVERTER;
            } else if (photos.get(which).equals(getString(R.string.panel))) {
                Log.d(TAG, "Select add photo to panel ");
                mAddImageType = AddImageType.PANEL;
            } else if (photos.get(which).equals(getString(R.string.bill))) {
                Log.d(TAG, "Select add photo to bill ");
                mAddImageType = AddImageType.BILL_UPLOAD;
            } else {
                Log.d(TAG, "Select add photo to battery ");
                mAddImageType = AddImageType.BATTERY;
            }
            dialog.dismiss();
            // Picking starts only after the dialog closes, with mAddImageType already set for the
            // whole upload chain.
            pickImage();
        });

        Log.d(TAG, "Show photo type choose dialog ");

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // For the storage request, the first result decides: a grant opens the pick intent for the
        // current slot, and a denial shows a toast.
        if (requestCode == REQUEST_READ_PERMISSION && grantResults != null && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(getViewModel().getPickImageIntent(this, mAddImageType.name()), ACTIVITY_GALLERY_IMAGE_REQUEST);
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(this, R.string.permission_read_write_meaasge, Toast.LENGTH_SHORT).show();
            } else if (grantResults[1] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(this, R.string.permission_camera_meaasge, Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == LOCATION_PERMISSION_ID) {
            // A grant starts location tracking through the view model, with this activity as
            // listener and the address field passed along.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getViewModel().startLocation(SystemSettingActivity.this, this, getViewDataBinding().editAddress);
            }
        } else if (requestCode == LOCATION_PERMISSION_MAP) {
            // A grant from the search-location request opens the map screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startMapActivity();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results of the pick request are handled; a cancel leaves the screen
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == ACTIVITY_GALLERY_IMAGE_REQUEST) {
            try {
                // When the result carries a Uri, its file path is read from the MediaStore DATA
                // column; otherwise the path from the view model's getFilePath is uploaded.
                if (data != null && data.getData() != null) {
                    Log.d(TAG, "Data capture for camera image");
                    Uri contentURI = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(contentURI, filePathColumn, null, null, null);
                    String picturePath;
                    try {
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        picturePath = cursor.getString(columnIndex);
                    } finally {
                        // The finally block closes the cursor even if reading the column throws.
                        cursor.close();
                    }
                    getViewDataBinding().progress.setVisibility(View.VISIBLE);
                    getViewModel().uploadImageToContentServer(picturePath, mAddImageType);
                } else {
                    Log.d(TAG, "Data Capture for gallery image");
                    getViewDataBinding().progress.setVisibility(View.VISIBLE);
                    getViewModel().uploadImageToContentServer(getViewModel().getFilePath(), mAddImageType);
                }

            } catch (OutOfMemoryError | Exception e) {
                Log.e(TAG, "Error on parsing result " + e.getMessage());
            }
        }
    }

    /**
     * Rebuilds the photo strip from scratch on every call, so repeated refreshes never duplicate
     * views.
     */
    private void addImages(ArrayList<Image> photos) {

        getViewDataBinding().layoutPhotos.removeAllViews();
        for (int i = 0; i < photos.size(); i++) {
            // Inflated without a parent and attached later by addView.
            View view = getLayoutInflater().inflate(R.layout.photo_view_new, null, false);
            ImageView imageView = view.findViewById(R.id.image);
            String photo = photos.get(i).getUrl();
            int tag = photos.get(i).getTag();
            // Opens a full-screen view of the photo, with the label that the view model derives
            // from the slot ordinal stored in the image tag.
            view.setOnClickListener(v -> startActivity(ViewImageActivity.createIntent(this, photo,
                    getViewModel().getPhotoTag(this, tag))));
            GlideUtils.loadImage(this, imageView, photo);
            // the tag holds the 1-based position of the photo in the list
            view.findViewById(R.id.remove_image).setTag(i + 1);
            // The stored position is turned back into a 0-based index, so the dialog receives the
            // same Image the view was built from.
            view.findViewById(R.id.remove_image).setOnClickListener(v -> removePhotoDialog(photos.get((Integer) v.getTag() - 1)));
            getViewDataBinding().layoutPhotos.addView(view);
        }
    }

    private void removePhotoDialog(Image image) {
        android.app.AlertDialog.Builder alertDialog;
        // Uses the Material light dialog theme from Lollipop on, and the default theme below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alertDialog = new android.app.AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog);
        } else {
            alertDialog = new android.app.AlertDialog.Builder(this);
        }
        alertDialog.setTitle(getString(R.string.app_name))
                .setMessage(getString(R.string.remove_image_content))
                .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                    Log.d(TAG, "Remove phoho :  "+image);
                    dialog.dismiss();
                    // Progress stays visible until the view model's next event hides it.
                    getViewDataBinding().progress.setVisibility(View.VISIBLE);
                    getViewModel().removeImage(image);
                })
                .setNegativeButton(getString(R.string.no), (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Collects every photo in a fixed order, bill, then the first inverter's images, panel and
     * battery, each tagged with its AddImageType ordinal so the viewer can label it.
     */
    private void showProductImages(Product product) {
        ArrayList<Image> photos = new ArrayList<>();
        if (!TextUtils.isEmpty(product.getBillImage())) {
            photos.add(new Image(AddImageType.BILL_UPLOAD.ordinal(), product.getBillImage()));
        }
        if (product.getInverters() != null  && product.getInverters().size()> 0 &&
                product.getInverters().get(0).getImages() != null) {
            for (String image : product.getInverters().get(0).getImages()) {
                photos.add(new Image(AddImageType.INVERTER.ordinal(), image));
            }
        }
        if (product.getPanel() != null && product.getPanel().getImages() != null) {
            for (String image : product.getPanel().getImages()) {
                photos.add(new Image(AddImageType.PANEL.ordinal(), image));
            }
        }
        if (product.getBattery() != null && product.getBattery().getImages() != null) {
            for (String image : product.getBattery().getImages()) {
                photos.add(new Image(AddImageType.BATTERY.ordinal(), image));
            }
        }
        // Hides the add button once the count equals the category's maximum: 4 for ZELIO, and
        // otherwise 7, or 10 when the battery feature is on. Example: battery feature on with a
        // bill and 3 images in each slot gives 10 and hides it; 9 keeps it visible.
        if (product.getProductCategory() != null && product.getProductCategory().equalsIgnoreCase("ZELIO")) {
            if (photos.size() == (1 + 1 + 1 + 1)) {
                getViewDataBinding().addPhotos.setVisibility(View.GONE);
            } else {
                getViewDataBinding().addPhotos.setVisibility(View.VISIBLE);
            }
        } else {
            int imageSize = product.isBatteryFeatureEnable() ? (1 + 3 + 3 + 3) : (1 + 3 + 3);
            if (photos.size() == imageSize) {
                getViewDataBinding().addPhotos.setVisibility(View.GONE);
            } else {
                getViewDataBinding().addPhotos.setVisibility(View.VISIBLE);
            }
        }

        addImages(photos);
    }

    private void openGalleryForChooseImage() {
        if (requestPermission()) {
            startActivityForResult(getViewModel().getPickImageIntent(this, mAddImageType.name()), ACTIVITY_GALLERY_IMAGE_REQUEST);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                                .READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_READ_PERMISSION);
            }
        }
    }
    /**
     * On API 33 and above READ_MEDIA_IMAGES is checked, below it READ_EXTERNAL_STORAGE. A missing
     * permission triggers a request under the storage request code, whose grant opens the same
     * pick intent.
     */
    private void pickImage() {
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(
                    SystemSettingActivity.this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(SystemSettingActivity.this, permissions(), REQUEST_READ_PERMISSION);
            } else {
                openGallery();
            }
        } else {

            if (ContextCompat.checkSelfPermission(
                    SystemSettingActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(SystemSettingActivity.this, permissions(), REQUEST_READ_PERMISSION);
            } else {
                openGallery();
            }
        }
    }
    private void openGallery() {
        startActivityForResult(getViewModel().getPickImageIntent(this, mAddImageType.name()), ACTIVITY_GALLERY_IMAGE_REQUEST);
    }
    /**
     * Returns one of the two static arrays by SDK level; callers receive the shared array itself.
     */
    public static String[] permissions() {
        String[] p;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            p = storage_permissions_33;
        } else {
            p = storage_permissions;
        }
        return p;
    }
    private boolean requestPermission() {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission
                .WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(this, Manifest.permission
                        .CAMERA) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(this, Manifest.permission
                        .READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_setting;
    }

    @Override
    public void onLocationUpdated(Location location) {
        if (location != null) {
            // Each non-null fix starts reverse geocoding whose callback ignores the addresses and
            // stops both location and geocoding, so the first geocoded fix ends tracking; the
            // address shown comes through the UPDATE_LOCATION event instead.
            SmartLocation.with(this).geocoding().reverse(location, (location1, list) -> stopLocation());
        }
    }

    /**
     * Stops location updates and any running geocoding together.
     */
    private void stopLocation() {
        SmartLocation.with(this).location().stop();
        SmartLocation.with(this).geocoding().stop();
    }

    public void onSearchLocationClick() {
        // Without fine location permission a request is made under the map code, and the map opens
        // after a grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_MAP);
        } else {
            startMapActivity();
        }
    }

    private void startMapActivity() {
        // Passes the current formatted address and coordinates, or the default city coordinates
        // when the view model has no location yet.
        startActivity(MapsActivity.createIntent(this, getViewModel().mFormattedAddress,
                getViewModel().mLocation != null ? getViewModel().mLocation.getLat() : Constants.DEFAULT_CITY_LATITUDE,
                getViewModel().mLocation != null ? getViewModel().mLocation.getLng() : Constants.DEFAULT_CITY_LONGITUDE));
    }

    private void requestForLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_ID);
        }
    }

    public void onSolarPanelClick() {
        // Passes the product id so that the panel info screen can load its own data.
        startActivity(SolarPanelInfoActivity.createIntent(this, product.getId()));
    }

    public void onBatteryInfoClick() {
        // Passes the product id so that the battery info screen can load its own data.
        startActivity(BatteryMakeInfoActivity.createIntent(this, product.getId()));
    }
}
