/*
 * Reads incoming SMS PDUs and publishes a six-digit code found at the end of a message body.
 * onReceive turns the intent's PDU array into SmsMessage objects. It takes the body of the first
 * message that has both a body and a sender address. If that body's last six characters are all
 * digits, it passes them to DataRepository under EventCenter.SMS_CODE_RECEIVE. The receiver keeps
 * no state between broadcasts.
 */
package com.mitalio.platform.permissions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.util.Log;

import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.livedata.EventCenter;

public class SmsBroadcastReceiver extends BroadcastReceiver {

    /**
     * Intent extra key holding the raw PDU byte arrays.
     */
    private static final String PDU_EXTRA = "pdus";

    @Override
    public void onReceive(Context context, Intent intent) {
        String confirmationCode = getConfirmationCode(getMessagesFromIntent(intent));

        // The length check keeps the six-character substring below from getting a negative start
        // index.
        if (!TextUtils.isEmpty(confirmationCode) && confirmationCode.length() >= 6) {

            String[] strArr = confirmationCode.split("\\.");
            // The code is taken from the last six characters of the message body
            String numberCode = confirmationCode.substring(confirmationCode.length() - 6, confirmationCode.length());
            // For example, "Code: 482913" passes as "482913". A body ending in "4829." fails and
            // is dropped without publishing.
            if (!TextUtils.isDigitsOnly(numberCode)) {
                return;
            }

            try {
                DataRepository.getInstance().updateBroadCastEvent(EventCenter.SMS_CODE_RECEIVE, numberCode);
                Log.d("numberCode", "- received");
            } catch (NumberFormatException nfe) {
                Log.e("NumberFormatException", nfe.getMessage());
            }
        }
    }

    /**
     * Returns the first non-null body in array order. It returns null when the array is empty or
     * no message qualifies.
     */
    private String getConfirmationCode(SmsMessage[] messages) {
        for (SmsMessage message : messages) {
            String confirmationCode = getConfirmationCode(message);

            if (confirmationCode != null) {
                return confirmationCode;
            }
        }
        return null;
    }

    /**
     * A body counts only when the sender address is also present.
     */
    private String getConfirmationCode(SmsMessage sms) {
        String messageBody = sms.getDisplayMessageBody();
        String originatingAddress = sms.getDisplayOriginatingAddress();

        if (originatingAddress != null && messageBody != null) {
            return messageBody;
        }
        return null;
    }

    private SmsMessage[] getMessagesFromIntent(Intent intent) {
        Object[] messages = (Object[]) intent.getSerializableExtra(PDU_EXTRA);
        int count = messages.length;

        SmsMessage[] msgs = new SmsMessage[count];
        for (int i = 0; i < count; i++) {
            // From API 23, PDUs are decoded with the "format" extra passed by the broadcast. Older
            // versions use the single-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String format = intent.getStringExtra("format");
                msgs[i] = SmsMessage.createFromPdu((byte[]) messages[i], format);
            } else {
                msgs[i] = SmsMessage.createFromPdu((byte[]) messages[i]);
            }
        }
        return msgs;
    }

}
