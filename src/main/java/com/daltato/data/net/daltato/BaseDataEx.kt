package com.daltato.data.net.daltato

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 风控字段
 */
@Keep
open class BaseDataEx(@SerializedName("risk_rule_text") val risk_rule_text: String? = "") :
    BaseData()
