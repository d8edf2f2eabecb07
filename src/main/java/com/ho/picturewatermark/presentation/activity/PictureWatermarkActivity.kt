/*
 * Lets the user put watermarks on one picked photo and save the result as a new album image. The
 * photo arrives through the intent that go builds, and onCreate fits the sticker view to the
 * bitmap's shape. Image watermarks and text watermarks are stickers, while a single full-screen
 * text watermark is drawn as the background of a separate view. textWatermarkMap keeps the text
 * settings behind each text sticker and behind the full-screen view, so the settings fragment can
 * reopen them for editing. saveResult renders the sticker view on an IO thread, writes a JPEG and
 * records it as a new work.
 */
package com.ho.picturewatermark.presentation.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.gyf.immersionbar.ImmersionBar
import com.ho.baselib.presentation.activity.BaseActivity
import com.ho.baselib.presentation.ext.Promise
import com.ho.baselib.presentation.ext.ioExecute
import com.ho.baselib.presentation.ext.onClick
import com.ho.baselib.presentation.ext.toast
import com.ho.baselib.presentation.ext.visible
import com.ho.picturewatermark.R
import com.ho.picturewatermark.data.TextWatermarkInfo
import com.ho.picturewatermark.databinding.PwActivityWatermarkBinding
import com.ho.picturewatermark.presentation.fragment.TextSettingsFragment
import com.ho.picturewatermark.presentation.widget.FullWatermark
import com.ho.profilelib.data.global.IFunction
import com.ho.profilelib.data.room.WorksManager
import com.ho.profilelib.data.sensors.Sensors
import com.ho.profilelib.ext.getBitmap
import com.ho.profilelib.ext.takeSinglePhoto
import com.ho.profilelib.ext.notifyAlbumChanged
import com.ho.profilelib.presentation.dialog.SuccessDialog
import com.ho.profilelib.utils.BitmapUtil
import com.ho.profilelib.utils.PathUtil
import com.luck.picture.lib.entity.LocalMedia
import com.xiaopo.flying.sticker.BitmapStickerIcon
import com.xiaopo.flying.sticker.DeleteIconEvent
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.EditIconEvent
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.StickerView
import com.xiaopo.flying.sticker.TextSticker
import com.xiaopo.flying.sticker.ZoomIconEvent
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * 图片加水印
 */
class PictureWatermarkActivity : BaseActivity(R.layout.pw_activity_watermark),
    StickerView.OnStickerOperationListener {
    private val binding: PwActivityWatermarkBinding by viewBinding(CreateMethod.BIND)

    /**
     * Keys are either a TextSticker or the full-screen watermark view itself. Values are the
     * settings that built them, so an edit starts from the current text and style.
     */
    private val textWatermarkMap by lazy { mutableMapOf<Any, TextWatermarkInfo>() }
    private var currentSticker: Sticker? = null
    /**
     * Set in onCreate from the extra that go stores under this property's name.
     */
    lateinit var media: LocalMedia

    companion object {
        /**
         * The extra key is the property name "media", which is the same key onCreate uses to read
         * it back.
         */
        fun go(context: Context, media: LocalMedia) {
            val intent = Intent(context, PictureWatermarkActivity::class.java)
            intent.putExtras(
                bundleOf(
                    PictureWatermarkActivity::media.name to media
                )
            )
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 on, the typed getParcelableExtra overload is used; older releases use the
        // untyped one.
        media = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent?.getParcelableExtra(
            PictureWatermarkActivity::media.name,
            LocalMedia::class.java
        )!!
        else intent?.getParcelableExtra(
            PictureWatermarkActivity::media.name
        )!!
        // A zero width or height is treated as an unusable image, so the activity closes before
        // any UI is set up.
        if (media.width == 0 || media.height == 0) {
            toast(getString(R.string.pw_image_invalid_tip))
            finish()

            return
        }

        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            .titleBar(binding.titleBar.statusViewHolder)
            .init()

        // This activity marks the right button selected in onStickerAdded and when a full-screen
        // watermark is confirmed. When the callback's flag is false, a toast asks the user to do
        // something instead of saving.
        binding.titleBar.setTitle(IFunction.PICTURE_ADD_WATERMARK.title).setRightButton(getString(R.string.pw_save),
            null,
            false) {
            if (it) {
                saveResult()
            } else {
                // 按钮不可点击
                toast(getString(R.string.pw_do_smt))
            }
        }.onBack(this)

        // The bitmap's own size, not the size stored on media, drives fitScreen. The sticker view
        // is resized before the image is shown.
        getBitmap(media.path, {
            toast(R.string.pw_image_invalid_tip)
        }) {
            fitScreen(it.width, it.height)
            binding.ivImage.setImageBitmap(it)
        }

        initSticker()

        binding.btnImageWatermark.onClick {
            Sensors.trackClick(
                null,
                "图片水印",
                IFunction.PICTURE_ADD_WATERMARK.title,
                IFunction.PICTURE_ADD_WATERMARK.title,
                null,
                null,
                javaClass.name
            )
            // 需要限制最多添加多少个贴纸，比如10个
            if (binding.stickerView.stickerCount >= 10) {
                toast(getString(R.string.pw_max_limit_format, 10))
            } else {
                takeSinglePhoto {
                    addImageSticker(it)
                }
            }
        }

        binding.btnTextWatermark.onClick {
            Sensors.trackClick(
                null,
                "文字水印",
                IFunction.PICTURE_ADD_WATERMARK.title,
                IFunction.PICTURE_ADD_WATERMARK.title,
                null,
                null,
                javaClass.name
            )
            // Clears the sticker view's handled sticker first. onConfirm adds a new sticker only
            // when currentSticker is null and otherwise replaces the selected one.
            binding.stickerView.clearHandling()
            showTextSettingsDialog()
        }

        // Hides the full-screen watermark while it is edited. onCancel shows it again if the edit
        // is dropped.
        binding.ivFullScreenWatermark.onClick {
            binding.ivFullScreenWatermark.visible = false
            showTextSettingsDialog(textWatermarkMap[binding.ivFullScreenWatermark], true)
        }
    }

    /**
     * Scales the sticker view to the image's aspect ratio inside its measured bounds. Example: a
     * 2000x1000 image in a 1000x800 view gives ratios 2.0 and 1.25, so it divides by 2.0 and gets
     * 1000x500. If the view is not measured yet (size 0), it returns and leaves the layout
     * unchanged.
     */
    private fun fitScreen(imageWidth: Int, imageHeight: Int) {
        val maxWidth = binding.stickerView.measuredWidth
        val maxHeight = binding.stickerView.measuredHeight

        if (imageWidth == 0 || imageHeight == 0 || maxWidth == 0 || maxHeight == 0) {
            return
        }

        val widthRatio = imageWidth * 1.0f / maxWidth
        val heightRatio = imageHeight * 1.0f / maxHeight
        val ratio = max(widthRatio, heightRatio)
        val w = (imageWidth / ratio).roundToInt()
        val h = (imageHeight / ratio).roundToInt()

        binding.stickerView.updateLayoutParams {
            width = w
            height = h
        }
    }

    /**
     * Each picked photo becomes a new DrawableSticker. A load failure only shows a toast.
     */
    fun addImageSticker(media: LocalMedia) {
        getBitmap(media.path, {
            toast(R.string.pw_image_invalid_tip)
        }) { bitmap ->
            binding.stickerView.addSticker(DrawableSticker(BitmapDrawable(resources, bitmap)))
        }
    }

    /**
     * Reached from the edit icon on an image sticker. The newly picked photo replaces the
     * currently handled sticker.
     */
    private fun replaceImageSticker() {
        takeSinglePhoto {
            getBitmap(it.path, {
                toast(R.string.pw_image_invalid_tip)
            }) { bitmap ->
                binding.stickerView.replace(DrawableSticker(BitmapDrawable(resources, bitmap)), true)
            }
        }
    }

    /**
     * The edit icon's event ends in onStickerEdit through the listener set at the end of this
     * method.
     */
    private fun initSticker() {
        // currently you can config your own icons and icon event
        // the event you can custom
        val deleteIcon = BitmapStickerIcon(ContextCompat.getDrawable(this, R.mipmap.pw_ic_sticker_delete),
            0)
        deleteIcon.iconEvent = DeleteIconEvent()

        val editIcon =
            BitmapStickerIcon(ContextCompat.getDrawable(this, R.mipmap.pw_ic_sticker_edit), 1)
        editIcon.iconEvent = EditIconEvent()

        val zoomIcon = BitmapStickerIcon(ContextCompat.getDrawable(this, R.mipmap.pw_ic_sticker_drag), 3)
        zoomIcon.iconEvent = ZoomIconEvent()

        binding.stickerView.icons = mutableListOf(deleteIcon, editIcon, zoomIcon)
        binding.stickerView.isLocked = false
        // Unlocked so stickers can be moved and zoomed. saveResult locks the view before rendering
        // and does not unlock it here.
        binding.stickerView.isConstrained = true
        binding.stickerView.onStickerOperationListener = this
    }

    private fun saveResult() {
        // Saving needs either a visible full-screen watermark or at least one sticker.
        if (!binding.ivFullScreenWatermark.visible && binding.stickerView.stickerCount == 0) {
            toast(getString(R.string.pw_pls_add_watermark))

            return
        }

        val stickerView = binding.stickerView
        stickerView.isLocked = true

        lifecycleScope.launch {
            val promise = try {
                // The render and file write run inside ioExecute. Any throwable is turned into a
                // Promise that carries the error, so the catch branch below shows the failure
                // toast.
                Promise(ioExecute {
                    val bitmap = stickerView.createBitmap()
                    // A new random JPG name in the custom album is used on each save, so earlier
                    // results are not overwritten.
                    val dstPath = PathUtil.randomJpgFile(PathUtil.getCustomAlbum())
                    BitmapUtil.save(
                        bitmap,
                        dstPath
                    )

                    dstPath
                }, null)
            } catch (e: Throwable) {
                e.printStackTrace()
                Promise(null, e)
            }
            // On success the album is refreshed and the file is registered as a work. "Make again"
            // picks another photo, then starts a fresh instance of this activity and closes this
            // one.
            promise.then { path ->
                path.notifyAlbumChanged()
                val works = WorksManager.add(
                    IFunction.PICTURE_ADD_WATERMARK.title,
                    path
                )

                SuccessDialog(works, getString(R.string.pw_make_again)) {
                    takeSinglePhoto {
                        go(this@PictureWatermarkActivity, it)
                        finish()
                    }
                }.show(supportFragmentManager)
            }.`catch` {
                toast(getString(R.string.pw_save_failed))
            }
        }
    }

    /**
     * With no info, the fragment starts from a default TextWatermarkInfo. fromFull tells the
     * fragment and onCancel that the full-screen watermark is being edited.
     */
    private fun showTextSettingsDialog(watermarkInfo: TextWatermarkInfo? = null, fromFull: Boolean = false) {
        binding.flTextSettingsContainer.visible = true
        val textSettingsFragment = TextSettingsFragment(watermarkInfo ?: TextWatermarkInfo(), fromFull).apply {
            // Undoes the hiding done before opening: either the full-screen view or the sticker
            // hidden by onStickerEdit.
            onCancel = {
                dismissTextSettingsDialog()
                if (fromFull) {
                    binding.ivFullScreenWatermark.visible = true
                } else {
                    binding.stickerView.currentSticker?.isHidden = false
                    binding.stickerView.invalidate()
                }
            }

            // full switches to full-screen mode. That mode drops every sticker and its map entry,
            // so only one watermark kind exists at a time.
            onConfirm = { full, watermarkInfo ->
                currentSticker = null
                dismissTextSettingsDialog()
                if (full) {
                    // Set by hand because no sticker is added in this branch, so onStickerAdded
                    // would not mark the save button.
                    binding.titleBar.rightButton.isSelected = true
                    binding.stickerView.removeAllStickers()
                    textWatermarkMap.clear()
                    binding.ivFullScreenWatermark.visible = true
                    binding.ivFullScreenWatermark.setBackgroundDrawable(generateFullScreenWatermark(watermarkInfo))
                    textWatermarkMap[binding.ivFullScreenWatermark] = watermarkInfo
                } else {
                    binding.ivFullScreenWatermark.visible = false
                    // Choosing a text sticker ends full-screen mode and drops that view's
                    // settings.
                    textWatermarkMap.remove(binding.ivFullScreenWatermark)
                    val textSticker = generateTextSticker(watermarkInfo)
                    textWatermarkMap[textSticker] = watermarkInfo
                    if (binding.stickerView.currentSticker == null) {
                        binding.stickerView.addSticker(
                            textSticker,
                            false
                        )
                    } else {
                        // The replaced sticker's settings are removed before the replacement, so
                        // the map keeps only live stickers.
                        textWatermarkMap.remove(binding.stickerView.currentSticker)
                        binding.stickerView.replace(
                            textSticker,
                            true
                        )
                    }
                }
            }
        }

        changeFragment(R.id.fl_text_settings_container, textSettingsFragment)
    }

    private fun generateFullScreenWatermark(watermarkInfo: TextWatermarkInfo): FullWatermark {
        return FullWatermark(this, mutableListOf(watermarkInfo.text),
            -45,
            resources.getDimension(watermarkInfo.textSizeSpec.dimen),
            watermarkInfo.color)
    }

    /**
     * Shadow, background and stroke are applied only when their colour is non-null.
     */
    private fun generateTextSticker(watermarkInfo: TextWatermarkInfo): TextSticker {
        val textSticker = TextSticker(this)
        textSticker.textPadding = resources.getDimension(R.dimen.dp_15)
        textSticker.setText(watermarkInfo.text)
        textSticker.textAlign = Layout.Alignment.ALIGN_CENTER
        textSticker.setTextColor(watermarkInfo.color)
        textSticker.setMaxTextPxSize(resources.getDimension(watermarkInfo.textSizeSpec.dimen))
        watermarkInfo.shadowColor?.let {
            textSticker.setShadowLayer(1f, 2f, 2f, it)
        }
        watermarkInfo.backgroundColor?.let {
            textSticker.backgroundColor = it  // 局限性，如果使用渐变色的背景就不行了
        }
        watermarkInfo.stokeColor?.let {
            textSticker.strokeColor = it
        }
        if (watermarkInfo.bold) {
            textSticker.setBold()
        }
        if (watermarkInfo.italic) {
            textSticker.setItalic()
        }
        if (watermarkInfo.underline) {
            textSticker.setUnderline()
        }

        // Runs after all styling, so the size is computed with the padding, the style flags and
        // the maximum text size already in place.
        textSticker.resizeText()

        return textSticker
    }

    /**
     * Only hides the container; the fragment is swapped out by the next changeFragment call.
     */
    private fun dismissTextSettingsDialog() {
        binding.flTextSettingsContainer.visible = false
    }

    /**
     * Any added sticker enables saving through the title bar's selected state.
     */
    override fun onStickerAdded(sticker: Sticker) {
        binding.titleBar.rightButton.isSelected = true
    }

    override fun onStickerClicked(sticker: Sticker) {

    }

    override fun onStickerDeleted(sticker: Sticker) {

    }

    override fun onStickerDragFinished(sticker: Sticker) {

    }

    override fun onStickerTouchedDown(sticker: Sticker) {

    }

    override fun onStickerZoomFinished(sticker: Sticker) {

    }

    override fun onStickerFlipped(sticker: Sticker) {

    }

    override fun onStickerDoubleTapped(sticker: Sticker) {

    }

    /**
     * Image stickers go straight to the photo picker. Text stickers are hidden while their stored
     * settings are edited, and onCancel makes them visible again.
     */
    override fun onStickerEdit(sticker: Sticker) {
        if (sticker is DrawableSticker) {
            replaceImageSticker()
        } else if (sticker is TextSticker) {
            binding.stickerView.currentSticker?.isHidden = true
            binding.stickerView.invalidate()
            showTextSettingsDialog(textWatermarkMap[sticker])
        }
    }
}
