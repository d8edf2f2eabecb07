/*
 * Provides a property delegate backed by one shared SharedPreferences file. Both reading and
 * writing choose the storage type with a when on the value's type. Types other than the four
 * primitive cases go through a single Gson instance as JSON strings.
 */
package com.ho.baselib.delegate

import android.content.Context
import com.google.gson.Gson
import com.ho.baselib.data.global.AppContextProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in SharedPreferences under [key]; other types than Boolean, String, Long and Int
 * are stored as Gson JSON.
 */
class Preference<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    /**
     * Opened lazily, so AppContextProvider.init must have run before the first read or write.
     */
    private val prefs by lazy { AppContextProvider.context.getSharedPreferences(NAME, Context.MODE_PRIVATE) }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(prefs) {
        // The branch is chosen by the default's type, not by what was stored; for example, a
        // default of 0 reads with getInt. A null default falls to the JSON branch, where default!!
        // throws.
        when (default) {
            is Boolean -> getBoolean(key, default)
            is String -> getString(key, default)
            is Long -> getLong(key, default)
            is Int -> getInt(key, default)
            else -> getString(key, null)?.let { gson.fromJson(it, default!!::class.java) } ?: default
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        with(prefs.edit()) {
            // The branch is chosen by the value's runtime type, so a null value goes to the JSON
            // branch.
            when (value) {
                is Boolean -> putBoolean(key, value)
                is String -> putString(key, value)
                is Long -> putLong(key, value)
                is Int -> putInt(key, value)
                else -> putString(key, gson.toJson(value))
            }
        }.apply()
    }

    private companion object {
        const val NAME = "preference"
        val gson = Gson()
    }
}
