/*
 * Wraps a key/value pair as a flat wheel item, using key as its id and value as its name, with no
 * parent id and no children.
 */
package com.daltato.bidding.model.entity

import com.base.widget.WheelsLayout

class BiddingTypeInfo(
    val key: String,
    val value: String,
): BaseSelectEntity(), WheelsLayout.WheelItem {
    override fun findId() = key

    override fun findPid() = ""

    override fun findName() = value

    override fun findChildren(): List<WheelsLayout.WheelItem> {
        return emptyList()
    }

    /**
     * Reads and writes the inherited isSelect flag, so both supertypes see one selection state.
     */
    override fun isSelected()  =  this.isSelect

    override fun setSelected(selected: Boolean) { this.isSelect = selected}

    override fun toString(): String {
        return "BiddingTypeInfo(key='$key', value='$value')"
    }


}
