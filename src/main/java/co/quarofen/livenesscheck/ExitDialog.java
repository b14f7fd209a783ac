/*
 * Holds a context and a listener, and each showExitDialog call builds and shows a new AlertDialog
 * with an exit button and a stay button; nothing is kept between calls.
 */
package co.quarofen.livenesscheck;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** Asks whether to leave the liveness check; only a confirmation reaches the listener. */
public class ExitDialog {
    public interface ExitListener {
        void onConfirmExit();
    }

    private final Context context;
    private final ExitListener listener;

    public ExitDialog(Context context, ExitListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void showExitDialog() {
        // The stay button has a null listener, so tapping it only dismisses the dialog.
        new AlertDialog.Builder(context).setMessage(R.string.invoid_exit_message)
                .setPositiveButton(R.string.invoid_exit, (dialog, which) -> listener.onConfirmExit())
                .setNegativeButton(R.string.invoid_stay, null).show();
    }
}
