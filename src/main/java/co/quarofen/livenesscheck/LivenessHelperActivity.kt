/*
 * Acts as an entry gate: it takes the `a_key` extra, makes sure camera permission is granted, and
 * asks LivenessHelperViewModel to authorize that key. The view model's authStatusLiveData then
 * drives the screen. On AUTHORIZED it starts AuthStarter once. On NOT_AUTHORIZED or ERROR it
 * finishes with result code 113. When a request-code-51 result comes back, it pairs the selfie
 * path from shared preferences with the parcelled LivenessApiResponse and returns both as a
 * LivenessResponse. blockBackButton and livenessLaunched are shared between the observer and the
 * lifecycle callbacks.
 */
package co.quarofen.livenesscheck

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

/**
 * Helper Activity that checks the authorization and the camera permission, starts the liveness
 * check and returns its result to the caller.
 */
class LivenessHelperActivity : AppCompatActivity() {

    /**
     * Scoped to this activity, so it outlives rotation and re-delivers the last auth status to the
     * new observer.
     */
    private lateinit var photoHelperViewModel: LivenessHelperViewModel
    private lateinit var authKey: String
    /**
     * Starts true, so Back does nothing until a final auth status arrives. STARTED sets it to true
     * again.
     */
    private var blockBackButton = true
    /**
     * Saved in onSaveInstanceState and restored in onCreate. Without it, the re-delivered
     * AUTHORIZED status after recreation would start AuthStarter a second time.
     */
    private var livenessLaunched = false
    private lateinit var progressBar: ProgressBar
    private lateinit var textView: TextView

    private fun hideLoading() {
        progressBar.visibility = View.INVISIBLE
        textView.visibility = View.INVISIBLE
    }

    private fun isPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * Wraps the base context in the saved locale before the activity is built, so getString
     * returns text in that language.
     */
    override fun attachBaseContext(newBase: Context) {
        val locale = LanguagePrefs.getSavedLocale(newBase)
        val context = LocaleContextWrapper.wrap(newBase, locale)
        super.attachBaseContext(context)
    }

    // Returns the liveness result of request code 51 to the caller and closes this activity.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 51) {
            if (resultCode == RESULT_OK) {
                // Reads the same preferences file and key that ViewCapturedSelfieImageActivity
                // writes when Continue is tapped. The value is null if nothing was stored.
                val sharedPreferences =  getSharedPreferences("selfie_shared_pref", Context.MODE_PRIVATE)
                val photoPath = sharedPreferences.getString("selfie_photo_key", null)

                // Uses the same `liveness_result` key under which ViewCapturedSelfieImageActivity
                // places its LivenessApiResponse.
                val livenessApiResponse = data!!.getParcelableExtra<LivenessApiResponse>("liveness_result")

                val livenessResponse = LivenessResponse(photoPath, livenessApiResponse)

                // Prepare result intent data
                val intentData = Intent()
                intentData.putExtra("liveness_result", livenessResponse)
                setResult(RESULT_OK, intentData)
            } else {
                setResult(RESULT_CANCELED)
            }
            // Every result for request code 51 closes this screen, whether it succeeded or not.
            // Other request codes are ignored here.
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_LIVENESS_LAUNCHED, livenessLaunched)
    }

    // Back is ignored while the authorization is in progress.
    override fun onBackPressed() {
        if (!blockBackButton) {
            super.onBackPressed()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is requested on every Android version except 8.0 (API 26).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.activity_liveness_helper)

        // The caller must supply `a_key`. If it is missing, the !! throws and onCreate fails.
        authKey = intent.getStringExtra("a_key")!!
        // A fresh start has no saved state, so this is false.
        livenessLaunched = savedInstanceState?.getBoolean(KEY_LIVENESS_LAUNCHED, false) ?: false

        progressBar = findViewById(R.id.progress_bar)
        textView = findViewById(R.id.textView)

        // The observer is registered before verification starts, so the first status change is not
        // missed.
        photoHelperViewModel = ViewModelProviders.of(this).get(LivenessHelperViewModel::class.java)
        photoHelperViewModel.authStatusLiveData.observe(this, object : Observer<AuthStatus> {
            override fun onChanged(authStatus: AuthStatus?) {
                if (authStatus != null) {
                    when (authStatus) {
                        AuthStatus.AUTHORIZED -> {
                            hideLoading()
                            blockBackButton = false
                            // This guard makes AuthStarter run only once per activity, including
                            // across recreation.
                            if (!livenessLaunched) {
                                livenessLaunched = true
                                AuthStarter.create(this@LivenessHelperActivity, authKey).start()
                            }
                        }
                        AuthStatus.NOT_AUTHORIZED -> {
                            hideLoading()
                            blockBackButton = false
                            Toast.makeText(this@LivenessHelperActivity, getString(R.string.invoid_not_authorized), Toast.LENGTH_SHORT)
                                .show()

                            val intent = Intent()
                            // The caller tells the two failures apart by this extra: 1 means not
                            // authorized and 3 means error. Both use result code 113.
                            intent.putExtra("authorization_result", 1)
                            setResult(113, intent)
                            finish()
                        }
                        AuthStatus.ERROR -> {
                            hideLoading()
                            blockBackButton = false
                            Toast.makeText(this@LivenessHelperActivity, getString(R.string.invoid_error), Toast.LENGTH_SHORT)
                                .show()

                            val intent = Intent()
                            intent.putExtra("authorization_result", 3)
                            setResult(113, intent)
                            finish()
                        }
                        // Back stays blocked while authorization is running.
                        AuthStatus.STARTED -> {
                            blockBackButton = true
                        }
                        else -> {
                        }
                    }
                }
            }
        })

        // Check for permission
        if (isPermissionGranted()) {
            // If permission is already held, verification starts now. Otherwise it starts in
            // onRequestPermissionsResult once the user grants it.
            photoHelperViewModel.startVerification(authKey)
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(android.Manifest.permission.CAMERA),
                CAMERA_PERMISSION_CODE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_PERMISSION_CODE) {
            // An interrupted permission request delivers an empty array. That case is handled the
            // same as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                photoHelperViewModel.startVerification(authKey)
            } else {
                // Permission Denied
                Toast.makeText(this, getString(R.string.invoid_camera_permission_denied), Toast.LENGTH_SHORT)
                    .show()
                // Finishes without calling setResult, so the caller receives RESULT_CANCELED.
                finish()
            }
        }
    }

    companion object {
        /**
         * Request code for the camera permission. It is matched in onRequestPermissionsResult.
         */
        const val CAMERA_PERMISSION_CODE = 11
        private const val KEY_LIVENESS_LAUNCHED = "liveness_launched"
    }
}
