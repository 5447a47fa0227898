package app.abnormal.log

import android.os.Build
import app.abnormal.log.model.ErrorType
import app.abnormal.log.model.LogKey
import app.util.JsonSerializer
import app.util.SensitiveInfoMasker
import com.google.gson.reflect.TypeToken
import com.daltato.abnormal.repository.LogData
import java.lang.reflect.Type

internal class LogDataBuilder {
    private var errorType: String = ""
    private var extra: String = ""
    private val mData = mutableListOf<Map<String, String>>()
    private var mItem = mutableMapOf<String, String>()

    private val sensitiveInfoKey: List<String> = listOf(
        "tel",
        "pass",
        "password",
        "pwd_one",
        "pwd_two",
        "old_pwd",
        "new_pwd")

    private val phoneKey: String = "tel"

    /**
     * An empty string is returned as is without calling the masker. If masking throws, the value
     * becomes empty rather than being logged unmasked.
     */
    private fun maskValue(value: String): String {
        return if (value.isEmpty()) value else try {
             SensitiveInfoMasker.maskSensitive(value)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 设置异常的数据和类型
     */
    fun putDataAndClass(data: String, tClass: Type) {
        // Type.typeName only exists from API 28. Older devices use Gson's TypeToken string
        // instead.
        val typeName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            tClass.typeName
        } else {
            TypeToken.get(tClass).toString()
        }
        putEntry(LogKey.LOG_FORMAT_DATA, data)
        putEntry(LogKey.LOG_FORMAT_OBJECT_CLASS, typeName)
    }

    /**
     * 异常类型和时间戳
     */
    fun setErrorType(type: ErrorType) {
        //错误类型
        errorType = type.name
        putEntry(LogKey.LOG_ERR_TYPE, type.name)
        //记录时间
        putEntry(LogKey.LOG_TIME, System.currentTimeMillis().toString())
    }

    /**
     * 对map中的敏感字段脱敏并把map放入mItem
     */
    fun putFilteredMap(key: LogKey, map: Map<String, String>?) {
        if (map == null || map.isEmpty()) {
            return
        }
        // Works on a copy so the caller's map is never changed.
        val ret = mutableMapOf<String, String>()
        ret.putAll(map)
        sensitiveInfoKey.forEach {
            if (ret.containsKey(it)) {
                // "tel" is partly masked. Every other listed key is fully replaced with asterisks.
                if (it == phoneKey) {
                    val value = ret.get(phoneKey) ?: ""
                    ret.put(it, maskValue(value))
                } else {
                    ret.put(it, "******")
                }
            }
        }
        putEntry(key, JsonSerializer.toJson(ret))
    }

    fun putEntry(key: LogKey, value: String?) {
        // A null value is stored as an empty string, and keys marked sensitive are masked. A
        // repeated key overwrites the earlier value.
        mItem[key.keyName] = (value?.let {
            if (key.isSensitive) maskValue(it) else it
        } ?: "")
    }

    fun build(): LogData {
        // Only one item is ever collected. Calling build twice adds the same map object again.
        if (mItem.isNotEmpty()) {
            mData.add(mItem)
        }
        return LogData(errorType, extra, mData)
    }

    fun setErrorMessage(errMsg: String) {
        putEntry(LogKey.LOG_ERR_MSG, errMsg)
    }
}
