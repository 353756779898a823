/*
 * Typed reads and writes of one named SharedPreferences file, opened in private mode from the
 * application context that AppConfig holds. The put methods use apply, which updates the in-memory
 * values at once and writes to disk in the background. saveLong instead commits off the main
 * thread and suspends until the write finishes. The subclasses share this code and differ only in
 * the file name.
 */
package app.chat

import android.content.Context
import android.content.SharedPreferences
import app.chat.config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Base of the preference objects: SharedPreferences under the name each subclass passes.
 */
open class PreferenceStore(private val name: String) {
    /**
     * The context is fetched from AppConfig on every access, so AppConfig.init must run first;
     * before it, the lateinit context throws.
     */
    private val prefs: SharedPreferences
        get() = AppConfig.getContext().getSharedPreferences(name, Context.MODE_PRIVATE)

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun getLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    /**
     * If the platform call yields null, defValue is returned, so callers always get a non-null
     * string.
     */
    fun getString(key: String, defValue: String): String = prefs.getString(key, defValue) ?: defValue

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    /** Writes on the IO dispatcher and returns once the value is on disk. */
    suspend fun saveLong(key: String, value: Long) {
        withContext(Dispatchers.IO) { prefs.edit().putLong(key, value).commit() }
    }
}
