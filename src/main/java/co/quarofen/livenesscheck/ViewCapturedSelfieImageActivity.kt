/*
 * Shows the selfie stored at `image_path_key` and offers two paths. Cancel reopens the selfie
 * camera screen. Continue uploads the photo through LivenessViewModel. The view model's state
 * drives the UI: a loading dialog while the request runs, a snackbar on timeout, no internet or
 * other errors, and on success the JSON response is parsed and returned with RESULT_OK. The auth
 * key, authenticator and recapture flag arrive as extras and are passed on unchanged to a retake.
 * onCreate registers all of this, then finishes at once unless the authenticator extra has the
 * expected class name.
 */
package co.quarofen.livenesscheck

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import co.quarofen.livenesscheck.camera.CameraStatus
import com.google.android.material.snackbar.Snackbar
import com.google.gson.GsonBuilder
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Activity to view the captured image. There is option to go back and try to capture image again or
 * submit the captured image for the liveness check.
 */
class ViewCapturedSelfieImageActivity : AppCompatActivity() {

    /**
     * Passed through both to the retake intent and to the success result.
     */
    private var recapturePhoto = false

    /**
     * Read from the `abcdddd` extra. It is only checked by class name and forwarded on a retake.
     */
    private var authenticator: Parcelable? = null

    /**
     * Decides whether Cancel opens SelfieActivityOld or SelfieActivity.
     */
    private var oldFlow = false

    private var authKey: String? = null

    private var loadingDialog: AlertDialog? = null
    /**
     * Never changes here, so the success result always carries 1 as `selfie_processing`.
     */
    private var selfieProcessing = 1

    /**
     * The dialog is built once and then reused. It cannot be cancelled, so the user cannot dismiss
     * it while the upload runs. Calling it again while it is showing does nothing.
     */
    private fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = AlertDialog.Builder(this)
                .setCancelable(false)
                .setView(R.layout.invoid_loading_dialog)
                .create()
            loadingDialog?.show()
            // The transparent background is set after show() so it applies to the dialog's window.
            loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } else if (!loadingDialog!!.isShowing) {
            loadingDialog?.show()
        }
    }

    private fun hideLoading() {
        // Dismiss keeps the instance, so the next showLoading shows the same dialog again.
        loadingDialog?.dismiss()
    }

    override fun attachBaseContext(newBase: Context) {
        val locale = LanguagePrefs.getSavedLocale(newBase)
        val context = LocaleContextWrapper.wrap(newBase, locale)
        super.attachBaseContext(context)
    }

    private fun showSnackBar(view: View, message: String) {
        val snackBar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
        snackBar.show()
    }

    companion object {
        private const val TAG = "ViewCapturedSelfieImageActivity"
    }

    /**
     * Back requires confirmation. Only onConfirmExit performs the default back action.
     */
    override fun onBackPressed() {
        ExitDialog(this, object : ExitDialog.ExitListener {
            override fun onConfirmExit() {
                super@ViewCapturedSelfieImageActivity.onBackPressed()
            }
        })
            .showExitDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_view_captured_selfie_image_new)

        val imagePath = intent.getStringExtra("image_path_key")
        intent.getIntExtra("clicked_image", 0)

        recapturePhoto = intent.getBooleanExtra("recapture_photo", false)

        authenticator = intent.getParcelableExtra("abcdddd")
        authKey = intent.getStringExtra("auth_key")
        oldFlow = intent.getBooleanExtra("old_c", false)

        // This is the preferences file that LivenessHelperActivity reads the selfie path from.
        val sharedPreferences =  getSharedPreferences("selfie_shared_pref", Context.MODE_PRIVATE)

        val imageView = findViewById<ImageView>(R.id.imageView)

        // UI Components
        val cancelImageButton = findViewById<ImageButton>(R.id.cancel_image_button)

        val continueImageButton = findViewById<ImageButton>(R.id.continue_image_button)

        // Register Cancel Button listener
        cancelImageButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

                val intent: Intent
                if (oldFlow) {
                    intent = Intent(
                        this@ViewCapturedSelfieImageActivity,
                        SelfieActivityOld::class.java
                    )
                } else {
                    intent = Intent(this@ViewCapturedSelfieImageActivity, SelfieActivity::class.java)
                }
                intent.putExtra("abcdddd", authenticator)
                intent.putExtra("recapture_photo", recapturePhoto)
                intent.putExtra("auth_key", authKey)
                // FORWARD_RESULT makes the new selfie screen reply to whoever started this
                // activity. The result therefore still reaches the original caller after finish().
                intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                startActivity(intent)
                finish()
            }
        })

        val viewModel = ViewModelProviders.of(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(LivenessViewModel::class.java)

        viewModel.state.observe(this, object : Observer<CameraStatus?> {
            override fun onChanged(cameraStatus: CameraStatus?) {
                if (cameraStatus != null) {
                    when (cameraStatus) {
                        CameraStatus.STARTED -> {
                            showLoading()
                        }

                        CameraStatus.TIMEOUT -> {
                            hideLoading()
                            showSnackBar(
                                continueImageButton,
                                getString(R.string.invoid_timeout_try_again)
                            )
                        }

                        CameraStatus.NO_INTERNET -> {
                            hideLoading()
                            showSnackBar(
                                continueImageButton,
                                getString(R.string.invoid_check_internet_connection)
                            )
                        }

                        CameraStatus.OTHER_ERROR -> {
                            hideLoading()
                            showSnackBar(
                                continueImageButton,
                                getString(R.string.invoid_error_try_again)
                            )
                        }

                        CameraStatus.SUCCESSFUL -> {
                            hideLoading()

                            // Uses DoubleTypeAdapter for boxed Double values, which covers the
                            // nullable probability field.
                            val gson = GsonBuilder()
                                .registerTypeAdapter(Double::class.javaObjectType, DoubleTypeAdapter())
                                .create()

                            // Parses the raw response text that the view model kept from the
                            // finished request.
                            val livenessApiResponse = gson.fromJson(viewModel.livenessApiResponseString,
                                LivenessApiResponse::class.java)

                            val intentData = Intent()
                            intentData.putExtra("recapture_photo", recapturePhoto)
                            intentData.putExtra("selfie_processing", selfieProcessing)
                            // LivenessHelperActivity reads this result under the same key.
                            intentData.putExtra("liveness_result", livenessApiResponse)

                            setResult(RESULT_OK, intentData)
                            finish()
                        }

                        else -> {
                        }
                    }
                }
            }
        })

            // Register Continue Button listener
        continueImageButton.setOnClickListener { v ->
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            // The path is stored before the upload, so LivenessHelperActivity can pair it with the
            // result later. apply() writes it asynchronously.
            sharedPreferences.edit().putString("selfie_photo_key", imagePath).apply()

            // Requires the `image_path_key` extra; a null path throws here.
            val f =  File(imagePath!!)

            // The file goes as a multipart form field named "image". It keeps its file name and
            // uses the generic octet-stream type.
            val filePart =  MultipartBody.Part.createFormData(
                "image",
                f.name,
                RequestBody.create(MediaType.parse("application/octet-stream"), f)
            )

            // Requires the `auth_key` extra; a null key throws here. The outcome arrives later
            // through the state observer above.
            viewModel.startLivenessCheck(authKey!!, filePart)
        }


        // Loading bitmap image into ImageView
        imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath))

        // Only continue when started with the expected authenticator
        if (authenticator != null && authenticator?.javaClass?.name == "co.quarofen.livenesscheck.Authenticator") {
            return
        }
        // Reached when the authenticator is null or of any other class. The activity closes
        // without a result, so the caller sees RESULT_CANCELED.
        Log.e(TAG, "onCreate: not allowed!")
        finish()
    }
}
