/*
 * Runs the tracker end to end under Robolectric against a MockWebServer, after giving the app a
 * validated Wi‑Fi network, a SENSORS_CHANNEL meta-data entry and the SDK's content provider. The
 * single test checks three things in order: a click event reaches the service path, ads mode posts
 * an activation form to the ocpc path and later uploads an Activity event, and a refused
 * conversion calls back once with null on the main thread. events decodes an upload body, and next
 * picks requests by path prefix. next parks unrelated requests in passed, so uploads that
 * interleave are not lost. refuseOcpc is read by the server's dispatcher and is only flipped for
 * the last check.
 */
package com.solnero.sensors

import android.Manifest
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.util.Base64
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.data.SensorsDataContentProvider
import com.solnero.sensors.bean.HdClick
import com.solnero.sensors.bean.HdClickType
import com.solnero.sensors.bean.HdContextProperties
import java.net.URLDecoder
import java.time.Duration
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SensorsTrackerTest {

    /** The SDK posts gzip=1&data_list=<base64 gzip JSON array>. */
    private fun events(request: RecordedRequest): String {
        // substringAfter keeps everything after the first '=', so '=' characters inside a value
        // survive the split.
        val form = request.body.readUtf8().split('&').associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val data = Base64.decode(form["data_list"], Base64.DEFAULT)
        // Without gzip=1 the decoded bytes are read as text with the platform charset.
        return if (form["gzip"] == "1") GZIPInputStream(data.inputStream()).reader().readText() else String(data)
    }

    /** Requests taken while waiting for another path, kept for a later call. */
    private val passed = mutableListOf<RecordedRequest>()

    /**
     * Parked requests are searched first, oldest first. Otherwise it blocks up to 20 s for each
     * request and parks any whose path has another prefix. A timeout fails the test with the
     * prefix it was waiting for.
     */
    private fun next(server: MockWebServer, prefix: String): RecordedRequest {
        passed.firstOrNull { it.path!!.startsWith(prefix) }?.let { passed.remove(it); return it }
        while (true) {
            val request = server.takeRequest(20, TimeUnit.SECONDS) ?: throw AssertionError("nothing sent to $prefix")
            if (request.path!!.startsWith(prefix)) return request
            passed += request
        }
    }

    /**
     * Read on the server's dispatch thread; it stays false until the final callback check, so
     * earlier conversions succeed.
     */
    private var refuseOcpc = false

    @Test
    fun eventsReachTheServiceUrlAndAdsModeSendsTheActivationConversion() {
        val server = MockWebServer()
        // Every request gets {"code":0}, except ocpc paths while refuseOcpc is set, which get a
        // 500.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (refuseOcpc && request.path!!.startsWith("/ocpc/")) MockResponse().setResponseCode(500)
                else MockResponse().setBody("{\"code\":0}")
        }
        server.start()
        // server.url("/") ends in a slash; trimming it lets "$base/sa" and "$base/ocpc" come out
        // with a single slash.
        val base = server.url("/").toString().trimEnd('/')
        val app = RuntimeEnvironment.getApplication()
        // the SDK only flushes on a validated network it may see
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        // Marks the active network as Wi‑Fi and validated.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        // The channel value "store" is what the ocpc form is later expected to carry as
        // hd_app_store.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData = Bundle().apply { putString("SENSORS_CHANNEL", "store") }
        // the SDK keeps its events behind this provider (declared in its AAR's manifest)
        Robolectric.setupContentProvider(SensorsDataContentProvider::class.java, "${app.packageName}.SensorsDataContentProvider")
        val urls = UrlManager.builder().withServiceTestUrl("$base/sa?project=my_project").withOcpcTestUrl("$base/ocpc").build()

        SensorsTrackerFactory.createInstance(app, true, urls)
        val tracker = SensorsTrackerFactory.getSensorsTracker()
        tracker.trackHdEventClick(HdClick().apply { hd_name = "banner"; hd_click_type = HdClickType.Button }, HdContextProperties())
        // Forces an upload now instead of waiting for the SDK's own batching.
        SensorsDataAPI.sharedInstance().flush()
        val sent = events(next(server, "/sa?project=my_project"))
        // The decoded batch is the failure message, so a failed check shows what was sent.
        assertTrue(sent, sent.contains("\"event\":\"HdEventClick\"") && sent.contains("\"hd_name\":\"banner\""))
        // debug mode keeps each event in TrackLogger's local log
        assertTrue(tracker.trackLogger.trackLog!!.any { it.name.startsWith("点击事件日志") })

        tracker.isOpenAdsAnalysMode(true)
        tracker.trackActivity("SENSORS_CHANNEL", HdContextProperties())
        val ocpc = next(server, "/ocpc/")
        assertEquals("POST", ocpc.method)
        val form = ocpc.body.readUtf8()
        assertTrue(form, form.contains("hd_event_type=1") && form.contains("hd_app_store=store"))
        // the install event, sent through the SDK's advert module
        SensorsDataAPI.sharedInstance().flush()
        // Skips uploads until one holds the Activity event; each round waits up to 20 s in next,
        // so a missing event ends in an AssertionError.
        while (!events(next(server, "/sa?project=my_project")).contains("\"event\":\"Activity\"")) continue

        // a refused conversion reaches the caller's callback once, with null, on the main thread
        refuseOcpc = true
        // Cleared before the second trackActivity, whose post to /ocpc/ the next call waits for.
        app.getSharedPreferences("sensors_hd_progress", 0).edit().clear().commit()
        val answers = mutableListOf<Pair<String?, Thread>>()
        tracker.trackActivity("SENSORS_CHANNEL", { answers += it to Thread.currentThread() }, HdContextProperties())
        next(server, "/ocpc/")
        val end = System.currentTimeMillis() + 20_000
        // The callback only runs when the main looper is pumped, so the looper is advanced 50 ms
        // at a time for up to 20 s.
        while (answers.isEmpty() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // After the first answer, it waits in real time and drains the looper once more, so a
        // second callback would show up and fail the one-element equality below.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(null to Looper.getMainLooper().thread), answers)
        server.shutdown()
    }
}
