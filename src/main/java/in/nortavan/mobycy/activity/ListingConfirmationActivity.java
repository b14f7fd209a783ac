/*
 * Shows a confirmation message passed to it in the intent extra BUNDLE_KEY_DISPLAY_MESSAGE.
 * ButterKnife binds messageTextView after the layout is set. Without the extra, the layout's own
 * text stays.
 */
package in.nortavan.mobycy.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.nortavan.R;

public class ListingConfirmationActivity extends BaseActivity {

    /**
     * Callers put the message under this key when starting the activity.
     */
    public static final String BUNDLE_KEY_DISPLAY_MESSAGE = "display_message";

    @BindView(R.id.textViewMessage)
    TextView messageTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_listing_confirmation);
        // Binding must follow setContentView, or the view lookup finds nothing and fails.
        ButterKnife.bind(this);
        if(getIntent() != null && getIntent().hasExtra(BUNDLE_KEY_DISPLAY_MESSAGE)){
            messageTextView.setText(getIntent().getStringExtra(BUNDLE_KEY_DISPLAY_MESSAGE));
        }
    }
}
