/*
 * Covers profilelib's shared pieces under Robolectric. It tests the permission flow from
 * checkPermission through PermissionsActivity and its explain dialog to the system request,
 * dialogs across activity recreation, the save and file-type helpers, the permission manager, web
 * and share screens, and the network layer. The network tests aim the app's URLs at a
 * StandInServer, or at a MockWebServer through the eggplant.server system property, and check how
 * apiCall sets Sp.diffTime again and retries on time errors. The analytics test sets up a
 * validated Wi-Fi network, the SDK's content provider and a new SDK instance, then waits for a
 * tracked click to reach the server.
 */
package com.ho.profilelib

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ho.baselib.data.global.AppContextProvider
import com.ho.baselib.data.retrofit.ApiResult
import com.ho.prfilelib.R
import com.ho.profilelib.data.global.Config
import com.ho.profilelib.data.global.Sp
import com.ho.profilelib.data.retrofit.http.DomainHelper
import com.ho.profilelib.data.retrofit.repository.BaseRepositoryImpl
import com.ho.profilelib.data.retrofit.response.IBaseResponse
import com.ho.profilelib.data.room.Works
import com.ho.profilelib.data.sensors.Sensors
import com.ho.profilelib.ext.asRetrofit
import com.ho.profilelib.ext.checkPermission
import com.ho.profilelib.presentation.activity.PermissionsActivity
import com.ho.profilelib.presentation.activity.PreviewActivity
import com.ho.profilelib.presentation.activity.SystemPermissionManagerActivity
import com.ho.profilelib.presentation.activity.WebActivity
import com.ho.profilelib.presentation.dialog.PermissionExplainDialog
import com.ho.profilelib.presentation.dialog.SuccessDialog
import com.ho.profilelib.utils.CommonUtil
import com.ho.profilelib.utils.PathUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.data.SensorsDataContentProvider
import com.solnero.sensors.SensorsTrackerFactory
import com.solnero.sensors.UrlManager
import com.telvora.standin.StandInServer
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class ProfileLibTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * A single-call Retrofit service on PROBE, so that apiCall can be run against the server
     * without the app's own services.
     */
    interface Probe {
        @GET(PROBE)
        suspend fun probe(): ApiResult<IBaseResponse>
    }

    @Before
    fun setUp() {
        AppContextProvider.init(app)
        // a device's id; Robolectric has none, and the public parameters carry it
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    /**
     * Runs every task already due on the main looper without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Clicks the view in the dialog's window, then idles so the click's posted work runs.
     */
    private fun click(dialog: DialogFragment, id: Int) {
        dialog.requireDialog().findViewById<View>(id)!!.performClick()
        idle()
    }

    /** checkPermission -> PermissionsActivity -> PermissionExplainDialog -> confirm -> the system request. */
    private fun requestCamera(onDenied: () -> Unit, action: () -> Unit): PermissionsActivity {
        // checkPermission fires the PermissionsActivity intent, which the next line builds the
        // activity from.
        app.checkPermission(listOf(CAMERA), onDenied, action)
        val activity = Robolectric.buildActivity(PermissionsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        // Confirming the explain dialog makes the system request, which the shadow records.
        click(activity.supportFragmentManager.fragments.filterIsInstance<PermissionExplainDialog>().single(), R.id.btn_confirm)
        assertEquals(listOf(CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        return activity
    }

    @Test
    fun grantedPermissionRunsTheActionOnce() {
        var runs = 0
        val activity = requestCamera({ fail("denied") }) { runs++ }
        shadowOf(app).grantPermissions(CAMERA)
        // The result is delivered twice; the action must still run only once.
        repeat(2) { activity.onRequestPermissionsResult(100, arrayOf(CAMERA), intArrayOf(PERMISSION_GRANTED)) }
        assertEquals(1, runs)
        // The screen finishes once the result is handled.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun deniedPermissionRunsOnDenied() {
        var denied = 0
        val activity = requestCamera({ denied++ }) { fail("granted") }
        // A denial within 500 ms of the tap counts as "never ask again" and opens the settings instead.
        Thread.sleep(600)
        activity.onRequestPermissionsResult(100, arrayOf(CAMERA), intArrayOf(PERMISSION_DENIED))
        assertEquals(1, denied)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun dialogsOpenWhenTheirActivityIsRecreatedCloseInsteadOfCrashing() {
        // The permission screen asks again, with one dialog that still works.
        app.checkPermission(listOf(CAMERA), { fail("denied") }) {}
        val permissions = Robolectric.buildActivity(PermissionsActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        idle()
        // Recreated while the explain dialog is showing; afterwards single() requires exactly one
        // dialog, not a restored copy plus a new one.
        permissions.recreate()
        idle()
        click(permissions.get().supportFragmentManager.fragments.filterIsInstance<PermissionExplainDialog>().single(), R.id.btn_confirm)
        assertEquals(listOf(CAMERA), shadowOf(permissions.get()).lastRequestedPermission.requestedPermissions.toList())

        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Shown on a plain activity, then the activity is recreated below.
        SuccessDialog(Works(name = "work", create_time = 1L), "again") {}.show(home.get().supportFragmentManager)
        idle()
        home.recreate()
        idle()
        assertTrue(home.get().supportFragmentManager.fragments.none { it is SuccessDialog })
    }

    @Test
    fun aMissingOrUnknownFileIsNeitherSavedNorAnImage() {
        // A file that does not exist gives an empty list instead of throwing.
        assertEquals(emptyList<String>(), CommonUtil.saveMedia2Album("jpg", File(app.filesDir, "gone.jpg").path))
        assertFalse(PathUtil.isImage("notes.unknown"))
    }

    @Test
    fun permissionManagerShowsEachStateAndOpensTheSettings() {
        // CAMERA is granted, the other listed permission is not.
        shadowOf(app).grantPermissions(CAMERA)
        val activity = Robolectric.buildActivity(SystemPermissionManagerActivity::class.java).setup().get()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        val states = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_info)!!.text.toString() }
        // The rows in order: the granted one reads "allowed", the other "go open".
        assertEquals(listOf(app.getString(R.string.p_allowed), app.getString(R.string.p_go_open)), states)
        // Clicking the denied row opens the app's details page in Settings, with a package: URI.
        list.getChildAt(1).performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
    }

    @Test
    fun agreementOpensInTheWebPage() {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        CommonUtil.toUserAgreement(home)
        val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertEquals(app.getString(R.string.p_user_agreement), web.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // The page loads Config.userAgreementUrl, read back from the WebView's shadow.
        assertEquals(Config.userAgreementUrl, shadowOf(web.findViewById<WebView>(R.id.web_view)!!).lastLoadedUrl)
    }

    @Test
    fun previewAndSuccessDialogShareThroughAChooser() {
        // A one-byte file is enough: nothing in this test decodes it.
        val file = File(app.filesDir, "work.png").apply { writeBytes(byteArrayOf(1)) }
        val works = Works(name = "work", path = file.absolutePath, create_time = 1L)
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES)
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PreviewActivity.go(home, works)
        val activity = Robolectric.buildActivity(PreviewActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        activity.findViewById<View>(R.id.btn_share)!!.performClick()
        // Sharing from the preview screen.
        assertSharesImage(shadowOf(activity).nextStartedActivity)

        val dialog = SuccessDialog(works, "again") {}
        dialog.show(activity.supportFragmentManager)
        idle()
        // Then sharing from the success dialog, shown on the same activity.
        click(dialog, R.id.btn_share)
        assertSharesImage(shadowOf(activity).nextStartedActivity)
    }

    /**
     * Checks for a chooser that wraps ACTION_SEND with type image/png and a stream Uri.
     */
    private fun assertSharesImage(chooser: Intent) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    @Test
    fun timeSyncSetsTheOffsetFromTheStandInServer() = runBlocking {
        val server = StandInServer.start()
        try {
            // a stale offset: the stand-in refuses the request's timestamp, so apiCall syncs the time and retries
            Sp.diffTime = 12345
            // The probe goes through asRetrofit against profileUrl, which points at the running
            // StandInServer.
            val probe = DomainHelper.profileUrl.asRetrofit().create(Probe::class.java)
            assertEquals(0, (BaseRepositoryImpl(CommonUtil.getBaseServices()).apiCall { probe.probe() } as ApiResult.Success).data.code)
            // Two requests reached PROBE: the one refused and the retry.
            assertEquals(2, server.received(PROBE).size)
            // the stand-in's clock is this machine's
            assertTrue(Sp.diffTime in -2L..2L)
        } finally {
            server.stop()
        }
    }

    @Test
    fun trackedClickArrivesAtTheAnalyticsReceiver() {
        val server = StandInServer.start()
        try {
            // the SDK uploads only on a validated network it may see, and keeps its events behind its provider
            shadowOf(app).grantPermissions(ACCESS_NETWORK_STATE)
            val cm = app.getSystemService(ConnectivityManager::class.java)!!
            // Gives the active network Wi-Fi transport and the validated capability.
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            })
            // Registers the provider under the authority "<package>.SensorsDataContentProvider".
            Robolectric.setupContentProvider(SensorsDataContentProvider::class.java, "${app.packageName}.SensorsDataContentProvider")
            // as EggplantApp starts it
            val urls = UrlManager.builder()
                .withServiceTestUrl("${DomainHelper.sensorsSever}/sa?project=my_project")
                .withServiceUrl("${DomainHelper.sensorsSever}/sa?project=app_project")
                .withOcpcUrl(DomainHelper.ocpcUrl).withOcpcTestUrl(DomainHelper.ocpcUrl).build()
            // Cleared before creating, so this test's Application gets a new SDK instance.
            forgetAnalyticsInstances()
            SensorsTrackerFactory.createInstance(app, true, urls)
            Sensors.trackClick(elementName = "camera", pageName = "home", className = "MainActivity")
            // Uploads now instead of waiting for the SDK's own schedule.
            SensorsDataAPI.sharedInstance().flush()
            val deadline = System.currentTimeMillis() + 20_000
            // Polls for up to 20 s; single() then fails if no click event or more than one
            // arrived.
            while (server.received("/sa").none { it.body.contains("HdEventClick") } && System.currentTimeMillis() < deadline) Thread.sleep(100)
            val event = server.received("/sa").map { it.body }.single { it.contains("HdEventClick") }
            // The expected properties come from elementName, pageName and className, plus the
            // click type "Button".
            listOf("\"hd_name\":\"camera\"", "\"hd_title\":\"home\"", "\"hd_position\":\"MainActivity\"", "\"hd_click_type\":\"Button\"")
                .forEach { assertTrue(event, event.contains(it)) }
        } finally {
            // Cleared again, so later tests do not get this test's instance.
            forgetAnalyticsInstances()
            server.stop()
        }
    }

    /** The SDK keeps one instance per Application in a static map and serves the first one; every test has a new Application. */
    private fun forgetAnalyticsInstances() = (SensorsDataAPI::class.java.superclass.getDeclaredField("sInstanceMap")
        .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    @Test
    fun apiCallRetriesOnceOnTimeErrors() = runBlocking {
        // Served in order to the non-time requests: the first call gets 11108 and then 0 on its
        // retry; the second call gets 11120 twice.
        val codes = ArrayDeque(listOf(11108, 0, 11120, 11120))
        var timeRequests = 0
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.startsWith("/api/v4/getutctime")) {
                    // The server's time is 100 s ahead of this machine's, so the offset should
                    // come out near 100.
                    timeRequests++
                    """{"code":0,"utctime":${System.currentTimeMillis() / 1000 + 100}}"""
                } else """{"code":${codes.removeFirst()}}"""
            )
        }
        server.start()
        // Set before the repository and services are built, and cleared in finally.
        System.setProperty("eggplant.server", server.url("/").toString().trimEnd('/'))
        try {
            // Starts from a zero offset.
            Sp.diffTime = 0
            val repository = BaseRepositoryImpl(CommonUtil.getBaseServices())
            val probe = DomainHelper.profileUrl.asRetrofit().create(Probe::class.java)
            // 11108: the time is fetched again and the call retried once
            assertEquals(0, (repository.apiCall { probe.probe() } as ApiResult.Success).data.code)
            // Two time fetches by the end of the first call. The range 99 to 101 allows for the
            // second boundaries around the +100 s the server adds.
            assertEquals(2, timeRequests)
            assertTrue(Sp.diffTime in 99L..101L)
            // each time error fetches the time again, but a second one on the retry is returned as it is
            assertEquals(11120, (repository.apiCall { probe.probe() } as ApiResult.Success).data.code)
            // Two more fetches, one for each 11120.
            assertEquals(4, timeRequests)
            // All four queued codes were used: exactly four probe requests.
            assertTrue(codes.isEmpty())
        } finally {
            System.clearProperty("eggplant.server")
            server.shutdown()
        }
    }

    /**
     * Private, so PROBE is shared by Probe's annotation and the server checks without leaving the
     * class.
     */
    private companion object {
        /** A content API path: it checks the request's timestamp. */
        const val PROBE = "/api/v4/sub/material/watermark/category"
    }
}
