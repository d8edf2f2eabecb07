/*
 * Sends click analytics through whatever SensorsTracker the factory returns, and does nothing when
 * that is null. trackClick takes many optional labels and folds them into a few HdClick fields,
 * each taking the first non-null candidate in its chain.
 */
package com.ho.profilelib.data.sensors

import com.solnero.sensors.SensorsTracker
import com.solnero.sensors.SensorsTrackerFactory
import com.solnero.sensors.bean.HdClick
import com.solnero.sensors.bean.HdClickType
import com.solnero.sensors.bean.HdContextProperties

object Sensors {
    /**
     * Fetched from the factory on every access, not cached.
     */
    private val sensorsTracker: SensorsTracker?
        get() = SensorsTrackerFactory.getSensorsTracker()

    fun trackClick(aName: String? = null, name: String = "",  title: String? = null, tabName: String? = null,
                   module: String? = null, clickType: HdClickType? = HdClickType.Button, position: String? = null,
                   elementName: String? = null, elementContent: String? = null, workName: String? = null, btnName: String? = null,
                   pageName: String? = null, elementPosition: String? = null, spm: String? = null, className: String? = null,
                   screenName: String? = null, trackPageId: String? = null, contentId: String? = null, contentName: String? = null) {
        sensorsTracker?.apply {
            trackHdEventClick(HdClick().apply {
                hd_aname = aName ?: contentId
                // Example: with elementName null and elementContent "Share", hd_name is "Share";
                // name, empty by default, is used only when all four before it are null.
                hd_name = elementName ?: elementContent ?: workName ?: btnName ?: name
                hd_title = title ?: pageName ?: elementPosition ?: spm
                hd_module = module ?: contentName
                hd_tab_name = tabName
                // An explicit null clickType still records a Button click.
                hd_click_type = clickType ?: HdClickType.Button
                hd_position = position ?: className ?: screenName ?: trackPageId
            }, HdContextProperties())
        }
    }
}
