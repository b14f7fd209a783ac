/*
 * Drives a legacy android.hardware.Camera preview that follows the owner's lifecycle. ON_START
 * puts the texture view and overlay back into the root layout and opens the first camera facing
 * the requested way, which also attaches the surface listener. When the texture surface becomes
 * available, configureCamera chooses a preview size, display orientation and focus mode; then the
 * preview starts, and hardware face detection starts where it is supported. Detected faces go to
 * faceBoundListener together with the display orientation, and failures go to cameraErrorListener.
 * takePicture saves the frame currently on screen as a JPEG, and ON_STOP stops and releases the
 * camera.
 */
package co.quarofen.livenesscheck.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import co.quarofen.livenesscheck.FileStore
import co.quarofen.livenesscheck.StorageLocation
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections

class CameraSource(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val isBackCamera: Boolean,
    private val autoFitTextureView: AutoFitTextureView,
    private val graphicOverlay: GraphicOverlay,
    private val rootLayout: ViewGroup,
    private val faceBoundListener: FaceBoundListener,
    private val cameraErrorListener: CameraErrorListener
    ) : LifecycleObserver{

    /**
     * Null before ON_START, after ON_STOP, or when no matching camera opened; the surface callback
     * returns early while it is null.
     */
    private var camera : Camera? = null

    private var cameraId = 0
    /**
     * Copy of the opened camera's parameters; changes made in configureCamera reach the device
     * only when this copy is assigned back at the end of that method.
     */
    private var parameters : Camera.Parameters? = null

    /**
     * Assigned in configureCamera, which the surface callback runs before it reads the size;
     * reading it before any assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var previewSize : Camera.Size
    /**
     * One of 0, 90, 180 or 270 degrees, computed in configureCamera and passed with every face
     * callback.
     */
    private var displayOrientation = 0

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private val fileManager = FileStore(context)

    private val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            val camera = camera ?: return
            try {
                configureCamera()

                autoFitTextureView.surfaceTexture?.setDefaultBufferSize(previewSize.width, previewSize.height)

                camera.setPreviewTexture(autoFitTextureView.surfaceTexture)
                camera.startPreview()
                if (parameters?.maxNumDetectedFaces ?: 0 > 0) {
                    camera.startFaceDetection()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                cameraErrorListener.onCameraError(e.message ?: "IO exception: message null")
            }
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

        }

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            return true
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

        }
    }

    /**
     * Reports a face only when exactly one is detected and its score, on the camera's 1 to 100
     * scale, exceeds 50; zero faces, several faces or a low score all report null.
     */
    private val faceDetectionListener = Camera.FaceDetectionListener { faces, _ ->
        if (faces != null && faces.size == 1) {
            val face = faces[0]
            if (face.score > 50) {
                faceBoundListener.onFaceDetected(face, displayOrientation)
            } else {
                faceBoundListener.onFaceDetected(null, displayOrientation)
            }
        } else {
            faceBoundListener.onFaceDetected(null, displayOrientation)
        }
    }


    /*
    * Orders camera sizes by their area.
    * */
    class CompareSizesByArea: Comparator<Camera.Size> {
        override fun compare(lhs: Camera.Size, rhs: Camera.Size): Int {
            // Areas are multiplied as Long so large sizes cannot overflow Int, and signum reduces
            // the difference to -1, 0 or 1.
            return java.lang.Long.signum(lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height)
        }
    }

    /**
     * Keeps sizes whose width/height ratio equals maxWidth/maxHeight exactly as floats and whose
     * width is under 2000, then returns the largest by area. If none match, it falls back in a
     * fixed chain: configureCamera's 4:3 request goes on to 3:4, then 9:16, and after 9:16 it
     * returns the first listed size.
     */
    private fun chooseOptimalSize(choices: List<Camera.Size>, maxWidth: Int, maxHeight: Int): Camera.Size {
        val saneAspectRatio = choices.filter { size ->
            size.width.toFloat() / size.height == maxWidth.toFloat() / maxHeight && size.width < 2000
        }
        if (saneAspectRatio.isNotEmpty()) {
            return Collections.max(saneAspectRatio, CompareSizesByArea())
        } else {
            if (maxWidth == 3 && maxHeight == 4) {
                return chooseOptimalSize(choices, 9, 16)
            } else if (maxWidth == 9 && maxHeight == 16) {
                return choices[0]
            } else {
                return chooseOptimalSize(choices, 3, 4)
            }
        }
    }

    private fun setAutoFocus() {
        if (parameters?.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_AUTO) == true) {
            parameters?.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
        }
    }

    private fun openCamera(): Camera? {
        try {
            var curCam: Camera? = null
            val cameraInfo = Camera.CameraInfo()
            val cameraCount = Camera.getNumberOfCameras()

            // Opens the first camera whose facing matches isBackCamera; if none matches, the loop
            // ends and null is returned without an error callback.
            for (index in 0 until cameraCount) {
                Camera.getCameraInfo(index, cameraInfo)
                if (isBackCamera && cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    curCam = Camera.open(index)
                    parameters = curCam?.parameters
                    cameraId = index
                    // The surface listener is attached only once a camera has opened.
                    autoFitTextureView.surfaceTextureListener = surfaceTextureListener
                    return curCam
                } else if (!isBackCamera && cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    curCam = Camera.open(index)
                    parameters = curCam?.parameters
                    cameraId = index
                    autoFitTextureView.surfaceTextureListener = surfaceTextureListener
                    return curCam
                }
            }

            return curCam
        } catch (e: Exception) {
            e.printStackTrace()
            cameraErrorListener.onCameraError("Error opening camera")
            return null
        }
    }

    fun configureCamera() {
        val wManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val choices = parameters?.supportedPreviewSizes
        previewSize = chooseOptimalSize(choices!!, 4, 3)


        val info: Camera.CameraInfo = Camera.CameraInfo()

        Camera.getCameraInfo(cameraId, info)

        val rotation = wManager.defaultDisplay.rotation
        var degrees = 0
        when (rotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
        }
        var result: Int

        // The front-camera sum is negated to offset its mirrored preview; for example, sensor
        // orientation 270 at rotation 0 gives 270, then (360 - 270) % 360 = 90. A back camera
        // subtracts instead: sensor 90 at display rotation 90 gives (90 - 90 + 360) % 360 = 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360
            result = (360 - result) % 360
        } else {
            result = (info.orientation - degrees + 360) % 360
        }

        displayOrientation = result % 360
        camera?.setDisplayOrientation(displayOrientation)

        parameters?.setPreviewSize(previewSize.width, previewSize.height)

        // Without hardware face detection, the listener is told so here and no face detection
        // listener is installed.
        if (parameters?.maxNumDetectedFaces ?: 0 > 0) {
            camera?.setFaceDetectionListener(faceDetectionListener)
        } else {
            faceBoundListener.onFaceDetectionUnavailable()
        }

        // Width and height are passed swapped to both the overlay and the texture view's aspect
        // ratio.
        graphicOverlay.setPreviewWidth(previewSize.height)
        graphicOverlay.setPreviewHeight(previewSize.width)
        autoFitTextureView.setAspectRatio(previewSize.height, previewSize.width)

        setAutoFocus()
        // Writes the preview size and focus mode back to the device; until this line they exist
        // only in the parameters copy.
        camera?.parameters = parameters
    }

    /**
     * Saves the frame the texture view currently shows rather than a separate camera picture, as a
     * JPEG at quality 90, and then recycles the bitmap. Any exception, including a null bitmap,
     * ends in onPhotoCaptureFailed.
     */
    fun takePicture(fileName: String, onCameraCaptureListener: PhotoCaptureListener) {
        try {
            val file = fileManager.createFile(fileName, StorageLocation.PHOTO)
            val btFile = autoFitTextureView.bitmap!!

            FileOutputStream(file).use { fos ->
                btFile.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                fos.flush()
            }
            btFile.recycle()

            onCameraCaptureListener.onPhotoCaptured(file.absolutePath)
        } catch (e: Exception) {
            onCameraCaptureListener.onPhotoCaptureFailed("Exception: ${e.message}")
            e.printStackTrace()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {
        // Removing each view before adding it stops a repeated ON_START from adding it twice, and
        // adding the texture view first keeps the overlay drawn above it.
        rootLayout.removeView(graphicOverlay)
        rootLayout.removeView(autoFitTextureView)

        rootLayout.addView(autoFitTextureView)
        rootLayout.addView(graphicOverlay)

        camera = openCamera()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        // Face detection and preview are stopped before release. A RuntimeException from these
        // calls is only logged, and camera is cleared either way so later surface callbacks return
        // early.
        try {
            camera?.stopFaceDetection()
            camera?.stopPreview()
            camera?.release()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }

        camera = null
    }

    interface CameraErrorListener {
        fun onCameraError(errorMessage: String)
    }

    interface FaceBoundListener {
        fun onFaceDetected(face: Camera.Face?, screenOrientation: Int)
        fun onFaceDetectionUnavailable()
    }

    interface PhotoCaptureListener {
        fun onPhotoCaptured(photoPath: String)
        fun onPhotoCaptureFailed(errorMessage: String)
    }
}
