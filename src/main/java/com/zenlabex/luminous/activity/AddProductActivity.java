/*
 * Runs a multi-step add-product wizard whose screens are destinations in the
 * add_product_host_fragment navigation host. The step is tracked in currentStep, and the
 * destinations come from mProductDetailFragmentIds with maxStep as their count. Together these
 * decide which screen is shown, the "step x of y" label and the button caption. Category "4"
 * products index the destination array directly. Every other category first passes through a
 * device-id screen, so its indices and totals shift by one. Continue clicks post events through
 * DataRepository, and each outcome arrives as a view model LiveData event that moves the step
 * forward, rolls it back or ends the activity.
 */
package com.zenlabex.luminous.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.Navigation;

import com.google.android.gms.vision.barcode.Barcode;
import com.mitalio.platform.base.BaseActivity;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.manager.UserManager;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.utils.NetworkUtils;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.databinding.ActivityAddProductBinding;
import com.zenlabex.luminous.fragment.device.gtipcu.AddProductPcuGtiFragment;
import com.zenlabex.luminous.manager.BarCodeManager;
import com.zenlabex.luminous.viewmodel.device.AddProductViewModel;
import com.notbytes.barcode_reader.BarcodeReaderActivity;

/**
 * AddProductActivity to add product details and images
 */

public class AddProductActivity extends BaseActivity<ActivityAddProductBinding, AddProductViewModel> {

    public final static String TAG = "AddProductActivity";
    private Product mProduct;
    /**
     * Zero means the category selection screen. Each advance adds one, and back presses and failed
     * add requests subtract one.
     */
    private int currentStep = 0;
    /**
     * Starts equal to the default array length and is replaced by the per-category array length in
     * addSteps.
     */
    private int maxStep = 5;
    /**
     * Default destinations only; addSteps replaces this array with the one the view model returns
     * for the chosen category.
     */
    private int[] mProductDetailFragmentIds = {R.id.addProductFragment, R.id.addInverterDetailFragment
            , R.id.addPanelDetailFragment, R.id.addBatteryDeatilFragment, R.id.addProductUploadContentFragment};
    /**
     * Request codes that let onActivityResult tell the barcode scanner and Wi-Fi provisioning
     * results apart.
     */
    private static final int BARCODE_REQUEST_CODE_FOR_ZELIO = 2000;
    private static final int BARCODE_REQUEST_CODE_FOR_PCU_GTI = 2001;
    private static final int REQUEST_FOR_WIFI = 2002;
    /**
     * Once true, back finishes the activity instead of stepping back, and Continue only posts
     * product details at the final step.
     */
    private boolean isProductAddedToServer;

    /**
     * Instantiates a new Add product activity.
     */
    public AddProductActivity() {
    }

    /**
     * Create intent for flow
     *
     * @param context The context
     * @return the intent
     */
    public static final Intent createIntent(Context context) {
        return new Intent(context, AddProductActivity.class);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        Log.d(TAG, "Initialize AddProductActivity");
        // The view model must exist before subscribeToViewModel calls getViewModel, so this call
        // has to stay ahead of it.
        createViewModel(new AddProductViewModel(getApplication()), AddProductViewModel.class);
        // Makes this activity the binding's handler, which the layout uses for onContinueClick and
        // onActivityResult uses as a Toast context.
        getViewDataBinding().setHandler(this);
        setToolBarBack(getViewDataBinding().toolbar, getString(R.string.add_product));

        // Placeholder product carrying only the user id; success and detail events later replace
        // it with the product they deliver.
        mProduct = new Product();
        mProduct.setUserId(UserManager.getInstance().getUserId());
        subscribeToViewModel();

    }


    /**
     * Hides the step label on the category screen. Otherwise it shows "step of total", with one
     * extra total step for non-"4" types to count the device-id screen. The caption follows the
     * step: with five type-"4" destinations, steps 1–3 read Continue, step 4 Add Product and step
     * 5 Upload Image. With four non-"4" destinations, steps 1–3 read Continue, step 4 Add Product
     * and step 5 Upload Image, because the comparisons use currentStep - 1.
     */
    private void setProductAddStep() {
        if (currentStep == 0) {
            getViewDataBinding().productAddStep.setVisibility(View.GONE);
            Log.d(TAG, "Add Product step : " + currentStep);

        } else {
            getViewDataBinding().productAddStep.setVisibility(View.VISIBLE);
            if (mProduct.getType() != null && mProduct.getType().equals("4"))
                getViewDataBinding().productAddStep.setText(String.format(getString(R.string.add_product_step), String.valueOf(currentStep), String.valueOf(maxStep)));
            else
                getViewDataBinding().productAddStep.setText(String.format(getString(R.string.add_product_step), String.valueOf(currentStep), String.valueOf(maxStep + 1)));
            Log.d(TAG, "Add Product step : " + currentStep);

            if (mProduct.getType() != null && mProduct.getType().equalsIgnoreCase("4")) {
                if (currentStep < maxStep - 1) {
                    getViewDataBinding().addProductBtn
                            .setText(getString(R.string.continue_btn));
                } else if (currentStep == maxStep - 1) {
                    getViewDataBinding().addProductBtn
                            .setText(getString(R.string.add_product));
                } else if (currentStep == maxStep) {
                    getViewDataBinding().addProductBtn
                            .setText(getString(R.string.upload_image));
                }
            } else {
                if (currentStep - 1 < maxStep - 1) {
                    getViewDataBinding().addProductBtn
                            .setText(getString(R.string.continue_btn));
                } else if (currentStep - 1 == maxStep - 1) {
                    getViewDataBinding().addProductBtn
                            .setText(getString(R.string.add_product));
                } else if (currentStep - 1 == maxStep) {
                    getViewDataBinding().addProductBtn
                            .setText(getString(R.string.upload_image));
                }
            }


        }
    }

    private void subscribeToViewModel() {
        getViewModel().getLiveDataEvent().observe(this, event -> {
            EventObject eventHandlerByObserver;
            // BLE pairing is checked with peekContent, so it is handled even if the event was
            // already consumed. It posts a ZELIO category with type "4", opens the barcode scanner
            // and returns before normal dispatch.
            EventObject eventBroadCast = event.peekContent();
            if (eventBroadCast != null && eventBroadCast.getKey() == EventCenter.BLE_DEVICE_PAIRING) {

                Log.d(TAG, "BLE Pairing");
                DataRepository.getInstance().updateBroadCastEventPost(EventCenter.UPDATE_PRODUCT_DETAIL, getString(R.string.ZELIO), "4");
                startActivityForResult(BarcodeReaderActivity.getLaunchIntent(
                        this, true, false), BARCODE_REQUEST_CODE_FOR_ZELIO);
                return;
            }

            // Only content not yet handled is processed here; a null result ends the callback, so
            // the same event is not acted on twice.
            eventHandlerByObserver = event.getContentIfNotHandled();
            if (eventHandlerByObserver == null)
                return;

            // Hides the spinner for every event first; the cases that start another request show
            // it again.
            getViewDataBinding().progress.setVisibility(View.GONE);
            Log.d(TAG, "Event Receive : " + eventHandlerByObserver.getKey());
            switch (eventHandlerByObserver.getKey()) {
                case EventCenter.RESPONSE_ADD_PRODUCT_SUCCESS:
                    Log.d(TAG, "Product added successfully");
                    // Keeps the server's product. When no device provisioning is needed, it marks
                    // the product as added and navigates to index currentStep - 2. For example, a
                    // non-"4" product with maxStep 4 requests at step 5, which lands on index 3,
                    // the last destination.
                    mProduct = (Product) eventHandlerByObserver.getValue()[0];
                    if (!mProduct.isDeviceProvisoningNeeded()) {
                        DataRepository.getInstance().updateBroadCastEvent(EventCenter.RESPONSE_UPDATE_PRODUCT_SUCCESS);
                        Snackbar.make(getViewDataBinding().getRoot(),
                                R.string.add_product_successfully, Snackbar.LENGTH_LONG).show();
                        isProductAddedToServer = true;
                        Navigation.findNavController(this, R.id.add_product_host_fragment)
                                .navigate(mProductDetailFragmentIds[currentStep - 2]);
                        setProductAddStep();
                    }
                    break;
                case EventCenter.NO_INTERNET:
                    Log.d(TAG, "No internet available");
                    // The add request is sent right after navigateAndMangeSteps increments the
                    // step, so a lost connection at that point undoes the increment. That lets the
                    // next Continue send the request again: at maxStep for type "4", or at maxStep
                    // + 1 for other types.
                    if (currentStep == maxStep || (currentStep - 1 == maxStep
                            && !"4".equalsIgnoreCase(mProduct.getType()))) {
                        currentStep = currentStep - 1;
                    }
                    Snackbar.make(getViewDataBinding().getRoot(),
                            getString(R.string.error_no_internet), Snackbar.LENGTH_LONG).show();
                    break;
                case EventCenter.UPDATE_PRODUCT_DETAIL:
                    // On the category screen, value[0] is the category name and value[1] its type
                    // id; both go to addSteps.
                    if (currentStep == 0) { //While Category Selection and click on continue
                        Log.d(TAG, "Update Product details");
                        Log.d(TAG, "THE VALUE OF EVENT : " + (String) eventHandlerByObserver.getValue()[0]);
                        addSteps((String) eventHandlerByObserver.getValue()[0], (String) eventHandlerByObserver.getValue()[1]);
                    } else if (currentStep == maxStep && isProductAddedToServer) {
                        Log.d(TAG, "Product added to server");
                        getViewDataBinding().progress.setVisibility(View.VISIBLE);
                    } else  {
                        // Adopts a product from the event when one is supplied. A type "2" product
                        // with no barcode asks for barcode details and stays on the current step
                        // instead of advancing.
                        if (eventHandlerByObserver.getValue()[0] instanceof Product) {
                            mProduct = (Product) eventHandlerByObserver.getValue()[0];
                        }
                        if (mProduct.getBarCode() == null && mProduct.getType().equals("2")){
                            DataRepository.getInstance().updateBroadCastEventPost(EventCenter.UPDATE_BARCODE_DETAIL);
                            return;
                        }
                        navigateAndMangeSteps();
                    }
                    break;
                case EventCenter.RESPONSE_UPLOAD_FILE:
                    Log.d(TAG, "Images up");
                    // Shows progress and disables the button so the upload cannot be started again
                    // while it runs.
                    getViewDataBinding().progress.setVisibility(View.VISIBLE);
                    getViewDataBinding().addProductBtn.setEnabled(false);

                    break;
                case EventCenter.RESPONSE_PRODUCT_IMAGE_UPLOAD_SUCCESS:
                    Log.d(TAG, "Images uploaded to content server success");
                    // Upload done: opens the dashboard, announces the product update and closes
                    // this wizard.
                    startActivity(DashboardActivity.createIntent(this));
                    DataRepository.getInstance().updateBroadCastEvent(EventCenter.RESPONSE_UPDATE_PRODUCT_SUCCESS);
                    finish();

                    break;
                case EventCenter.RESPONSE_UPLOAD_FILE_FAIL:
                    Log.d(TAG, "Images uploaded to content server fail");
                    // Re-enables the button that RESPONSE_UPLOAD_FILE disabled so the user can
                    // retry the upload.
                    getViewDataBinding().addProductBtn.setEnabled(true);
                    Snackbar.make(getViewDataBinding().getRoot(),
                            R.string.photo_upload_failed, Snackbar.LENGTH_LONG).show();
                    break;
                case EventCenter.RESPONSE_ADD_PRODUCT_CONFLICT:
                    Log.d(TAG, "Inverter Serial number id already registered");
                    // Undoes the increment made before the add request. The product stored in
                    // ProductManager by addSteps selects the ZELIO-specific message or the generic
                    // one.
                    currentStep = currentStep - 1;
                    Product productToAdd = ProductManager.getInstance().getProductToAdd();
                    if (productToAdd != null) {
                        String message;
                        if (productToAdd.getProductCategory().equalsIgnoreCase("ZELIO")) {
                            message = getString(R.string.this_inverter_has_already_registered);
                        } else {
                            message = getString(R.string.error_add_product_already_registered);
                        }
                        Snackbar.make(getViewDataBinding().getRoot(),
                                message, Snackbar.LENGTH_LONG).show();
                    }
                    break;
                case EventCenter.DEVICE_ID_CHECKED:
                    Log.d(TAG, "Checking the first character of IOT Serial Number");
                    // The first character picks the lookup: 's'/'S' means GSM and 'i'/'I' means
                    // WIFI, in either case. That tag comes back in value[0] of the failure event.
                    // The stored device id is trimmed, but the lookup receives the string as
                    // given. An empty, null or differently prefixed id only shows a snackbar.
                    String iotNumber = (String) eventHandlerByObserver.getValue()[0];
                    if (iotNumber != null && !iotNumber.isEmpty()) {
                        if ((iotNumber.charAt(0) == 's' || iotNumber.charAt(0) == 'S')) {
                            Log.d(TAG, "GSM Based Inverter identified with IOT Serial Number =" + iotNumber);
                            AppPreferences.getInstance().setDeviceId(iotNumber.trim());
                            DataRepository.getInstance().requestGetDeviceByDeviceId(iotNumber,
                                    UserManager.getInstance().getAuthorizationToken(), UserManager.getInstance().getUserId(), "GSM");
                            getViewDataBinding().progress.setVisibility(View.VISIBLE);
                        } else if ((iotNumber.charAt(0) == 'i' || iotNumber.charAt(0) == 'I')) {
                            Log.d(TAG, "Wifi based Inverter identified with IOT Serial Number =" + iotNumber);
                            AppPreferences.getInstance().setDeviceId(iotNumber.trim());
                            DataRepository.getInstance().requestGetDeviceByDeviceId(iotNumber,
                                    UserManager.getInstance().getAuthorizationToken(), UserManager.getInstance().getUserId(), "WIFI");
                            getViewDataBinding().progress.setVisibility(View.VISIBLE);
                        } else {
                            Snackbar.make(getViewDataBinding().getRoot(),
                                    getString(R.string.invalid_device_id), Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        Snackbar.make(getViewDataBinding().getRoot(),
                                getString(R.string.invalid_device_id), Snackbar.LENGTH_LONG).show();
                    }

                    break;

                case EventCenter.RESPONSE_ADD_PRODUCT_FAIL:
                    Log.d(TAG, "Invalid Inverter serial number");
                    // Steps back to undo the increment made before the add request, so Continue
                    // resends it.
                    currentStep = currentStep - 1;
                    Snackbar.make(getViewDataBinding().getRoot(),
                            getString(R.string.error_inverter_serail_id_already_exist), Snackbar.LENGTH_LONG).show();
                    break;
                case EventCenter.RESPONSE_GET_DEVICE_BY_DEVICE_ID_SUCCESS:

                    Log.d(TAG, "IOT Serial Number Verified successfully");
                    getViewDataBinding().progress.setVisibility(View.GONE);
                    // A verified device id lets the wizard advance past the device-id screen.
                    navigateAndMangeSteps();
                    break;
                case EventCenter.RESPONSE_GET_DEVICE_BY_DEVICE_ID_FAILURE:
                    Log.d(TAG, "Device Provisioning Not Done or Wrong IOT Serial Number Entered");
                    // The "GSM" or "WIFI" tag sent with the lookup decides the recovery. GSM only
                    // shows a message, while WIFI opens the Wi-Fi connect flow, whose result
                    // returns in onActivityResult under REQUEST_FOR_WIFI.
                    String value = (String) eventHandlerByObserver.getValue()[0];
                    if (value.equalsIgnoreCase("GSM")) {
                        getViewDataBinding().progress.setVisibility(View.GONE);

                        Snackbar.make(getViewDataBinding().getRoot(),
                                getString(R.string.device_provisioning_not_done_message), Snackbar.LENGTH_LONG).show();
                    } else if (value.equalsIgnoreCase("WIFI")) {

                        startActivityForResult(WifiConnectActivity.createIntent(this), REQUEST_FOR_WIFI);

                    }

                    break;

                case EventCenter.RESPONSE_DEVICE_PROVISONING_SUCCESS:
                    Log.d(TAG, "Device Provisoning Success!!");
                    DataRepository.getInstance().updateBroadCastEvent(EventCenter.RESPONSE_UPDATE_PRODUCT_SUCCESS);
                    Snackbar.make(getViewDataBinding().getRoot(),
                            R.string.add_product_successfully, Snackbar.LENGTH_LONG).show();
                    isProductAddedToServer = true;
                    // Marks the product as added and, above step 2, steps back once before
                    // navigating to index currentStep - 1. For example, step 4 becomes 3 and opens
                    // index 2.
                    if (currentStep > 2)
                        currentStep = currentStep - 1;
                    Navigation.findNavController(this, R.id.add_product_host_fragment)
                            .navigate(mProductDetailFragmentIds[currentStep - 1]);
                    setProductAddStep();
                    break;
                case EventCenter.RESPONSE_UNAUTHORISED:
                    Log.d(TAG, "Auth Token expire");
                    // An expired token closes the wizard without saving further state.
                    finish();
                    break;
                default: //NO Action Required
                    break;

            }
        });
    }

    /**
     * Maps the chosen category name to a fixed category key. "REGALIAWSOLAR" is tested before the
     * broader "REGALIA" prefix, which would otherwise match it too. Both spellings of Zelio Wi-Fi
     * V2 map to one key, and any other name is upper-cased. It then loads the category's
     * destinations and opens the first screen.
     */
    private void addSteps(String categoryName, String categoryId) {
        Log.d(TAG, "The product category name : " + categoryName);
        Log.d(TAG, "The Product Category Type : " + categoryId);
        if (categoryName.equalsIgnoreCase("REGALIAWSOLAR")) {
            mProduct.setProductCategory("REGALIAWSOLAR");
        } else if (categoryName.toUpperCase().startsWith("REGALIA")) {
            mProduct.setProductCategory("REGALIA");
        } else if (categoryName.equalsIgnoreCase("ZELIO WIFI V2")) {
            mProduct.setProductCategory("ZELIOWIFIV2");
        } else if (categoryName.equalsIgnoreCase("ZELIOWIFIV2")) {
            mProduct.setProductCategory("ZELIOWIFIV2");

        } else if (categoryName.equalsIgnoreCase("LI-ION SOLARVERTER")) {
            mProduct.setProductCategory("LIIONSOLARVERTER");
        } else if (categoryName.equalsIgnoreCase("LITHIUM VERTER")) {
            mProduct.setProductCategory("LITHIUMVERTER");
        } else {
            mProduct.setProductCategory(categoryName.toUpperCase());
        }

        mProduct.setType(categoryId);
        // Moves from the category screen (0) to step 1.
        currentStep = currentStep + 1;
        mProductDetailFragmentIds = getViewModel().getProductAddSteps(this, categoryId);
        // Shares the product through ProductManager; the conflict handler reads its category from
        // there.
        ProductManager.getInstance().setProductToAdd(mProduct);
        // maxStep must track the real destination count, because every index and step label is
        // derived from it.
        maxStep = mProductDetailFragmentIds.length;
        if (categoryId.equalsIgnoreCase("4")) {

            // Type "4" opens its first destination directly, while other types show the device-id
            // screen first. That extra screen is why the other types subtract 2 rather than 1 when
            // indexing.
            Navigation.findNavController(this, R.id.add_product_host_fragment)
                    .navigate(mProductDetailFragmentIds[currentStep - 1]);
        } else {
            Navigation.findNavController(this, R.id.add_product_host_fragment)
                    .navigate(R.id.deviceIdFragment);
        }
        setProductAddStep();
    }

    /**
     * Advances one step. When the new step is the last one, it sends the add request instead of
     * navigating: at maxStep for type "4", or maxStep + 1 for others. Otherwise it opens the
     * matching destination, for example a non-"4" product going from step 1 to 2 opens index 0.
     * The step stays incremented while the request runs, and the failure handlers subtract it
     * again.
     */
    private void navigateAndMangeSteps() {
        currentStep = currentStep + 1;

        if (mProduct.getType() != null && mProduct.getType().equalsIgnoreCase("4")) {
            if (currentStep == maxStep) {

                getViewDataBinding().progress.setVisibility(View.VISIBLE);
                getViewModel().requestForAddProduct(mProduct);
                return;
            }
            // Out-of-range steps return without navigating or refreshing the label.
            if (currentStep - 1 >= mProductDetailFragmentIds.length)
                return;
            Navigation.findNavController(this, R.id.add_product_host_fragment)
                    .navigate(mProductDetailFragmentIds[currentStep - 1]);
        } else {
            if (currentStep - 1 == maxStep) {
                getViewDataBinding().progress.setVisibility(View.VISIBLE);
                getViewModel().requestForAddProduct(mProduct);
                return;
            }
            if (currentStep - 2 >= mProductDetailFragmentIds.length)
                return;
            Navigation.findNavController(this, R.id.add_product_host_fragment)
                    .navigate(mProductDetailFragmentIds[currentStep - 2]);
        }
        setProductAddStep();

    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, "Back Pressed : current step " + currentStep);
        // A visible spinner means a request is running, so back is ignored until its event arrives
        // and hides it.
        if (getViewDataBinding().progress.getVisibility() == View.VISIBLE)
            return;
        if (isProductAddedToServer)
            finish();
        else if (currentStep > 0) {
            // Pops the navigation stack and steps back one; at step 0 the default back behaviour
            // closes the activity.
            Navigation.findNavController(this, R.id.add_product_host_fragment).popBackStack();
            currentStep = currentStep - 1;
            setProductAddStep();
            return;
        }
        super.onBackPressed();

    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_product;
    }

    /**
     * Handle click on continue button click from xml
     *
     * @param view View class
     */
    public void onContinueClick(View view) {
        Log.d(TAG, "Click on Continue, Step :" + currentStep);
        // The network is checked before any event is posted, so nothing is sent while offline.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.error_no_internet),
                    Snackbar.LENGTH_LONG).show();
            return;
        }

        if (isProductAddedToServer) {
            // After the server has the product, Continue acts only on the final step, which is
            // maxStep + 1 for non-"4" types and maxStep for type "4". There it shows progress and
            // posts the product details.
            if (!mProduct.getType().equalsIgnoreCase("4") && currentStep - 1 == maxStep) {
                getViewDataBinding().progress.setVisibility(View.VISIBLE);
                DataRepository.getInstance().updateBroadCastEventPost(EventCenter.ADD_PRODUCT_DETAIL, mProduct);
            } else if (currentStep == maxStep) {
                getViewDataBinding().progress.setVisibility(View.VISIBLE);
                DataRepository.getInstance().updateBroadCastEventPost(EventCenter.ADD_PRODUCT_DETAIL, mProduct);
            }
        } else {
            // Step 1 of a non-"4" product is the device-id screen, so Continue asks for the id to
            // be checked instead of posting details. At step 0 the first test fails before getType
            // is called, so the else branch posts the details.
            if (currentStep == 1 && !mProduct.getType().equalsIgnoreCase("4")) {
                DataRepository.getInstance().updateBroadCastEvent(EventCenter.DEVICE_ID_CHECK);
            } else {
                DataRepository.getInstance().updateBroadCastEventPost(EventCenter.ADD_PRODUCT_DETAIL, mProduct);
            }


        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Forwards permission results to the PCU/GTI fragment's static instance, and only while it
        // is visible, before the default handling.
        if (AddProductPcuGtiFragment.getAddProductFragmentInstance() != null) {
            if (AddProductPcuGtiFragment.getAddProductFragmentInstance().isVisible()) {
                AddProductPcuGtiFragment.getAddProductFragmentInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Log.d(TAG, "On Activity Result : Result Code - " + resultCode + "\n Request Code - " + requestCode);
            // A Zelio scan stores the barcode in BarCodeManager and announces it, while a PCU/GTI
            // scan stores it and advances directly. Results with missing extras are ignored.
            if (resultCode == RESULT_OK && requestCode == BARCODE_REQUEST_CODE_FOR_ZELIO) {
                if (data != null && data.getExtras() != null) {
                    Barcode barcode = data.getExtras().getParcelable(BarcodeReaderActivity.KEY_CAPTURED_BARCODE);
                    BarCodeManager.getInstance().setBarcode(barcode);
                    DataRepository.getInstance().updateBroadCastEventPost(EventCenter.UPDATE_BARCODE_DETAIL);

                }
            } else if (resultCode == RESULT_OK && requestCode == BARCODE_REQUEST_CODE_FOR_PCU_GTI) {
                if (data != null && data.getExtras() != null) {
                    Barcode barcode = data.getExtras().getParcelable(BarcodeReaderActivity.KEY_CAPTURED_BARCODE);
                    BarCodeManager.getInstance().setBarcode(barcode);
                    navigateAndMangeSteps();
                }
            } else if (resultCode == RESULT_OK && requestCode == REQUEST_FOR_WIFI) {
                // Wi-Fi provisioning success advances the wizard, while cancellation shows a
                // message and closes it.
                navigateAndMangeSteps();
            } else if (resultCode == RESULT_CANCELED && requestCode == REQUEST_FOR_WIFI) {
                Toast.makeText(getViewDataBinding().getHandler(), getString(R.string.wifi_device_provisioning_unsuccessful), Toast.LENGTH_LONG).show();
                finish();
            }
            // Refreshes the step label and caption after any result. Any exception in this block
            // is logged and dropped.
            setProductAddStep();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }
}
