/*
 * Tests two parts of baselib on their own: the Preference delegate, which stores a value under a
 * key so that a new holder reads back what an earlier one wrote, and ApiResultAdapterFactory,
 * which lets a Retrofit suspend function return ApiResult and maps a body, an error status and a
 * failed connection to Success, Error and Exception.
 */
package com.ho.baselib

import android.app.Application
import com.ho.baselib.data.global.AppContextProvider
import com.ho.baselib.data.retrofit.ApiResult
import com.ho.baselib.data.retrofit.ApiResultAdapterFactory
import com.ho.baselib.delegate.Preference
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseLibTest {

    data class Profile(val name: String, val age: Int)

    private class Store {
        /**
         * Each delegate is keyed by its string; the second argument is the value read before
         * anything is stored.
         */
        var agreed by Preference("agreed", false)
        /**
         * A data class, so the read-back value is compared field by field.
         */
        var profile by Preference("profile", Profile("", 0))
    }

    interface Service {
        @GET("/body")
        suspend fun body(): ApiResult<ResponseBody>
    }

    @Test
    fun preferenceValuesSurviveANewRead() {
        AppContextProvider.init(RuntimeEnvironment.getApplication())
        Store().apply { agreed = true; profile = Profile("li", 7) }
        // A fresh Store with no values in its fields: they can only come back from storage.
        Store().apply {
            assertTrue(agreed)
            assertEquals(Profile("li", 7), profile)
        }
    }

    @Test
    fun suspendCallsGiveApiResults() = runBlocking {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("hello"))
        // Answers are served in queue order: the first call gets "hello", the second a 404.
        server.enqueue(MockResponse().setResponseCode(404))
        server.start()
        val service = Retrofit.Builder().baseUrl(server.url("/"))
            .addCallAdapterFactory(ApiResultAdapterFactory()).build().create(Service::class.java)
        assertEquals("hello", (service.body() as ApiResult.Success).data.string())
        assertEquals(404, (service.body() as ApiResult.Error).code)
        // Once shut down, nothing listens, so the third call fails to connect and comes back as
        // Exception instead of throwing.
        server.shutdown()
        assertTrue(service.body() is ApiResult.Exception)
    }
}
