/*
 * Holds two Int values for one settings row: an icon and a name.
 */
package com.telvora.eggplant.data.model

data class SettingItem(val icon: Int, val name: Int)
