package app.device

import android.content.Context

class SharedPrefsHelper {

    companion object {

        /**
         * 获取配置的字符串数据
         */
        fun getConfigString(
            context: Context,
            configName: String,
            key: String,
            defaultValue: String
        ): String? {
            // If getSharedPreferences throws, the result is an empty string, not defaultValue.
            var value: String? = ""
            try {
                val sharedPref = context.getSharedPreferences(configName, Context.MODE_PRIVATE)
                value = sharedPref.getString(key, defaultValue)
            } catch (exception: Exception) {

            }

            return value
        }
    }
}
