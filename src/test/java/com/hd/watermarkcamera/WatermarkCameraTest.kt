/*
 * Drives the watermark camera screen end to end under Robolectric. Each test starts a
 * StandInServer and fakes a device with a back and a front camera through the shadowed
 * CameraManager and ActivityManager. startCamera launches CameraXActivity from the intent that
 * WatermarkCamera.start fires, then blocks until CameraX has bound the camera. waitFor alternates
 * real sleeps with main-looper time, so network and image work on other threads and posted UI work
 * both move forward. The camera tests click through the watermark, filter, notes and album flows
 * and check the watermark layer's texts, the saved works and the album file; two tests cover the
 * touch listener and a dialog without the camera.
 */
package com.hd.watermarkcamera

import android.Manifest
import com.ho.profilelib.data.room.Works
import com.ho.profilelib.data.room.WorksManager
import com.ho.profilelib.presentation.dialog.SuccessDialog
import com.ho.profilelib.utils.PathUtil
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import android.app.ActivityManager
import android.app.Application
import android.content.pm.ConfigurationInfo
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.hd.watermarkcamera.adapter.FilterAdapter
import com.hd.watermarkcamera.adapter.WatermarkAdapter
import com.hd.watermarkcamera.camera.CameraViewTouchListener
import com.hd.watermarkcamera.dialog.CustomLocationDialog
import com.hd.watermarkcamera.dialog.NotesDialog
import com.hd.watermarkcamera.dialog.WatermarkDialog
import com.hd.watermarkcamera.dialog.WatermarkSettingDialog
import com.hd.watermarkcamera.fragments.FiltersDialog
import com.hd.watermarkcamera.fragments.FiltersFragment
import com.hd.watermarkcamera.widget.watermark.DateUtil
import com.ho.baselib.data.global.AppContextProvider
import com.ho.profilelib.data.retrofit.http.DomainHelper
import com.telvora.standin.StandInServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StreamConfigurationMapBuilder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WatermarkCameraTest {

    /**
     * A getter, so every use reads the Application that Robolectric made for the test now running.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Assigned in setUp and stopped in tearDown; it answers the screen's requests for templates,
     * filters and pictures.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        // Initialised first, so any code under test that goes through AppContextProvider sees this
        // test's Application.
        AppContextProvider.init(app)
        server = StandInServer.start()
        // The device: a back and a front camera with flash, and OpenGL ES 2 as GPUImage asks for.
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK)
        // The ids "0" and "1" are what the shadow CameraManager reports as its camera id list.
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT)
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        // A fixed ANDROID_ID, written before any activity starts and reads the secure settings.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "4f1c2a9e0b7d3e15")
    }

    @After
    fun tearDown() {
        // Runs in @After, so the server stops even when a test fails or times out.
        server.stop()
    }

    /**
     * Builds empty characteristics and fills them through their shadow: a LIMITED hardware level,
     * a sensor rotated 90 degrees, a 1280x960 active array, digital zoom up to 4x and flash. It
     * then registers them under the given id.
     */
    private fun addCamera(id: String, facing: Int) {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        Shadow.extract<ShadowCameraCharacteristics>(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, facing)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
            set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 1280, 960))
            set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f)
            // Sizes by the camera HAL's formats: BLOB (photos), YCbCr 420 (analysis), private (preview).
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().apply {
                // Each of the three formats gets the same two 4:3 sizes, so any stream CameraX
                // sets up can choose 640x480 or fall back to 320x240.
                for (format in listOf(0x21, 0x23, 0x22)) {
                    addOutputSize(format, Size(640, 480))
                    addOutputSize(format, Size(320, 240))
                }
            }.build())
        }
        // After this call the id shows up in CameraManager, with these characteristics.
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera(id, characteristics)
    }

    /** Starts the camera as the app's router does, and waits until CameraX has bound the camera. */
    private fun startCamera(): ActivityController<CameraXActivity> {
        // Robolectric records the intent that start fires instead of launching it; the next line
        // takes it from shadowOf(app).nextStartedActivity.
        WatermarkCamera.builder().setBaseUrl(DomainHelper.getImageSegmentUrl()).start(app)
        // setup() takes the activity through create, start, postCreate, resume and visible.
        val controller = Robolectric.buildActivity(CameraXActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // Once bound, the camera reports its flash mode, which marks one of the flash buttons.
        val flash = controller.get().binding.let { listOf(it.ibFlashAuto, it.ibFlashOn, it.ibFlashOff, it.ibFlashTorch) }
        // Throws "no the camera" if no flash button is marked within 15 s.
        waitFor("the camera") { flash.any { it.isSelected } }
        return controller
    }

    /**
     * Polls for up to 15 s of wall-clock time. Each round sleeps 20 ms of real time for background
     * threads and advances the paused main looper by 20 ms, which runs posted and delayed UI
     * tasks. A condition already true returns at once; a deadline passed throws
     * IllegalStateException "no <what>".
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    @Test
    fun chosenTemplateFromTheServerShowsTimeDateAndLocation() {
        val activity = startCamera().get()
        activity.binding.uiLayout.btnWatermark.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the click opened no WatermarkDialog or more than one.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<WatermarkDialog>().single()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The list is empty until the templates arrive from the server, so a positive item count
        // marks the load.
        waitFor("templates") { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals("上班打卡", (list.adapter as WatermarkAdapter).items.first().name)

        // Read both before the click and after the texts appear. If the minute or the day turns
        // over in between, the watermark shows the later pair, so the assertion accepts either.
        val now = listOf("HH:mm", "yyyy-MM-dd").map { DateUtil.getCurrentDateStr(it) }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val texts = { activity.binding.watermarkView.children.filterIsInstance<TextView>().map { it.text.toString() }.toList() }
        // The template counts as applied once its location text has reached the watermark layer.
        waitFor("the location in the template") { texts().any { it.contains("海淀区") } }
        val later = listOf("HH:mm", "yyyy-MM-dd").map { DateUtil.getCurrentDateStr(it) }
        // The message lists the texts shown, so a failure shows what the layer held.
        assertTrue(texts().toString(), texts().containsAll(now) || texts().containsAll(later))
    }

    @Test
    fun clearingATemplateWhileItLoadsLeavesTheWatermarkEmpty() {
        val activity = startCamera().get()
        activity.binding.uiLayout.btnWatermark.performClick()
        // shown() idles the looper itself, so no separate idle call is needed after the click.
        val dialog = activity.supportFragmentManager.shown<WatermarkDialog>()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor("templates") { (list.adapter?.itemCount ?: 0) > 0 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Clear is pressed straight after the choice, while the template's picture is still
        // loading.
        dialog.requireView().findViewById<View>(R.id.btn_clear)!!.performClick()
        // the template's picture comes from the local server well within this time
        val end = System.currentTimeMillis() + 2_000
        // Not waitFor: the expected end state, no children, is also the state at the start. The
        // loop therefore runs the full 2 s so that a late load can still add views, and only then
        // checks.
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        // Any child left would mean the template that finished loading after the clear was still
        // applied.
        assertEquals(0, activity.binding.watermarkView.childCount)
    }

    /** One finger held is a long press; a pinch held as long is not. */
    @Test
    fun onlyAOneFingerHoldIsALongPress() {
        var longPresses = 0
        val view = View(app)
        // Only longClick is counted; the other callbacks do nothing.
        val listener = CameraViewTouchListener(app).apply {
            setCustomTouchListener(object : CameraViewTouchListener.CustomTouchListener {
                override fun click(x: Float, y: Float) {}
                override fun doubleClick(x: Float, y: Float) {}
                override fun longClick(x: Float, y: Float) { longPresses++ }
                override fun zoom(delta: Float) {}
                override fun onHorizontalFling(left: Boolean) {}
            })
        }
        // Builds and sends an event with the given action and pointer count. Pointer i sits at x =
        // 100 + 200i, y = 300, so two fingers are at (100, 300) and (300, 300).
        val touch = { action: Int, fingers: Int ->
            listener.onTouch(view, MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, fingers,
                Array(fingers) { MotionEvent.PointerProperties().apply { id = it } },
                Array(fingers) { MotionEvent.PointerCoords().apply { x = 100f + 200f * it; y = 300f } }, 0, 0, 1f, 1f, 0, 0, 0, 0))
        }
        // Moves the main looper's clock 1 s forward, longer than the platform's default long-press
        // timeout, and runs any callback the listener posted for it.
        val hold = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        touch(MotionEvent.ACTION_DOWN, 1)
        hold()
        touch(MotionEvent.ACTION_UP, 1)
        assertEquals(1, longPresses)

        touch(MotionEvent.ACTION_DOWN, 1)
        // The pointer index is packed into the action: ACTION_POINTER_DOWN (5) or 1 shl 8 gives
        // 261, a second finger going down at index 1.
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2)
        hold()
        // The count stays at 1 after the two-finger hold.
        assertEquals(1, longPresses)
    }

    @Test
    fun aLocationDialogOpenWhenItsActivityIsRecreatedClosesInsteadOfCrashing() {
        // A plain FragmentActivity: no camera is needed for this dialog.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        CustomLocationDialog("公司大楼").show(controller.get().supportFragmentManager)
        // Called only for its check: single() fails unless the dialog was added.
        controller.get().supportFragmentManager.shown<CustomLocationDialog>()
        // recreate() saves the fragment state, destroys the activity and builds a new one that
        // restores it.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog must be gone from the new activity, not restored into it.
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is CustomLocationDialog })
    }

    @Test
    fun filterPanelListsTheServersCategoriesAndFilters() {
        val activity = startCamera().get()
        activity.binding.uiLayout.btnFilter.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Ready when the filter pager holds two pages, one for each category the test expects from
        // the server.
        waitFor("filter categories") { activity.binding.flFilter.findViewById<ViewPager2>(R.id.view_pager)?.adapter?.itemCount == 2 }
        val panel = activity.supportFragmentManager.fragments.filterIsInstance<FiltersDialog>().single()
        // A lambda, read again on each poll: the fragment, its view or its list may not exist yet,
        // and any null along the chain counts as zero items.
        val first = { panel.childFragmentManager.fragments.filterIsInstance<FiltersFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as FilterAdapter? }
        waitFor("filters") { (first()?.itemCount ?: 0) > 0 }
        // The first category's filter names, in the order the adapter holds them.
        assertEquals(listOf("暖阳", "清透"), first()!!.items.map { it.name })
    }

    @Test
    fun flashModeIsRememberedAcrossStarts() {
        val first = startCamera()
        first.get().binding.ibFlashOn.performClick()
        // The first activity is destroyed completely, so the second session can only learn the
        // flash mode from state that outlives the activity.
        first.pause().stop().destroy()

        val activity = startCamera().get()
        assertTrue(activity.binding.ibFlashOn.isSelected)
        assertFalse(activity.binding.ibFlashOff.isSelected)
    }

    /**
     * Idles first, because a dialog shown by a click is committed asynchronously. single() fails
     * if there are none or several of type T.
     */
    private inline fun <reified T : DialogFragment> FragmentManager.shown(): T {
        shadowOf(Looper.getMainLooper()).idle()
        return fragments.filterIsInstance<T>().single()
    }

    /**
     * Types into the dialog's edit_text, presses confirm, then idles so the work posted by the
     * confirm runs before the caller checks.
     */
    private fun DialogFragment.enter(text: String) {
        requireView().findViewById<EditText>(R.id.edit_text)!!.setText(text)
        requireView().findViewById<View>(R.id.btn_confirm)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun editingLocationAndNotesUpdatesTheWatermarkAndAnEmptyNoteIsRefused() {
        val activity = startCamera().get()
        activity.binding.uiLayout.btnWatermark.performClick()
        val list = activity.supportFragmentManager.shown<WatermarkDialog>().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor("templates") { (list.adapter?.itemCount ?: 0) > 0 }
        // The weather template holds both a location and a notes (WeatherDes) text.
        val position = (list.adapter as WatermarkAdapter).items.indexOfFirst { it.name == "天气播报" }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val texts = { activity.binding.watermarkView.children.filterIsInstance<TextView>().map { it.text.toString() }.toList() }
        // The template's default note, whose two lines are joined by a newline.
        waitFor("the template's texts") { texts().contains("今天天气不错\n适合出门") }

        // A click on the watermark layer opens WatermarkSettingDialog.
        activity.binding.watermarkView.performClick()
        val settings = activity.supportFragmentManager.shown<WatermarkSettingDialog>()
        // Finds a settings row by the text of its tv_name. Only rows that are laid out as children
        // are searched.
        val row = { name: String ->
            settings.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.children
                .first { it.findViewById<TextView>(R.id.tv_name)!!.text == name }
        }
        row("位置").performClick()
        // The location dialog is a child of the settings dialog, so it is looked up in that
        // dialog's childFragmentManager.
        settings.childFragmentManager.shown<CustomLocationDialog>().enter("公司大楼")
        assertTrue(texts().toString(), texts().contains("公司大楼"))

        row("备注").performClick()
        val notes = settings.childFragmentManager.shown<NotesDialog>()
        // A blank note must be refused: a toast asks for input, the dialog stays open and the old
        // note stays on the watermark.
        notes.enter("   ")
        assertEquals(app.getString(R.string.wmc_input_custom_notes), ShadowToast.getTextOfLatestToast())
        assertTrue(notes.isAdded)
        assertTrue(texts().toString(), texts().contains("今天天气不错\n适合出门"))
        notes.enter("加班到深夜")
        assertTrue(texts().toString(), texts().contains("加班到深夜"))
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi") // room for the camera area the watermark layer fills
    fun aPickedPhotoIsSavedWithTheChosenTemplateToTheAlbumAndTheWorks() {
        var works = emptyList<Works>()
        // Keeps works updated on every emission of the LiveData; the observer is never removed in
        // this test.
        WorksManager.getAll().observeForever { works = it }
        val activity = startCamera().get()
        // Taken before the save, so the later check asks for exactly one new work.
        val before = works.size
        activity.binding.uiLayout.btnWatermark.performClick()
        val list = activity.supportFragmentManager.shown<WatermarkDialog>().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor("templates") { (list.adapter?.itemCount ?: 0) > 0 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The picker drops an open within 600 ms of its last one, by a static mark of its own.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000L)
        activity.binding.uiLayout.btnAlbum.performClick()
        val photo = File(app.cacheDir, "picked.jpg")
        // Written with javax.imageio on the JVM; the 960x720 size is checked on the saved file at
        // the end.
        ImageIO.write(BufferedImage(960, 720, BufferedImage.TYPE_INT_RGB), "jpg", photo)
        // Calls the result listener that the album click registered, as if this file had been
        // picked.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(app, photo.path)))
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.btnSave.performClick()

        waitFor("the success dialog") { activity.supportFragmentManager.fragments.any { it is SuccessDialog } }
        waitFor("the new work") { works.size == before + 1 }
        // The newest work by create_time; its path must not be null.
        val saved = File(works.maxBy { it.create_time }.path!!)
        // File.startsWith compares whole path elements, so the file must lie inside the album
        // folder.
        assertTrue(saved.path, saved.startsWith(PathUtil.getCustomAlbum()))
        // Reads only the header's dimensions: the saved picture keeps the picked photo's 960x720.
        val jpeg = ImageIO.getImageReadersByFormatName("jpeg").next().apply { input = ImageIO.createImageInputStream(saved) }
        assertEquals(960 to 720, jpeg.getWidth(0) to jpeg.getHeight(0))
    }
}
