/*
 * Receives incoming SMS broadcasts, pulls a six-digit code out of messages whose display sender is
 * "201", and passes it on to the device verification screen. Each PDU in the "pdus" extra becomes
 * one SmsMessage. For a matching sender, the code is saved under the "OTP_CODE" preference and
 * also sent in a local broadcast with action "otp". A screen can therefore pick it up whether it
 * is already running or opens later.
 */
package mw.co.tnm.topup.tnmsmartapp.presentation.ui.verify_device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mw.co.tnm.topup.tnmsmartapp.helpers.SharedPreferenceManager;

public class SmsVerificationService extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // Broadcasts without extras carry no PDUs, so there is nothing to parse.
        if (bundle == null) {
            return;
        }

        try {
            Object[] pdusObj = (Object[]) bundle.get("pdus");

            if (pdusObj == null) {
                return;
            }

            // A long message can arrive split over several PDUs, and each one is examined on its
            // own.
            for (Object pdu : pdusObj) {
                SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdu);
                String originatingAddress = smsMessage.getDisplayOriginatingAddress();
                String message = smsMessage.getDisplayMessageBody();

                // This inner catch keeps one unreadable message from stopping the loop over the
                // remaining PDUs.
                try {
                    if (originatingAddress.equals("201")) {
                        String otpCode = "";

                        // The first run of six digits wins, e.g. "Your code is 482913" yields
                        // "482913", and "12345678" yields "123456".
                        Pattern pattern = Pattern.compile("(\\d{6})");
                        Matcher matcher = pattern.matcher(message);

                        // pull otp code
                        if (matcher.find()) {
                            otpCode = matcher.group(1);
                        }

                        // If no digits matched, otpCode is still the empty string, and that empty
                        // value is stored and broadcast all the same.
                        Intent verifyDeviceIntent = new Intent("otp");

                        verifyDeviceIntent.putExtra("OTP_CODE", otpCode);
                        new SharedPreferenceManager(context).storePreference("OTP_CODE", otpCode);

                        LocalBroadcastManager.getInstance(context).sendBroadcast(verifyDeviceIntent);
                    }
                } catch (Exception exception) {
                    Log.d("sms", exception.getMessage());
                }
            }
        } catch (Exception exception) {
            Log.d("sms", exception.getMessage());
        }
    }
}
