package com.ho.profilelib.data.global

import com.ho.profilelib.data.retrofit.http.DomainHelper

/**
 * The app's name, package and version, set once by the application at start. The agreement pages
 * are read from the profile server each time, so they follow DomainHelper's current base URL.
 */
object Config {
    var appName: String = ""
        private set
    var packageName: String = ""
        private set
    var version: String = ""
        private set

    fun init(appName: String, packageName: String, version: String) {
        this.appName = appName
        this.packageName = packageName
        this.version = version
    }

    val privacyPolicyUrl: String
        get() = "${DomainHelper.profileUrl}pages/privacy_policy?package=$packageName"

    val userAgreementUrl: String
        get() = "${DomainHelper.profileUrl}pages/user_agreement?package=$packageName"
}
