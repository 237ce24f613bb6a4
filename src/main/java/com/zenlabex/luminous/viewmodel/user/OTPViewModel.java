/*
 * Forwards send, validate and resend OTP actions to the shared DataRepository and keeps no state.
 * None of the methods returns a result, so outcomes come back through the repository rather than
 * here.
 */
package com.zenlabex.luminous.viewmodel.user;

import android.app.Application;

import com.mitalio.platform.base.BaseViewModel;
import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.model.user.OtpRequest;
import com.mitalio.platform.model.user.ValidateOTP;

/**
 * ViewModel class for OTP
 */
public class OTPViewModel extends BaseViewModel {

    public OTPViewModel(Application application) {
        super(application);
    }

    /**
     * Request to send otp
     */
    public void requestForSentOTP(OtpRequest mOtpRequest) {
        DataRepository.getInstance().sendOTP(mOtpRequest);
    }

    /**
     * Request to validate otp
     */
    public void requestForValidateOTP(String mEmail, String otp) {
        // The class stores no email, so the caller supplies it on every validation, and it is
        // packed with the code into one ValidateOTP body.
        DataRepository.getInstance().verifyOTP(new ValidateOTP(mEmail, otp));
    }

    /**
     * Request to resend otp
     */
    public void requestForResendOTP(OtpRequest mOtpRequest) {
        DataRepository.getInstance().resendOTP(mOtpRequest);
    }
}
