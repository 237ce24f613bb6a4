/*
 * Lets the user attach one bill photo and several inverter, panel and battery photos while adding
 * a product, then hands them to an uploader once the view model reports the product as added. A
 * tap calls onAddPhotoClick, which records the target section in mAddImageType and goes through a
 * permission check to a chooser built from gallery and camera apps. Camera output goes to a temp
 * file whose path is kept in mFilePath. onActivityResult turns the result into a file path, and
 * addImages files it under the current section and redraws its thumbnails. On the
 * ADD_PRODUCT_DETAIL event the bill path and the three lists go to FileUploader.
 */
package com.zenlabex.luminous.fragment.device.common;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.controller.FileUploader;
import com.mitalio.platform.enums.AddImageType;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.utils.Constants;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.ViewImageActivity;
import com.zenlabex.luminous.databinding.FragmentAddProductUploadContentBinding;
import com.zenlabex.luminous.viewmodel.device.AddProductViewModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_OK;

public class AddProductUploadContentFragment extends BaseFragment<FragmentAddProductUploadContentBinding, AddProductViewModel> {

    private static final String TAG = AddProductUploadContentFragment.class.getName();
    /**
     * Inverter photo paths in the order added; thumbnail remove buttons delete from this list by
     * position, and the list is passed to FileUploader as is.
     */
    private ArrayList<String> mInverterImagesList = new ArrayList<>();
    private ArrayList<String> mPanelImagesList = new ArrayList<>();
    private ArrayList<String> mBatteryImagesList = new ArrayList<>();
    /**
     * Absolute path of the temp file made by the most recent createFile call; used as the camera
     * result when the returned intent carries no data URI, so it must not change between opening
     * the chooser and the result.
     */
    private String mFilePath;
    /**
     * Request code that onActivityResult requires before it treats a result as a picked or
     * captured image.
     */
    public static final int ACTIVITY_GALLERY_IMAGE_REQUEST = 101;
    /**
     * Shared by every permission request in this class; onRequestPermissionsResult ignores other
     * codes.
     */
    public static final int REQUEST_READ_PERMISSION = 111;
    /**
     * Section the next image belongs to, set by onAddPhotoClick before the picker opens and read
     * by createFile for the file name and by addImages for routing.
     */
    private AddImageType mAddImageType = AddImageType.BILL_UPLOAD;
    /**
     * Single bill photo path, reset to null when its remove button is tapped.
     */
    private String mBillUploadFilePath;
    /**
     * Product delivered by the ADD_PRODUCT_DETAIL event; the uploader receives it.
     */
    private Product product;

    /**
     * For every activity that resolves the intent, appends a copy pinned to that activity's
     * package, and returns the same list it was given; appends nothing when no activity matches.
     */
    private static List<Intent> addIntentsToList(@NonNull Context context, @NonNull List<Intent> list, @NonNull Intent intent) {
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resInfo) {
            String packageName = resolveInfo.activityInfo.packageName;
            // Copies the template so setPackage does not change the intent shared by all the
            // targets.
            Intent targetedIntent = new Intent(intent);
            targetedIntent.setPackage(packageName);
            list.add(targetedIntent);
        }
        return list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        init();
        return getViewDataBinding().getRoot();
    }

    /**
     * Sets up the view model and binding, then adjusts section visibility from the product being
     * added. The checks run in order and a later one can undo an earlier one: with the backup
     * feature off but type "2", the battery views are hidden and then shown again, while inverter
     * and panel views end up hidden.
     */
    private void init() {
        Application mApplication = (Application) Objects.requireNonNull(getActivity()).getApplication();
        createViewModel(new AddProductViewModel(mApplication), AddProductViewModel.class);
        getViewDataBinding().setHandler(this);
        subscribeToViewModel();
        Product product1 = ProductManager.getInstance().getProductToAdd();
        if (product1 != null) {
            if (!product1.isAvailableBackupFeatureEnabled()) {
                getViewDataBinding().batteryLayout.setVisibility(View.GONE);
                getViewDataBinding().addBatteryImages.setVisibility(View.GONE);
                getViewDataBinding().tvBatterText.setVisibility(View.GONE);
            }
        }
        if (product1 != null) {
            if (product1.getProductCategory().equalsIgnoreCase("ZELIO")) {
                getViewDataBinding().inverterPanelsLayout.setVisibility(View.GONE);
            }
        }
        if (product1 != null) {
            if (product1.getProductCategory().equalsIgnoreCase("ICRUZE") || product1.getProductCategory().equalsIgnoreCase("REGALIA") || product1.getType().equalsIgnoreCase("2")) {
                getViewDataBinding().inverterPanelsLayout.setVisibility(View.GONE);
                getViewDataBinding().batteryLayout.setVisibility(View.VISIBLE);
                getViewDataBinding().addBatteryImages.setVisibility(View.VISIBLE);
                getViewDataBinding().tvBatterText.setVisibility(View.VISIBLE);
            }
        }
    }

    private void subscribeToViewModel() {
        // Clears earlier observers first, so that running init again does not register a second
        // handler and act on each event twice.
        getViewModel().getLiveDataEvent().removeObservers(this);
        getViewModel().getLiveDataEvent().observe(this, event -> {
            Objects.requireNonNull(event);
            EventObject eventObject = event.peekContent();
            // Events without a payload are ignored.
            if (eventObject == null) {
                return;
            }
            switch (eventObject.getKey()) {
                case EventCenter.ADD_PRODUCT_DETAIL:
                    // The product is taken from the first element of the event's value array.
                    product = (Product) eventObject.getValue()[0];
                    DataRepository.getInstance().updateBroadCastEventPost(EventCenter.UPDATE_PRODUCT_DETAIL, product);
                    // Upload runs only when a product came back and at least one of the three
                    // lists has a path; the bill path is not checked here. For example, with only
                    // a bill photo attached, the success event is broadcast directly.
                    if (product != null && (!mInverterImagesList.isEmpty() || !mPanelImagesList.isEmpty() || !mBatteryImagesList.isEmpty())) {
                        FileUploader fileUploader = new FileUploader(mBillUploadFilePath, mInverterImagesList, mPanelImagesList, mBatteryImagesList);
                        fileUploader.uploadFileImage(product);

                    } else {
                        // With nothing to upload, reports success so listeners carry on as if an
                        // upload had finished.
                        DataRepository.getInstance().updateBroadCastEvent(EventCenter.RESPONSE_PRODUCT_IMAGE_UPLOAD_SUCCESS);

                    }
                    break;
                case EventCenter.RESPONSE_UPLOAD_FILE_FAIL:
                    Toast.makeText(getActivity(), getString(R.string.image_uploading_failed), Toast.LENGTH_SHORT).show();
                    break;
            }
        });
    }

    /**
     * Only checks permissions and never asks for them: on M and later it returns true only when
     * storage write and camera are both granted; below M it always returns true.
     */
    private boolean requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getActivity(), CAMERA) == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }

    /**
     * Gallery opener - image picking from gallery or capturing from camera
     *
     * @return chooser intent
     */

    public Intent getPickImageIntent() {
        List<Intent> intentList = new ArrayList<>();

        Intent pickIntent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        // A temp file is made every time the chooser is built, even if the user then picks from
        // the gallery.
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = null;
        try {
            file = createFile();
        } catch (IOException ex) {
            Log.e(TAG, "Error on createFile " + ex.getMessage());
        }
        // The capture intent gets an output URI only when the file exists; the authority is the
        // app package plus ".provider", which must match a FileProvider declared under that name.
        if (file != null) {
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(Objects.requireNonNull(getActivity()),
                            getActivity().getPackageName() + ".provider",
                            file));
        }
        // Gallery targets are added first and camera targets last.
        intentList = addIntentsToList(getActivity(), intentList, pickIntent);
        intentList = addIntentsToList(getActivity(), intentList, takePhotoIntent);

        Intent chooserIntent = null;
        if (intentList.size() > 0) {
            // The last target becomes the chooser's main intent and the rest go in
            // EXTRA_INITIAL_INTENTS. Example: two gallery apps and one camera app make the camera
            // the main intent, with both gallery apps offered alongside it.
            chooserIntent = Intent.createChooser(intentList.remove(intentList.size() - 1),
                    Constants.CHOOSE_PHOTOS);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[]{}));
        }
        // Null when no app can pick or capture an image.
        return chooserIntent;
    }

    /**
     * Creating img file to store captured image
     *
     * @return file
     * @throws IOException creating fails
     */
    private File createFile() throws IOException {
        // Gives a name such as "image_PANEL_<millis>"; createTempFile inserts extra characters to
        // keep the name unique and adds ".png".
        String imgName = "image_" + mAddImageType.name() + '_' + Calendar.getInstance().getTimeInMillis();

        File file = File.createTempFile(
                imgName,
                ".png",
                getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        // Saved so that a camera result, which carries no path, can be matched to this file.
        mFilePath = file.getAbsolutePath();
        return file;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {

            // Results that are not OK, such as a cancel, are ignored, and the temp file from
            // createFile is left in place.
            if (resultCode == RESULT_OK) {
                if (requestCode == ACTIVITY_GALLERY_IMAGE_REQUEST) {
                    //get the image
                    if (data != null && data.getData() != null) {
                        // gallery result
                        Uri pickedImageUri = data.getData();
                        String selectedImagePath = null;
                        String imagePath = null;
                        String[] filePath = {MediaStore.Images.Media.DATA};
                        // Resolves the content URI to a file path through the MediaStore DATA
                        // column, because addImages and the thumbnails work on paths.
                        Cursor imagecursor = getActivity().getContentResolver().query(pickedImageUri, filePath, null, null, null);
                        try {
                            imagecursor.moveToFirst();
                            selectedImagePath = filePath[0];
                            int columnIndex = imagecursor.getColumnIndex(selectedImagePath);
                            imagePath = imagecursor.getString(columnIndex);
                        } finally {
                            // Closed in finally so the cursor is released even if reading the
                            // column throws.
                            imagecursor.close();
                        }
                        addImages(imagePath);

                    } else {

                        //camera result
                        addImages(mFilePath);
                    }
                }
            }
        } catch (OutOfMemoryError | Exception ex) {
            // Out-of-memory errors and exceptions are only logged, and no image is added.
            Log.e(TAG, "Error on parsing result " + ex.getMessage());
        }
    }

    /**
     * The bill section holds one path, which a new pick replaces. Each other section appends the
     * path, redraws all its thumbnails and updates its add button.
     */
    private void addImages(String filePath) {
        switch (mAddImageType) {
            case BILL_UPLOAD:
                mBillUploadFilePath = filePath;
                File imgFile1 = new File(mBillUploadFilePath);

                getViewDataBinding().billPhoto.container.setVisibility(View.VISIBLE);
                getViewDataBinding().billPhoto.image.setImageURI(Uri.parse(imgFile1.getAbsolutePath()));
                getViewDataBinding().addBillImage.setVisibility(View.GONE);

                // Removing the bill clears the stored path and brings back the add button, so a
                // later pick fills the slot again.
                getViewDataBinding().billPhoto.removeImage.setOnClickListener(v -> {
                    mBillUploadFilePath = null;
                    getViewDataBinding().billPhoto.container.setVisibility(View.GONE);
                    getViewDataBinding().addBillImage.setVisibility(View.VISIBLE);
                });
                break;
            case INVERTER:
                mInverterImagesList.add(filePath);
                addImage(getViewDataBinding().inverterLayout, mInverterImagesList, getString(R.string.inverter_image), getViewDataBinding().addInverterImages);
                setAddPhotoBtnVisibility(mInverterImagesList, getViewDataBinding().addInverterImages);
                break;
            case PANEL:
                mPanelImagesList.add(filePath);
                addImage(getViewDataBinding().panelLayout, mPanelImagesList, getString(R.string.panel_image), getViewDataBinding().addPanelImages);
                setAddPhotoBtnVisibility(mPanelImagesList, getViewDataBinding().addPanelImages);
                break;
            case BATTERY:
                mBatteryImagesList.add(filePath);
                addImage(getViewDataBinding().batteryLayout, mBatteryImagesList, getString(R.string.battery_image), getViewDataBinding().addBatteryImages);
                setAddPhotoBtnVisibility(mBatteryImagesList, getViewDataBinding().addBatteryImages);
                break;
        }
    }

    /**
     * Hides a section's add button when its list holds exactly three paths and shows it otherwise;
     * it runs after each add and removal.
     */
    private void setAddPhotoBtnVisibility(ArrayList<String> mImagesList, View addImages) {
        if (mImagesList.size() == 3) {
            addImages.setVisibility(View.GONE);
        } else {
            addImages.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds every thumbnail in the container from the list, so the views always match the
     * list's current order.
     */
    private void addImage(LinearLayout imageContainer, ArrayList<String> mImagesList, String imageTitle, View addImages) {
        imageContainer.removeAllViews();
        if (mImagesList != null) {
            for (int i = 0; i < mImagesList.size(); i++) {
                View photoView = getLayoutInflater().inflate(R.layout.photo_view_new, null, false);
                ImageView imageView = photoView.findViewById(R.id.image);
                File imgFile = new File(mImagesList.get(i));
                imageView.setImageURI(Uri.parse(imgFile.getAbsolutePath()));
                // Tapping a thumbnail opens it full screen with the section title.
                photoView.setOnClickListener(view -> startActivity(ViewImageActivity.createIntent(getActivity(), imgFile.getPath(), imageTitle)));
                // Stores the 1-based position; the listener subtracts 1. Example: the third
                // thumbnail has tag 3 and removes index 2.
                photoView.findViewById(R.id.remove_image).setTag(i + 1);
                photoView.findViewById(R.id.remove_image).setOnClickListener(v -> {
                    // Removes by value, so when the same path appears twice, the first copy is
                    // removed.
                    mImagesList.remove(mImagesList.get((int) v.getTag() - 1));
                    // Redrawing after removal gives the remaining thumbnails new tags, so
                    // positions stay in step with the list.
                    addImage(imageContainer, mImagesList, imageTitle, addImages);
                    setAddPhotoBtnVisibility(mImagesList, addImages);
                });
                imageContainer.addView(photoView);
            }
        }
    }

    /**
     * Opens the picker when storage write and camera are granted; otherwise asks for both on M and
     * later. Below M requestPermission is always true, so the else branch does nothing.
     */
    private void openGalleryForChooseImage() {
        if (requestPermission())
            startActivityForResult(getPickImageIntent(), ACTIVITY_GALLERY_IMAGE_REQUEST);
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE, CAMERA}, REQUEST_READ_PERMISSION);
            }
        }
    }

    /**
     * Storage permissions requested below Android 13.
     */
    public static String[] storage_permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Image-read permission requested from Android 13 onward.
     */
    public static String[] storage_permissions_33 = {
            Manifest.permission.READ_MEDIA_IMAGES
    };

    /**
     * Checks only the image-read permission for the running API level and opens the picker if it
     * is granted; otherwise requests the matching set from permissions(), and the picker opens
     * from onRequestPermissionsResult.
     */
    private void pickImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if(ContextCompat.checkSelfPermission(requireActivity(),Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions(),REQUEST_READ_PERMISSION);
            }
            else {
                openGallery();
            }
        }
        else {
            if(ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions(),REQUEST_READ_PERMISSION);
            }
            else {
                openGallery();
            }
        }
    }

    private void openGallery() {
        startActivityForResult(getPickImageIntent(), ACTIVITY_GALLERY_IMAGE_REQUEST);
    }
    /**
     * Chooses the permission set for the running API level, so the request matches the check in
     * pickImage.
     */
    public static String[] permissions() {
        String[] p;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            p = storage_permissions_33;}
        else {
            p = storage_permissions;
        }
        return p;
    }

    /**
     * Records which section the picked image will fill and then starts picking; an unknown view id
     * keeps the previous section.
     */
    public void onAddPhotoClick(View view) {
        switch (view.getId()) {
            case R.id.add_battery_images:
                mAddImageType = AddImageType.BATTERY;
                break;
            case R.id.add_bill_image:
                mAddImageType = AddImageType.BILL_UPLOAD;
                break;
            case R.id.add_inverter_images:
                mAddImageType = AddImageType.INVERTER;
                break;
            case R.id.add_panel_images:
                mAddImageType = AddImageType.PANEL;
                break;
        }
        pickImage();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked for grant or denial; a grant opens the picker the same
        // way openGallery does.
        if (requestCode == REQUEST_READ_PERMISSION && grantResults.length > 0) {

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(getPickImageIntent(), ACTIVITY_GALLERY_IMAGE_REQUEST);
            }
            else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // Shown when the first requested permission is refused; no picker opens.
                Toast.makeText(getActivity(), R.string.permission_read_write_meaasge, Toast.LENGTH_SHORT).show();
            } else if (grantResults[1] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(getActivity(), R.string.permission_camera_meaasge, Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public int getLayoutId() {
        // Layout inflated by BaseFragment for this fragment's binding.
        return R.layout.fragment_add_product_upload_content;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }
}
