/*
 * Binds a ProcessPaymentFragment's payment WebView to the view with that id under the given root.
 * unbind clears the field and throws if it is called twice.
 */
package in.nortavan.ecom.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.nortavan.R;

public class ProcessPaymentFragment_ViewBinding implements Unbinder {
  private ProcessPaymentFragment target;

  public ProcessPaymentFragment_ViewBinding(ProcessPaymentFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or if the view found there is not a WebView.
    target.paymentProcessWebView = Utils.findRequiredViewAsType(source, R.id.webViewPaymentProcess, "field 'paymentProcessWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    ProcessPaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentProcessWebView = null;
  }
}
