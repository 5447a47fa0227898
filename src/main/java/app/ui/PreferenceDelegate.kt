/*
 * Stores one typed value per delegate. getValue and setValue pick the typed SharedPreferences
 * getter or putter from the runtime type of the default or the new value, and any other type
 * throws IllegalArgumentException. Because setValue is an operator, the delegate also works for a
 * var even though its declared interface is ReadOnlyProperty.
 */
package app.ui

import android.annotation.SuppressLint
import app.select.AppContext
import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * 基于 SharedPreferences 的属性委托，[name] 同时作为文件名和键名
 * SharedPreferences 在首次读写时才懒加载创建
 */
class PreferenceDelegate<T>(val name: String, private val defaultValue: T) : ReadOnlyProperty<Any?, T>
{
    companion object

    private val prefs: Lazy<SharedPreferences> = lazy {
        AppContext.context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }
    private val getPrefs: SharedPreferences
        get() = prefs.value

    /**
     * 按默认值的类型读取对应的值，不支持的类型抛出异常
     */
    @Suppress("UNCHECKED_CAST")
    private fun getPref(key: String, default: T): T {
        val prefs = getPrefs
        val res: Any = when (default) {
            is String -> prefs.getString(key, default)!!
            is Int -> prefs.getInt(key, default)
            is Boolean -> prefs.getBoolean(key, default)
            is Float -> prefs.getFloat(key, default)
            is Long -> prefs.getLong(key, default)
            else -> throw IllegalArgumentException("Type Error, cannot be saved!")
        }
        // If the file already holds this key under another type, the typed getter above throws
        // ClassCastException instead.
        return res as T
    }

    @SuppressLint("ApplySharedPref")
    private fun setPref(key: String, value: T) {
        val mPrefsPrivateEditor = getPrefs.edit()  //获取编辑器
        when (value) {
            is String -> mPrefsPrivateEditor?.putString(key, value)
            is Int -> mPrefsPrivateEditor?.putInt(key, value)
            is Boolean -> mPrefsPrivateEditor?.putBoolean(key, value)
            is Float -> mPrefsPrivateEditor?.putFloat(key, value)
            is Long -> mPrefsPrivateEditor?.putLong(key, value)
            else -> throw IllegalArgumentException("Type Error, cannot be saved!")
        }
        // apply updates the in-memory map at once and writes to disk in the background, so a read
        // right after sees the new value.
        mPrefsPrivateEditor?.apply()
    }


    /**
     * Takes any key, not just name, so it can clear other entries in the same file.
     */
    fun remove(key: String) {
        getPrefs.edit().remove(key).apply()
    }
    /**
     * thisRef 和 property 不参与读写，始终以 [name] 为键
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return getPref(name, defaultValue)
    }
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        setPref(name, value)
    }
}
