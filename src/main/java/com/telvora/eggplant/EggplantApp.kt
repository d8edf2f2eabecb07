/*
 * Sets up app-wide context and config when the process starts, then runs a server timestamp sync
 * and analytics setup only if Sp.isAgreed is true. In release builds both tasks wait until
 * DomainHelper.initDomain calls back, while debug builds run them at once. Each task runs in its
 * own GlobalScope coroutine, and any throwable is printed, not rethrown.
 */
package com.telvora.eggplant

import android.app.Application
import com.ho.baselib.data.global.AppContextProvider
import com.ho.baselib.presentation.ext.ioExecute
import com.ho.profilelib.data.global.Config
import com.ho.profilelib.data.global.Sp
import com.ho.profilelib.data.retrofit.http.DomainHelper
import com.ho.profilelib.data.retrofit.repository.BaseRepositoryImpl
import com.ho.profilelib.utils.CommonUtil
import com.solnero.sensors.SensorsTrackerFactory
import com.solnero.sensors.UrlManager
import com.solnero.sensors.bean.HdContextProperties
import com.solnero.sensors.bean.HdTaskResult
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EggplantApp : Application() {

    override fun onCreate() {
        super.onCreate()

        AppContextProvider.init(this)

        Config.init(
            getString(R.string.app_name),
            packageName,
            "1.0.0.0"
        )

        // Without consent neither task starts, and nothing in this class starts them later.
        if (Sp.isAgreed) {
            initWithDomainCheck {
                initTimeStamp()
                // The DomainHelper values are read only when the block runs, so in release builds
                // they are read after domain setup has finished.
                initSensors(DomainHelper.sensorsSever, DomainHelper.ocpcUrl)
            }
        }
    }

    // Release builds resolve the domain before running the init block.
    private fun initWithDomainCheck(initFun: () -> Unit) {
        if (BuildConfig.DEBUG) {
            initFun()
        } else {
            DomainHelper.initDomain { initFun() }
        }
    }

    private fun initTimeStamp() {
        GlobalScope.launch {
            try {
                // ioExecute moves the repository call off the launching coroutine, and the
                // surrounding catch keeps a failed sync from crashing startup.
                ioExecute {
                    BaseRepositoryImpl(CommonUtil.getBaseServices()).updateTimeStamp()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    private fun initSensors(sensorsSever: String, ocpcUrl: String) {
        GlobalScope.launch {
            try {
                // The test and production service URLs differ only in the project query value,
                // while both OCPC URLs are the same ocpcUrl.
                val urlManager = UrlManager.builder()
                    .withServiceTestUrl("$sensorsSever/sa?project=my_project")
                    .withServiceUrl("$sensorsSever/sa?project=app_project")
                    .withOcpcUrl(ocpcUrl)
                    .withOcpcTestUrl(ocpcUrl)
                    .build()

                // The tracker must be created here before getSensorsTracker is called.
                SensorsTrackerFactory.createInstance(this@EggplantApp, BuildConfig.DEBUG, urlManager)
                // If no tracker exists, nothing is tracked.
                SensorsTrackerFactory.getSensorsTracker()?.run {
                    val start = System.currentTimeMillis()
                    isOpenAdsAnalysMode(false)
                    trackProductId("605")

                    trackLaunch(this@EggplantApp, HdContextProperties())
                    trackActivity("SENSORS_CHANNEL", HdContextProperties())
                    // The value is 1000 plus the seconds elapsed since start. For example, 250 ms
                    // gives 1000.25.
                    trackTask(
                        "App启动时间",
                        1000 + (System.currentTimeMillis() - start) / 1000f,
                        HdTaskResult.Success,
                        HdContextProperties()
                    )
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
