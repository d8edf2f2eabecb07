/*
 * Runs the single-picture resize screen under Robolectric against a real 4000x3000 JPEG. open
 * writes the file, lets SingleResizeActivity.go fire its intent from a blank activity, builds the
 * screen from that intent and waits for the crop view to get a crop rectangle. Tests set a ratio
 * or a scale through views found by id or by their visible text. saveToAlbum presses save and
 * compares album listings to find the new file, and worksCount reads the works table once through
 * its LiveData.
 */
package com.ho.pictureresize

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.ho.baselib.data.global.AppContextProvider
import com.ho.pictureresize.presentation.activity.SingleResizeActivity
import com.ho.profilelib.data.room.Works
import com.ho.profilelib.data.room.WorksManager
import com.ho.profilelib.presentation.dialog.SuccessDialog
import com.ho.profilelib.utils.PathUtil
import com.luck.picture.lib.entity.LocalMedia
import com.theartofdev.edmodo.cropper.CropImageView
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleResizeTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** A picked 4000x3000 photo, opened from a screen as the picker's result opens it; waits for it to load. */
    private fun open(): SingleResizeActivity {
        AppContextProvider.init(app)
        val photo = File(app.cacheDir, "photo.jpg")
        // A 4:3 picture, which the expected sizes below are derived from.
        ImageIO.write(BufferedImage(4000, 3000, BufferedImage.TYPE_INT_RGB), "jpg", photo)
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        SingleResizeActivity.go(home, LocalMedia.generateLocalMedia(app, photo.path))
        val activity = Robolectric.buildActivity(SingleResizeActivity::class.java, shadowOf(home).nextStartedActivity)
            .setup().get()
        // cropRect stays null until the picture has loaded into the crop view.
        waitFor { activity.findViewById<CropImageView>(R.id.crop_image_view)!!.cropRect != null }
        return activity
    }

    /**
     * Polls for up to 30 s of wall-clock time, sleeping 10 ms and then running every main-looper
     * task already due, without moving the clock.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals the given one; null if none
     * shows it.
     */
    private fun View.withText(text: String): View? =
        if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }

    private fun SingleResizeActivity.field(id: Int) = findViewById<EditText>(id)!!

    /**
     * The !! throws if no view in the window shows the text.
     */
    private fun SingleResizeActivity.tap(text: String) = window.decorView.withText(text)!!.performClick()

    /** Taps save and returns the size of the picture it wrote to the album, once the success dialog shows. */
    private fun SingleResizeActivity.saveToAlbum(): Pair<Int, Int> {
        // A snapshot before saving, so the new file is the single one not in it; single() fails if
        // none or several appeared.
        val before = PathUtil.getCustomAlbum().listFiles()!!.toSet()
        tap(getString(R.string.pr_save))
        waitFor { supportFragmentManager.fragments.any { it is SuccessDialog } }
        val saved = ImageIO.read(PathUtil.getCustomAlbum().listFiles()!!.single { it !in before })
        return saved.width to saved.height
    }

    /**
     * -1 means "not yet emitted". The observer is removed afterwards, so repeated calls do not
     * pile observers up.
     */
    private fun worksCount(): Int {
        var count = -1
        val observer = Observer<List<Works>> { count = it.size }
        WorksManager.getAll().observeForever(observer)
        waitFor { count >= 0 }
        WorksManager.getAll().removeObserver(observer)
        return count
    }

    @Test
    fun aOneToOneRatioGivesASquareCrop() {
        val activity = open()
        activity.findViewById<View>(R.id.btn_ratio_settings)!!.performClick()
        // The 1:1 choice on a 4000x3000 picture gives the largest square: 3000 on each side.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.btn_1_1)!!.performClick()
        assertEquals("3000", activity.field(R.id.et_width).text.toString())
        assertEquals("3000", activity.field(R.id.et_height).text.toString())
        assertEquals(3000 to 3000, activity.saveToAlbum())
    }

    @Test
    fun scaleKeepsTheRatioRefusesSizesOutOfRangeAndSaves() {
        val activity = open()
        activity.tap(activity.getString(R.string.pr_scale))
        val width = activity.field(R.id.et_width)
        width.setText("800")
        // The 4:3 ratio is kept: 800 * 3000 / 4000 = 600.
        assertEquals("600", activity.field(R.id.et_height).text.toString())

        // 99 and 10000 lie just outside the range of 100 to 9999 that the toasts name.
        width.setText("99")
        activity.tap(activity.getString(R.string.pr_save))
        assertEquals(activity.getString(R.string.pr_width_min_format, 100), ShadowToast.getTextOfLatestToast())
        width.setText("10000")
        activity.tap(activity.getString(R.string.pr_save))
        assertEquals(activity.getString(R.string.pr_width_max_format, 9999), ShadowToast.getTextOfLatestToast())

        // Back to a valid width before saving.
        width.setText("800")
        val works = worksCount()
        assertEquals(800 to 600, activity.saveToAlbum())
        // A successful save adds exactly one work.
        assertEquals(works + 1, worksCount())
    }

    @Test
    fun aPictureThatCanNoLongerBeReadToastsSaveFailedAndTheScreenStays() {
        val activity = open()
        activity.tap(activity.getString(R.string.pr_scale))
        activity.field(R.id.et_width).setText("640")
        val works = worksCount()
        // The source is deleted after it has loaded, so the save must read it again and fail.
        File(app.cacheDir, "photo.jpg").delete()
        activity.tap(activity.getString(R.string.pr_save))
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.pr_save_failed) }
        // The failed save adds no work and leaves the screen open.
        assertEquals(works, worksCount())
        assertFalse(activity.isFinishing)
    }
}
