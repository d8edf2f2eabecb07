package com.ho.profilelib.data.sensors

import com.solnero.sensors.SensorsTracker
import com.solnero.sensors.SensorsTrackerFactory
import com.solnero.sensors.bean.HdClick
import com.solnero.sensors.bean.HdClickType
import com.solnero.sensors.bean.HdContextProperties

object Sensors {
    /**
     * Fetched on every access, so tracking is skipped whenever the factory returns null.
     */
    private val sensorsTracker: SensorsTracker?
        get() = SensorsTrackerFactory.getSensorsTracker()

    fun trackClick(aName: String? = null, name: String = "",  title: String? = null, tabName: String? = null,
                   module: String? = null, clickType: HdClickType = HdClickType.Button, position: String? = null) {
        // No-op without a tracker; the click is dropped, not queued.
        sensorsTracker?.apply {
            // A fresh HdClick and HdContextProperties are built per call; clickType defaults to
            // Button.
            trackHdEventClick(HdClick().apply {
                hd_aname = aName
                hd_name = name
                hd_title = title
                hd_module = module
                hd_tab_name = tabName
                hd_click_type = clickType
                hd_position = position
            }, HdContextProperties())
        }
    }
}
