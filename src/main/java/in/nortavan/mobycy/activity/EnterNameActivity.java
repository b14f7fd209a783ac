/*
 * Asks for a name, prefilled from MobycyApplication, and moves on to EnterEmailActivity. onCreate
 * loads LoginData from shared preferences, and the next button stores the validated name in that
 * object before navigating. Skip navigates without checking or changing anything. No request is
 * made here, so the result callback is empty and the error listener only toasts the validation
 * message.
 */
package in.nortavan.mobycy.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import in.nortavan.mobycy.MobycyApplication;
import in.nortavan.mobycy.R;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.rest.CommonResponse;
import in.nortavan.utils.NortavanUtils;

public class EnterNameActivity extends AppCompatActivity implements View.OnClickListener, VolleyResultCallBack {

    private LoginData loginData;

    /**
     * Passes loginData as the "DATA" extra, so its class must be Parcelable or Serializable for
     * putExtra to accept it. Finishing here means back does not return to this screen.
     */
    private void navigateToEmail() {

        Intent intent = new Intent(EnterNameActivity.this, EnterEmailActivity.class);
        intent.putExtra("DATA", loginData);
        startActivity(intent);
        finish();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.skipLL:

                navigateToEmail();

                break;

            case R.id.nextButton:

                String name = ((EditText)findViewById(R.id.nameET)).getText().toString();
                // An empty name shows a toast and returns, which skips both navigation and hiding
                // the keyboard.
                if (TextUtils.isEmpty(name)) {
                    onVolleyErrorListener(getString(R.string.enter_name));
                    return;
                }

                // Only the in-memory object changes here, and nothing is written back to shared
                // preferences.
                loginData.setName(name);
                navigateToEmail();

                break;
        }

        // After skip or next this runs even though the activity has already been told to finish.
        NortavanUtils.getInstance().hideKeyboard(EnterNameActivity.this, v);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_name);

        loginData  = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(this, Constants.LOGIN_DATA, LoginData.class);

        (findViewById(R.id.nextButton)).setOnClickListener(this);
        (findViewById(R.id.skipLL)).setOnClickListener(this);

        EditText nameET = (EditText) findViewById(R.id.nameET);
        // Null or empty values become "" so setText never gets null, and the cursor is then placed
        // at the end.
        nameET.setText(TextUtils.isEmpty(MobycyApplication.getInstance().getName()) ? "" :MobycyApplication.getInstance().getName());
        nameET.setSelection(nameET.getText().toString().length());
    }

    @Override
    public void onVolleyErrorListener(Object object) {
        if(object instanceof  String){
            Toast.makeText(this, object.toString(), Toast.LENGTH_SHORT).show();
        }else if(object instanceof CommonResponse){
            onVolleyErrorListener(((CommonResponse)object).getMessage());
        }
    }

    /**
     * Nothing is requested from this screen, so no result is expected.
     */
    @Override
    public void onVolleyResultListener(Object object, String tag) {

    }
}
