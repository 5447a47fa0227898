/*
 * Holds a login result as nested data classes: an access token with expiry and type, plus a user
 * with optional membership and a company profile.
 */
package com.daltato.bidding.model.entity

/**
 * Only user is var, so a login can replace its user while the token fields stay fixed.
 */
data class LoginDataEntity(
    val access_token: String,
    val expires_in: Int,
    val token_type: String,
    var user: User
) {
    data class User(
        var headimgurl: String?,
        val id: Int,
        val member_info: MemberInfo?,
        val member_status: Int?,
        var nickname: String,
        var phone: String,
        val time: String,
        val user_info: UserInfo,
        val username: Any
    ) {
        data class MemberInfo(
            val created_at: String,
            val expire_at: String,
            val id: Int,
            val member_id: Int,
            val month: Int,
            val title: String,
            val updated_at: String,
            val user_id: Int
        )

        /**
         * Editing an id such as company_type leaves its _txt label unchanged; they are separate
         * fields.
         */
        data class UserInfo(
            var area_txt: String,
            var city_id: Int,
            var company_industry: Int,
            val company_industry_txt: String,
            var company_name: String?,
            var company_type: Int,
            val company_type_txt: String,
            val created_at: String,
            val id: Int,
            var province_id: Int,
            val updated_at: String,
            val user_id: Int
        )
    }
}
