/*
 * Watches incoming SMS broadcasts and pulls a one-time code out of messages from a few fixed
 * senders. onReceive parses each PDU and checks whether the sender address or the body contains
 * one of three fixed substrings. When one does, filterOTP takes the first six-digit run from a
 * body mentioning "OTP" and rebroadcasts it under Constants.REFRESH with the code in the "DATA"
 * extra. filterOTP reads the context field, which only onReceive sets, so it must not run before
 * onReceive.
 */
package in.nortavan.mobycy.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.SmsMessage;

import in.nortavan.mobycy.utils.Constants;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsListener extends BroadcastReceiver {

    private SharedPreferences preferences;
    private Context context;

    private void filterOTP(String messageBody) {
        // The check is case-sensitive, so "otp" in lowercase is ignored. For "Your OTP is 123456,
        // ref 987654", find() stops at the first match and group(0) is "123456", because the
        // leading group can match an empty string.
        if(messageBody.contains("OTP") && messageBody.length() >= 6){
            Pattern pattern = Pattern.compile("(|^)\\d{6}");
            Matcher matcher = pattern.matcher(messageBody);
            if(matcher.find()){
                Intent intent = new Intent(Constants.REFRESH);
                intent.putExtra("DATA",matcher.group(0));
                // Setting the package limits delivery of the code to receivers inside this app.
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // A multi-part message arrives as several entries in the "pdus" extra, and each part's
        // body is checked and filtered on its own.
        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                try {
                    // A missing "pdus" extra or a null sender address throws inside the try, so
                    // the catch logs it and skips any remaining parts.
                    Object[] pdus = (Object[]) bundle.get("pdus");
                    SmsMessage[] msgs = new SmsMessage[pdus.length];
                    for (int i = 0; i < msgs.length; i++) {
                        msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                        String origNumber = msgs[i].getOriginatingAddress();
                        String messageBody = msgs[i].getMessageBody();
                        if(origNumber.toLowerCase().contains("cyclio") ||
                                origNumber.toLowerCase().contains("paytm") ||
                                messageBody.toLowerCase().contains("mobikw")) {
                            filterOTP(messageBody);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
