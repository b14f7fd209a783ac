/*
 * Drives a Camera2 preview tied to a lifecycle owner. On start it launches two handler threads,
 * picks the front or back camera along with its preview and YUV frame sizes, and opens the device
 * once the TextureView has a surface. When the device opens, it builds a capture session around
 * the texture surface, plus an ImageReader surface when a YUV listener exists, and sets a
 * repeating preview request. The cameraLock semaphore is held from each open until the device
 * callback answers, and closeCamera waits on it. Stop tears everything down in reverse order, and
 * capturePhoto saves the image currently shown in the TextureView as a JPEG.
 */
package co.quarofen.livenesscheck.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import android.view.TextureView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import co.quarofen.livenesscheck.FileStore
import co.quarofen.livenesscheck.StorageLocation
import java.io.FileOutputStream
import java.util.Collections
import java.util.Comparator
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

/**
 * Construction alone registers this object as a lifecycle observer, so the camera then follows the
 * owner's ON_START and ON_STOP with no further calls.
 */
class Camera2Source(
        private val context: Context,
        private val lifecycleOwner: LifecycleOwner,
        private val textureView: TextureView,
        graphicOverlay: GraphicOverlay,
        private val isBackCamera: Boolean,
        private var frameListener: FrameListener?,
        private val yuvFramesListener: YuvFramesListener?,
        private val errorListener: ErrorListener) : LifecycleObserver {

    /**
     * FrameDispatcher calls this repeatedly on the frame thread. The calls are not tied one to one
     * to camera frames, and they carry no image.
     */
    interface FrameListener {
        fun onFrameAvailable()
    }

    /**
     * Receives each image acquired from the ImageReader on the frame thread, with the sensor
     * orientation in degrees. The reader allows only two acquired images at a time, so the
     * receiver must close each image before more can be acquired.
     */
    interface YuvFramesListener {
        fun onYuvFrameAvailable(image: Image, sensorOrientation: Int)
    }

    // Reposts itself so the listener keeps being called on the frame handler
    private class FrameDispatcher(private val frameListener: FrameListener?, textureView: TextureView, private val handler: Handler) : Runnable {
        /**
         * Each run calls the listener and then queues itself again with no delay. It therefore
         * keeps looping for as long as the frame looper lives, sharing that queue with the
         * ImageReader callbacks.
         */
        override fun run() {
            frameListener?.onFrameAvailable()
            handler.post(this)
        }

    }

    /**
     * Runs the camera device callbacks, the session callbacks and the repeating request. It is
     * recreated with its thread on every ON_START.
     */
    private lateinit var backgroundHandler: Handler
    private lateinit var backgroundThread: HandlerThread
    /**
     * Runs FrameDispatcher and the ImageReader callbacks, off the camera callback thread.
     */
    private lateinit var backgroundFrameHandler: Handler
    private lateinit var backgroundFrameThread: HandlerThread

    /**
     * Chosen in selectCameraOutputs and applied as the texture buffer size. It must be set before
     * a preview session is created.
     */
    private lateinit var previewSize: Size
    private lateinit var imageReader: ImageReader

    /**
     * Stays null until createCameraPreviewSession runs against an open device.
     */
    private var requestBuilder: CaptureRequest.Builder? = null
    /**
     * Assigned only when a session reports onConfigured, and cleared again by closeCaptureSession.
     */
    private var captureSession: CameraCaptureSession? = null
    /**
     * Set in onOpened. It is cleared by closeCamera and by each device callback that ends the
     * device.
     */
    private var cameraDevice: CameraDevice? = null
    private lateinit var cameraId: String
    /**
     * Read from the chosen camera and passed along with every YUV frame.
     */
    private var sensorOrientation = 0

    /**
     * Acquires the next image and hands it to the YUV listener without closing it, so the listener
     * owns the image from then on. This listener is registered only when a YUV listener exists.
     */
    private val imageAvailableListener = ImageReader.OnImageAvailableListener {
        val image = it.acquireNextImage()
        yuvFramesListener?.onYuvFrameAvailable(image, sensorOrientation)
    }

    private val cameraManager: CameraManager
    /**
     * A single permit guards opening and closing. openCameraDevice takes it and
     * deviceStateCallback gives it back, so closeCamera cannot run while an open is still waiting
     * for its answer.
     */
    private val cameraLock = Semaphore(1)
    private val fileStore: FileStore

    init {
        cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val ORIENTATIONS = SparseIntArray()
        ORIENTATIONS.append(Surface.ROTATION_0, 90)
        ORIENTATIONS.append(Surface.ROTATION_90, 0)
        ORIENTATIONS.append(Surface.ROTATION_180, 270)
        ORIENTATIONS.append(Surface.ROTATION_270, 180)
        val DEFAULT_ORIENTATIONS = SparseIntArray()
        DEFAULT_ORIENTATIONS.append(Surface.ROTATION_0, 270)
        DEFAULT_ORIENTATIONS.append(Surface.ROTATION_90, 180)
        DEFAULT_ORIENTATIONS.append(Surface.ROTATION_180, 90)
        DEFAULT_ORIENTATIONS.append(Surface.ROTATION_270, 0)

        fileStore = FileStore(context)
    }

    /**
     * Copies the TextureView's current bitmap instead of running a still capture, so the photo has
     * the on-screen preview's resolution. Any exception, including a failure to create the file,
     * ends in onCaptureFailed with the exception message.
     */
    fun capturePhoto(fileName: String, onCameraCaptureListener: CaptureListener) {
        try {
            val bitmap = textureView.bitmap
            if (bitmap == null) {
                onCameraCaptureListener.onCaptureFailed("No preview frame available")
                return
            }
            val file = fileStore.createFile(fileName, StorageLocation.GALLERY)
            val output = FileOutputStream(file)
            // Written as JPEG at quality 90. The bitmap is recycled only after the write has
            // succeeded.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, output)

            output.flush()
            output.close()
            bitmap.recycle()
            onCameraCaptureListener.onCaptureSucceeded(file.absolutePath)
        } catch (e: Exception) {
            onCameraCaptureListener.onCaptureFailed("Exception: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * CONTROL_MODE_AUTO lets auto-exposure, auto-focus and auto-white-balance follow their own
     * mode keys. A null builder is ignored.
     */
    private fun setControlModeAuto(captureRequestBuilder: CaptureRequest.Builder?) {
        if (captureRequestBuilder != null) captureRequestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO)

    }

    /**
     * On success the answer arrives later through deviceStateCallback on the background handler,
     * and every failure here is reported through errorListener. If selectCameraOutputs found no
     * matching camera, cameraId is still unset. Reading it throws, the RuntimeException branch
     * catches it, and the permit is released first.
     */
    private fun openCameraDevice() {
        val error: String
        var locked = false
        try {
            // The lock is released in deviceStateCallback once the open reports back, or below
            // when openCamera throws, so a second open waits up to 2.5 s for the first one.
            if (!cameraLock.tryAcquire(2500, TimeUnit.MILLISECONDS))
                throw RuntimeException("Time out waiting to lock camera opening.")
            locked = true
            cameraManager.openCamera(cameraId, deviceStateCallback, backgroundHandler)
            return
        } catch (e: CameraAccessException) {
            error = "Camera access exception"
        } catch (e: InterruptedException) {
            error = "Camera error while trying to acquire lock"
        } catch (e: RuntimeException) {
            error = "Camera error while trying to acquire lock"
        }
        // Releases only when this call took the permit, so a wait that timed out never hands back
        // a permit another open still holds.
        if (locked) cameraLock.release()
        errorListener.onError(error)
    }

    private fun closeCaptureSession() {
        if (captureSession != null) captureSession!!.close()
        captureSession = null
    }

    /**
     * Creates fresh threads every time. It must run before any handler is used, and again after
     * each stopBackgroundThreads.
     */
    private fun startBackgroundThreads() {
        backgroundThread = HandlerThread("CameraBackground")
        backgroundThread.start()
        backgroundHandler = Handler(backgroundThread.looper)
        backgroundFrameThread = HandlerThread("CameraBackgroundFrame")
        backgroundFrameThread.start()
        backgroundFrameHandler = Handler(backgroundFrameThread.looper)
    }

    /**
     * Pending work is dropped first, including the self-reposting FrameDispatcher. quitSafely then
     * lets messages that are already due finish before each looper ends.
     */
    private fun stopBackgroundThreads() {
        backgroundHandler.removeCallbacksAndMessages(null)
        backgroundThread.quitSafely()

        backgroundFrameHandler.removeCallbacksAndMessages(null)
        backgroundFrameThread.quitSafely()
    }


    /**
     * Keeps only sizes whose width/height float exactly equals the requested ratio and whose width
     * is under 2000, then returns the one with the largest area. Example for 4:3 with 2560x1920,
     * 1920x1440, 1440x1080 and 1920x1080: 2560x1920 is too wide and 1920x1080 has a different
     * ratio. 1920x1440 wins with an area of 2,764,800 against 1,555,200. The recursion stops
     * because the 9:16 step never recurses.
     */
    private fun chooseLargestSize(choices: Array<Size>, width: Int, height: Int): Size {
        val ratioSurface = width.toFloat() / height
        val bigEnough = ArrayList<Size>()

        for (option in choices) {
            val ratioOption = option.width.toFloat() / option.height
            if (ratioSurface == ratioOption) {
                if (option.width < 2000) bigEnough.add(option)
            }
        }

        // Without a matching size, fall back to 3:4, then 9:16, then the first choice
        return if (bigEnough.size > 0)
            Collections.max(bigEnough, SizeAreaComparator())
        else {
            if (width == 3 && height == 4)
                chooseLargestSize(choices, 9, 16)
            else if (width == 9 && height == 16)
                choices[0]
            else
                chooseLargestSize(choices, 3, 4)
        }
    }

    /**
     * Uses the same ratio filter and fallback chain as chooseLargestSize but has no width cap, and
     * it returns the smallest area. With the example choices above it returns 1440x1080.
     */
    private fun chooseSmallestSize(choices: Array<Size>, width: Int, height: Int): Size {
        val ratioSurface = width.toFloat() / height
        val bigEnough = ArrayList<Size>()
        for (option in choices) {
            val ratioOption = option.width.toFloat() / option.height
            if (ratioSurface == ratioOption) bigEnough.add(option)
        }

        // Without a matching size, fall back to 3:4, then 9:16, then the first choice
        return if (bigEnough.size > 0)
            Collections.min(bigEnough, SizeAreaComparator())
        else {
            if (width == 3 && height == 4)
                chooseSmallestSize(choices, 9, 16)
            else if (width == 9 && height == 16)
                choices[0]
            else
                chooseSmallestSize(choices, 3, 4)
        }
    }

    /**
     * Blocks until any open in flight has been answered by deviceStateCallback, then closes the
     * session before the device. The permit is given back in finally.
     */
    private fun closeCamera() {
        try {
            cameraLock.acquire()
            closeCaptureSession()
            if (cameraDevice != null) cameraDevice!!.close()
            cameraDevice = null
        } catch (e: InterruptedException) {
            errorListener.onError("Camera error while trying to acquire lock")
        } finally {
            cameraLock.release()
        }
    }

    /**
     * Used when the TextureView has no surface yet at ON_START. Camera setup is deferred to this
     * point because the preview session needs that surface.
     */
    private val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            selectCameraOutputs()
            openCameraDevice()
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        }

        // Returning true lets the TextureView release the SurfaceTexture itself.
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            return true
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        }
    }

    /**
     * Every callback here runs on the background handler passed to openCamera.
     */
    private val deviceStateCallback: CameraDevice.StateCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(camera: CameraDevice) {
            cameraLock.release()
            cameraDevice = camera
            createCameraPreviewSession()
        }

        override fun onDisconnected(camera: CameraDevice) {
            // If cameraDevice is not this camera, onOpened never stored it, so the permit taken by
            // openCameraDevice is still held and is returned here.
            if (cameraDevice !== camera) cameraLock.release()
            camera.close()
            cameraDevice = null
        }

        override fun onError(camera: CameraDevice, error: Int) {
            if (cameraDevice !== camera) cameraLock.release()
            camera.close()
            cameraDevice = null
            errorListener.onError("Camer state callback : onError")
        }

        // Also clears the reference after an orderly close.
        override fun onClosed(camera: CameraDevice) {
            super.onClosed(camera)
            cameraDevice = null
        }
    }

    // Registered after the callbacks above so they are set before ON_START can arrive
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Called from onOpened. Any previous session is closed first, since the device serves one
     * session at a time. The texture buffer is sized to previewSize so camera output matches the
     * chosen size. When the ImageReader is present, its surface and the texture surface are
     * targets of the same request, so every repeating frame feeds both.
     */
    private fun createCameraPreviewSession() {
        try {
            closeCaptureSession()
            val texture = textureView.surfaceTexture
            texture?.setDefaultBufferSize(previewSize.width, previewSize.height)
            val surface = Surface(texture)

            requestBuilder = cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            requestBuilder?.addTarget(surface)
            val stateCallback: CameraCaptureSession.StateCallback = object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
                    captureSession = cameraCaptureSession
                    updatePreview()
                }

                override fun onConfigureFailed(cameraCaptureSession: CameraCaptureSession) {
                    errorListener.onError("Camera session configuration failed")
                }
            }
            if (yuvFramesListener != null) {
                requestBuilder?.addTarget(imageReader.surface)
                cameraDevice?.createCaptureSession(listOf(surface, imageReader.surface), stateCallback, backgroundHandler)
                        ?: return
            } else {
                cameraDevice?.createCaptureSession(listOf(surface), stateCallback, backgroundHandler)
                        ?: return
            }
            return
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        // Reached only after one of the caught exceptions.
        errorListener.onError("Camera access exception")
    }

    /**
     * Called from onConfigured. Each configured session starts one more FrameDispatcher on the
     * frame handler. It then sets the repeating preview request on the background handler, with no
     * per-capture callback.
     */
    private fun updatePreview() {
        if (cameraDevice == null) return
        try {
            if (frameListener != null) {
                backgroundFrameHandler.post(FrameDispatcher(
                        frameListener,
                        textureView,
                        backgroundFrameHandler))
            }
            setControlModeAuto(requestBuilder)
            if (captureSession != null) {
                val request = requestBuilder!!.build()
                captureSession!!.setRepeatingRequest(request, null, backgroundHandler)
            }
            return
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        errorListener.onError("Camera access exception")
    }

    /**
     * Threads must start first: selectCameraOutputs registers the reader listener on the frame
     * handler, and openCameraDevice passes the background handler.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun start() {
        startBackgroundThreads()
        if (textureView.isAvailable) {
            selectCameraOutputs()
            openCameraDevice()
        } else
            textureView.surfaceTextureListener = surfaceTextureListener
    }

    /**
     * The camera closes before the ImageReader and the threads. The isInitialized check covers a
     * stop when no reader was ever created.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun stop() {
        closeCamera()
        if (yuvFramesListener != null && ::imageReader.isInitialized) imageReader.close()
        stopBackgroundThreads()
    }

    /**
     * Walks every camera id and sets up each one whose facing matches isBackCamera. When several
     * cameras match, the last one listed wins, overwriting cameraId, previewSize and
     * sensorOrientation. A camera without a stream map or a sensor orientation throws
     * NullPointerException, which is caught and reported as an access exception.
     */
    private fun selectCameraOutputs() {
        try {
            cameraManager.cameraIdList.forEach { id ->
                val characteristics = cameraManager.getCameraCharacteristics(id)
                val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK && isBackCamera) {
                    val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    sensorOrientation = characteristics[CameraCharacteristics.SENSOR_ORIENTATION]!!
                    // The preview takes the largest 4:3 size under 2000 px wide. The YUV reader
                    // takes the smallest 4:3 size from the same list.
                    val largestPreviewSize = chooseLargestSize(map!!.getOutputSizes(SurfaceTexture::class.java), 4, 3)
                    previewSize = largestPreviewSize

                    val smallestFrameSize = chooseSmallestSize(map.getOutputSizes(SurfaceTexture::class.java), 4, 3)
                    if (yuvFramesListener != null) {
                        // Holds at most two YUV_420_888 images, and its callbacks run on the frame
                        // thread.
                        imageReader = ImageReader.newInstance(smallestFrameSize.width, smallestFrameSize.height, ImageFormat.YUV_420_888, 2)
                        imageReader.setOnImageAvailableListener(imageAvailableListener, backgroundFrameHandler)
                    }

                    if (textureView is AutoFitTextureView) {
                        // Passed as height then width, so a 1920x1440 preview sets the view to a
                        // 1440:1920 aspect.
                        textureView.setAspectRatio(previewSize.height, previewSize.width)
                    }
                    cameraId = id
                } else if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT && !isBackCamera) {
                    val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    sensorOrientation = characteristics[CameraCharacteristics.SENSOR_ORIENTATION]!!
                    val largestPreviewSize = chooseLargestSize(map!!.getOutputSizes(SurfaceTexture::class.java), 4, 3)
                    previewSize = largestPreviewSize
                    val smallestFrameSize = chooseSmallestSize(map.getOutputSizes(SurfaceTexture::class.java), 4, 3)
                    if (yuvFramesListener != null) {
                        imageReader = ImageReader.newInstance(smallestFrameSize.width, smallestFrameSize.height, ImageFormat.YUV_420_888, 2)
                        imageReader.setOnImageAvailableListener(imageAvailableListener, backgroundFrameHandler)
                    }
                    if (textureView is AutoFitTextureView) {
                        textureView.setAspectRatio(previewSize.height, previewSize.width)
                    }
                    cameraId = id
                }
            }
            return
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        errorListener.onError("Camera access exception")
    }

    interface CaptureListener {
        fun onCaptureSucceeded(path: String)

        fun onCaptureFailed(description: String)
    }

    interface ErrorListener {
        fun onError(s: String)
    }

    /**
     * Multiplies as Long so large sizes cannot overflow Int, and signum turns the difference into
     * -1, 0 or 1. For example, 1920x1080 against 1280x720 gives 2,073,600 - 921,600, which yields
     * 1.
     */
    class SizeAreaComparator : Comparator<Size> {

        override fun compare(lhs: Size, rhs: Size): Int {
            return java.lang.Long.signum(lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height)
        }
    }

}
