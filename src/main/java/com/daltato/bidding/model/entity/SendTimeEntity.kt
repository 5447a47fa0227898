/*
 * Describes a send-time option as a tree node with a parent id and optional children, served
 * through the WheelsLayout.WheelItem getters; selection reads and writes the isSelect flag
 * inherited from BaseSelectEntity.
 */
package com.daltato.bidding.model.entity

import com.base.widget.WheelsLayout

/**
 * 描述: 发送时间
 */
data class SendTimeEntity(
    var id: String = "",
    var name: String = "",
    var pid: String = "",
    var pName: String = "",
    var children: List<SendTimeEntity>? = null
) : BaseSelectEntity(), WheelsLayout.WheelItem {
    /**
     * Null by default, not an empty list.
     */
    override fun findChildren(): List<SendTimeEntity>? {
        return children
    }

    override fun findId(): String? {
        return id
    }

    override fun findName(): String? {
        return name
    }

    override fun findPid(): String? {
        return pid
    }

    override fun isSelected(): Boolean {

        return isSelect
    }

    override fun setSelected(selected: Boolean) {
        isSelect = selected
    }
}
