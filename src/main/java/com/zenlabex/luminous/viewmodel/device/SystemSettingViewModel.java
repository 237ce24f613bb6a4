/*
 * Backs the system settings screen: it pushes edits of the current product's name, load setting,
 * bill image and address, uploads attachment files, and adds or removes image URLs on the first
 * inverter, the panel or the battery before sending that part back. It also builds one chooser
 * over gallery and camera apps, creating a temporary PNG whose path the caller reads from
 * getFilePath after capture. Location lookup starts Smart Location updates and reverse-geocodes
 * the last known fix into mLocation and mFormattedAddress. Each product call dereferences
 * ProductManager's current product without a null check.
 */
package com.zenlabex.luminous.viewmodel.device;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.TextView;

import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.enums.AddImageType;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.model.device.Battery;
import com.mitalio.platform.model.device.Image;
import com.mitalio.platform.model.device.Inverter;
import com.mitalio.platform.model.device.Panel;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.device.UpdateProduct;
import com.mitalio.platform.model.user.Address;
import com.mitalio.platform.utils.Constants;
import com.zenlabex.luminous.R;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class SystemSettingViewModel extends BaseViewModel {
    public final static String TAG = "SystemSettingViewModel";
    /**
     * Absolute path of the file made by the latest createFile call; replaced each time
     * getPickImageIntent succeeds in creating one.
     */
    private String mFilePath;
    /**
     * Filled by handleLocationResponse with the shortened street text, locality, admin area,
     * numeric postal code and coordinates; null until a geocode succeeds.
     */
    public Address mLocation;
    /**
     * Whole first address line of the last successful geocode; empty until then.
     */
    public String mFormattedAddress = "";

    public SystemSettingViewModel(Application application) {
        super(application);
    }

    /**
     * Sends a full product update with the fourth UpdateProduct argument fixed to true;
     * updateImageToServer uses url for the bill image.
     */
    public void requestUpdateProduct(String systemName, String loadExceeds, String url, Address address) {
        String productId = ProductManager.getInstance().getCurrentProduct().getId();
        DataRepository.getInstance().updateProduct(productId, new UpdateProduct(systemName, loadExceeds, url, true, address));
    }

    /**
     * Every listed type takes the same path: its enum name becomes the attachment tag sent with
     * the file and the current product id.
     */
    public void uploadImageToContentServer(String filePath, AddImageType addImageType) {
        String productId = ProductManager.getInstance().getCurrentProduct().getId();
        switch (addImageType) {
            case BILL_UPLOAD:
                DataRepository.getInstance().uploadAttachment(filePath, addImageType.name(), productId);
                break;
            case INVERTER:
                DataRepository.getInstance().uploadAttachment(filePath, addImageType.name(), productId);
                break;
            case PANEL:
                DataRepository.getInstance().uploadAttachment(filePath, addImageType.name(), productId);
                break;
            case BATTERY:
                DataRepository.getInstance().uploadAttachment(filePath, addImageType.name(), productId);
                break;
        }

    }

    /**
     * Attaches imageUrl to the current product: BILL_UPLOAD replaces the bill URL through
     * requestUpdateProduct, while the other types append to one component's image list and send
     * that component back.
     */
    public void updateImageToServer(String imageUrl, AddImageType addImageType) {

        Product currentProduct = ProductManager.getInstance().getCurrentProduct();
        switch (addImageType) {
            case BILL_UPLOAD:
                requestUpdateProduct(currentProduct.getNameOfSystem(), currentProduct.getLoadExceeds(), imageUrl, currentProduct.getAddress());
                break;
            case INVERTER:
                // Only the first inverter is edited and sent, wrapped in a one-element list;
                // get(0) throws if the product has no inverters.
                Inverter inverter = currentProduct.getInverters().get(0);
                // The list from getImages is changed in place and then set back, so it must be
                // non-null.
                ArrayList<String> imageUrls = inverter.getImages();
                imageUrls.add(imageUrl);
                inverter.setImages(imageUrls);

                ArrayList<Inverter> inverters = new ArrayList<>();
                inverters.add(inverter);
                DataRepository.getInstance().updateInverterDetail(currentProduct.getId(), inverters);
                break;
            case PANEL:
                // No duplicate check is made, so adding the same URL twice stores it twice.
                Panel panel = currentProduct.getPanel();
                ArrayList<String> imagePanelUrls = panel.getImages();
                imagePanelUrls.add(imageUrl);
                panel.setImages(imagePanelUrls);
                DataRepository.getInstance().updatePanelDetail(currentProduct.getId(), panel);
                break;
            case BATTERY:
                Battery battery = currentProduct.getBattery();
                ArrayList<String> imageBatteryUrls = battery.getImages();
                imageBatteryUrls.add(imageUrl);
                battery.setImages(imageBatteryUrls);
                DataRepository.getInstance().updateBatteryDetail(currentProduct.getId(), battery);
                break;
        }

    }

    /**
     * Maps the image's tag back to its type with AddImageType.getValue, then undoes the matching
     * updateImageToServer step.
     */
    public void removeImage(Image image) {
        AddImageType addImageType = AddImageType.getValue(image.getTag());
        Product currentProduct = ProductManager.getInstance().getCurrentProduct();
        switch (addImageType) {
            case BILL_UPLOAD:
                // The bill is cleared by sending an empty URL; this constructor takes no address.
                UpdateProduct product = new UpdateProduct(currentProduct.getNameOfSystem(), currentProduct.getLoadExceeds(), "", true);
                DataRepository.getInstance().updateProduct(currentProduct.getId(), product);
                break;
            case INVERTER:
                Inverter inverter = currentProduct.getInverters().get(0);
                ArrayList<String> imageUrls = inverter.getImages();
                // ArrayList.remove(Object) drops only the first equal URL, so a duplicated URL
                // keeps one copy; a URL not in the list leaves it unchanged, yet the inverter is
                // still sent.
                imageUrls.remove(image.getUrl());
                inverter.setImages(imageUrls);
                ArrayList<Inverter> inverters = new ArrayList<>();
                inverters.add(inverter);
                DataRepository.getInstance().updateInverterDetail(currentProduct.getId(), inverters);
                break;
            case PANEL:
                Panel panel = currentProduct.getPanel();
                ArrayList<String> imagePanelUrls = panel.getImages();
                imagePanelUrls.remove(image.getUrl());
                panel.setImages(imagePanelUrls);
                DataRepository.getInstance().updatePanelDetail(currentProduct.getId(), panel);
                break;
            case BATTERY:
                Battery battery = currentProduct.getBattery();
                ArrayList<String> imageBatteryUrls = battery.getImages();
                imageBatteryUrls.remove(image.getUrl());
                battery.setImages(imageBatteryUrls);
                DataRepository.getInstance().updateBatteryDetail(currentProduct.getId(), battery);
                break;
        }
    }

    /**
     * Position 0 gives the bill label, 1 inverter, 2 panel, and any other value, negatives
     * included, the battery label.
     */
    public String getPhotoTag(Context context, int position) {
        String addImageType;
        switch (position) {
            case 0:
                addImageType = context.getString(R.string.bill_photo);
                break;
            case 1:
                addImageType = context.getString(R.string.inverter_photo);
                break;
            case 2:
                addImageType = context.getString(R.string.panel_photo);
                break;
            default:
                addImageType = context.getString(R.string.battery_photo);
                break;
        }
        return addImageType;
    }

    public String getFilePath() {
        return mFilePath;
    }

    /**
     * Each activity that can pick from the gallery or capture a photo gets its own intent bound to
     * its package. The last one found becomes the chooser's target and the rest go in
     * EXTRA_INITIAL_INTENTS; returns null when no app handles either action.
     */
    public Intent getPickImageIntent(Context context, String addImageType) {
        List<Intent> yourIntentsList = new ArrayList<>();
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File photoFile = null;
        try {
            // A failure is only logged, and camera apps are then offered without EXTRA_OUTPUT.
            photoFile = createFile(context, addImageType);
        } catch (IOException ex) {
            // Error occurred while creating the File
            Log.e(TAG, "Error on createFile " + ex.getMessage());
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            // The authority is the package name plus .provider, which must match a FileProvider
            // the app declares so the camera app can write into the file.
            Uri photoURI = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".provider",
                    photoFile);
            photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        }
        yourIntentsList = addIntentsToList(context, yourIntentsList, galleryIntent);
        yourIntentsList = addIntentsToList(context, yourIntentsList, photoIntent);

        Intent pickupIntent;
        if (yourIntentsList.size() > 0) {
            // Example: gallery resolves to apps A and B, camera to C, giving [A, B, C]; C is
            // removed to become the target and A, B are the extras, so C isn't listed twice.
            pickupIntent = Intent.createChooser(yourIntentsList.remove(yourIntentsList.size() - 1), Constants.CHOOSE_PHOTOS);
            pickupIntent.putExtra(
                    Intent.EXTRA_INITIAL_INTENTS, yourIntentsList.toArray(new Parcelable[yourIntentsList.size()]));
        } else
            pickupIntent = null;

        return pickupIntent;
    }

    /**
     * Creates an empty PNG in the app's external Pictures directory; createTempFile adds its own
     * unique part after the timestamped prefix. Storing the path in mFilePath is a side effect the
     * caller relies on.
     */
    private File createFile(Context mContext, String addImageType) throws IOException {
        String imageFileName = "image_" + addImageType +
                "_" + Calendar.getInstance().getTimeInMillis();
        File storageDir = mContext.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES);
        File file = File.createTempFile(imageFileName,  /* prefix */
                ".png",         /* suffix */
                storageDir      /* directory */
        );

        mFilePath = file.getAbsolutePath();
        return file;
    }


    // the method that will add your intents to your list
    private static List<Intent> addIntentsToList(Context context, List<Intent> list, Intent intent) {
        // Flag 0 applies no filtering; each match gets a copy of intent with setPackage so it
        // opens only that app, appended to the same list that is returned.
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resInfo) {
            String packageName = resolveInfo.activityInfo.packageName;
            Intent targetedIntent = new Intent(intent);
            targetedIntent.setPackage(packageName);
            list.add(targetedIntent);
        }
        return list;
    }

    /**
     * Uses only the first geocoder result. With one address line it is split on commas and all but
     * the last three pieces are rejoined with ", ", so five pieces keep two and three or fewer
     * leave the street empty; with more lines the first two are joined. An empty or null list, or
     * any exception, yields a single space.
     */
    public String handleLocationResponse(List<android.location.Address> list, Location location, TextView tvCurrentLocation) {
        try {
            if (list.size() > 0) {
                android.location.Address addressModel = list.get(0);
                StringBuilder sb = new StringBuilder();
                List<String> addressFragments = new ArrayList<String>();
                for (int i = 0; i <= addressModel.getMaxAddressLineIndex(); i++)
                    addressFragments.add(addressModel.getAddressLine(i));

                if (addressModel.getMaxAddressLineIndex() == 0) {
                    String[] myaddresses = addressFragments.get(0).split(",");
                    for (int i = 0; i < myaddresses.length - 3; i++) {
                        if (i == 0)
                            sb.append(myaddresses[i]);
                        else {
                            sb.append(", ");
                            sb.append(myaddresses[i]);
                        }
                    }
                } else {
                    sb.append(addressFragments.get(0));
                    sb.append(", ");
                    sb.append(addressFragments.get(1));
                }
                // The stored and returned display text is the full first line, not the shortened
                // street built above.
                mFormattedAddress = addressFragments.get(0);
                Log.d(TAG, "Current location : " + mFormattedAddress);

                // Integer.parseInt throws on a null or non-numeric postal code, sending control to
                // the catch and leaving mLocation as it was.
                mLocation = new Address(sb.toString(), addressModel.getLocality(), addressModel.getAdminArea(),
                        Integer.parseInt(addressModel.getPostalCode()), location.getLatitude(), location.getLongitude());

                return mFormattedAddress;
            }
        } catch (
                Exception e) {
            Log.e(TAG, "Error on get current location onAddressResolved" + e);
        }
        return " ";
    }

    /**
     * Starts continuous updates through the Google Play Services provider with settings checks on,
     * delivering fixes to onLocationUpdatedListener. If a last known fix exists it is also
     * reverse-geocoded; handleLocationResponse's return value is dropped, so results land only in
     * mLocation and mFormattedAddress.
     */
    public void startLocation(Context context, OnLocationUpdatedListener onLocationUpdatedListener, TextView tvCurrentLocation) {
        LocationGooglePlayServicesProvider provider = new LocationGooglePlayServicesProvider();
        provider.setCheckLocationSettings(true);
        provider.setLocationSettingsAlwaysShow(true);

        Objects.requireNonNull(context);
        SmartLocation smartLocation = new SmartLocation.Builder(context).logging(true).build();

        smartLocation.location(provider).start(onLocationUpdatedListener);

        Location lastLocation = smartLocation.location().getLastLocation();
        // Without a cached fix nothing is geocoded here, and only the listener receives locations.
        if (lastLocation == null) {
            return;
        }
        SmartLocation.with(context).geocoding().reverse(lastLocation, (location, list) -> {
            handleLocationResponse(list, lastLocation, tvCurrentLocation);
        });
    }


}
