/*
 * Loads one image passed in the intent and lets the user either crop it with a crop view
 * (optionally at a fixed aspect ratio) or scale it to a typed width and height, then saves the
 * result. onCreate runs getMedia, initTitle, initData and initBottom in that order; getMedia must
 * come first because it fills media, mScaleX, mScaleY and ratio, which the later steps read. The
 * bottom tabs switch the isScale mode through updateViewStateByIndex, and the save button checks
 * that flag. In crop mode, saving asks the crop view for an async crop whose completion listener
 * calls saveCrop; in scale mode saveScale validates the fields and writes a scaled copy.
 */
package com.ho.pictureresize.presentation.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.gyf.immersionbar.ImmersionBar
import com.ho.baselib.presentation.activity.BaseActivity
import com.ho.baselib.presentation.ext.ioExecute
import com.ho.baselib.presentation.ext.onClick
import com.ho.baselib.presentation.ext.toast
import com.ho.pictureresize.R
import com.ho.pictureresize.databinding.PrActivitySignleResizeBinding
import com.ho.pictureresize.presentation.dialog.RatioDialog
import com.ho.profilelib.data.global.IFunction
import com.ho.profilelib.data.room.WorksManager
import com.ho.profilelib.data.sensors.Sensors
import com.ho.profilelib.ext.checkWriteImageMedia
import com.ho.profilelib.ext.notifyAlbumChanged
import com.ho.profilelib.presentation.dialog.SuccessDialog
import com.luck.picture.lib.entity.LocalMedia
import com.theartofdev.edmodo.cropper.CropImageView
import kotlin.collections.arrayListOf
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class SingleResizeActivity : BaseActivity(R.layout.pr_activity_signle_resize) {

    companion object {
        /**
         * Puts the chosen image under the "media" key, the same key getMedia reads back.
         */
        fun go(context: Context, media: LocalMedia) {
            context.startActivity(
                Intent(
                    context, SingleResizeActivity::class.java
                ).putExtras(
                    bundleOf("media" to media)
                )
            )
        }
    }

    /**
     * Set just before one text watcher writes into the other field, so the other watcher's next
     * afterTextChanged resets it and returns early instead of writing back and looping.
     */
    private var fromAnother = false

    private val binding: PrActivitySignleResizeBinding by viewBinding(CreateMethod.BIND)

    lateinit var media: LocalMedia

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getMedia()    //获取本次操作的图片
        initTitle()   //标题栏
        initData()    //数据初始化
        initBottom()  //底部tab
    }

    /**
     * Reloads the image and crop view when an existing instance is relaunched; the title and
     * bottom tab wiring from onCreate are kept.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        getMedia()
        initData()
    }

    //处理需要获取当前图片的东西
    private fun getMedia() {
        // A missing extra (the !! throws), or a width or height of zero, lands in getOrElse, which
        // shows a toast and finishes. For a 4000x3000 image, mScaleX=4000, mScaleY=3000 and
        // ratio≈1.333.
        runCatching {
            media = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent?.getParcelableExtra(
                "media",
                LocalMedia::class.java
            ) else intent?.getParcelableExtra<LocalMedia>("media"))!!
            media.also {
                // Rejecting zero here keeps the ratio division and the later scale math finite.
                if (0 == it.width || 0 == it.height) {
                    throw Throwable("width or height is zero")
                }
                mScaleX = it.width
                mScaleY = it.height
                ratio = it.width.toFloat() / it.height.toFloat()
            }
        }.getOrElse {
            it.printStackTrace()
            toast(getString(R.string.pr_load_image_failed))
            finish()
        }
    }


    private fun initTitle() {
        // Adjust-resize keyboard mode keeps the width and height fields visible while typing.
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .titleBar(binding.titleView.statusViewHolder)
            .keyboardEnable(true)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            .init()

        // The right button starts unselected; crop-window changes and setRatio mark it selected. A
        // click is always tracked, and only when the callback's flag is true does saving go on;
        // otherwise a toast prompts the user.
        binding.titleView.setTitle(R.string.pr_img_resize)
            .setRightButton(
                getString(R.string.pr_save),
                selected = false
            ) { enabled ->
                Sensors.trackClick(
                    null,
                    "保存", IFunction.PICTURE_RESIZE.title, IFunction.PICTURE_RESIZE.title, null, null,javaClass.name
                )
                if (enabled) {
                    checkWriteImageMedia {
                        // In crop mode the result comes back through the completion listener set
                        // in initData, which calls saveCrop; scale mode saves directly.
                        if (!isScale) {
                            //裁剪模式下先异步取出裁剪结果, 完成后回调保存
                            binding.cropImageView.getCroppedImageAsync()
                        } else {
                            saveScale()
                        }
                    }
                } else {
                    toast(getString(R.string.pr_do_smt))
                }
            }.onBack(this)
    }


    //初始化裁剪控件
    private fun initData() {
        binding.cropImageView.apply {
            setAutoZoomEnabled(false) //关闭自动缩放
            // Any crop window change marks the save button selected. In crop mode the fields show
            // the crop rect clamped to the image size, e.g. a 4100-wide rect on a 4000-wide image
            // shows 4000.
            setOnCropWindowChangedListener {
                binding.titleView.rightButton.isSelected = true
                if (!isScale) {
                    cropRect.apply {
                        /*跟据超过图片的部分显示图片实际的宽高*/
                        setEditText(binding.etWidth, min(width(), media.width).toString())
                        setEditText(binding.etHeight, min(height(), media.height).toString())
                    }
                }
            }
            setOnCropImageCompleteListener { _, result ->
                saveCrop(result)
            }


            // The fields start at the original size; they stay disabled until scale mode is
            // chosen.
            setImageUriAsync(Uri.parse(media.path))
            setEditText(binding.etWidth, media.width.toString())
            setEditText(binding.etHeight, media.height.toString())
        }
    }

    // 用于保存裁剪好的图片
    private fun saveCrop(croppedImage: CropImageView.CropResult) {
        // Runs in lifecycleScope, so the launch is tied to this activity's lifecycle; the save
        // itself is done by saveCropInBackground.
        lifecycleScope.launch {
            saveCropInBackground(croppedImage, this@SingleResizeActivity)
        }
    }

    private fun initBottom() {
        //底部tab
        val fragmentTabs = CommonNavigator(this).apply {
            isAdjustMode = true
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = tabs.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                    SimplePagerTitleView(context).apply {
                        text = tabs[index]
                        // Tab index 0 is crop and 1 is scale, matching the order of tabs; the
                        // click moves the helper's selection and switches the mode.
                        setOnClickListener {
                            mFragmentContainerHelper.handlePageSelected(index)
                            updateViewStateByIndex(index)
                        }
                    }

                override fun getIndicator(context: Context): IPagerIndicator? = null
            }
        }
        binding.tabLayout.navigator = fragmentTabs
        // The helper drives the tab layout's selected state when handlePageSelected is called.
        with(mFragmentContainerHelper) {
            attachMagicIndicator(binding.tabLayout)
        }
        //比例Container
        binding.llRatio.isSelected = true
        binding.btnRatioSettings.onClick { // ratio settings button
            // Shown anchored to the ratio button; the first callback re-selects the ratio
            // container, and the second applies the chosen ratio through setRatio.
            val dialog = RatioDialog()
            dialog.showInTop(
                this,
                binding.btnRatioSettings,
                { binding.llRatio.isSelected = true },
                { x: Int, y: Int -> setRatio(x, y) }
            )
        }

        binding.etWidth.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // In scale mode a typed width sets mScaleX and derives the height from the original
            // ratio, e.g. 800 / 1.333 → 600, keeping the aspect. Empty text is ignored so the
            // field can be cleared while typing.
            override fun afterTextChanged(s: Editable?) {
                if (fromAnother) {
                    fromAnother = false
                    return
                }
                if (isScale) {
                    s?.let {
                        if (it.isNotEmpty()) {
                            mScaleX = it.toString().toInt()
                            fromAnother = true
                            mScaleY = (mScaleX / ratio).roundToInt()
                            setEditText(binding.etHeight, "$mScaleY")
                        }
                    }
                }
            }

        })
        binding.etHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Mirror of the width watcher: height 600 × 1.3333334 = 800.00004, which rounds to
            // width 800.
            override fun afterTextChanged(s: Editable?) {
                if (fromAnother) {
                    fromAnother = false
                    return
                }
                if (isScale) {
                    s?.let {
                        if (it.isNotEmpty()) {
                            mScaleY = it.toString().toInt()
                            fromAnother = true
                            mScaleX = (mScaleY * ratio).roundToInt()
                            setEditText(binding.etWidth, "$mScaleX")
                        }
                    }
                }
            }
        })
        //默认crop
        updateViewStateByIndex(0)
    }

    //比例Dialog选中比例后处理
    internal fun setRatio(aspectRatioX: Int, aspectRatioY: Int) {
        // Fixes the crop view to the chosen ratio. cropRect can be null before the image has
        // loaded, and the fields then keep their old values.
        binding.titleView.rightButton.isSelected = true
        binding.btnRatioSettings.text = "$aspectRatioX:$aspectRatioY"
        binding.cropImageView.setFixedAspectRatio(true)
        binding.cropImageView.setAspectRatio(aspectRatioX, aspectRatioY)
        if (binding.cropImageView.cropRect != null) {
            setEditText(binding.etWidth, binding.cropImageView.cropRect!!.width().toString())
            setEditText(binding.etHeight, binding.cropImageView.cropRect!!.height().toString())
        }
    }

    //按输入的宽高缩放并保存
    internal fun saveScale() {
        // Each failed check toasts and ends the coroutine through return@launch without saving.
        // Both sides must be within 100..9999, so a width of 50 shows the minimum message. A parse
        // error from toInt falls into getOrElse and shows the save-failed toast.
        lifecycleScope.launch {
            runCatching {

                //宽度不能小于100不能大于9999
                binding.etWidth.text.toString().apply {
                    if (isEmpty()) {
                        toast(getString(R.string.pr_pls_input_width))
                        return@launch
                    }
                    if (this.toInt() < 100) {
                        toast(getString(R.string.pr_width_min_format, 100))
                        return@launch
                    }
                    if (this.toInt() > 9999) {
                        toast(getString(R.string.pr_width_max_format, 9999))
                        return@launch
                    }
                }
                //高度不能小于100不能大于9999
                binding.etHeight.text.toString().apply {
                    if (isEmpty()) {
                        toast(getString(R.string.pr_pls_input_height))
                        return@launch
                    }
                    if (this.toInt() < 100) {
                        toast(getString(R.string.pr_height_min_format, 100))
                        return@launch
                    }
                    if (this.toInt() > 9999) {
                        toast(getString(R.string.pr_height_max_format, 9999))
                        return@launch
                    }
                }
                //都合规了, 保存
                val w = binding.etWidth.text.toString().toInt()
                val h = binding.etHeight.text.toString().toInt()

                // saveScaledCopy runs inside ioExecute with the validated size, and the path it
                // returns is used for the album refresh and the works record.
                val targetSavePath = ioExecute {
                    saveScaledCopy(this@SingleResizeActivity, w, h)
                }

                // After the album refresh the image is recorded in WorksManager, and the success
                // dialog's action finishes this screen.
                targetSavePath.notifyAlbumChanged()
                val works = WorksManager.add(
                    IFunction.PICTURE_RESIZE.title,
                    targetSavePath,
                )
                SuccessDialog(
                    works,
                    getString(R.string.pr_make_again)
                ) { finish() }.show(supportFragmentManager)

            }.getOrElse {
                it.printStackTrace()
                toast(getString(R.string.pr_save_failed))
            }
        }
    }


    //比例还是像素调整
    private var isScale = false
    /**
     * Target size for scale mode; starts at the original image size and is kept in step by the two
     * text watchers.
     */
    private var mScaleX = 0
    private var mScaleY = 0
    /**
     * Original width divided by height; it stays fixed, so scaling keeps the image's aspect ratio.
     */
    private var ratio = 1f
    private val mFragmentContainerHelper = FragmentContainerHelper()
    internal val tabs by lazy {
        arrayListOf(
            getString(R.string.pr_crop),
            getString(R.string.pr_scale)
        )
    }

    /**
     * Hides the crop overlay and the ratio control in scale mode and enables the fields only
     * there. Then it refills the fields for the new mode. In scale mode the first setEditText
     * fires the width watcher, which derives mScaleY again from mScaleX.
     */
    internal fun updateViewStateByIndex(index: Int) {
        isScale = (index == 1)

        binding.cropImageView.setShowCropOverlay(!isScale)

        binding.etWidth.isEnabled = isScale
        binding.etHeight.isEnabled = isScale

        binding.etWidth.isSelected = isScale
        binding.etHeight.isSelected = isScale

        binding.llRatio.isInvisible = isScale

        if (isScale) {
            setEditText(binding.etWidth, mScaleX.toString())
            setEditText(binding.etHeight, mScaleY.toString())
        } else {
            //裁剪模式下跟据裁剪框显示实际大小
            binding.cropImageView.cropRect?.apply {
                setEditText(binding.etWidth, width().toString())
                setEditText(binding.etHeight, height().toString())
            }
        }

    }

    /**
     * setText fires any text watchers; the cursor is then moved to the end of the new text.
     */
    private fun setEditText(view: EditText, content: String) {
        view.setText(content)
        view.setSelection(content.length)
    }
}
