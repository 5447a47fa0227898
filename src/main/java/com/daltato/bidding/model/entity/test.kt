/*
 * Models a token response as nested data classes: the token fields first, then the user with
 * membership and company details beneath it.
 */
package com.daltato.bidding.model.entity

/**
 * As data classes, each level gets value equality and copy.
 */
data class test(
    val access_token: String,
    val expires_in: Int,
    val token_type: String,
    val user: User
) {
    /**
     * username is typed Any, so readers must check its type before use.
     */
    data class User(
        val headimgurl: String,
        val id: Int,
        val member_info: MemberInfo,
        val member_status: Int,
        val nickname: String,
        val phone: String,
        val time: String,
        val user_info: UserInfo,
        val username: Any
    ) {
        /**
         * Dates here are kept as String, not parsed date types.
         */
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
         * company_name is Any like username; industry and type come as Int codes with _txt String
         * counterparts.
         */
        data class UserInfo(
            val area_txt: String,
            val city_id: Int,
            val company_industry: Int,
            val company_industry_txt: String,
            val company_name: Any,
            val company_type: Int,
            val company_type_txt: String,
            val created_at: String,
            val id: Int,
            val province_id: Int,
            val updated_at: String,
            val user_id: Int
        )
    }
}
