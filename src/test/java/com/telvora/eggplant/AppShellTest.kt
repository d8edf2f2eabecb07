/*
 * Drives the app's shell under Robolectric: the manifest launcher with its privacy consent dialog,
 * tab switching in MainActivity, the settings list, and the works grid. WorksManager's database
 * and Sp's consent flag outlive each test's application. They are reset around every test: works
 * are deleted before it, consent is cleared after it. idle advances the main looper's clock.
 * waitFor adds real sleeps between looper steps for results that do not arrive through the looper
 * alone.
 */
package com.telvora.eggplant

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ho.profilelib.data.global.Sp
import com.ho.profilelib.data.room.WorksManager
import com.ho.profilelib.presentation.dialog.PrivacyDialog
import com.ho.profilelib.utils.StringUtils
import com.telvora.eggplant.presentation.activity.MainActivity
import com.telvora.eggplant.presentation.activity.SettingsActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppShellTest {

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Advances the main looper's clock by ms and runs whatever becomes due; with 0 it only runs
     * what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Launches what the manifest names as the launcher, as the home screen does. */
    private fun launch(): AppCompatActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
        // setup() takes the activity through create, start, resume and visible; the extra idle
        // runs work it posted, such as showing the dialog.
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /**
     * Returns null when no PrivacyDialog fragment is attached, which the second launch relies on.
     */
    private fun privacyDialog(activity: AppCompatActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<PrivacyDialog>().firstOrNull()

    private fun View.clickOn(id: Int) = findViewById<View>(id)!!.performClick()

    /**
     * Polls for up to 10 s, sleeping 20 ms of real time and advancing the looper 50 ms per round.
     * A check that is already true returns at once.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            idle(50)
        }
    }

    // WorksManager's database outlives each test's application in this JVM: start with no works.
    @Before
    fun noWorks() {
        // The empty forever-observer keeps the LiveData active so its value gets loaded.
        val all = WorksManager.getAll().also { it.observeForever { } }
        waitFor { all.value != null }
        all.value!!.forEach { WorksManager.delete(it) }
    }

    // Sp's preferences outlive each test's application in this JVM: leave no consent behind.
    @After
    fun forgetConsent() {
        Sp.isAgreed = false
    }

    @Test
    fun consentOnFirstLaunchOnlyThenMain() {
        assertTrue(app is EggplantApp)
        val first = launch()
        val dialog = privacyDialog(first)!!
        // The dialog has its own window, so the button is looked up from that window's decor view,
        // not the activity's.
        dialog.dialog!!.window!!.decorView.clickOn(com.ho.prfilelib.R.id.btn_confirm)
        assertTrue(Sp.isAgreed)
        // Nothing starts right away; MainActivity only follows once a second of looper time has
        // passed.
        assertNull(shadowOf(first).nextStartedActivity)
        idle(1000)
        assertEquals(MainActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        assertTrue(first.isFinishing)

        // Consent is still stored from the first launch, so this launch must show no dialog.
        val second = launch()
        assertNull(privacyDialog(second))
        idle(1000)
        assertEquals(MainActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
    }

    @Test
    fun notAllowedTwiceCloses() {
        val splash = launch()
        val window = privacyDialog(splash)!!.dialog!!.window!!.decorView
        // The first refusal only shows the exit toast; the second finishes the splash and leaves
        // consent unset.
        window.clickOn(com.ho.prfilelib.R.id.btn_not_allowed)
        assertEquals(app.getString(com.ho.prfilelib.R.string.p_click_again_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(splash.isFinishing)
        window.clickOn(com.ho.prfilelib.R.id.btn_not_allowed)
        assertTrue(splash.isFinishing)
        assertFalse(Sp.isAgreed)
    }

    @Test
    fun tabsSwitchPages() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = main.findViewById<ViewPager2>(R.id.view_pager)!!
        val home = main.findViewById<View>(R.id.tab_home)!!
        val works = main.findViewById<View>(R.id.tab_works)!!
        assertTrue(home.isSelected)
        works.performClick()
        idle(500)
        assertEquals(1, pager.currentItem)
        assertTrue(works.isSelected && !home.isSelected)
        assertNotNull(main.findViewById(R.id.btn_watermark_camera))
        home.performClick()
        idle(500)
        assertEquals(0, pager.currentItem)
        assertTrue(home.isSelected && !works.isSelected)
    }

    @Test
    fun settingsListsThreeItemsEachOpeningItsScreen() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        idle()
        val list = settings.findViewById<RecyclerView>(R.id.recycler_view)!!
        // childCount counts the rows laid out, so all three items must fit on screen.
        assertEquals(3, list.childCount)
        val expected = listOf(
            "SystemPermissionManagerActivity" to null,
            "WebActivity" to app.getString(com.ho.prfilelib.R.string.p_user_agreement),
            "WebActivity" to app.getString(com.ho.prfilelib.R.string.p_privacy),
        )
        // For each row, a click is followed by nextStartedActivity, which takes the intent it
        // started. The title is matched against any extra's value because the extra's key is not
        // fixed here.
        expected.forEachIndexed { i, (screen, title) ->
            list.getChildAt(i).performClick()
            val started = shadowOf(settings).nextStartedActivity
            assertEquals(screen, started.component!!.className.substringAfterLast('.'))
            title?.let { t -> assertTrue(started.extras!!.keySet().any { started.extras!!.get(it) == t }) }
        }
    }

    @Test
    fun worksGridGroupsByDateDropsMissingFilesAndOpensPreview() {
        val pictures = listOf("a", "b").map { File(app.filesDir, "$it.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) } }
        pictures.forEach { WorksManager.add(it.name, it.path) }
        // No file is written for this path. Its create_time is later compared with the header
        // text.
        val gone = WorksManager.add("gone.jpg", File(app.filesDir, "gone.jpg").path)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_works)!!.performClick()
        idle(500)
        val grid = main.findViewById<RecyclerView>(R.id.recycler_view)!!
        // header, two works, footer
        waitFor { grid.childCount == 4 }
        assertEquals(StringUtils.format(gone.create_time), (grid.getChildAt(0) as TextView).text.toString())
        val all = WorksManager.getAll().also { it.observeForever { } }
        // The repository drops the entry whose file is missing, leaving the two real works.
        waitFor { all.value?.size == 2 }
        assertTrue(all.value!!.none { it.name == "gone.jpg" })

        // Child 1 is the first work, right after the header.
        grid.getChildAt(1).performClick()
        val preview = shadowOf(main).nextStartedActivity
        assertEquals("com.ho.profilelib.presentation.activity.PreviewActivity", preview.component!!.className)
    }
}
