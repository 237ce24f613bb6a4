/*
 * Uploads a product's bill, inverter, panel and battery photos one file at a time, then writes the
 * returned URLs back to the server through a fixed chain of product updates. uploadFileImage
 * starts the chain, and every later step runs from the observer. That observer listens forever on
 * the APIManager response LiveData. On a 200 result it calls handleFileUploadResponse for file
 * uploads or handleProductUpdateResponse for product updates. mFileTags and fileInsertIndex track
 * the upload stage, and currentUpdateIndex tracks the update stage. The chain ends by removing the
 * observer and broadcasting success, failure or unauthorised through DataRepository.
 */
package com.mitalio.platform.controller;

import android.arch.lifecycle.Observer;
import android.util.Log;

import com.mitalio.platform.base.BaseApplication;
import com.mitalio.platform.enums.FileTags;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.APIManager;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.UserManager;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.network.NECResponse;

import java.util.ArrayList;

public class FileUploader {

    public static final String TAG = FileUploader.class.getSimpleName();

    private DataRepository dataRepository;

    /**
     * Current upload group, which moves BILL, INVERTER, PANELS, BATTERY, then NONE once every file
     * is sent. Groups with no paths are skipped.
     */
    private FileTags mFileTags = FileTags.BILL;
    private Product mProduct;

    /**
     * Index of the next file to send within the current group. It is set to 1 as file 0 is sent,
     * so when it equals the group's size every file in that group has returned a URL.
     */
    private int fileInsertIndex;

    /**
     * URLs are collected in upload order, one per sent path; updateProduct assigns them to the
     * product's first inverter, panel and battery.
     */
    private ArrayList<String> inverterImageUrl = new ArrayList<>();
    private ArrayList<String> batterImageUrl = new ArrayList<>();
    private ArrayList<String> panelImageUrl = new ArrayList<>();

    /**
     * Assigned in the BILL stage even when no bill was sent, in which case it holds the empty
     * string. updateProduct sends a bill update only when this is non-null.
     */
    private String mBillImageUrl;

    /**
     * Marks which product update is pending: 2 for the bill, 3 inverter, 4 panel, 5 battery. It
     * leaves its starting 0 only in updateProduct.
     */
    private int currentUpdateIndex = 0;

    private Observer<EventObject> objectObserver;
    //Order of image upload
    //step 1 - bill image
    //step 2 - inverters
    //step 3 - pv panel
    //Step 4 - battery
    private ArrayList<String> inverterFilePaths;

    private ArrayList<String> batteryFilePaths;

    private ArrayList<String> panelFilePaths;

    private String mBillUploadFilePath;

    /**
     * Leaves batteryFilePaths null, so the battery upload and battery update steps are skipped.
     * Subscribing in the constructor makes the observer live before uploadFileImage sends the
     * first request.
     */
    public FileUploader(String mBillUploadFilePath, ArrayList<String> inverterFilePaths,
                        ArrayList<String> panelFilePaths) {
        this.mBillUploadFilePath = mBillUploadFilePath;
        this.inverterFilePaths = inverterFilePaths;
        this.panelFilePaths = panelFilePaths;
        dataRepository = DataRepository.getInstance();
        subscribeToAPIManager();
    }

    public FileUploader(String mBillUploadFilePath, ArrayList<String> inverterFilePaths,
                        ArrayList<String> panelFilePaths, ArrayList<String> batteryFilePaths) {
        this.mBillUploadFilePath = mBillUploadFilePath;
        this.inverterFilePaths = inverterFilePaths;
        this.batteryFilePaths = batteryFilePaths;
        this.panelFilePaths = panelFilePaths;
        dataRepository = DataRepository.getInstance();
        subscribeToAPIManager();
    }

    private void subscribeToAPIManager() {

        objectObserver = eventObject -> {
            if (eventObject == null)
                return;

            // The first value of every event is read as an NECResponse; an event whose first value
            // is null is ignored.
            NECResponse necResponse = (NECResponse) eventObject.getValue()[0];
            if (necResponse == null)
                return;

            // Unauthorized response for anything but login forces a logout
            if (eventObject.getKey() != EventCenter.RESPONSE_LOGIN && necResponse.getResponseCode() == 401) {
                APIManager.getInstance().getApiResponseEvent().removeObserver(objectObserver);
                dataRepository.updateBroadCastEvent(EventCenter.RESPONSE_UNAUTHORISED);
                return;
            }

            // Only these two keys move the chain forward. Any other event on the shared LiveData
            // passes through this switch with no effect.
            switch (eventObject.getKey()){

                case EventCenter.RESPONSE_PRODUCT_IMAGE_UPLOAD_PARTIALLY_SUCCESS:
                    handleProductUpdate((NECResponse) eventObject.getValue()[0]);
                    Log.d(TAG,"Product update to server partially ");
                    break;

                case EventCenter.RESPONSE_UPLOAD_FILE:
                    handleUploadSuccess((NECResponse) eventObject.getValue()[0]);
                    Log.d(TAG,"Photo upload to content server");
                    break;
            }

        };

        // observeForever ties this observer to no lifecycle. It is removed when the last
        // update step finishes, or after a 149 failure or a 401 logout.
        APIManager.getInstance().getApiResponseEvent().observeForever(objectObserver);
    }

    private void handleProductUpdate(NECResponse necResponse){

        // A non-200 update stops the chain at once: the observer is removed so later responses are
        // ignored, and RESPONSE_UPLOAD_FILE_FAIL is broadcast.
        if (necResponse.getResponseCode() == 200) {

            handleProductUpdateResponse();

        }else {
            APIManager.getInstance().getApiResponseEvent().removeObserver(objectObserver);
            dataRepository.updateBroadCastEvent(EventCenter.RESPONSE_UPLOAD_FILE_FAIL);
        }

    }

    /**
     * Runs after each successful product update and sends the next update whose group had files,
     * or finishes. An empty group recurses straight into the next case. Example: with no inverter
     * or panel paths, a call at index 2 sets 3, recurses, sets 4, recurses and reaches case 4 in
     * one pass.
     */
    private void handleProductUpdateResponse(){

        switch (currentUpdateIndex){

            case 2:
                currentUpdateIndex = 3;
                if (inverterFilePaths != null && inverterFilePaths.size() > 0) {
                    Log.d(TAG,"Request to upload inverter image");
                    // The request runs on the disk I/O executor, and its response comes back
                    // through the observer, which calls this method again.
                    BaseApplication.getInstance().getAppExecutors().diskIO().execute(() -> {
                        APIManager.getInstance().requestUpdateInverterImage(
                                mProduct.getId(),
                                mProduct.getInverters(),
                                UserManager.getInstance().getUserId(),
                                UserManager.getInstance().getAuthorizationToken()
                        );
                    });
                } else {
                    handleProductUpdateResponse();
                }
                break;

            case 3:
                currentUpdateIndex = 4;
                if (panelFilePaths != null && panelFilePaths.size() > 0) {
                    Log.d(TAG,"Request to upload panel image");
                    BaseApplication.getInstance().getAppExecutors().diskIO().execute(() -> {
                        APIManager.getInstance().requestUpdatePanelImage(
                                mProduct.getId(),
                                mProduct.getPanel(),
                                UserManager.getInstance().getUserId(),
                                UserManager.getInstance().getAuthorizationToken()
                        );
                    });
                } else {
                    handleProductUpdateResponse();
                }
                break;

            // Unlike cases 2 and 3, the index moves to 5 only when a battery request is actually
            // sent; with no battery paths the chain finishes here.
            case 4:
                if (batteryFilePaths != null && batteryFilePaths.size() > 0) {
                    currentUpdateIndex = 5;
                    Log.d(TAG, "Request to upload battery image");
                    BaseApplication.getInstance().getAppExecutors().diskIO().execute(() -> {
                        APIManager.getInstance().requestUpdateBatteryImage(
                                mProduct.getId(),
                                mProduct.getBattery(),
                                UserManager.getInstance().getUserId(),
                                UserManager.getInstance().getAuthorizationToken()
                        );
                    });
                } else {
                    // The observer is removed before the broadcast, so no later response can
                    // re-enter the chain.
                    APIManager.getInstance().getApiResponseEvent().removeObserver(objectObserver);
                    dataRepository.updateBroadCastEvent(EventCenter.RESPONSE_PRODUCT_IMAGE_UPLOAD_SUCCESS);
                }
                break;

            case 5:
                Log.d(TAG,"All images upload to content server success");
                APIManager.getInstance().getApiResponseEvent().removeObserver(objectObserver);
                dataRepository.updateBroadCastEvent(EventCenter.RESPONSE_PRODUCT_IMAGE_UPLOAD_SUCCESS);
                break;
        }

    }

    private void handleUploadSuccess(NECResponse necResponse){

        // On a 200 upload the response body is taken as the stored file's URL and fed into the
        // upload stages.
        if (necResponse.getResponseCode() == 200) {
            handleFileUploadResponse((String) necResponse.getResponse());
        }else {
            APIManager.getInstance().getApiResponseEvent().removeObserver(objectObserver);
            dataRepository.updateBroadCastEvent(EventCenter.RESPONSE_UPLOAD_FILE_FAIL);
        }

    }

    /**
     * Entry point for one run. The stage fields start at BILL and 0 and are never reset, so each
     * instance drives a single sequence. With no bill path, no request is sent and the BILL stage
     * runs at once with an empty URL.
     */
    public void uploadFileImage(Product product){

        mProduct = product;

        if (mBillUploadFilePath != null) {
            DataRepository.getInstance().uploadAttachment(mBillUploadFilePath, mFileTags.name(), mProduct.getId());
        }else {
            handleFileUploadResponse("");
        }
    }

    /**
     * Advances the upload stage with the URL just returned. Example with two inverter paths, one
     * panel path and no battery paths: BILL sends inverter 0 and sets the index to 1. The next URL
     * finds 1 < 2, sends inverter 1 and makes the index 2. The next finds 2 == 2 and sends panel 0
     * with the index at 1. The panel URL finds 1 == 1 and calls updateProduct.
     */
    private void handleFileUploadResponse(String responseURL){

        switch (mFileTags){

            case BILL:
                mProduct.setBillImage(responseURL);
                mBillImageUrl = responseURL;
                mFileTags = FileTags.INVERTER;
                // Set to 1 because whichever group is chosen below has its file 0 sent right now.
                fileInsertIndex = 1;
                String filePath = null;
                if (inverterFilePaths != null && inverterFilePaths.size() > 0)
                    filePath = inverterFilePaths.get(0);
                else if (panelFilePaths != null && panelFilePaths.size() > 0) {
                    mFileTags = FileTags.PANELS;
                    filePath = panelFilePaths.get(0);
                }else if (batteryFilePaths != null && batteryFilePaths.size() > 0){
                    mFileTags = FileTags.BATTERY;
                    filePath = batteryFilePaths.get(0);
                }

                // With no device files at all, the product update chain starts immediately.
                if (filePath != null)
                    upLoadAttachment(filePath, mFileTags.name(), mProduct.getId());
                else{
                    Log.d(TAG,"Request to update product to server");
                    mFileTags = FileTags.NONE;
                    updateProduct();
                }
                break;

            case INVERTER:
                inverterImageUrl.add(responseURL);
                // inverterFilePaths is non-null here, since this stage is entered only when that
                // list had files.
                if (fileInsertIndex == inverterFilePaths.size()){
                    filePath = null;
                    fileInsertIndex = 1;
                    if (panelFilePaths != null && panelFilePaths.size() > 0) {
                        mFileTags = FileTags.PANELS;
                        filePath = panelFilePaths.get(0);
                    }else if (batteryFilePaths != null && batteryFilePaths.size() > 0){
                        mFileTags = FileTags.BATTERY;
                        filePath = batteryFilePaths.get(0);
                    }

                    if (filePath != null)
                        upLoadAttachment(filePath, mFileTags.name(), mProduct.getId());
                    else {
                        mFileTags = FileTags.NONE;
                        updateProduct();
                    }
                }else if (inverterFilePaths.size() > fileInsertIndex)
                    upLoadAttachment(inverterFilePaths.get(fileInsertIndex++), mFileTags.name(), mProduct.getId());
                break;

            case PANELS:
                panelImageUrl.add(responseURL);
                // Same end-of-group test as INVERTER: panels move on to batteries if any exist,
                // otherwise to the product update.
                if (fileInsertIndex == panelFilePaths.size()){
                    fileInsertIndex = 1;
                    if (batteryFilePaths != null && batteryFilePaths.size() > 0) {
                        mFileTags = FileTags.BATTERY;
                        upLoadAttachment(batteryFilePaths.get(0), mFileTags.name(), mProduct.getId());
                    }else{
                        mFileTags = FileTags.NONE;
                        updateProduct();
                    }
                }else if (panelFilePaths.size() > fileInsertIndex)
                    upLoadAttachment(panelFilePaths.get(fileInsertIndex++), mFileTags.name(), mProduct.getId());
                break;

            case BATTERY:
                batterImageUrl.add(responseURL);
                // After the last battery file no group follows, so uploads end and the product
                // update begins.
                if (fileInsertIndex == batteryFilePaths.size()){
                    mFileTags  = FileTags.NONE;
                    updateProduct();
                }else if (batteryFilePaths.size() > fileInsertIndex)
                    upLoadAttachment(batteryFilePaths.get(fileInsertIndex++), mFileTags.name(), mProduct.getId());
                break;
        }

    }

    private void upLoadAttachment(String filePath, String fileTag, String productId) {
        DataRepository.getInstance().uploadAttachment(filePath, fileTag, productId);
    }

    /**
     * Copies the collected URLs onto the product before any update request reads it. All inverter
     * URLs go to the first inverter only.
     */
    private void updateProduct(){

        if (mProduct != null) {
            if (mProduct.getInverters() != null && mProduct.getInverters().size() > 0) {
                mProduct.getInverters().get(0).setImages(inverterImageUrl);
            }

            if (mProduct.getPanel() != null)
                mProduct.getPanel().setImages(panelImageUrl);
            if (mProduct.getBattery() != null)
                mProduct.getBattery().setImages(batterImageUrl);
        }

        // The bill update is always sent first, and setting the stage to 2 makes its response take
        // case 2.
        if (mBillImageUrl != null){

            currentUpdateIndex = 2;
            // A separate Product carrying only the system name, bill URL and address is sent for
            // the bill update, while mProduct supplies the id.
            Product billProduct = new Product(mProduct.getNameOfSystem(), mBillImageUrl);
            billProduct.setAddress(mProduct.getAddress());
            BaseApplication.getInstance().getAppExecutors().diskIO().execute(() -> {
                APIManager.getInstance().requestUpdateBillImage(mProduct.getId(), billProduct,
                        UserManager.getInstance().getUserId(),
                        UserManager.getInstance().getAuthorizationToken());
            });

        }else {
            handleProductUpdateResponse();
        }

    }

}
