package log

/**
 * Text checks for the login, register and profile forms, and a few string helpers.
 */
object StringTool {
    /**
     * 1, then 3 to 9, then nine digits: 13800000001 passes, 12800000001 fails.
     */
    private val PHONE = Regex("^1[3-9]\\d{9}$")
    /**
     * The whole string must be digits: 1234 passes, 12345a fails.
     */
    private val CODE = Regex("^\\d{4,6}$")

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    @JvmStatic
    fun isValidPhone(phone: String?): Boolean = phone != null && PHONE.matches(phone)

    /** More than 6 characters, as the forms' message says ("密码必须大于6位"). */
    @JvmStatic
    fun isValidPassword(password: String?): Boolean = password != null && password.length > 6

    /** An SMS code: 4 to 6 digits. */
    @JvmStatic
    fun isValidCode(code: String?): Boolean = code != null && CODE.matches(code)

    /**
     * Blank text such as "  " counts as not empty. Use hasContent to reject it.
     */
    @JvmStatic
    fun isNotEmpty(text: String?): Boolean = !text.isNullOrEmpty()

    /** Something other than blanks. */
    @JvmStatic
    fun hasContent(text: String?): Boolean = !text.isNullOrBlank()

    @JvmStatic
    fun empty(): String = ""

    /** Text for display: null becomes empty. */
    @JvmStatic
    fun normalize(text: String?): String = text ?: ""
}
