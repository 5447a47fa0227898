/*
 * Turns an annotated interface into a working store through a dynamic proxy: each call reaches
 * invoke, which finds the argument marked Key by reflection and saves, reads or removes that
 * string in one shared preferences file. Methods declared by Object are answered by this factory
 * object itself.
 */
package kvstore

import android.content.Context
import android.content.SharedPreferences
import app.select.AppContext
import kvannotation.DefaultValue
import kvannotation.GetValue
import kvannotation.Key
import kvannotation.RemoveValue
import kvannotation.SaveValue
import kvannotation.Value
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Builds a key-value store from an interface whose methods carry the kvannotation marks; the
 * values are strings kept in one SharedPreferences file.
 */
object KvServiceFactory {
    private const val PREFS_NAME = "kv_store"

    fun <T> create(service: Class<T>): T {
        val prefs = AppContext.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Calls without arguments arrive with args null, hence the empty arrays.
        val proxy = Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
            if (method.declaringClass == Any::class.java) method.invoke(this, *(args ?: arrayOf()))
            else invoke(prefs, method, args ?: arrayOf())
        }
        return service.cast(proxy)!!
    }

    private fun invoke(prefs: SharedPreferences, method: Method, args: Array<Any?>): Any? {
        // Every store method needs a String argument marked Key; without one the null cannot be
        // cast and the call throws.
        val key = argument(method, args, Key::class.java) as String
        return when {
            method.isAnnotationPresent(SaveValue::class.java) ->
                prefs.edit().putString(key, argument(method, args, Value::class.java) as String?).apply()
            method.isAnnotationPresent(GetValue::class.java) ->
                prefs.getString(key, argument(method, args, DefaultValue::class.java) as String?)
            method.isAnnotationPresent(RemoveValue::class.java) -> prefs.edit().remove(key).apply()
            else -> throw IllegalArgumentException("${method.name} has no store annotation")
        }
    }

    /** The argument whose parameter carries the given mark, or null when none does. */
    private fun argument(method: Method, args: Array<Any?>, mark: Class<out Annotation>): Any? {
        // parameterAnnotations holds one array per parameter; for get(@Key k, @DefaultValue d) and
        // the DefaultValue mark this gives index 1.
        val index = method.parameterAnnotations.indexOfFirst { marks -> marks.any { mark.isInstance(it) } }
        return if (index >= 0) args[index] else null
    }
}
