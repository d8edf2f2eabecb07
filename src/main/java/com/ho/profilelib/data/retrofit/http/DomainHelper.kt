package com.ho.profilelib.data.retrofit.http

import com.bravotra.domain.DomainManager
import com.bravotra.domain.DomainManager.Domain

/**
 * Base URLs of the app's servers. The System property eggplant.server (e.g.
 * "http://127.0.0.1:8080", no trailing slash) points all of them at one server. Without it each
 * comes from its DomainManager entry: the host the domain check kept (release builds, after
 * initDomain), else the entry's first host over https.
 */
object DomainHelper {
    private const val SERVER_SETTING = "eggplant.server"

    private val api get() = server(Domain.app_xunjiepdf_com, "app.service-a.example")
    private val analytics get() = server(Domain.tj_huduntech_com, "tj.service-d.example")
    private val image get() = server(Domain.iconvert_api_xunjietupian_com, "iconvert-api.service-f.example")

    val profileUrl: String get() = "$api/"

    /** EggplantApp appends "/sa?project=..." for the analytics receiver. */
    val sensorsSever: String get() = analytics

    val ocpcUrl: String get() = "$analytics/ocpc"

    fun getImageSegmentUrl(): String = "$image/"

    /** Each takes the package name, then the encoded personal info (see PrivacyUtil). */
    val privacySummaryUrlFormat: String get() = "$api/pages/privacy_summary?package=%s&info=%s"
    val personalInfoListUrlFormat: String get() = "$api/pages/personal_info_list?package=%s&info=%s"
    val thirdPartInfoListUrlFormat: String get() = "$api/pages/third_part_info_list?package=%s&info=%s"

    /**
     * Release builds: DomainManager checks the hosts on its own thread, then block runs there.
     * With the setting given the hosts are not used, so block runs at once.
     */
    fun initDomain(block: () -> Unit) {
        if (System.getProperty(SERVER_SETTING) != null) return block()
        DomainManager.INSTANCE.setDomainTargets(
            Domain.app_xunjiepdf_com, Domain.tj_huduntech_com, Domain.iconvert_api_xunjietupian_com
        )
        DomainManager.INSTANCE.startDomainTest { block() }
    }

    private fun server(domain: Domain, firstHost: String): String =
        System.getProperty(SERVER_SETTING)
            ?: DomainManager.INSTANCE.getDomainUrl(domain)?.first
            ?: "https://$firstHost"
}
