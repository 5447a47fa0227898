package app.device

import android.text.TextUtils
import org.json.JSONObject
import java.util.Date
import java.util.Locale

object JsonMerger {

    private fun copyDateFieldsFormatted(source: JSONObject, dest: JSONObject) {
        //复制字段，日期字段格式化后放入
        try {
            val sourceFields = source.keys()
            while (sourceFields.hasNext()) {
                val name = sourceFields.next()
                val fieldValue = source[name]

                // Date values are written as formatted text, except "$time", which keeps its Date
                // object.
                if (fieldValue is Date && "\$time" != name) {
                    val sdf: String = DateFormatter.formatDateTime(fieldValue, Locale.CHINA)
                    dest.put(name, sdf)
                } else {
                    dest.put(name, fieldValue)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Keys in dest that match a source key while ignoring case are removed first, so "Name" and
     * "name" cannot both remain. Source values then win.
     */
    fun mergeJson(source: JSONObject, dest: JSONObject): JSONObject {
        try {
            val sourceFields = source.keys()
            //遍历判断是否有重复字段，如有移除
            while (sourceFields.hasNext()) {
                val sourceKey = sourceFields.next()
                val destFields = dest.keys()
                while (destFields.hasNext()) {
                    val destKey = destFields.next()
                    if (!TextUtils.isEmpty(sourceKey) && sourceKey.equals(destKey, ignoreCase = true)) {
                        destFields.remove()
                    }
                }
            }
            //复制字段，日期字段格式化
            copyDateFieldsFormatted(source, dest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dest
    }
}
