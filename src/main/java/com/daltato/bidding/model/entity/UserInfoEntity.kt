package com.daltato.bidding.model.entity

/**
 * Snake_case property names match the payload keys one to one. member_info may be null, and
 * member_status falls back to 0 when absent.
 */
data class UserInfoEntity(
    val headimgurl: String,//头像
    val id: Int,//编号
    val member_info: MemberInfo?,
    var nickname: String,//昵称
    var phone: String,//手机号
    val time: String,//注册时间
    val user_info: UserInfo,//扩展信息
    val member_status: Int = 0,
    val username: Any
) {
    /**
     * Both month and expire_at are stored as plain values; this class never derives one from the
     * other.
     */
    data class MemberInfo(
        val created_at: String,
        val expire_at: String,
        val id: Int, //编号
        val member_id: Int, //会员id
        val month: Int, //开通月数
        val updated_at: String,//更新时间
        val user_id: Int //用户id
    )

    /**
     * Each id field sits beside a _txt label that is kept as received, not looked up.
     */
    data class UserInfo(
        val city_id: Int,//城市id
        var company_industry: Int,//行业id
        var company_name: String,//公司名称
        var company_type: Int,
        val company_type_txt: String,
        val company_industry_txt: String,
        val area_txt: String,//区域
        val created_at: String,//创建时间
        val id: Int,
        val province_id: Int,//省份id
        val updated_at: String,//更新时间
        val user_id: Int//用户id
    )
}
