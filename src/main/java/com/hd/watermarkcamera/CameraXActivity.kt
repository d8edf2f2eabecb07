/*
 * Runs the watermark camera screen: CameraFragment fills camera_container, and a taken or picked
 * photo switches to a preview fragment, with isPreview and currentFile holding that mode. A chosen
 * filter becomes a lookup bitmap and an intensity, and newFilter builds a separate GPUImage filter
 * for each of the camera and the preview. A template chosen in WatermarkDialog arrives through
 * onWatermarkSelected; its settings dialog either edits the template itself or fills the extra
 * time, date, location and notes lines. The ViewModel supplies templates, place, weather, font and
 * save results through LiveData. The companion's static fields are read when saving, when a result
 * arrives and on exit.
 */
package com.hd.watermarkcamera

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hd.watermarkcamera.camera.CameraViewTouchListener
import com.hd.watermarkcamera.data.network.response.FilterBean
import com.hd.watermarkcamera.data.network.response.WaterMark
import com.hd.watermarkcamera.databinding.WmcActivityCameraxBinding
import com.hd.watermarkcamera.databinding.WmcLayoutWatermarkTipBinding
import com.hd.watermarkcamera.dialog.WatermarkDialog
import com.hd.watermarkcamera.dialog.WatermarkSelectListener
import com.hd.watermarkcamera.dialog.WatermarkSettingDialog
import com.hd.watermarkcamera.fragments.CameraFragment
import com.hd.watermarkcamera.utils.UI
import com.hd.watermarkcamera.widget.watermark.DateUtil
import com.ho.baselib.delegate.Preference
import com.ho.baselib.presentation.activity.BaseActivity
import com.ho.baselib.presentation.ext.onClick
import com.ho.baselib.presentation.ext.setVisible
import com.ho.baselib.presentation.ext.toast
import com.ho.baselib.presentation.ext.visible
import com.ho.profilelib.ext.checkWriteImageMedia
import com.ho.profilelib.ext.getBitmap
import com.ho.profilelib.ext.takeSinglePhoto
import com.ho.profilelib.presentation.dialog.SuccessDialog
import com.ho.profilelib.utils.PathUtil
import java.io.File
import java.util.Locale
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter

/**
 * The delay, in milliseconds, between onResume and hiding the system bars.
 */
internal const val IMMERSIVE_FLAG_TIMEOUT = 50L

/**
 * 水印相机: the camera (or a picked photo) with a watermark template over it, filters, and saving
 * the picture with both applied.
 */
class CameraXActivity : BaseActivity(R.layout.wmc_activity_camerax), CameraCallback,
    WatermarkSelectListener {

    /**
     * BIND binds the content view that is already set rather than inflating a new one.
     */
    val binding: WmcActivityCameraxBinding by viewBinding(CreateMethod.BIND)

    /**
     * Built through its factory on first use and scoped to this activity, so it outlives
     * configuration changes.
     */
    val mViewModel: WatermarkViewModel by lazy {
        ViewModelProvider(this, WatermarkViewModelFactory()).get(WatermarkViewModel::class.java)
    }

    /**
     * The device rotation snapped to 0, 90, 180 or 270, kept by OrientationListener.
     */
    var mCurrentRotation: Int = 0

    /**
     * True while a taken or picked photo is shown instead of the camera.
     */
    var isPreview: Boolean = false
        private set

    /**
     * The photo being previewed and saved.
     */
    var currentFile: String? = null

    private val mHandler by lazy(MainHandlerProvider)
    private val mPreviewFragment by lazy(PreviewFragmentProvider)
    private val mFiltersDialog by lazy(FilterDialogProvider)
    /**
     * One instance for the activity's life; every flash, zoom, focus and capture call goes to it.
     */
    private val mCameraFragment by lazy { CameraFragment() }
    private val mWatermarkDialog by lazy {
        WatermarkDialog().apply {
            dialogDisplayListener = WatermarkOffsetAction(this@CameraXActivity)
            requestData = WatermarkRefreshAction(this@CameraXActivity)
            onEditWatermark = WatermarkSelectAction(this@CameraXActivity)
        }
    }
    /**
     * Only listens between onResume and onPause.
     */
    private val mOrientationListener by lazy { OrientationListener(this) }

    /**
     * The template on screen, or null after onClear; its id is compared so that choosing the same
     * template again does nothing.
     */
    private var mWaterMark: WaterMark? = null
    /**
     * The lookup image of the chosen filter; null means no filter.
     */
    private var mFilterBitmap: Bitmap? = null
    /**
     * Passed to GPUImageLookupFilter; starts at 1f, the full effect.
     */
    private var mFilterIntensity = 1f

    /**
     * Kept in a field so onPause can remove exactly this pending runnable.
     */
    private val mHideSystemUI = Runnable { UI.hideSystemUI(window, binding.root) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeFragment(R.id.camera_container, mCameraFragment)
        initCameraControls()
        initPreviewControls()
        initObservers()
        initExtras()
        // Back closes the filter panel first, then leaves the preview, and only from the bare
        // camera exits, which also fires sCancelAction.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when {
                    binding.flFilter.visible -> showFilters(false)
                    isPreview -> previewPicture(false)
                    else -> exit()
                }
            }
        })
        mViewModel.getBasicInfo()
    }

    override fun onResume() {
        super.onResume()
        // Hiding the bars right away can be undone by the window still settling, so it waits a
        // moment.
        mHandler.postDelayed(mHideSystemUI, IMMERSIVE_FLAG_TIMEOUT)
        mOrientationListener.enable()
    }

    override fun onPause() {
        super.onPause()
        // Drops a pending hide when the activity pauses within the delay.
        mHandler.removeCallbacks(mHideSystemUI)
        mOrientationListener.disable()
    }

    private fun initCameraControls() {
        binding.ibExit.onClick { exit() }
        // The filter panel and the zoom scale both start hidden.
        binding.flFilter.setVisible(false)
        binding.cameraScaleView.setVisible(false)
        // Does nothing until a template has been chosen.
        binding.watermarkView.onClick { mWaterMark?.let { toWatermarkSettings(it) } }
        // Toggles the row of flash choices; choosing one hides it again through
        // onFlashModeChanged.
        binding.ibCurrentMode.onClick { binding.llChoice.setVisible(!binding.llChoice.visible) }
        binding.ibFlashAuto.onClick { mCameraFragment.setFlashMode(CameraFragment.FLASH_MODE_AUTO) }
        binding.ibFlashOn.onClick { mCameraFragment.setFlashMode(CameraFragment.FLASH_MODE_ON) }
        binding.ibFlashOff.onClick { mCameraFragment.setFlashMode(CameraFragment.FLASH_MODE_OFF) }
        binding.ibFlashTorch.onClick { mCameraFragment.setFlashMode(CameraFragment.FLASH_MODE_TORCH) }

        binding.uiLayout.cameraCaptureButton.onClick { mCameraFragment.takePicture() }
        binding.uiLayout.btnSwitch.onClick { mCameraFragment.switchCamera() }
        binding.uiLayout.btnAlbum.onClick { pickPicture() }
        binding.uiLayout.btnFilter.onClick { showFilters(true) }
        binding.uiLayout.btnWatermark.onClick { showWatermarkDialog() }

        binding.tvScale.onClick {
            binding.cameraScaleView.setVisible(!binding.cameraScaleView.visible)
        }
        // A drag on the scale sets the zoom directly; the camera then reports the new ratio back
        // through onZoomRatioChanged.
        binding.cameraScaleView.onScaleChangeFromUser = { mCameraFragment.setZoomRatio(it) }

        // A tap hides the flash row and focuses, and a pinch zooms; both camera actions are
        // ignored while a photo is previewed. Double taps, long presses and flings do nothing.
        binding.touchLayout.setOnTouchListener(CameraViewTouchListener(this).apply {
            setCustomTouchListener(object : CameraViewTouchListener.CustomTouchListener {
                override fun click(x: Float, y: Float) {
                    binding.llChoice.setVisible(false)
                    if (!isPreview) mCameraFragment.focus(x, y)
                }

                override fun doubleClick(x: Float, y: Float) {
                }

                override fun longClick(x: Float, y: Float) {
                }

                override fun zoom(delta: Float) {
                    if (!isPreview) mCameraFragment.zoom(delta)
                }

                override fun onHorizontalFling(left: Boolean) {
                }
            })
        })
    }

    private fun initPreviewControls() {
        binding.saveLayout.btnCamera.onClick { previewPicture(false) }
        binding.saveLayout.btnRepick.onClick { pickPicture() }
        binding.saveLayout.btnSaveFilter.onClick { showFilters(true) }
        binding.saveLayout.btnSaveWatermark.onClick { showWatermarkDialog() }
        binding.btnSave.onClick {
            // Asks for write permission first, then saves into sOutFile or, when that is null, the
            // image cache folder.
            checkWriteImageMedia(block = SaveResultAction(this, sOutFile ?: PathUtil.getImageCacheDir()))
        }

        mFiltersDialog.onFilterSelected = { filter -> selectFilter(filter) }
        // Any intensity change rebuilds the filters for the camera and the preview.
        mFiltersDialog.onIntensityChanged = {
            mFilterIntensity = it
            applyFilter()
        }
        // In preview there is nothing to capture, so the panel's capture button only closes the
        // panel.
        mFiltersDialog.onTakePicture = {
            if (isPreview) showFilters(false) else mCameraFragment.takePicture()
        }
        mFiltersDialog.onClose = { showFilters(false) }
    }

    private fun initObservers() {
        // The template list feeds the watermark dialog, and its loading flag drives the dialog's
        // spinner.
        mViewModel.mWatermarkLiveData.observe(this) { mWatermarkDialog.setData(it) }
        mViewModel.loading.observe(this) { mWatermarkDialog.showLoading(it) }
        mViewModel.errMsg.observe(this) { toast(it) }
        mViewModel.mLocationLiveData.observe(this) { location ->
            binding.watermarkView.setLocationInfo(location)
        }
        // Shows the condition and temperature with a degree sign; a missing part becomes an empty
        // string, e.g. a null wea gives "  25℃".
        mViewModel.mWeatherLiveData.observe(this) { weather ->
            binding.watermarkView.setWeatherInfo(
                "${weather.wea ?: ""}  ${weather.tem ?: ""}\u2103",
                weather.wea_img
            )
        }
        mViewModel.mFontFaceLiveData.observe(this) { binding.watermarkView.setFontFace(it) }
        // The save button stays disabled while a save runs.
        mViewModel.mSaveLoading.observe(this) { saving -> binding.btnSave.isEnabled = !saving }
        // If the caller set sResultAction, it receives the saved path (an empty string when the
        // path is null) and the activity closes; otherwise SuccessDialog offers another shot.
        mViewModel.mResult.observe(this) { works ->
            val resultAction = sResultAction
            if (resultAction != null) {
                resultAction(this, works.path ?: "")
                finish()
            } else {
                SuccessDialog(works, getString(R.string.wmc_shoot_again), PreviewPictureAction(this))
                    .show(supportFragmentManager)
            }
        }
    }

    /**
     * Date and week of the extra time line follow the clock; the other extras are set from the
     * watermark settings.
     */
    private fun initExtras() {
        // Also used by onClear to reset the extras: the week label is refreshed and every extra
        // line is hidden.
        binding.tvWeek.text = DateUtil.getDayOfWeekStr()
        binding.llTimes.setVisible(false)
        binding.llLocation.setVisible(false)
        binding.llNotes.setVisible(false)
    }

    private fun exit() {
        // Tells the caller nothing was produced; reached from the exit button and from back on the
        // bare camera.
        sCancelAction?.invoke()
        finish()
    }

    private fun pickPicture() {
        // The picked photo's path becomes currentFile before the switch to preview.
        takeSinglePhoto { media ->
            currentFile = media.availablePath
            previewPicture(true)
        }
    }

    /**
     * Shows the photo in currentFile with the watermark over it (true), or goes back to the camera
     * (false).
     */
    fun previewPicture(show: Boolean) {
        // Callers set currentFile before passing true, as pickPicture and onPictureSuccess do.
        isPreview = show
        if (show) {
            // Placed into preview_container on every show, then told to show the current picture.
            changeFragment(R.id.preview_container, mPreviewFragment)
            mPreviewFragment.showPicture()
        } else {
            // Going back to the camera forgets the photo.
            currentFile = null
        }
        // Also puts back the bottom bar of this mode (camera controls or the save bar).
        showFilters(false)
        binding.previewContainer.setVisible(show)
        binding.btnSave.setVisible(show)
        binding.cameraUiFlash.setVisible(!show)
        binding.tvScale.setVisible(!show)
        // The zoom scale is hidden in both modes; in camera mode tvScale reopens it.
        binding.cameraScaleView.setVisible(false)
    }

    private fun showFilters(show: Boolean) {
        // The panel fragment is added once; later calls only toggle its container.
        if (show && !mFiltersDialog.isAdded) {
            changeFragment(R.id.fl_filter, mFiltersDialog)
        }
        binding.flFilter.setVisible(show)
        // With the panel hidden exactly one bottom bar shows, the camera bar or the save bar; with
        // it shown, neither does.
        binding.uiLayout.root.setVisible(!show && !isPreview)
        binding.saveLayout.root.setVisible(!show && isPreview)
    }

    private fun selectFilter(filter: FilterBean?) {
        // A null filter or one without a file clears the bitmap, which returns both views to the
        // plain picture.
        if (filter?.file == null) {
            mFilterBitmap = null
            applyFilter()
            return
        }
        // If the image cannot be loaded, a toast shows and the previous filter stays in place.
        getBitmap(filter.file, { toast(R.string.wmc_filter_load_failed) }) {
            mFilterBitmap = it
            applyFilter()
        }
    }

    private fun applyFilter() {
        // The camera gets null with no filter so it hides its filtered layer; the preview always
        // gets a filter, the pass-through one when none is chosen.
        mCameraFragment.setFilter(if (mFilterBitmap == null) null else newFilter())
        if (isPreview) {
            mPreviewFragment.setFilter(newFilter())
        }
    }

    /**
     * A new filter for each use, since a filter belongs to the GL context that first draws it. With
     * no filter chosen this is the plain pass-through filter.
     */
    fun newFilter(): GPUImageFilter {
        val bitmap = mFilterBitmap ?: return GPUImageFilter()
        // e.g. with intensity 0.5 the lookup filter is built at half strength over the chosen
        // image.
        return GPUImageLookupFilter(mFilterIntensity).apply { setBitmap(bitmap) }
    }

    private fun showWatermarkDialog() {
        // The isAdded check keeps a quick second tap from showing the dialog twice.
        if (!mWatermarkDialog.isAdded) {
            mWatermarkDialog.show(supportFragmentManager)
        }
    }

    /**
     * Makes room under the picture for a bottom dialog of the given height, so the watermark stays
     * in sight while it is edited.
     */
    fun applyWatermarkOffset(isShown: Boolean, height: Int) {
        // e.g. a dialog 600 px tall gives a 600 px spacer under the picture; hiding it sets the
        // spacer back to 0.
        binding.dialogHolder.updateLayoutParams { this.height = if (isShown) height else 0 }
    }

    /**
     * Each setting callback gets an on/off flag and a value. If the template draws that field, the
     * value goes into the template and the flag is not used; otherwise the extra line shows the
     * value only while the flag is on.
     */
    fun toWatermarkSettings(waterMark: WaterMark) {
        val configs = mViewModel.getConfigs(waterMark)
        WatermarkSettingDialog(configs).apply {
            dialogDisplayListener = WatermarkOffsetAction(this@CameraXActivity)
            onTimeSet = { active, time ->
                if (binding.watermarkView.hasTime) {
                    waterMark.setTime(time)
                    binding.watermarkView.updateTimes()
                } else {
                    // The time extra has no separate line view, so the text view is both text and
                    // line.
                    showExtra(binding.tvTime, binding.tvTime, time.takeIf { active })
                    updateTimesVisible()
                }
            }
            onDateSet = { active, date ->
                if (binding.watermarkView.hasDate) {
                    waterMark.setDate(date)
                    binding.watermarkView.updateTimes()
                } else {
                    showExtra(binding.tvDate, binding.tvDate, date.takeIf { active })
                    updateTimesVisible()
                }
            }
            onLocationSet = { active, location ->
                if (binding.watermarkView.hasLocation) {
                    waterMark.setLocation(location)
                    binding.watermarkView.updateLocationInfo()
                } else {
                    // Location and notes have their own line containers, shown or hidden around
                    // the text.
                    showExtra(binding.tvLocation, binding.llLocation, location.takeIf { active })
                }
            }
            onNotesSet = { active, notes ->
                if (binding.watermarkView.hasNotes) {
                    waterMark.setNotes(notes)
                    binding.watermarkView.updateNotes()
                } else {
                    showExtra(binding.tvNotes, binding.llNotes, notes.takeIf { active })
                }
            }
            // Mood has no extra line and always goes to the template.
            onMoodSet = WatermarkSettingsAction(waterMark, this@CameraXActivity)
        }.show(supportFragmentManager)
    }

    private fun updateTimesVisible() {
        // The shared row shows when either the time or the date line shows.
        binding.llTimes.setVisible(binding.tvTime.visible || binding.tvDate.visible)
    }

    override fun onWatermarkSelected(waterMark: WaterMark) {
        if (mWaterMark?.id == waterMark.id) {
            return
        }
        mWaterMark = waterMark
        // Runs once the template is in place: each config the template does not draw itself sets
        // its extra line, shown only if the config is active and has a value.
        binding.watermarkView.setWaterMark(waterMark) {
            // The extra lines show what this template lacks and the user turned on in its settings.
            mViewModel.getConfigs(waterMark).forEach { config ->
                val value = if (config.isActive) config.value else null
                when (config.name) {
                    "时间" -> showExtra(binding.tvTime, binding.tvTime, value.takeUnless { binding.watermarkView.hasTime })
                    "日期" -> showExtra(binding.tvDate, binding.tvDate, value.takeUnless { binding.watermarkView.hasDate })
                    "位置" -> showExtra(binding.tvLocation, binding.llLocation, value.takeUnless { binding.watermarkView.hasLocation })
                    "备注" -> showExtra(binding.tvNotes, binding.llNotes, value.takeUnless { binding.watermarkView.hasNotes })
                }
            }
            updateTimesVisible()
            // Shown once per install; showWatermarkTip clears the stored flag.
            if (sShowWatermarkTip) {
                showWatermarkTip()
            }
        }
    }

    private fun showExtra(text: TextView, line: View, value: String?) {
        text.text = value
        // Null or empty hides the line; the text is set either way.
        line.setVisible(!value.isNullOrEmpty())
    }

    override fun onClear() {
        mWaterMark = null
        binding.watermarkView.clear()
        initExtras()
    }

    private fun showWatermarkTip() {
        // Cleared before showing, so even a failed show does not repeat.
        sShowWatermarkTip = false
        val tip = WmcLayoutWatermarkTipBinding.inflate(layoutInflater)
        val popup = PopupWindow(tip.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        tip.root.onClick { popup.dismiss() }
        // Measures with unspecified bounds to get the tip's natural height before it is shown.
        tip.root.measure(0, 0)
        val anchor = binding.watermarkView
        // A drop-down sits below the anchor, so moving it up by both heights puts it just above
        // the watermark, e.g. a 200 px watermark and an 80 px tip give -280.
        popup.showAsDropDown(anchor, 0, -anchor.height - tip.root.measuredHeight)
    }

    override fun onCameraSwitchStateChanged(enable: Boolean) {
        // Disabled and half transparent unless the device has both a back and a front lens.
        binding.uiLayout.btnSwitch.isEnabled = enable
        binding.uiLayout.btnSwitch.alpha = if (enable) 1f else 0.5f
    }

    override fun onFlashModeChanged(mode: Int) {
        val buttons = mapOf(
            CameraFragment.FLASH_MODE_AUTO to binding.ibFlashAuto,
            CameraFragment.FLASH_MODE_ON to binding.ibFlashOn,
            CameraFragment.FLASH_MODE_OFF to binding.ibFlashOff,
            CameraFragment.FLASH_MODE_TORCH to binding.ibFlashTorch
        )
        // Only the button of the current mode is selected.
        buttons.forEach { (buttonMode, button) -> button.isSelected = buttonMode == mode }
        // The current-mode button copies the chosen button's icon; an unknown mode leaves the icon
        // as it was.
        buttons[mode]?.let { binding.ibCurrentMode.setImageDrawable(it.drawable) }
        binding.llChoice.setVisible(false)
    }

    override fun onPictureSuccess(path: String) {
        currentFile = path
        previewPicture(true)
    }

    override fun onZoomRatioInit(maxRatio: Float, ratio: Float) {
        binding.cameraScaleView.init(maxRatio, ratio)
        // Also fills the label and the scale position with the starting ratio.
        onZoomRatioChanged(ratio)
    }

    override fun onZoomRatioChanged(ratio: Float) {
        // e.g. 2.0 gives "2.0x"; Locale.ROOT keeps a dot as the decimal mark in every locale.
        binding.tvScale.text = String.format(Locale.ROOT, "%.1fx", ratio)
        binding.cameraScaleView.setScale(ratio)
    }

    companion object {
        /**
         * Where saved pictures go first; null uses the image cache (the album gets a copy).
         */
        var sOutFile: File? = null
        /**
         * Receives a context and the saved path, after which the activity finishes; static, so it
         * stays set across launches until reassigned.
         */
        var sResultAction: ((Context, String) -> Unit)? = null
        /**
         * Called before the activity finishes on exit; stays set across launches like
         * sResultAction.
         */
        var sCancelAction: (() -> Unit)? = null

        /**
         * The tip on the watermark shows the first time one is chosen only.
         */
        private var sShowWatermarkTip by Preference("eggPlantWatermarkTip", true)
    }
}
