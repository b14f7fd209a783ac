/*
 * Binds the activity's web view and checkbox fields to their layout views, and clears them again
 * on unbind.
 */
package in.nortavan.mobycy.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;

public class CaptureSignatureActivity_ViewBinding implements Unbinder {
    private CaptureSignatureActivity target;

    public CaptureSignatureActivity_ViewBinding(CaptureSignatureActivity target) {
        // Looks the views up from the activity's decor view, so the content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CaptureSignatureActivity_ViewBinding(CaptureSignatureActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        CaptureSignatureActivity target = this.target;
        // Target is cleared on the first call, so unbinding a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.checkBox = null;
    }
}
