/*
 * Once the view exists, setUpCamera waits for the ProcessCameraProvider, prefers the back lens,
 * and bindCameraUseCases binds preview, capture and analysis to the view's lifecycle, binding
 * again on every lens switch. Analysis frames run on a single-thread executor; only while mFilter
 * is set are they turned upright, mirrored for the front lens, and posted to the GPUImageView over
 * the preview. A capture writes a JPEG to a random path and reports it through onPictureSuccess.
 * Zoom, flash mode and lens availability go to the host activity, which has to implement
 * CameraCallback, and the flash mode is saved in CameraConfig and restored at each bind.
 */
package com.hd.watermarkcamera.fragments

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hd.watermarkcamera.CameraCallback
import com.hd.watermarkcamera.CameraConfig
import com.hd.watermarkcamera.R
import com.hd.watermarkcamera.databinding.WmcFragmentCameraxBinding
import com.ho.baselib.presentation.activity.BaseFragment
import com.ho.baselib.presentation.ext.setVisible
import com.ho.profilelib.utils.PathUtil
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.GPUImageView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * The CameraX camera: preview, photo capture, flash, zoom, focus and switching lenses. With a
 * filter chosen, the analysed frames are drawn filtered by GPUImage over the plain preview.
 * Events go to the host activity, which is a [CameraCallback].
 */
class CameraFragment : BaseFragment(R.layout.wmc_fragment_camerax) {

    private val binding by viewBinding<WmcFragmentCameraxBinding>()

    /**
     * Cast on every call; this throws if the fragment is detached or the host does not implement
     * CameraCallback.
     */
    private val callback: CameraCallback
        get() = requireActivity() as CameraCallback

    /**
     * Null until the provider is ready, and camera stays null until a bind succeeds, so the public
     * calls return early before that.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    private var imageCapture: ImageCapture? = null
    private var lensFacing = CameraSelector.LENS_FACING_BACK

    /**
     * Written on the main thread and read on the analysis thread.
     */
    @Volatile
    private var mFilter: GPUImageFilter? = null

    /**
     * Created in onViewCreated and shut down in onDestroyView.
     */
    private lateinit var cameraExecutor: ExecutorService

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cameraExecutor = Executors.newSingleThreadExecutor()
        // Crops like the preview so the filtered frame covers the same area.
        binding.viewFinder.setScaleType(GPUImage.ScaleType.CENTER_CROP)
        // Hidden until a filter is set.
        binding.viewFinder.setVisible(false)
        // Posted so that previewHolder is attached and its display rotation can be read at bind
        // time.
        binding.previewHolder.post { setUpCamera() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cameraExecutor.shutdown()
    }

    private fun setUpCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            // The view may be gone by the time the provider is ready.
            if (view == null) return@addListener
            val provider = cameraProviderFuture.get()
            cameraProvider = provider
            val hasBack = provider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)
            val hasFront = provider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
            // Switching is offered only when both lenses exist.
            callback.onCameraSwitchStateChanged(hasBack && hasFront)
            lensFacing = when {
                hasBack -> CameraSelector.LENS_FACING_BACK
                hasFront -> CameraSelector.LENS_FACING_FRONT
                else -> return@addListener
            }
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun bindCameraUseCases() {
        val provider = cameraProvider ?: return
        // 0 when the view has no display yet.
        val rotation = binding.previewHolder.display?.rotation ?: 0
        // All three use cases share one 4:3 selector, so analysed frames match the preview and the
        // photo in shape.
        val resolutionSelector = ResolutionSelector.Builder()
            .setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)
            .build()
        val preview = Preview.Builder()
            .setResolutionSelector(resolutionSelector)
            .setTargetRotation(rotation)
            .build()
        val capture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setResolutionSelector(resolutionSelector)
            .setTargetRotation(rotation)
            .build()
        imageCapture = capture
        val viewFinder = binding.viewFinder
        // Read once per bind; switchCamera rebinds, so the analyzer always sees the current lens.
        val front = lensFacing == CameraSelector.LENS_FACING_FRONT
        val imageAnalyzer = ImageAnalysis.Builder()
            .setResolutionSelector(resolutionSelector)
            .setTargetRotation(rotation)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888)
            .build()
            .also { it.setAnalyzer(cameraExecutor) { image -> drawFiltered(viewFinder, image, front) } }

        // The old use cases and the old camera's zoom observers are removed before the new bind,
        // so only the new camera reports zoom.
        provider.unbindAll()
        camera?.cameraInfo?.zoomState?.removeObservers(viewLifecycleOwner)
        val camera = try {
            // A failure is logged and the method stops there, with no callbacks.
            provider.bindToLifecycle(
                viewLifecycleOwner,
                CameraSelector.Builder().requireLensFacing(lensFacing).build(),
                preview,
                capture,
                imageAnalyzer
            )
        } catch (exc: Exception) {
            Log.e(TAG, "Use case binding failed", exc)
            return
        }
        this.camera = camera
        preview.setSurfaceProvider(binding.previewHolder.surfaceProvider)

        // The starting zoom is reported once, then every change through the observer.
        camera.cameraInfo.zoomState.value?.let {
            callback.onZoomRatioInit(it.maxZoomRatio, it.zoomRatio)
        }
        camera.cameraInfo.zoomState.observe(viewLifecycleOwner) {
            callback.onZoomRatioChanged(it.zoomRatio)
        }
        // -1 means no mode has been saved, which falls back to OFF.
        setFlashMode(CameraConfig.flashMode.takeIf { it != -1 } ?: FLASH_MODE_OFF)
    }

    /**
     * Draws one analysed frame through the filter, turned upright (and mirrored for the front
     * lens) like the preview shows it.
     */
    private fun drawFiltered(viewFinder: GPUImageView, image: ImageProxy, front: Boolean) {
        // use closes the frame on every path, including the early return, which lets the next
        // frame in.
        image.use {
            if (mFilter == null) return
            val frame = it.toBitmap()
            val matrix = Matrix().apply {
                // e.g. a 640x480 frame with rotationDegrees 90 becomes 480x640.
                postRotate(it.imageInfo.rotationDegrees.toFloat())
                // Mirroring comes after the rotation, across the upright image.
                if (front) postScale(-1f, 1f)
            }
            val upright = Bitmap.createBitmap(frame, 0, 0, frame.width, frame.height, matrix, true)
            // The view is updated on the main thread.
            viewFinder.post { viewFinder.setImage(upright) }
        }
    }

    /**
     * Null shows the camera's own preview; a filter shows the filtered frames over it.
     */
    fun setFilter(filter: GPUImageFilter?) {
        mFilter = filter
        // Without a view the filter is only stored, and analysis uses it once frames arrive.
        if (view == null) return
        // A null filter leaves the old one on the view but hides the view.
        filter?.let { binding.viewFinder.filter = it }
        binding.viewFinder.setVisible(filter != null)
    }

    fun takePicture() {
        val capture = imageCapture ?: return
        val file = File(PathUtil.randomJpgFile())
        val metadata = ImageCapture.Metadata().apply {
            // Front-lens photos are saved mirrored, as the preview shows them.
            isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
        }
        val outputOptions = ImageCapture.OutputFileOptions.Builder(file).setMetadata(metadata).build()
        capture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // A result that arrives after the fragment has left is dropped.
                    if (isAdded) callback.onPictureSuccess(file.absolutePath)
                }

                override fun onError(exc: ImageCaptureException) {
                    // Failures are only logged; the activity hears nothing.
                    Log.e(TAG, "Photo capture failed: ${exc.message}", exc)
                }
            })
    }

    fun switchCamera() {
        // Ignored until the provider is ready.
        if (cameraProvider == null) return
        lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK) {
            CameraSelector.LENS_FACING_FRONT
        } else {
            CameraSelector.LENS_FACING_BACK
        }
        bindCameraUseCases()
    }

    /**
     * One of the FLASH_MODE_ values; torch keeps the light on and takes pictures without flash.
     * The mode is remembered for the next start.
     */
    fun setFlashMode(mode: Int) {
        CameraConfig.flashMode = mode
        // ImageCapture gets OFF in torch mode, so the torch alone lights the photo.
        imageCapture?.flashMode = if (mode == FLASH_MODE_TORCH) FLASH_MODE_OFF else mode
        camera?.let {
            // Any mode other than torch turns the torch off; cameras without a flash unit are left
            // untouched.
            if (it.cameraInfo.hasFlashUnit()) it.cameraControl.enableTorch(mode == FLASH_MODE_TORCH)
        }
        // Reported on every call, including the restore at each bind.
        callback.onFlashModeChanged(mode)
    }

    fun setZoomRatio(ratio: Float) {
        camera?.cameraControl?.setZoomRatio(ratio)
    }

    /**
     * Multiplies the zoom by [delta], kept within the camera's range.
     */
    fun zoom(delta: Float) {
        val camera = camera ?: return
        val state = camera.cameraInfo.zoomState.value ?: return
        // e.g. a ratio of 2.0 and a delta of 1.5 ask for 3.0, capped at the camera's maximum.
        camera.cameraControl.setZoomRatio(
            (state.zoomRatio * delta).coerceIn(state.minZoomRatio, state.maxZoomRatio)
        )
    }

    /**
     * Focuses and meters on the preview point ([x], [y] in the preview's pixels).
     */
    fun focus(x: Float, y: Float) {
        val camera = camera ?: return
        // The preview's factory maps view pixels to a point on the sensor.
        val point = binding.previewHolder.meteringPointFactory.createPoint(x, y)
        val action = FocusMeteringAction.Builder(point)
            .setAutoCancelDuration(3, TimeUnit.SECONDS)
            .build()
        val focusView = binding.viewFocus
        focusView.startFocus(x, y)
        val future = camera.cameraControl.startFocusAndMetering(action)
        future.addListener({
            // A failed or cancelled request counts as a failure and turns the ring red.
            val success = try {
                future.get().isFocusSuccessful
            } catch (e: Exception) {
                false
            }
            if (success) focusView.onFocusSuccess() else focusView.onFocusFailed()
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    companion object {
        private const val TAG = "CameraFragment"

        const val FLASH_MODE_AUTO = ImageCapture.FLASH_MODE_AUTO
        const val FLASH_MODE_ON = ImageCapture.FLASH_MODE_ON
        const val FLASH_MODE_OFF = ImageCapture.FLASH_MODE_OFF
        /**
         * Not an ImageCapture value; setFlashMode turns it into OFF for capture and lights the
         * torch instead.
         */
        const val FLASH_MODE_TORCH = 3
    }
}
