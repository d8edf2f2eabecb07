/*
 * Pairs a PermissionInfo with a mutable allowed flag that starts false.
 */
package com.ho.profilelib.data.model

import com.ho.profilelib.data.PermissionInfo

data class PermissionBean(
    val permissionInfo: PermissionInfo,
    var allowed: Boolean = false
)
