package app.device

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonHelper {
    private val gson = Gson()

    /**
     * 反序列化 JSON 字符串为指定类型对象
     */
    fun <T> fromJson(json: String, classOfT: Type): T? {
        // Can return null, for example when the JSON text is empty.
        return gson.fromJson(json, classOfT)
    }

    /**
     * 序列化对象为 JSON 字符串
     */
    fun toJson(properties: Any): String {
        return gson.toJson(properties)
    }
}
