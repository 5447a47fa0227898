/*
 * Holds a member's profile fields and derives display text from them: avatar initials, a
 * placeholder name and a phone number masked in the middle. hasPass and wmcToken stay mutable.
 */
package com.daltato.data.net.daltato

import androidx.annotation.Keep

@Keep
data class WaterMemberEntity(
    val daltatoId: String? = "",//民工id
    val memberId: String? = "",//帐号id
    val name: String? = "",//姓名
    val phone: String? = "",//电话号码
    val avatar: String? = "",//头像
    val isNew: Boolean,//是否新用户
    var hasPass: Boolean,//是否登录密码
    var wmcToken: String? = ""//水司token
) {

    /**
     * 是否新用户
     */
    fun isNewUser(): Boolean {
        return isNew
    }

    /**
     * 头像文字：姓名后两位
     */
    fun getHead(): String {
        // A null, empty or one-character name falls back to fixed text; otherwise the last two
        // characters are used, e.g. a four-character name yields its final two.
        if (name.isNullOrEmpty() || name.length < 2) {
            return "先生"
        }
        return name.substring(name.length - 2)
    }

    /**
     * 姓名
     */
    fun getNameStr(): String {
        return if (name.isNullOrEmpty()) {
            "设置名称"
        } else {
            name
        }
    }

    /**
     * 隐藏中间四位电话
     */
    fun getOmitPhone(): String {
        // isPhone has already ensured exactly 11 characters, so substring(7, 11) stays in range;
        // e.g. 13812345678 becomes 138****5678.
        return if (!phone.isNullOrEmpty() && isPhone(phone)) {
            "${phone.substring(0, 3)}****${phone.substring(7, 11)}"
        } else {
            ""
        }
    }

    /**
     * 是否手机
     */
    private fun isPhone(cellphone: String?): Boolean {
        if (cellphone != null) {
            if (cellphone.length != 11) return false
            val one = cellphone.substring(0, 1)
            if ("1" != one) return false
            try {
                // The second digit must exceed 2. A non-numeric second character throws, gets
                // printed, and the number is still accepted.
                if (cellphone.substring(1, 2).toInt() <= 2) return false
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return true
        }
        return false
    }
}
