/*
 * Masks phone numbers in text, leaving only the first and last three characters of each match
 * visible.
 */
package app.util

import java.util.regex.Pattern

object SensitiveInfoMasker {
    private val phonePattern = Pattern.compile("(([1][3-9][\\d]{9})|(0\\d{2,4}-\\d{7,8}))")

    // keeps the first and last three characters and masks the rest
    private fun maskMiddle(s: String): String {
        val length = s.length
        val buffer = StringBuffer()
        for (i in 0 until length) {
            // An 11-character match masks indices 3 to 7, leaving 3 + 3 visible. At 6 characters
            // or fewer the range is empty and nothing is masked.
            if (i in 3..length - 4) {
                buffer.append("*")
            } else {
                buffer.append(s[i])
            }
        }
        return buffer.toString()
    }

    fun maskSensitive(text: String): String {
        val m = phonePattern.matcher(text)
        var str = text
        while (m.find()) {
            val p = m.group()
            str = str.replace(p, maskMiddle(p), false)
        }
        return str
    }
}
