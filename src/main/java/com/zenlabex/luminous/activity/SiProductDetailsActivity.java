/*
 * Shows one system-integrator product picked by id, lets the user rename it after an OTP check,
 * and lets them add or remove photos of its bill, inverter, panel and battery. init loads the
 * product from SiProductManager, binds it, builds the view model and subscribes to its single
 * LiveData event stream, which every server reply goes through. A photo upload runs in order: pick
 * a category in a dialog (stored in mAddImageType), obtain storage permission, pick or capture an
 * image, upload it to the content server, then attach the returned URL to the product. Renaming
 * runs as: request OTP, verify it in a dialog, unlock the name field, send the update, then reload
 * all products and redraw.
 */
package com.zenlabex.luminous.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mitalio.platform.base.BaseActivity;
import com.mitalio.platform.enums.AddImageType;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.systemintegrator.SiProductManager;
import com.mitalio.platform.model.device.Image;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.systemintegrator.SiProductOtpRequest;
import com.mitalio.platform.utils.Constants;
import com.mitalio.platform.utils.GlideUtils;
import com.mitalio.platform.utils.KeyboardUtil;
import com.mitalio.platform.utils.NetworkUtils;
import com.mitalio.platform.view.TypeFaceEditView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.ActivitySiProductDetailsBinding;
import com.zenlabex.luminous.utils.DialogUtils;
import com.zenlabex.luminous.viewmodel.device.SiProductDetailsViewModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Activity to show SI Product details.
 * <p>
 * Add photo of solar system with its different features.
 * - Inverter
 * - Panel
 * - Battery
 * - Bill
 * Update Name of product.
 */
public class SiProductDetailsActivity extends BaseActivity<ActivitySiProductDetailsBinding, SiProductDetailsViewModel> {

    /**
     * Request code matched in onRequestPermissionsResult to reopen the image picker once storage
     * read access is granted.
     */
    private static final int REQUEST_READ_PERMISSION = 111;
    /**
     * Request code matched in onActivityResult to recognise the result of the chooser built by
     * getPickImageIntent.
     */
    private static final int ACTIVITY_GALLERY_IMAGE_REQUEST = 101;

    private static final String TAG = SiProductDetailsActivity.class.getName();
    /**
     * Absolute path of the temp file created for a camera capture; onActivityResult uploads this
     * path when the result carries no content Uri.
     */
    private String mFilePath;
    /**
     * Last saved product name; the name watcher enables the update button only while the field
     * text differs from it.
     */
    private String mProductName;
    /**
     * Category picked in the photo type dialog; it must still hold that choice when the upload
     * reply arrives, because both the file name and the server update use it.
     */
    private AddImageType mAddImageType = AddImageType.BILL_UPLOAD;
    private Product mProduct;
    /**
     * Keeps onResume from adding a second name watcher each time the activity resumes.
     */
    private boolean mWatchersAdded;
    /**
     * Set when the OTP is re-sent from the open dialog so that the send-success event does not
     * open another dialog.
     */
    private boolean mIsResendOTP;

    /**
     * The two extra keys written here are the ones init reads back; a non-empty auth lets the
     * screen open already editable without an OTP step.
     */
    public static Intent createIntent(Context context, String productId,String productAuth) {
        Intent intent = new Intent(context, SiProductDetailsActivity.class);
        intent.putExtra("selected_product_id", productId);
        intent.putExtra("selected_product_auth", productAuth);
        return intent;
    }

    /**
     * Add one intent per activity that can handle the given intent.
     */
    private static List<Intent> addIntentsToList(Context context, List<Intent> list, Intent intent) {
        // One copy of the intent is added per resolved activity, each pinned to that activity's
        // package with setPackage; the list passed in is appended to and also returned.
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resInfo) {
            String packageName = resolveInfo.activityInfo.packageName;
            Intent targetedIntent = new Intent(intent);
            targetedIntent.setPackage(packageName);
            list.add(targetedIntent);
        }
        return list;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_si_product_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init needs the binding, so it runs after super.onCreate.
        init();
    }

    /**
     * Load the selected product and show its details and images.
     */
    private void init() {
        Log.d(TAG, "Initialized System Settings Activity");
        // The id extra is resolved through SiProductManager; an unknown id gives null and the
        // screen closes with a toast.
        mProduct = SiProductManager.getInstance().getCurrentSelectedSiProduct(getIntent().getStringExtra("selected_product_id"));
        if (mProduct == null) {
            Toast.makeText(this, getString(R.string.invalid_product_selected), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setToolBarBack(getViewDataBinding().toolbar, mProduct.getNameOfSystem());
        showProductIncompleted(mProduct.isInCompletedProduct());

        //Hide the details when the product has no id.
        if (mProduct.getId() == null) {
            getViewDataBinding().container.setVisibility(View.GONE);
            return;
        }
        getViewDataBinding().setProduct(mProduct);
        getViewDataBinding().setHandler(this);

        showProductImages(mProduct);
        //Remember the current name of product.
        mProductName = mProduct.getNameOfSystem();

        //Show the battery details layout if battery is in user plan.
        getViewDataBinding().batteryLayout.setVisibility(mProduct.isBatteryFeatureEnable() ? View.VISIBLE : View.GONE);

        createViewModel(new SiProductDetailsViewModel(getApplication()), SiProductDetailsViewModel.class);
        subscribeToLiveData();

        // A non-empty auth extra skips the OTP request: the name field is unlocked straight away
        // and the auth is handed to the view model for the later update call.
        if (getIntent().getStringExtra("selected_product_auth") != null && !getIntent().getStringExtra("selected_product_auth").equalsIgnoreCase("")) {
            makeProductEditable(true);
            getViewModel().setEditedProductAuth(getIntent().getStringExtra("selected_product_auth"));
        }
    }

    /**
     * Subscribe to LiveData for observe to get the server response.
     */
    private void subscribeToLiveData() {
        //To observe the response come from the server
        getViewModel().getLiveDataEvent().observe(this, liveDataEvent -> {
            // An empty event is ignored before the progress bar is touched.
            EventObject eventObject = liveDataEvent.peekContent();
            if (eventObject == null) {
                return;
            }
            Log.d(TAG, "Event receive : " + eventObject.getKey());
            // Every event that reaches here first hides the progress bar, whatever its key.
            getViewDataBinding().progress.setVisibility(View.GONE);

            switch (eventObject.getKey()) {
                case EventCenter.NO_INTERNET:
                    Log.d(TAG, "Internet connection not found.");
                    if (!NetworkUtils.isNetworkAvailable(this)) {
                        Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_no_internet), Snackbar.LENGTH_LONG).show();
                    }
                    break;

                case EventCenter.RESPONSE_UNAUTHORISED:
                    Log.d(TAG, "Update Panel Detail to server has fail" + eventObject.getValue()[0]);
                    finish();
                    break;

                case EventCenter.RESPONSE_UPDATE_PRODUCT_FAIL:
                    Log.d(TAG, "Product update fail ");
                    Log.d(TAG, "Update product Detail to server has fail" + eventObject.getValue()[0]);
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_connect_to_server), Snackbar.LENGTH_LONG).show();
                    break;

                case EventCenter.RESPONSE_UPDATE_PRODUCT_SUCCESS:
                    Log.d(TAG, "Product update success ");
                    // The name just saved becomes the new baseline, so the update button turns off
                    // until the text changes again.
                    mProductName = getViewDataBinding().productName.getText().toString();
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.product_updated_successfully), Snackbar.LENGTH_LONG).show();
                    // After a rename the full product list is reloaded; its success case below
                    // redraws the screen and locks editing.
                    getViewModel().requestAllSiProducts();
                    break;

                case EventCenter.RESPONSE_GET_ALL_SI_PRODUCT_SUCCESS:
                    Log.d(TAG, "Get All Si Products Success.");
                    // The refreshed product is looked up again by id from SiProductManager for the
                    // images and the incomplete flag, while the mProduct field keeps its earlier
                    // reference.
                    showProductImages(SiProductManager.getInstance().getCurrentSelectedSiProduct(mProduct.getId()));
                    if(SiProductManager.getInstance().getCurrentSelectedSiProduct(mProduct.getId()).isInCompletedProduct()){
                    showProductIncompleted(true);
                    }else{
                        showProductIncompleted(false);
                    }
                    makeProductEditable2(false);
                    break;

                case EventCenter.RESPONSE_GET_PRODUCTS_FAIL:
                    Log.d(TAG, "Get Si Products failed.");
                    break;

                case EventCenter.RESPONSE_UPLOAD_FILES_SUCCESS:
                    Log.d(TAG, "Upload photo to content server success ");
                    getViewDataBinding().progress.setVisibility(View.VISIBLE);
                    // The first event value is the uploaded file's URL; it is attached to the
                    // product under the category stored in mAddImageType when the photo type was
                    // picked.
                    getViewModel().updateImageToServer(mProduct, (String) eventObject.getValue()[0], mAddImageType);
                    break;

                case EventCenter.RESPONSE_UPLOAD_FILE_FAIL:
                    Log.d(TAG, "Upload photos  to  content server has fail" + eventObject.getValue()[0]);
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_Upload_image), Snackbar.LENGTH_LONG).show();
                    break;

                case EventCenter.RESPONSE_UPDATE_INVERTER_DETAIL_SUCCESS:
                    Log.d(TAG, "Update inverter detail success ");
                    showProductImages(mProduct);
                    break;

                case EventCenter.RESPONSE_UPDATE_INVERTER_DETAIL_FAIL:
                    Log.d(TAG, "Update inverter detail fail ");
                    break;

                case EventCenter.RESPONSE_UPDATE_PANEL_DETAIL_SUCCESS:
                    Log.d(TAG, "Update inverter detail success ");
                    showProductImages(mProduct);
                    break;

                case EventCenter.RESPONSE_UPDATE_PANEL_DETAIL_FAIL:
                    Log.d(TAG, "Update Panel Detail to server has fail" + eventObject.getValue()[0]);
                    break;

                case EventCenter.RESPONSE_UPDATE_BATTERY_DETAIL_SUCCESS:
                    Log.d(TAG, "Update battery detail success ");
                    showProductImages(mProduct);
                    break;

                case EventCenter.RESPONSE_UPDATE_BATTERY_DETAIL_FAIL:
                    Log.d(TAG, "Update inverter detail fail ");
                    break;

                case EventCenter.RESPONSE_VERIFY_SI_PRODUCT_OTP_FAIL:
                    showProgressBar(false);
                    makeProductEditable(false);
                    Log.d(TAG, " verifiy si product otp fail");
                    // A failed OTP check locks the name field again.
                    Snackbar.make(getViewDataBinding().getRoot(), "Invalvid OTP", Snackbar.LENGTH_LONG).show();
                    break;

                case EventCenter.RESPONSE_VERIFY_SI_PRODUCT_OTP_SUCCESS:
                    try
                    {
                        // The second event value is taken as the edit auth; if reading or casting
                        // it throws, the error is logged and the field is still unlocked.
                        getViewModel().setEditedProductAuth((String) eventObject.getValue()[1]);
                    }catch (Exception e){
                        Log.d(TAG,e.getMessage());
                    }

                    showProgressBar(false);
                    makeProductEditable(true);
                    Log.d(TAG, " verify si product otp success");
                    break;

                case EventCenter.RESPONSE_SI_PRODUCT_OTP_FAIL:
                    Log.d(TAG, " send si product otp fail");
                    showProgressBar(false);
                    Snackbar.make(getViewDataBinding().getRoot(), "Unable to send OTP.", Snackbar.LENGTH_LONG).show();
                    break;

                case EventCenter.RESPONSE_SI_PRODUCT_OTP_SUCCESS:
                    Log.d(TAG, " send si product otp success");
                    showProgressBar(false);
                    // Only the first OTP request opens the dialog; a resend from inside an open
                    // dialog leaves that dialog as it is.
                    if (!mIsResendOTP) {
                        showOtpDialog();
                    }
                    break;
            }
        });
    }

    /**
     * On Resume, listen to product name changes to enable the update button.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Activities resume many times, so the flag keeps one watcher on the field.
        if (mWatchersAdded) return;
        mWatchersAdded = true;
        getViewDataBinding().productName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // For example, with mProductName "Home", typing "Home2" enables the button and
                // deleting back to "Home" disables it again.
                getViewDataBinding().updateProduct.setEnabled(!charSequence.toString().equals(mProductName));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Unlocked hides the edit button and shows the update button; locked shows the edit button and
     * enableFrame and drops focus from the name field.
     */
    private void makeProductEditable(boolean isEditable) {
        getViewDataBinding().editProduct.setVisibility(isEditable ? View.GONE : View.VISIBLE);
        getViewDataBinding().updateProduct.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        getViewDataBinding().enableFrame.setVisibility(!isEditable ? View.VISIBLE : View.GONE);

        if (isEditable) {
            getViewDataBinding().productName.requestFocus();
        } else {
            getViewDataBinding().productName.clearFocus();
        }
    }
    /**
     * Same steps as makeProductEditable; only the reload-success event calls this one.
     */
    private void makeProductEditable2(boolean isEditable) {
        getViewDataBinding().editProduct.setVisibility(isEditable ? View.GONE : View.VISIBLE);
        getViewDataBinding().updateProduct.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        getViewDataBinding().enableFrame.setVisibility(!isEditable ? View.VISIBLE : View.GONE);

        if (isEditable) {
            getViewDataBinding().productName.requestFocus();
        } else {
            getViewDataBinding().productName.clearFocus();
        }
    }

    public void onEditProductClick(View view) {
        // Clearing the flag lets the coming OTP-sent event open the dialog.
        mIsResendOTP = false;
        getViewModel().requestForSiProductOTP(mProduct.getId(), new SiProductOtpRequest());
        showProgressBar(true);
    }

    /**
     * ClickListener for update product name into Server.
     * <p>
     * First will check for valid name than make API call to update name into server.
     */
    public void onUpdateNameClick(View view) {
        String name = getViewDataBinding().productName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            getViewDataBinding().productName.setError(getString(R.string.error_fill_name_of_system));
            return;
        }
        getViewDataBinding().progress.setVisibility(View.VISIBLE);
        KeyboardUtil.hideKeyboard(this);
        Log.d(TAG, "Request to update system name");
        // The product's current load-exceeds value and bill image are sent along with the new
        // name.
        getViewModel().requestUpdateSystemIntegratorProduct(mProduct.getId(), mProduct.getLoadExceeds(), name, mProduct.getBillImage());
    }

    /**
     * Listener for add photo to solar system.
     */
    public void onAddPhotoClick(View view) {
        // Other views wired to this handler are ignored; only the add_photos id opens the type
        // dialog.
        if (view.getId() == R.id.add_photos) {
            Log.d(TAG, "Click add photo ");
            selectImageTypeDialog();
        }
    }

    /**
     * Show available photo selection dialog.
     * We don't have to show photo uploading list which contains 3 photos.
     */
    private void selectImageTypeDialog() {
        // With no product or no id nothing is shown, since uploads are keyed by product id.
        if (mProduct != null && mProduct.getId() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.upload_photo));

            // Only categories that can still take a photo are listed, so positions differ from
            // call to call.
            final ArrayList<String> items = new ArrayList<>();

            // Inverter is offered when there is at least one inverter and the first one has no
            // image list or fewer than three images.
            if (mProduct.getInverters() != null && !mProduct.getInverters().isEmpty()
                    && (mProduct.getInverters().get(0).getImages() == null
                    || mProduct.getInverters().get(0).getImages() != null &&
                    mProduct.getInverters().get(0).getImages().size() < 3)) {
                items.add(getString(R.string.inverter));
            }

            // Panel is offered when it has no image list or fewer than three images; getPanel()
            // must be non-null here.
            if (mProduct.getPanel().getImages() == null || mProduct.getPanel().getImages() != null &&
                    mProduct.getPanel().getImages().size() < 3) {
                items.add(getString(R.string.panel));
            }

            // Battery is offered when the feature is on and it has no image list, or when it has
            // an image list of fewer than three images.
            if ((mProduct.isBatteryFeatureEnable() && mProduct.getBattery().getImages() == null)
                    || mProduct.getBattery() != null && mProduct.getBattery().getImages() != null
                    && mProduct.getBattery().getImages().size() < 3) {
                items.add(getString(R.string.battery));
            }

            // Bill is offered only while the product has no bill image.
            if (mProduct.getBillImage() == null || mProduct.getBillImage().isEmpty()) {
                items.add(getString(R.string.bill));
            }
            builder.setSingleChoiceItems(items.toArray(new String[items.size()]), -1, (dialog, which) -> {
                // The choice is matched by label because positions shift: with items [panel,
                // bill], index 1 is the bill; a label matching none of the three goes to battery.
                if (items.get(which).equals(getString(R.string.inverter))) {//Inverter
                    Log.d(TAG, "Select add photo to inverter ");
                    mAddImageType = AddImageType.INVERTER;
                } else if (items.get(which).equals(getString(R.string.panel))) {//Panel
                    Log.d(TAG, "Select add photo to panel ");
                    mAddImageType = AddImageType.PANEL;
                } else if (items.get(which).equals(getString(R.string.bill))) {//Bill
                    Log.d(TAG, "Select add photo to bill ");
                    mAddImageType = AddImageType.BILL_UPLOAD;
                } else {//Battery
                    Log.d(TAG, "Select add photo to battery ");
                    mAddImageType = AddImageType.BATTERY;
                }
                dialog.dismiss();
                // The type must be set before the picker opens, since createFile puts it in the
                // file name and the upload reply uses it.
                openGalleryForChooseImage();
            });
            Log.d(TAG, "Show photo type choose dialog ");
            builder.create().show();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_READ_PERMISSION) {
            // A denied or cancelled request leaves the picker closed; a grant reopens it without
            // asking for the type again.
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGalleryForChooseImage();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == ACTIVITY_GALLERY_IMAGE_REQUEST) {
            try {
                // A result carrying a content Uri is a gallery pick; its file path is read from
                // the MediaStore DATA column of the first row.
                if (data != null && data.getData() != null) {
                    Log.d(TAG, "Data capture for camera image");
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    String filePath;
                    try {
                        cursor.moveToFirst();
                        filePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                    } finally {
                        cursor.close();
                    }
                    getViewDataBinding().progress.setVisibility(View.VISIBLE);
                    getViewModel().uploadImageToContentServer(mProduct.getId(), filePath, mAddImageType);
                } else {
                    Log.d(TAG, "Data Capture for gallery image");
                    getViewDataBinding().progress.setVisibility(View.VISIBLE);
                    // With no Uri the image is taken to be the camera capture written to the file
                    // created in createFile, so its stored path is uploaded.
                    getViewModel().uploadImageToContentServer(mProduct.getId(), mFilePath, mAddImageType);
                }
            } catch (OutOfMemoryError | Exception e) {
                Log.e(TAG, "Error on parsing result " + e.getMessage());
            }
        }
    }

    /**
     * Added available images from server into the image container.
     * Each image has its listener on image. Which will show the image in full screen.
     */
    private void addImages(ArrayList<Image> images) {
        // The container is cleared first, so each redraw replaces the photos instead of adding to
        // them.
        getViewDataBinding().layoutPhotos.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            View photoView = getLayoutInflater().inflate(R.layout.photo_view_new, null, false);
            ImageView imageView = photoView.findViewById(R.id.image);
            final String imageUrl = images.get(i).getUrl();
            // The tag is the AddImageType ordinal set in showProductImages; the view model turns
            // it into the title shown in full screen.
            final int imageType = images.get(i).getTag();
            photoView.setOnClickListener(view -> {
                startActivity(ViewImageActivity.createIntent(SiProductDetailsActivity.this,
                        imageUrl, getViewModel().getPhotoTag(this, imageType)));
            });
            GlideUtils.loadImage(this, imageView, imageUrl);
            // The remove button stores position plus one and its listener subtracts one: the third
            // photo gets tag 3 and removes images.get(2).
            photoView.findViewById(R.id.remove_image).setTag(i + 1);
            photoView.findViewById(R.id.remove_image).setOnClickListener(view -> {
                removePhotoDialog(images.get((int) view.getTag() - 1));
            });
            getViewDataBinding().layoutPhotos.addView(photoView);
        }
    }

    /**
     * Show dialog for remove the photo.
     */
    private void removePhotoDialog(Image image) {
        android.app.AlertDialog.Builder dialog = null;
        // On Lollipop and later the dialog uses the Material light dialog theme.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            dialog = new android.app.AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog);
        } else {
            dialog = new android.app.AlertDialog.Builder(this);
        }
        dialog.setTitle(getString(R.string.app_name))
                .setMessage(getString(R.string.remove_image_content))
                .setPositiveButton(getString(R.string.yes), (dialogInterface, i) -> {
                    Log.d(TAG, "Remove phoho :  " + image);
                    dialogInterface.dismiss();
                    getViewDataBinding().progress.setVisibility(View.VISIBLE);
                    // Removal goes through the view model with the whole product, and the progress
                    // bar stays until an event arrives.
                    getViewModel().removeImage(image, mProduct);
                })
                .setNegativeButton(getString(R.string.no), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .show();
    }

    /**
     * Collect the bill, inverter, panel and battery images of the product
     * into image list and show into image container.
     */
    private void showProductImages(Product product) {
        // Images are collected in a fixed order (bill, first inverter only, panel, battery), each
        // tagged with its category's ordinal.
        ArrayList<Image> urls = new ArrayList<>();

        if (!TextUtils.isEmpty(product.getBillImage())) {
            urls.add(new Image(com.mitalio.platform.enums.AddImageType.BILL_UPLOAD.ordinal(), product.getBillImage()));
        }
        if (product.getInverters() != null && product.getInverters().size() > 0 &&
                (product.getInverters().get(0).getImages() != null)) {
            for (String string : product.getInverters().get(0).getImages()) {
                urls.add(new Image(com.mitalio.platform.enums.AddImageType.INVERTER.ordinal(), string));
            }
        }
        if (product.getPanel() != null && product.getPanel().getImages() != null) {
            for (String string : product.getPanel().getImages()) {
                urls.add(new Image(com.mitalio.platform.enums.AddImageType.PANEL.ordinal(), string));
            }
        }
        if (product.getBattery() != null && (product.getBattery().getImages() != null)) {
            for (String string : product.getBattery().getImages()) {
                urls.add(new Image(AddImageType.BATTERY.ordinal(), string));
            }
        }
        // The add button hides only on an exact match: with the battery feature on it hides at 10
        // images, and any other count, higher or lower, keeps it visible.
        int totalImageSize = product.isBatteryFeatureEnable() ? 10 : 7;
        if (urls.size() == totalImageSize) {
            getViewDataBinding().addPhotos.setVisibility(View.GONE);
        } else {
            getViewDataBinding().addPhotos.setVisibility(View.VISIBLE);
        }
        addImages(urls);
    }

    /**
     * Initiate the gallery intent for select image from gallery or camera capture.
     */
    private void openGalleryForChooseImage() {
        // When permission has to be requested this returns, and onRequestPermissionsResult calls
        // back here after a grant.
        if (!requestPermission()) {
            Intent intent = getPickImageIntent();
            startActivityForResult(intent, ACTIVITY_GALLERY_IMAGE_REQUEST);
        }
    }

    /**
     * Request the storage read permission if it is not granted yet.
     *
     * @return true if the permission was requested
     */
    private boolean requestPermission() {
        // Below Marshmallow no runtime request is made and false is returned, so the picker opens
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_PERMISSION);
                return true;
            }
        }
        return false;
    }

    /**
     * Create the intent for gallery capture.
     * From this intent it will able to to show option for image from gallery or Camera.
     */
    private Intent getPickImageIntent() {
        List<Intent> intentList = new ArrayList<>();
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent chooserIntent = null;
        File image = null;
        // The capture file is created before the chooser so the camera app writes into it and
        // mFilePath already points there for onActivityResult.
        try {
            image = createFile();
        } catch (IOException e) {
            Log.e(TAG, "Error on createFile " + e.getMessage());
        }

        if (image != null)
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", image));

        intentList = addIntentsToList(this, intentList, pickIntent);
        intentList = addIntentsToList(this, intentList, takePhotoIntent);

        // The last entry becomes the chooser's main target and the rest go in as initial intents:
        // with two gallery apps and one camera app, the camera is the target and the two gallery
        // intents are extras. With no handler at all, null is returned.
        if (intentList.size() > 0) {
            chooserIntent = Intent.createChooser(intentList.remove(intentList.size() - 1),
                    Constants.CHOOSE_PHOTOS);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[]{}));
        }
        return chooserIntent;
    }

    /**
     * Create file for store capture image.
     */
    private File createFile() throws IOException {
        // The category name and current time in milliseconds make up the prefix, and
        // createTempFile adds its own unique part to it, so repeated captures do not overwrite
        // each other.
        String timeStamp = mAddImageType.name() + "_" + Calendar.getInstance().getTimeInMillis();
        String imageFileName = "image_" + timeStamp;
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName,
                ".png",
                storageDir);
        // Each call replaces the path, so only the file from the latest chooser gets uploaded.
        mFilePath = image.getAbsolutePath();
        return image;
    }

    public void showProgressBar(boolean show) {
        getViewDataBinding().progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Show the dialog for input the received OTP which verifies the user for editing the product.
     * The resend OTP option is shown after 30 seconds.
     */
    public void showOtpDialog() {
        // Each call builds a new dialog; the text watcher and click listeners below belong only to
        // it.
        Dialog mdialog = DialogUtils.verifySiProductOtpDialog(this);
        mdialog.show();
        TypeFaceEditView etOtp = mdialog.findViewById(R.id.edtOtp);
        TextView txtOk = mdialog.findViewById(R.id.txtOk);
        etOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Six characters turn the OK label to the accent color and hide the keyboard; any
                // other length shows it grey.
                if (charSequence.length() == 6) {
                    KeyboardUtil.hideKeyboard(SiProductDetailsActivity.this);
                    txtOk.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    txtOk.setTextColor(getResources().getColor(R.color.text_color_grey));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mdialog.findViewById(R.id.txtCancle).setOnClickListener(view -> {
            mdialog.dismiss();
            showProgressBar(false);
        });
        mdialog.findViewById(R.id.txtOk).setOnClickListener(view -> {
            String otp = etOtp.getText().toString().trim();
            // OK does nothing until the trimmed code is exactly six characters; then the dialog
            // closes and the code is sent for checking with the product id.
            if (otp.length() == 6) {
                mdialog.dismiss();
                showProgressBar(true);
                getViewModel().requestForValidateSiProductOTP(mProduct.getId(), otp);
            }
        });
        mdialog.findViewById(R.id.txtResendOTP).setOnClickListener(view -> {
            // Marks the request as a resend so its success event leaves this dialog open and does
            // not open another.
            mIsResendOTP = true;
            getViewModel().requestForSiProductOTP(mProduct.getId(), new SiProductOtpRequest());
        });
        // The resend option appears after 30 × 1000 ms, that is 30 seconds, posted on a Handler
        // and run on the UI thread.
        new Handler().postDelayed(() -> runOnUiThread(() -> mdialog.findViewById(R.id.txtResendOTP).setVisibility(View.VISIBLE)), 30 * 1000);
    }

    /**
     * Show product incompleted layout.
     */
    private void showProductIncompleted(boolean isProductRequestCompleted) {
        // The incomplete notice is visible when the argument is true and gone when it is false.
        getViewDataBinding().txtIncomplete.setVisibility(isProductRequestCompleted ? View.VISIBLE : View.GONE);
    }
}
