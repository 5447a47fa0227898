/*
 * Formats a nullable Float as a rounded whole number.
 */
package app.ui

import java.text.DecimalFormat

object NumberFormatter {
    /**
     * 格式化数字，去除小数部分；失败时返回空字符串
     */
    fun formatNumber(number: Float?): String {
        var ret: String
        try {
            val formatInt = DecimalFormat("0")
            // Pattern "0" rounds half-even, so 2.5f gives "2" and 3.5f gives "4"; a null number
            // throws, which yields "".
            ret = formatInt.format(number)
        } catch (e: Exception) {
            e.printStackTrace()
            ret = ""
        }
        return ret
    }
}
