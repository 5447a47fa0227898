/*
 * Wraps an Android Preferences DataStore named by the constructor argument so that callers can
 * read and write typed values by plain string keys. Reads pick the DataStore key type from the
 * reified type argument and return flows that re-emit whenever the store changes. Writes run
 * inside DataStore `edit` transactions. Blank or null keys, and types outside Int, Long, Double,
 * Boolean, Float and String (string sets have their own pair of methods), are ignored on writes
 * and yield an empty flow on reads.
 */
package com.daltato.storage.datastore

import android.content.Context
import androidx.annotation.Keep
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

@Keep
class DataStorePreference(tableName: String) {
    /**
     * Each instance declares its own delegate, so the store's file is named by this instance's
     * tableName.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = tableName)

    inline fun <reified T> getData(context: Context, key: String?, defValue: T? = null): Flow<T?> {
        // An empty flow completes without emitting anything, so collectors receive no value at
        // all, not even defValue.
        if (key.isNullOrBlank()) return flow<T?> { }.distinctUntilChanged()
        // The key's name alone does not identify an entry; the key type must match the stored
        // type. Reading a Long under an Int key finds nothing and falls back to defValue.
        val dataKey = when (T::class) {
            Int::class -> intPreferencesKey(key)
            Long::class -> longPreferencesKey(key)
            Double::class -> doublePreferencesKey(key)
            Boolean::class -> booleanPreferencesKey(key)
            Float::class -> floatPreferencesKey(key)
            String::class -> stringPreferencesKey(key)
            else -> return flow<T?> { }.distinctUntilChanged()
        }
        // `distinctUntilChanged` drops emissions caused by edits to other keys. For example, if
        // the stored value 5 comes after 5, only the first is passed on.
        return context.dataStore.data.map {
            it[dataKey] ?: defValue
        }.distinctUntilChanged() as Flow<T?>
    }

    inline fun <reified T> getDataDistinct(
        context: Context,
        key: String?,
        defValue: T? = null
    ): Flow<T?> {
        if (key.isNullOrBlank()) return flow<T?> { }
        val dataKey = when (T::class) {
            Int::class -> intPreferencesKey(key)
            Long::class -> longPreferencesKey(key)
            Double::class -> doublePreferencesKey(key)
            Boolean::class -> booleanPreferencesKey(key)
            Float::class -> floatPreferencesKey(key)
            String::class -> stringPreferencesKey(key)
            else -> return flow<T?> { }
        }
        // Without `distinctUntilChanged`, every change anywhere in the store emits this key's
        // current value again, even when it is unchanged.
        return context.dataStore.data.map {
            it[dataKey] ?: defValue
        } as Flow<T?>
    }

    fun getDataForStringSet(
        context: Context,
        key: String?,
        defValue: Set<String>?
    ): Flow<Set<String>?> {
        if (key.isNullOrBlank()) return flow { }
        val dataKey = stringSetPreferencesKey(key)
        // An absent key emits defValue, which may be null.
        return context.dataStore.data.map {
            it[dataKey] ?: defValue
        }
    }

    /**
     * Because T is not reified here, the key type comes from the runtime class of value. For a
     * value of any other class, the edit still runs but writes nothing.
     */
    suspend inline fun <T> saveData(context: Context, key: String?, value: T?) {
        if (key.isNullOrBlank()) return
        if (value == null) {
            return
        }
        context.dataStore.edit {
            when (value) {
                is Int -> it[intPreferencesKey(key)] = value
                is Long -> it[longPreferencesKey(key)] = value
                is Double -> it[doublePreferencesKey(key)] = value
                is Boolean -> it[booleanPreferencesKey(key)] = value
                is Float -> it[floatPreferencesKey(key)] = value
                is String -> it[stringPreferencesKey(key)] = value
            }
        }
    }

    suspend fun saveDataForStringSet(context: Context, key: String?, value: Set<String>?) {
        if (key.isNullOrBlank()) return
        context.dataStore.edit {
            // A null value stores an empty set rather than removing the key.
            it[stringSetPreferencesKey(key)] = value ?: setOf()
        }
    }

    // Replaces the stored value with block's result; a null result or one of another type leaves it unchanged.
    suspend inline fun <reified T> saveData(
        context: Context,
        key: String?,
        crossinline block: (oldValue: T?) -> T?
    ) {
        if (key.isNullOrBlank()) return
        context.dataStore.edit {
            when (T::class) {
                Int::class -> {
                    val dataKey = intPreferencesKey(key)
                    // The block receives null when the key is absent. For example, with an
                    // increment block and stored 3, the stored value becomes 4. If the key is
                    // absent, an increment written as `it?.plus(1)` returns null and nothing is
                    // written.
                    val value = block(it[dataKey] as? T) as? Int ?: return@edit
                    it[dataKey] = value
                }

                Long::class -> {
                    val dataKey = longPreferencesKey(key)
                    val value = block(it[dataKey] as? T) as? Long ?: return@edit
                    it[dataKey] = value
                }

                Double::class -> {
                    val dataKey = doublePreferencesKey(key)
                    val value = block(it[dataKey] as? T) as? Double ?: return@edit
                    it[dataKey] = value
                }

                Boolean::class -> {
                    val dataKey = booleanPreferencesKey(key)
                    val value = block(it[dataKey] as? T) as? Boolean ?: return@edit
                    it[dataKey] = value
                }

                Float::class -> {
                    val dataKey = floatPreferencesKey(key)
                    val value = block(it[dataKey] as? T) as? Float ?: return@edit
                    it[dataKey] = value
                }

                String::class -> {
                    val dataKey = stringPreferencesKey(key)
                    val value = block(it[dataKey] as? T) as? String ?: return@edit
                    it[dataKey] = value
                }
            }
        }
    }
}
