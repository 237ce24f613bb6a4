/*
 * Shows the product currently selected in SiProductManager, along with its photos, and puts access
 * to the product's details behind a one-time password. Choosing either of two menu items asks the
 * view model for an OTP. The view model answers through one LiveData event stream, which this
 * fragment switches on: success opens a six-digit entry dialog, and a verified OTP opens the
 * product details screen. The mIsResendOTP flag is shared by the menu path and the dialog's resend
 * link, so the same success event opens the dialog only once. Product data is re-read on creation,
 * on resume and on UPDATE_DEVICE events.
 */
package com.zenlabex.luminous.fragment.analytics;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mitalio.platform.base.BaseFragment;
import com.mitalio.platform.database.preferences.AppPreferences;
import com.mitalio.platform.enums.RoleType;
import com.mitalio.platform.livedata.EventObject;
import com.mitalio.platform.livedata.LiveDataEvent;
import com.mitalio.platform.livedata.EventCenter;
import com.mitalio.platform.manager.ProductManager;
import com.mitalio.platform.manager.systemintegrator.SiProductManager;
import com.mitalio.platform.model.device.Image;
import com.mitalio.platform.model.device.Product;
import com.mitalio.platform.model.systemintegrator.SiProductOtpRequest;
import com.mitalio.platform.utils.GlideUtils;
import com.mitalio.platform.utils.KeyboardUtil;
import com.mitalio.platform.view.TypeFaceEditView;
import com.zenlabex.luminous.R;
import com.zenlabex.luminous.activity.SiProductDetailsActivity;
import com.zenlabex.luminous.activity.ViewImageActivity;
import com.zenlabex.luminous.databinding.FragmentSystemInformationBinding;
import com.zenlabex.luminous.utils.DialogUtils;
import com.zenlabex.luminous.viewmodel.analytics.SiSystemInformationViewModel;

import java.util.ArrayList;
import java.util.Objects;

public class SiSystemInformationFragment extends BaseFragment<FragmentSystemInformationBinding,
        SiSystemInformationViewModel> {
    private static final String TAG = "SiSystemInformationFragment";
    /**
     * Set false by the menu request and true by the dialog's resend link, then read when the OTP
     * success event arrives to decide whether a new dialog is needed.
     */
    private boolean mIsResendOTP;
    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_information;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both init and the return below read getViewDataBinding, so the base call runs first.
        super.onCreateView(inflater, container, savedInstanceState);
        init();
        return getViewDataBinding().getRoot();
    }

    private void init(){
        // The view model is created before updateProductInformation and subscribeToLiveData,
        // because both call getViewModel; requireNonNull throws if the fragment has no activity.
        createViewModel(new SiSystemInformationViewModel(Objects.requireNonNull(getActivity()).getApplication()),
                SiSystemInformationViewModel.class);
        updateProductInformation();
        subscribeToLiveData();
        // This check reads ProductManager's current product, not the SiProductManager selection
        // shown by updateProductInformation.
        if (ProductManager.getInstance().currentProductIsGti()) {
            getViewDataBinding().llChargingCurrentSetting.setVisibility(View.GONE);
            getViewDataBinding().llChargingProfile.setVisibility(View.GONE);
        }
    }

    /**
     * With no selection, the binding and the image row keep whatever they showed before.
     */
    private void updateProductInformation() {
        Product currentProduct = SiProductManager.getInstance().getCurrentlySelectedProduct();
        if (currentProduct != null) {
            getViewDataBinding().setProduct(currentProduct);
            addImage(getViewModel().getProductImages(currentProduct));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this, onPrepareOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The menu must have at least three items: index 0 is always shown, and index 2 depends on
        // the product and the user role.
        menu.getItem(0).setVisible(true);
        Product currentProduct =  SiProductManager.getInstance().getCurrentlySelectedProduct();
        if (currentProduct != null) {
            // Example: an incomplete product viewed by a user whose stored type equals
            // RoleType.SYSTEM_INTEGRATOR's value shows item 2, while any other role or a complete
            // product hides it.
            if (currentProduct.isInCompletedProduct() && AppPreferences.getInstance().getUserType()
                    .equals(RoleType.SYSTEM_INTEGRATOR.getValue())) {
                menu.getItem(2).setVisible(true);
            } else {
                menu.getItem(2).setVisible(false);
            }
        }else {
            // With no selection, item 2 keeps its previous visibility and only a toast is shown,
            // each time the menu is prepared.
            Toast.makeText(getActivity(), getString(R.string.current_product_empty), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both items start the same OTP flow, and the product id is required because it is sent
        // with the request.
        if (item.getItemId() == R.id.action_settings || item.getItemId() == R.id.action_incomplete) {
            if (SiProductManager.getInstance().getCurrentlySelectedProduct() == null ||
                    SiProductManager.getInstance().getCurrentlySelectedProduct().getId() == null) {
                Toast.makeText(getActivity(), getString(R.string.current_product_empty), Toast.LENGTH_SHORT).show();
                return false;
            }
            // The progress dialog stays up until one of the OTP response events dismisses it.
            showProgressBar(true);
            // Clearing the flag makes the next success event open the OTP dialog.
            mIsResendOTP = false;
            getViewModel().requestForSiProductOTP(SiProductManager.getInstance()
                    .getCurrentlySelectedProduct().getId(), new SiProductOtpRequest());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateProductInformation();
    }

    /**
     * Old views are removed first, so repeated calls from onResume and UPDATE_DEVICE do not stack
     * duplicate photos; a null list leaves the row empty.
     */
    private void addImage(ArrayList<Image> mImageList) {
        getViewDataBinding().imageLayout.removeAllViews();
        if (mImageList == null) {
            return;
        }
        for (int mIndex = 0; mIndex < mImageList.size(); mIndex++) {
            View mPhotoView = getLayoutInflater().inflate(R.layout.phot_view, null, false);
            ImageView mImage = mPhotoView.findViewById(R.id.image);
            // Url and tag are held in per-iteration locals so each click lambda captures the
            // values of its own image.
            String mImageUrl = mImageList.get(mIndex).getUrl();
            int mImageTag = mImageList.get(mIndex).getTag();
            // Tapping a photo opens ViewImageActivity with the url and a label the view model
            // derives from the tag.
            mPhotoView.setOnClickListener(v -> startActivity(ViewImageActivity.createIntent(getActivity(),
                    mImageUrl, getViewModel().getPhotoTag(getActivity(), mImageTag))));
            // While the url loads, or if it fails, R.drawable.defaultimg is shown in the view.
            GlideUtils.loadImage(getActivity(), mImage, mImageUrl, R.drawable.defaultimg);
            getViewDataBinding().imageLayout.addView(mPhotoView);
        }
    }

    /**
     * subscribe to live data event
     */
    private void subscribeToLiveData() {
        // The fragment is the lifecycle owner, so events arrive only while it is active; events
        // whose content comes back null are skipped, so a re-delivered event does nothing.
        getViewModel().getLiveDataEvent().observe(this, liveDataEvent -> {
            Objects.requireNonNull(liveDataEvent);
            final EventObject mEventObject = liveDataEvent.getContentIfNotHandled();
            if (mEventObject == null) {
                return;
            }
            switch (mEventObject.getKey()) {
                case EventCenter.UPDATE_DEVICE:
                    updateProductInformation();
                    break;
                case EventCenter.RESPONSE_SI_PRODUCT_OTP_SUCCESS:
                    showProgressBar(false);
                    // a resend only refreshes the OTP, the dialog is already open
                    if (!mIsResendOTP) {
                        showOtpDialog();
                    }
                    break;
                case EventCenter.RESPONSE_VERIFY_SI_PRODUCT_OTP_SUCCESS:
                    showProgressBar(false);
                    // The serial number is the second element of the event's value array, so this
                    // event must carry at least two values.
                    String serialNumber = (String) mEventObject.getValue()[1];
                    // The product id is read again here, so it refers to the product selected at
                    // the moment the response arrives.
                    startActivity(SiProductDetailsActivity.createIntent(getContext(),
                            SiProductManager.getInstance().getCurrentlySelectedProduct().getId(), serialNumber));
                    Log.d(TAG, " verify si product otp success");
                    break;
                case EventCenter.RESPONSE_SI_PRODUCT_OTP_FAIL:
                    Log.d(TAG, " send si product otp fail");
                    showProgressBar(false);
                    // A failed OTP request is reported to the user as an invalid product.
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.invalid_product), Snackbar.LENGTH_LONG).show();
                    break;
                case EventCenter.RESPONSE_VERIFY_SI_PRODUCT_OTP_FAIL:
                    showProgressBar(false);
                    // The OTP dialog was already closed when OK was pressed, so only the progress
                    // dialog is dismissed here.
                    DialogUtils.dismiss();
                    Log.d(TAG, " verifiy si product otp fail");
                    Snackbar.make(getViewDataBinding().getRoot(), getString(R.string.invalid_otp), Snackbar.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * True shows the DialogUtils progress dialog for the current activity; false dismisses it.
     */
    public void showProgressBar(boolean progressDialog) {
        if (progressDialog) {
            DialogUtils.showDialog(getActivity());
        } else {
            DialogUtils.dismiss();
        }
    }

    /**
     * Opens the OTP entry dialog and wires its controls; OK sends a verify request only when the
     * trimmed input is exactly six characters.
     */
    public void showOtpDialog() {
        Dialog dialog = DialogUtils.verifySiProductOtpDialog(getContext());
        dialog.show();
        TypeFaceEditView edtOtp = dialog.findViewById(R.id.edtOtp);
        TextView txtOk = dialog.findViewById(R.id.txtOk);
        edtOtp.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Six characters is a complete OTP: the keyboard is hidden and OK turns to the
                // accent colour, while any other length turns it grey.
                if (s.length() == 6) {
                    KeyboardUtil.hideKeyboard(getActivity());
                    txtOk.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    txtOk.setTextColor(getResources().getColor(R.color.text_color_grey));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Cancel closes both dialogs and ends the flow without verifying.
        dialog.findViewById(R.id.txtCancle).setOnClickListener(v -> {
            dialog.dismiss();
            showProgressBar(false);
        });
        dialog.findViewById(R.id.txtOk).setOnClickListener(v -> {
            String otp = edtOtp.getText().toString().trim();
            if (otp.length() == 6) {
               // The OTP dialog closes before verification, and the fail handler does not reopen
               // it, so a rejected OTP means starting again from the menu.
               dialog.dismiss();
                showProgressBar(true);
                getViewModel().requestForValidateSiProductOTP(SiProductManager.getInstance().getCurrentlySelectedProduct().getId(), otp);
            }
        });
        dialog.findViewById(R.id.txtResendOTP).setOnClickListener(v -> {
            // The flag stays true until the next menu request clears it; no progress dialog is
            // shown for a resend.
            mIsResendOTP = true;
            getViewModel().requestForSiProductOTP(SiProductManager.getInstance()
                    .getCurrentlySelectedProduct().getId(), new SiProductOtpRequest());
        });
        // The resend link appears after 30000 ms (30 seconds), unless the fragment has been
        // detached from its activity by then.
        new Handler().postDelayed(() -> {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                dialog.findViewById(R.id.txtResendOTP).setVisibility(View.VISIBLE);
            });
        },30000);
    }
}
