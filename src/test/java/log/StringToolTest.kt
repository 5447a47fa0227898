/*
 * Pins StringTool's input checks by example. These phone numbers pass only as eleven digits
 * starting 13 or 19. Codes pass as four to six digits, passwords from seven characters, and
 * feedback when something other than blanks remains. Null fails each check it is given to.
 */
package log

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StringToolTest {

    @Test
    fun phoneMustBeAnElevenDigitMobileNumber() {
        assertTrue(StringTool.isValidPhone("13800138000"))
        assertTrue(StringTool.isValidPhone("19912345678"))
        // Eleven digits alone are not enough: a second digit of 2 is rejected.
        assertFalse(StringTool.isValidPhone("12800138000"))
        assertFalse(StringTool.isValidPhone("1380013800"))
        assertFalse(StringTool.isValidPhone("138001380001"))
        assertFalse(StringTool.isValidPhone("1380013800a"))
        assertFalse(StringTool.isValidPhone(null))
    }

    @Test
    fun codeMustBeFourToSixDigits() {
        // Both ends of the range are tested: 4 and 6 digits pass, while 3 and 7 fail.
        assertTrue(StringTool.isValidCode("1234"))
        assertTrue(StringTool.isValidCode("123456"))
        assertFalse(StringTool.isValidCode("123"))
        assertFalse(StringTool.isValidCode("1234567"))
        assertFalse(StringTool.isValidCode("12a4"))
        assertFalse(StringTool.isValidCode(null))
    }

    @Test
    fun passwordMustBeLongerThanSixAndFeedbackMoreThanBlanks() {
        // Six characters is the boundary: "abcdef" fails and "abcdefg" passes.
        assertFalse(StringTool.isValidPassword("abcdef"))
        assertTrue(StringTool.isValidPassword("abcdefg"))
        assertFalse(StringTool.hasContent("   "))
        assertTrue(StringTool.hasContent(" ok "))
    }
}
