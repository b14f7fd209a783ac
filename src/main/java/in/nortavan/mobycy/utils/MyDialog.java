/*
 * Static helpers that build, fill and show the app's custom dialogs, and that report button
 * presses back to callers through OnEventListener, HomeActivity.OnDcoClicked or Utils calls. Each
 * button dialog sets up a Dialog with a layout and fills its text views. Its buttons report the
 * press, using code 2000 for the success button, 4000 for the failure button or a button resource
 * id, and then dismiss the dialog. Each dialog is then shown and its window is sized to the
 * display width less a margin, over a transparent background, which requires the Context to be an
 * Activity. Three loader methods return a shown ProgressDialog whose Timer advances a
 * NumberProgressBar on the UI thread; once the bar reaches 100 the dialog is dismissed and a Utils
 * call follows. Their dismiss listener cancels the Timer. No state is kept between calls, and most
 * builders catch and print any exception rather than pass it to the caller.
 */
package in.nortavan.mobycy.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.facebook.FacebookSdk;

import in.nortavan.R;
import in.nortavan.image.NortavanImage;
import in.nortavan.mobycy.activity.HomeActivity;
import in.nortavan.mobycy.dto.Cycle;
import in.nortavan.mobycy.dto.RentToOwnPlansHistory;
import in.nortavan.mobycy.interfaces.OnEventListener;
import in.nortavan.utils.NortavanUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds no fields; every method is static and builds its own Dialog, so separate calls share
 * nothing and can stack several dialogs on screen at once.
 */
public class MyDialog {

    /**
     * Returns an indeterminate loader that is already on screen, or null if any step throws, so a
     * caller must null-check before calling dismiss() on the result.
     */
    public static ProgressDialog showProgress(Context context) {

        ProgressDialog mdialog = null;

        try {

            // ProgressDialog.show displays the dialog at once with an empty title and message; the
            // default content is replaced by the inflated layout a few lines later.
            mdialog = ProgressDialog.show(context, "", "", true);
            // A transparent window background leaves only the inflated progress_bar layout visible
            // instead of the stock dialog frame.
            mdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mdialog.setContentView(inflater.inflate(R.layout.progress_bar, null));
            return mdialog;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Plain-text overload with no payload: passing a null object makes the listener receive the
     * one-argument form onEventListener(code).
     */
    public static void showCommonButtonDailog(final Context context, final OnEventListener onEventListener, String heading, String message, String successButtonText,
                                              String failureButtonText) {
        showCommonButtonDailog(context, null, onEventListener, heading, message, successButtonText, failureButtonText);

    }

    /**
     * SpannableString overload with no payload, so any styling spans in the message survive into
     * the text view.
     */
    public static void showCommonButtonDailog(final Context context, final OnEventListener onEventListener, String heading, SpannableString message, String successButtonText,
                                              String failureButtonText) {
        showCommonButtonDailog(context, null, onEventListener, heading, message, successButtonText, failureButtonText);

    }

    /**
     * Two-button confirmation dialog. The success button reports 2000 and the failure button
     * reports 4000, each with the object appended when it is non-null, and then the dialog closes.
     * The listener is called without a null check, so callers must pass one. The Context is cast
     * to Activity only after show(); a non-Activity Context throws there, and the catch prints the
     * error and leaves the dialog on screen at its default size.
     */
    public static void showCommonButtonDailog(final Context context, final Object object, final OnEventListener onEventListener, String heading, String message, String successButtonText,
                                              String failureButtonText) {
        try {
            final Dialog dialog = new Dialog(context);
            // Window features must be requested before setContentView; Android throws if
            // requestFeature is called once content has been added, so these two lines cannot
            // swap.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_common_button_layout);
            // Only outside touches are blocked; the back key can still cancel the dialog, and in
            // that case neither 2000 nor 4000 is reported.
            dialog.setCanceledOnTouchOutside(false);

            TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialogTitle);
            dialogTitle.setText(heading);

            TextView detailTV = (TextView) dialog.findViewById(R.id.detailTV);
            detailTV.setText(message);

            Button successButton = (Button) dialog.findViewById(R.id.successButton);
            successButton.setText(successButtonText);

            Button failureButton = (Button) dialog.findViewById(R.id.failButton);
            failureButton.setText(failureButtonText);

            (((Button) dialog.findViewById(R.id.successButton))).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The payload picks the listener overload, so a caller who passed an item (for
                    // example a list row) gets it back and can tell which one was confirmed.
                    if (object == null) {
                        onEventListener.onEventListener(2000);
                    } else {
                        onEventListener.onEventListener(2000, object);
                    }
                    // Dismissal happens after the callback returns, so the dialog is still showing
                    // while the listener runs.
                    dialog.dismiss();
                }
            });

            (((TextView) dialog.findViewById(R.id.failButton))).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Failure path mirrors the success path with code 4000, again adding the
                    // payload only when one was given.
                    if (object == null) {
                        onEventListener.onEventListener(4000);
                    } else {
                        onEventListener.onEventListener(4000, object);
                    }
                    dialog.dismiss();
                }
            });


            // The animation style is assigned before show() so the entry animation already uses
            // it.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.show();
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            // Example: a 1080 px wide display gives a 1040 px dialog; the height comes from
            // WRAP_CONTENT in setLayout below, not from the display.
            int width = display.getWidth() - 40;
            int height = display.getHeight();
            Window window = dialog.getWindow();
            // The size is applied to the window after show(), so the Activity's WindowManager must
            // be reachable at that point.
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            // The transparent background lets the layout's own shape and corners show instead of
            // the default dialog panel.
            window.setBackgroundDrawableResource(android.R.color.transparent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same body as the String version above; TextView.setText takes any CharSequence, so the
     * argument type the caller passes is the only thing that decides which overload runs.
     */
    public static void showCommonButtonDailog(final Context context, final Object object, final OnEventListener onEventListener, String heading, SpannableString message, String successButtonText,
                                              String failureButtonText) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_common_button_layout);
            dialog.setCanceledOnTouchOutside(false);

            TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialogTitle);
            dialogTitle.setText(heading);

            TextView detailTV = (TextView) dialog.findViewById(R.id.detailTV);
            detailTV.setText(message);

            Button successButton = (Button) dialog.findViewById(R.id.successButton);
            successButton.setText(successButtonText);

            Button failureButton = (Button) dialog.findViewById(R.id.failButton);
            failureButton.setText(failureButtonText);

            (((Button) dialog.findViewById(R.id.successButton))).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Same code scheme as the String version: 2000 on success, with the object
                    // added when it is non-null.
                    if (object == null) {
                        onEventListener.onEventListener(2000);
                    } else {
                        onEventListener.onEventListener(2000, object);
                    }
                    dialog.dismiss();
                }
            });

            (((TextView) dialog.findViewById(R.id.failButton))).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (object == null) {
                        onEventListener.onEventListener(4000);
                    } else {
                        onEventListener.onEventListener(4000, object);
                    }
                    dialog.dismiss();
                }
            });


            // Same window setup as the other two-button dialog: animation first, then show(), then
            // width equal to the display width minus 40 px.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.show();
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            int width = display.getWidth() - 40;
            int height = display.getHeight();
            Window window = dialog.getWindow();
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-field input dialog. On success it passes buttonId and the entered text to the
     * listener; on cancel it reports 4000 with no text, whatever buttonId is. The input is checked
     * before the dialog closes. When maxLength is set, the filter caps the length and the check
     * rejects anything shorter, so only input of exactly maxLength characters is accepted.
     */
    public static void showCommonEditDialog(final Context context, final OnEventListener onEventListener, final Integer maxLength,
                                            final int buttonId, final String heading, String message, String input, int inputType,
                                            String successButtonText,
                                            String failureButtonText
    ) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_common_edit_layout);
            dialog.setCanceledOnTouchOutside(false);

            TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialogTitle);
            dialogTitle.setText(heading);

            final EditText detailTV = (EditText) dialog.findViewById(R.id.detailET);
            // inputType selects the keyboard and input rules; the shorter overloads pass
            // InputType.TYPE_CLASS_TEXT.
            detailTV.setInputType(inputType);
            // The message appears only as a hint, so it disappears as soon as the field holds any
            // text, including prefilled input.
            detailTV.setHint(message);
            // Null or empty input leaves the field blank instead of passing null to setText.
            detailTV.setText(TextUtils.isEmpty(input) ? "" : input);
            // Places the cursor after any prefilled text so typing appends to it rather than
            // inserting at the start.
            detailTV.setSelection(detailTV.getText().length());
            // With a null maxLength no filter is set, and any non-empty text passes validation.
            if (maxLength != null) {
                // LengthFilter drops typed or pasted characters beyond maxLength, so the field can
                // never hold more than that count.
                detailTV.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }

            Button successButton = (Button) dialog.findViewById(R.id.successButton);
            successButton.setText(successButtonText);

            Button failureButton = (Button) dialog.findViewById(R.id.failButton);
            failureButton.setText(failureButtonText);

            (((Button) dialog.findViewById(R.id.successButton))).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The keyboard is hidden before validation, so it closes whether the input is
                    // accepted or rejected.
                    if (context instanceof Activity) {
                        NortavanUtils.getInstance().hideKeyboard((Activity) context, v);
                    }

                    String data = detailTV.getText().toString();
                    // Example with maxLength 10: "12345" is rejected for being short, a
                    // 10-character entry is accepted, and an 11th character never reaches the
                    // field. Empty text is always rejected, but spaces-only text is not empty to
                    // TextUtils.isEmpty and passes when maxLength is null.
                    if (TextUtils.isEmpty(data) || ((maxLength != null) && (data.length() < maxLength))) {
                        // On rejection the dialog stays open. The message is built from heading,
                        // so a heading of "Phone Number" shows "Please enter valid Phone Number".
                        // Context is cast to Activity here whatever it is.
                        NortavanUtils.showSnackBar(((Activity) context), "Please enter valid " + heading);
                    } else {
                        // The text goes to the listener exactly as typed, untrimmed, tagged with
                        // the caller's buttonId so one listener can serve several edit dialogs.
                        onEventListener.onEventListener(buttonId, data);
                        dialog.dismiss();
                    }
                }
            });

            (((TextView) dialog.findViewById(R.id.failButton))).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Cancel never includes the typed text and always reports 4000, even when
                    // buttonId would identify a different field.
                    onEventListener.onEventListener(4000);
                    dialog.dismiss();
                }
            });


            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.show();
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            int width = display.getWidth() - 40;
            int height = display.getHeight();
            Window window = dialog.getWindow();
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Overload without a length limit: passing a null maxLength disables both the filter and the
     * exact-length check.
     */
    public static void showCommonEditDialog(Context context, OnEventListener onEventListener, int buttonId, String heading, String message, String input, int inputType,
                                            String successButtonText,
                                            String failureButtonText
    ) {
        showCommonEditDialog(context, onEventListener, null, buttonId, heading, message, input, inputType, successButtonText, failureButtonText);
    }

    public static void showCommonEditDialog(Context context, OnEventListener onEventListener, int buttonId, String heading, String message, String input,
                                            String successButtonText,
                                            String failureButtonText
    ) {
        // With both maxLength and inputType omitted, this call resolves to the overload below that
        // takes an Integer maxLength, which then supplies a plain-text input type.
        showCommonEditDialog(context, onEventListener, null, buttonId, heading, message, input, successButtonText, failureButtonText);
    }

    public static void showCommonEditDialog(final Context context, final OnEventListener onEventListener, final Integer maxLength,
                                            final int buttonId, final String heading, String message, String input,
                                            String successButtonText,
                                            String failureButtonText
    ) {
        // Fills in InputType.TYPE_CLASS_TEXT so the field shows the standard text keyboard.
        showCommonEditDialog(context, onEventListener, maxLength, buttonId, heading, message, input,
                InputType.TYPE_CLASS_TEXT, successButtonText, failureButtonText);
    }


    /**
     * Message-only variant of the two-button dialog, with no heading and no payload; it reports
     * 2000 or 4000 through the one-argument listener form.
     */
    public static void showCommonInformationDialog(Context context, final OnEventListener onEventListener, String message, String successButtonText,
                                                   String failureButtonText) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_common_message);
            dialog.setCanceledOnTouchOutside(false);

            // The message is shown as plain text; HTML markup is not parsed here, unlike
            // showCommonButtonDialogDismiss.
            TextView messageTV = (TextView) dialog.findViewById(R.id.messageTV);
            messageTV.setText(message);

            Button successButton = (Button) dialog.findViewById(R.id.successButton);
            successButton.setText(successButtonText);

            Button failureButton = (Button) dialog.findViewById(R.id.failButton);
            failureButton.setText(failureButtonText);

            (((Button) dialog.findViewById(R.id.successButton))).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The success path reports 2000 and then dismisses; the listener is required,
                    // as there is no null check.
                    onEventListener.onEventListener(2000);
                    dialog.dismiss();
                }
            });

            (((Button) dialog.findViewById(R.id.failButton))).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onEventListener.onEventListener(4000);
                    dialog.dismiss();
                }
            });


            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.show();
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            int width = display.getWidth() - 40;
            int height = display.getHeight();
            Window window = dialog.getWindow();
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Informational dialog with one button and no callback: OK only dismisses it, so the caller is
     * never told when the user has read it.
     */
    public static void showCommonInformationSingleButtonDialog(Context context, String heading, String message, String successButtonText) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_common_message_single_button);
            dialog.setCanceledOnTouchOutside(false);

            TextView messageTV = (TextView) dialog.findViewById(R.id.messageTV);
            messageTV.setText(message);

            // The heading view is cast to MyTextViewRegular, so the layout must declare that type
            // there; otherwise the cast throws, the catch prints the error and the dialog is never
            // shown.
            MyTextViewRegular headingTextView = (MyTextViewRegular) dialog.findViewById(R.id.heading);
            headingTextView.setText(heading);

            Button successButton = (Button) dialog.findViewById(R.id.successButton);
            successButton.setText(successButtonText);

            successButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.show();
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            int width = display.getWidth() - 40;
            int height = display.getHeight();
            Window window = dialog.getWindow();
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loader for a requested ride. The first tick comes after 1000 ms and then one every 600 ms,
     * each adding 2. Starting from 0, the bar reaches 100 on the 50th tick at 30.4 s, and the 51st
     * tick at 31 s closes the dialog, moves RIDE_STATUS to action and fetches rider details. This
     * method has no try/catch, so a failure during setup reaches the caller.
     */
    public static ProgressDialog showRideRequestedDialog(final Context context, final String action) {
        final ProgressDialog mdialog;

        mdialog = ProgressDialog.show(context, "", "", true);
        mdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = (View) inflater.inflate(R.layout.unlock_request_popup_layout, null);
        final NumberProgressBar bnp = view.findViewById(R.id.numberbar);
        // On each even progress value the listener sets the same value again; with steps of 2 from
        // an even start, every change is even.
        bnp.setOnProgressBarListener(new OnProgressBarListener() {
            @Override
            public void onProgressChange(int current, int max) {
                if (current % 2 == 0) {
                    bnp.setProgress(current);
                }
            }
        });

        // TimerTask runs on the Timer's own thread, which must not touch views, so each tick posts
        // its work to the Activity's UI thread; the Context therefore has to be an Activity.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        // Compared against a literal 100, so the bar's maximum in the layout must
                        // be at least 100 for the else branch to ever run.
                        if (bnp.getProgress() < 100) {
                            bnp.incrementProgressBy(2);
                        } else {
                            // Dismissing fires the dismiss listener below, which cancels the
                            // timer, so the completion branch runs only once. If the caller
                            // dismissed the dialog earlier, the timer is already cancelled and
                            // neither the status update nor the rider-detail fetch happens.
                            if (mdialog.isShowing()) {
                                mdialog.dismiss();
                            }
                            try {
                                // RIDE_STATUS is overwritten only while it still reads
                                // "RIDE_REQUESTED", so a status set elsewhere during the wait is
                                // kept; a preference error is printed and does not block the
                                // rider-detail call that follows.
                                if ("RIDE_REQUESTED".equals(NortavanUtils.getInstance().getFromSharedPreference(context, "RIDE_STATUS"))) {
                                    NortavanUtils.getInstance().saveToSharedPreference(context, "RIDE_STATUS", action);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Uses the application-wide Context from FacebookSdk rather than the
                            // Activity, so the call is not tied to the Activity that showed the
                            // loader.
                            Utils.getRiderDetail(FacebookSdk.getApplicationContext());
                        }
                    }
                });
            }
        }, 1000, 600);
        // Registered right after scheduling; the first tick is 1000 ms away, so the listener is in
        // place before any tick can dismiss the dialog.
        mdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (timer != null)
                    timer.cancel();
            }
        });

        // Replaces the default ProgressDialog content with the inflated view that holds the bar
        // the timer drives.
        mdialog.setContentView(view);


        return mdialog;
    }

    /**
     * Overload with no payload, so the listener receives just the pressed button's resource id.
     */
    public static void showPhotoDialog(Context context, OnEventListener onEventListener, boolean showGallery) {
        showPhotoDialog(context, onEventListener, null, showGallery);
    }

    /**
     * Photo source chooser. The gallery and capture buttons report their own resource id, with the
     * payload when it is non-null. They dismiss only when the permission check returns true;
     * otherwise the dialog stays open. With a non-Activity Context these two buttons do nothing.
     * Cancel closes the dialog without any callback.
     */
    public static void showPhotoDialog(final Context context, final OnEventListener onEventListener, final Object object, boolean showGallery) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_photo_layout);
            dialog.setCanceledOnTouchOutside(false);


            Button galleryButton = (Button) dialog.findViewById(R.id.galleryButton);
            Button captureButton = (Button) dialog.findViewById(R.id.capturfeButton);
            Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);

            // When showGallery is false the gallery button is GONE, leaving only capture and
            // cancel.
            galleryButton.setVisibility(showGallery ? View.VISIBLE : View.GONE);

            galleryButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (context instanceof Activity) {
                        // Only storage permission is checked for the gallery path; the callback
                        // and dismissal happen only when it returns true.
                        if (NortavanImage.getInstance().verifyStoragePermissions((Activity) context)) {
                            if (object == null) {
                                onEventListener.onEventListener(R.id.galleryButton);
                            } else {
                                onEventListener.onEventListener(R.id.galleryButton, object);
                            }
                            dialog.dismiss();
                        }
                    }
                }
            });

            captureButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (context instanceof Activity) {
                        // The capture path checks camera and storage permissions together before
                        // reporting the press.
                        if (NortavanImage.getInstance().verifyCameraStoragePermissions((Activity) context)) {
                            if (object == null) {
                                onEventListener.onEventListener(R.id.capturfeButton);
                            } else {
                                onEventListener.onEventListener(R.id.capturfeButton, object);
                            }
                            dialog.dismiss();
                        }
                    }
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.show();
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            // A wider margin here: a 1080 px display gives a 1000 px dialog.
            int width = display.getWidth() - 80;
            int height = display.getHeight();
            Window window = dialog.getWindow();
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * One-button notice whose OK also finishes the host Activity. It has no try/catch, so a
     * non-Activity Context or a layout error throws to the caller.
     */
    public static void showCommonButtonDailog(final Context context, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_single_button_layout);
        dialog.setCanceledOnTouchOutside(false);

        TextView detailTV = (TextView) dialog.findViewById(R.id.detailTV);
        detailTV.setText(message);

        Button successButton = (Button) dialog.findViewById(R.id.successButton);
        // The button label is fixed to "Ok" whatever text the layout declares.
        successButton.setText("Ok");

        (((Button) dialog.findViewById(R.id.successButton))).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The dialog is dismissed before finish() so it does not stay attached to a
                // closing Activity window.
                dialog.dismiss();
                ((Activity) context).finish();
            }
        });
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        int width = display.getWidth() - 40;
        int height = display.getHeight();
        Window window = dialog.getWindow();
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Same single-button layout as above, but OK only dismisses and the Activity stays open. The
     * message is parsed as HTML, so "<b>Paid</b>" appears as bold "Paid".
     */
    public static void showCommonButtonDialogDismiss(final Context context, String message) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_single_button_layout);
            dialog.setCanceledOnTouchOutside(false);

            TextView detailTV = (TextView) dialog.findViewById(R.id.detailTV);
            detailTV.setText(Html.fromHtml(message));


            Button successButton = (Button) dialog.findViewById(R.id.successButton);
            successButton.setText("Ok");

            (((Button) dialog.findViewById(R.id.successButton))).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.show();
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            int width = display.getWidth() - 40;
            int height = display.getHeight();
            Window window = dialog.getWindow();
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a plan's image, amounts and the current wallet balance, then picks a warning and a
     * button label from how the balance compares with the minimum and the daily installment. The
     * click passes the label text itself to onDcoClicked, so the callback must compare it against
     * the paynow and startRide string resources. There is no cancel button, and outside touches do
     * not close the dialog.
     */
    public static void showDCODailog(final Context context, Cycle cycle, final RentToOwnPlansHistory rentToOwnPlansHistory,
                                     Double currentWalletAmount,
                                     final HomeActivity.OnDcoClicked onDcoClicked) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_dco_layout);
            dialog.setCanceledOnTouchOutside(false);

            MyTextViewRegular scootercostTV = (MyTextViewRegular) dialog.findViewById(R.id.scootercostTV);
            ImageView image = (ImageView) dialog.findViewById(R.id.image);
            MyTextViewRegular minimumWalletBalanceTV = (MyTextViewRegular) dialog.findViewById(R.id.minimumWalletBalanceTV);
            MyTextViewRegular everyDayInstallmentTV = (MyTextViewRegular) dialog.findViewById(R.id.everyDayInstallmentTV);
            MyTextViewRegular currentWalletAmountTV = (MyTextViewRegular) dialog.findViewById(R.id.currentWalletAmountTV);
            MyTextViewRegular messageTV = (MyTextViewRegular) dialog.findViewById(R.id.message);

            final MyButton successButton = (MyButton) dialog.findViewById(R.id.successButton);
            try {
                // The image URL is Constants.FILE_URL followed by the image id. The placeholder
                // drawable shows while loading and on a load error. If building the request
                // throws, for example on a null plan, the catch loads the bundled drawable
                // directly.
                Glide.with(FacebookSdk.getApplicationContext()).load(Constants.FILE_URL + rentToOwnPlansHistory.getImageId()).placeholder(R.drawable.zypp_rentals_icon).error(R.drawable.zypp_rentals_icon).into(image);
            } catch (Exception e) {
                Glide.with(FacebookSdk.getApplicationContext()).load(R.drawable.zypp_rentals_icon).placeholder(R.drawable.zypp_rentals_icon).error(R.drawable.zypp_rentals_icon).into(image);
            }

            try {
                scootercostTV.setText("\u20B9 " + rentToOwnPlansHistory.getProductAmount());
            } catch (Exception e) {
                scootercostTV.setText("NA");
            }
            try {
                minimumWalletBalanceTV.setText("\u20B9 " + rentToOwnPlansHistory.getMinWalletBal());
            } catch (Exception e) {
                minimumWalletBalanceTV.setText("NA");
            }
            try {
                everyDayInstallmentTV.setText("\u20B9 " + rentToOwnPlansHistory.getEdi());
            } catch (Exception e) {
                everyDayInstallmentTV.setText("NA");
            }
            try {
                // String concatenation never throws on null, so a null currentWalletAmount shows
                // "₹ null" rather than "NA".
                currentWalletAmountTV.setText("\u20B9 " + currentWalletAmount);
            } catch (Exception e) {
                currentWalletAmountTV.setText("NA");
            }

            // Pick the wallet warning and button action from the balance against the minimum and daily installment
            try {
                // Example with minimum 100 and installment 30. A balance of 50 gives 50 + 30 = 80
                // < 100, so the user is asked to pay. A balance of 80 gives 110, so the ride can
                // start with a warning. A balance of 150 leaves 50 ≤ 60 above the minimum, giving
                // a low-balance warning. A balance of 200 leaves 100 > 60, so no message is shown.
                // A null value throws during unboxing, and the empty catch keeps the layout's
                // default message and label.
                if (currentWalletAmount <= rentToOwnPlansHistory.getMinWalletBal()) {
                    if ((currentWalletAmount + rentToOwnPlansHistory.getEdi()) < rentToOwnPlansHistory.getMinWalletBal()) {
                        messageTV.setText("You Zypp Wallet balance is running lower than the minimum amount required to enjoy the ride. Please recharge");
                        messageTV.setVisibility(View.VISIBLE);
                        // Only this branch sets the paynow label; every other branch sets
                        // startRide, which is how the click callback tells the two actions apart.
                        successButton.setText(context.getResources().getString(R.string.paynow));
                    } else {
                        messageTV.setText("Please manage the minimum Zypp Wallet balance for you next ride");
                        messageTV.setVisibility(View.VISIBLE);
                        successButton.setText(context.getResources().getString(R.string.startRide));
                    }
                } else if ((currentWalletAmount - rentToOwnPlansHistory.getMinWalletBal()) <= (2 * rentToOwnPlansHistory.getEdi())) {
                    // Balance is above the minimum, but the surplus covers two installments or
                    // fewer, so the ride can start with a recharge reminder.
                    messageTV.setText("Please recharge your Zypp wallet. Your wallet is running low");
                    messageTV.setVisibility(View.VISIBLE);
                    successButton.setText(context.getResources().getString(R.string.startRide));
                } else {
                    messageTV.setText("");
                    // GONE, not just empty text, so the message view takes no space when the
                    // balance is comfortable.
                    messageTV.setVisibility(View.GONE);
                    successButton.setText(context.getResources().getString(R.string.startRide));
                }
            } catch (Exception e) {

            }
            (((Button) dialog.findViewById(R.id.successButton))).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The label read at click time is the one chosen above, or the layout default
                    // if that step failed.
                    onDcoClicked.onDCOClickEvent(successButton.getText().toString());
                    dialog.dismiss();
                }
            });

            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.show();
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            int width = display.getWidth() - 40;
            int height = display.getHeight();
            Window window = dialog.getWindow();
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Pause loader. Ticks come at the same 1000 ms delay and 600 ms period but add 1 each, so from
     * 0 the bar reaches 100 at 60.4 s and the 101st tick at 61 s closes the dialog. It then calls
     * Utils.getRiderDetailsForPause; unlike the ride loaders it leaves RIDE_STATUS untouched.
     */
    public static ProgressDialog showPauseLoaderDialogV1(final Context context) {
        final ProgressDialog mdialog;

        mdialog = ProgressDialog.show(context, "", "", true);
        mdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = (View) inflater.inflate(R.layout.unlock_request_popup_layout, null);
        final NumberProgressBar bnp = view.findViewById(R.id.numberbar);
        bnp.setOnProgressBarListener(new OnProgressBarListener() {
            @Override
            public void onProgressChange(int current, int max) {
                // With steps of 1, only every other value passes the even check and is set again.
                if (current % 2 == 0) {
                    bnp.setProgress(current);
                }
            }
        });

        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        if (bnp.getProgress() < 100) {
                            bnp.incrementProgressBy(1);
                        } else {
                            if (mdialog.isShowing()) {
                                mdialog.dismiss();
                            }
                            // Gets the application Context from the passed Context rather than
                            // from FacebookSdk; the remaining arguments are passed as given.
                            Utils.getRiderDetailsForPause(context.getApplicationContext(), false, true, "v1", "after loader");
                        }
                    }
                });
            }
        }, 1000, 600);
        mdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (timer != null)
                    timer.cancel();
            }
        });

        mdialog.setContentView(view);


        return mdialog;
    }

    /**
     * Same 2-per-tick timeline as showRideRequestedDialog, about 31 s from 0. It ends with
     * Utils.getRiderDetailsForResume and passes callFrom through.
     */
    public static ProgressDialog showRideRequestedDialogV1(final Context context, final String action, final String callFrom) {
        final ProgressDialog mdialog;

        mdialog = ProgressDialog.show(context, "", "", true);
        mdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = (View) inflater.inflate(R.layout.unlock_request_popup_layout, null);
        final NumberProgressBar bnp = view.findViewById(R.id.numberbar);
        bnp.setOnProgressBarListener(new OnProgressBarListener() {
            @Override
            public void onProgressChange(int current, int max) {
                if (current % 2 == 0) {
                    bnp.setProgress(current);
                }
            }
        });

        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        if (bnp.getProgress() < 100) {
                            bnp.incrementProgressBy(2);
                        } else {
                            try {
                                // The dismiss call sits in its own try with an empty catch, so the
                                // status update and the resume call below are still attempted if
                                // dismissal throws.
                                if (mdialog.isShowing()) {
                                    mdialog.dismiss();
                                }
                            } catch (Exception e) {
                            }
                            try {
                                // As in showRideRequestedDialog, action replaces the stored status
                                // only while it still reads "RIDE_REQUESTED".
                                if ("RIDE_REQUESTED".equals(NortavanUtils.getInstance().getFromSharedPreference(context, "RIDE_STATUS"))) {
                                    NortavanUtils.getInstance().saveToSharedPreference(context, "RIDE_STATUS", action);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Utils.getRiderDetailsForResume(FacebookSdk.getApplicationContext(), callFrom);
                        }
                    }
                });
            }
        }, 1000, 600);
        mdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (timer != null)
                    timer.cancel();
            }
        });

        mdialog.setContentView(view);


        return mdialog;
    }

    /**
     * Two-button dialog like showCommonButtonDailog, but it cannot be cancelled, and its failure
     * path finishes the Activity after reporting 4000. The Context therefore has to be an Activity
     * for both the sizing and that failure path.
     */
    public static void showCommonButtonDialogPermission(final Context context, final Object object, final OnEventListener onEventListener, String heading, String message, String successButtonText,
                                                        String failureButtonText) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_common_button_layout);
            dialog.setCanceledOnTouchOutside(false);
            // setCancelable(false) also blocks the back key, so the user must choose one of the
            // two buttons and a callback always fires.
            dialog.setCancelable(false);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialogTitle);
            dialogTitle.setText(heading);

            TextView detailTV = (TextView) dialog.findViewById(R.id.detailTV);
            detailTV.setText(message);

            Button successButton = (Button) dialog.findViewById(R.id.successButton);
            successButton.setText(successButtonText);

            Button failureButton = (Button) dialog.findViewById(R.id.failButton);
            failureButton.setText(failureButtonText);

            (((Button) dialog.findViewById(R.id.successButton))).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Success reports 2000, with the payload when it is non-null, and leaves the
                    // Activity running.
                    if (object == null) {
                        onEventListener.onEventListener(2000);
                    } else {
                        onEventListener.onEventListener(2000, object);
                    }
                    dialog.dismiss();
                }
            });

            (((TextView) dialog.findViewById(R.id.failButton))).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Closes the dialog, then finishes the Activity.
                    if (object == null) {
                        onEventListener.onEventListener(4000);
                    } else {
                        // The listener runs before the dialog is dismissed and the Activity
                        // finishes, so it can still act on the Activity.
                        onEventListener.onEventListener(4000, object);
                    }
                    dialog.dismiss();
                    ((Activity) context).finish();
                }
            });


            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.show();
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            // Same sizing as the other two-button dialogs: display width minus 40 px, height
            // wrapping the content.
            int width = display.getWidth() - 40;
            int height = display.getHeight();
            Window window = dialog.getWindow();
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
