package com.ho.picturewatermark

import android.Manifest
import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ho.baselib.data.global.AppContextProvider
import com.ho.picturewatermark.presentation.activity.PictureWatermarkActivity
import com.ho.picturewatermark.presentation.widget.FullWatermark
import com.ho.profilelib.data.room.Works
import com.ho.profilelib.data.room.WorksManager
import com.ho.profilelib.presentation.dialog.SuccessDialog
import com.ho.profilelib.presentation.widget.CommonTitleView
import com.ho.profilelib.utils.PathUtil
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.xiaopo.flying.sticker.StickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
// native graphics, so the saved picture has real pixels to check
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PictureWatermarkTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: PictureWatermarkActivity
    private val stickers get() = activity.findViewById<StickerView>(R.id.sticker_view)!!
    private val saveButton get() = activity.findViewById<CommonTitleView>(R.id.title_bar)!!.rightButton

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            Thread.sleep(10)
            idle()
        }
        fail("timed out waiting for $what")
    }

    private fun picture(name: String, color: Int, w: Int, h: Int) = LocalMedia().apply {
        val file = File(app.cacheDir, "$name.png")
        file.outputStream().use { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        path = file.absolutePath
        width = w
        height = h
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        idle()
    }

    @Before
    fun openWithAPickedPhoto() {
        AppContextProvider.init(app)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The picker drops an open within 600 ms of its last one; its static clock mark outlives
        // Robolectric's clock, which restarts at 100 ms for each test.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000L)
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        PictureWatermarkActivity.go(home, picture("photo", Color.BLUE, 400, 300))
        activity = Robolectric.buildActivity(PictureWatermarkActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitFor("the photo") { activity.findViewById<ImageView>(R.id.iv_image)!!.drawable != null }
        idle()
    }

    private fun pickImageSticker(media: LocalMedia) {
        val before = stickers.stickerCount
        click(R.id.btn_image_watermark)
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
        waitFor("the image sticker") { stickers.stickerCount == before + 1 }
        SystemClock.sleep(700) // past the picker's 600 ms guard against double opens
    }

    private fun confirmText(text: String, full: Boolean) {
        click(R.id.btn_text_watermark)
        activity.findViewById<EditText>(R.id.et_text)!!.setText(text)
        activity.findViewById<CheckBox>(R.id.cb_full)!!.isChecked = full
        click(R.id.btn_confirm)
    }

    @Test
    fun confirmingATextWatermarkAddsAStickerAndEnablesSave() {
        assertTrue(!saveButton.isSelected)
        confirmText("Eggplant", false)
        assertEquals(1, stickers.stickerCount)
        assertTrue(saveButton.isSelected)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fl_text_settings_container)!!.visibility)
    }

    @Test
    fun tickingFullReplacesTheStickersWithTheFullScreenWatermark() {
        confirmText("one", false)
        confirmText("all over", true)
        assertEquals(0, stickers.stickerCount)
        val full = activity.findViewById<View>(R.id.iv_full_screen_watermark)!!
        assertEquals(View.VISIBLE, full.visibility)
        assertTrue(full.background is FullWatermark)
        assertTrue(saveButton.isSelected)
    }

    @Test
    fun theEleventhImageStickerIsRefused() {
        val logo = picture("logo", Color.RED, 60, 60)
        repeat(10) { pickImageSticker(logo) }
        click(R.id.btn_image_watermark)
        assertEquals(activity.getString(R.string.pw_max_limit_format, 10), ShadowToast.getTextOfLatestToast())
        assertEquals(10, stickers.stickerCount)
    }

    @Test
    fun savingWithNoWatermarkShowsItsMessage() {
        pickImageSticker(picture("logo", Color.RED, 60, 60))
        // the delete icon sits on the selected sticker's top-left corner
        val corners = stickers.currentSticker!!.corners()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            stickers.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, corners[0], corners[1], 0))
        }
        assertEquals(0, stickers.stickerCount)
        saveButton.performClick()
        assertEquals(activity.getString(R.string.pw_pls_add_watermark), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun savingWritesThePictureWithItsWatermarkAddsAWorkAndShowsSuccess() {
        var works = emptyList<Works>()
        WorksManager.getAll().observeForever { works = it }
        idle()
        val before = works.size
        pickImageSticker(picture("logo", Color.RED, 60, 60))
        saveButton.performClick()
        waitFor("the success dialog") { activity.supportFragmentManager.fragments.any { it is SuccessDialog } }
        waitFor("the new work") { works.size == before + 1 }

        val saved = PathUtil.getCustomAlbum().listFiles()!!.single { it.absolutePath == works.maxBy { w -> w.create_time }.path }
        val bitmap = saved.inputStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(stickers.width, bitmap.width)
        assertEquals(stickers.height, bitmap.height)
        // the photo is blue; the red sticker sits in the middle
        fun near(color: Int, x: Int, y: Int) = bitmap.getPixel(x, y).let {
            abs(Color.red(it) - Color.red(color)) < 30 && abs(Color.green(it) - Color.green(color)) < 30 && abs(Color.blue(it) - Color.blue(color)) < 30
        }
        assertTrue(near(Color.RED, bitmap.width / 2, bitmap.height / 2))
        assertTrue(near(Color.BLUE, 2, 2))
    }

    @Test
    fun colourAndAlphaControlsSetTheTextColourAsProgress2AlphaSays() {
        click(R.id.btn_text_watermark)
        click(R.id.rb_color)
        // without the "none" cell, #fffa0000 is the fifth colour
        activity.findViewById<RecyclerView>(R.id.rv_colors)!!.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val text = activity.findViewById<EditText>(R.id.et_text)!!
        assertEquals(Color.argb(255, 0xfa, 0, 0), text.currentTextColor)

        val alpha = activity.findViewById<View>(R.id.isb_color_alpha)!!
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            alpha.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, alpha.width / 2f, alpha.height / 2f, 0))
        }
        // progress 50 -> 255 - round(127.5) = 127
        assertEquals(Color.argb(127, 0xfa, 0, 0), text.currentTextColor)
    }
}
