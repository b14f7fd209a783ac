/*
 * Shows a dialog that plays a Lottie scan animation and removes it again on request, with both
 * calls working through the one static dialog field.
 */
package in.nortavan.mobycy.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.ViewGroup;
import android.view.Window;

import com.airbnb.lottie.LottieAnimationView;

import in.nortavan.R;

/**
 * Holds only the most recently shown dialog; each call to showBluetoothScanAnimation dismisses
 * the earlier dialog before replacing the reference.
 */
public class BluetoothUtils {
    private static Dialog bleDialog;
    public static void dismissBluetoothScanAnimation() {
        if(bleDialog != null) {
            // The field is cleared before dismiss() runs, so any call made during the dismissal
            // finds null and does not dismiss the same dialog twice.
            Dialog dialog = bleDialog;
            bleDialog = null;
            dialog.dismiss();
        }
    }
    public static void showBluetoothScanAnimation(Context context) {
        try
        {
            dismissBluetoothScanAnimation();
            bleDialog = new Dialog(context);
            // requestFeature must run before setContentView, or Android throws.
            bleDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            bleDialog.setContentView(R.layout.bluetooth_scan_dialog);
            bleDialog.setCanceledOnTouchOutside(false);
            LottieAnimationView blescanlottie=(LottieAnimationView)bleDialog.findViewById(R.id.blescananimation);
            blescanlottie.playAnimation();
            bleDialog.getWindow().getAttributes().windowAnimations=R.style.DialogAnimation;
            bleDialog.show();
            // The cast requires an Activity context, and the dialog is already showing by this
            // point, so a failure here leaves it at its default size.
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            int dialogViewPadding = 40;
            // Display sizes are raw pixels; for example, a 1080-pixel-wide screen gives a
            // 1040-pixel dialog whose height wraps its content.
            bleDialog.getWindow().setLayout(width-dialogViewPadding, ViewGroup.LayoutParams.WRAP_CONTENT);
            bleDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        catch(Exception e)
        {
            // Failures are only printed, and the caller gets no signal.
            e.printStackTrace();
        }
    }
}
