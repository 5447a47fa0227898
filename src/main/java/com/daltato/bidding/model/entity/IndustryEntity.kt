/*
 * Models an industry category as a tree node for a wheel picker, with find accessors exposing id,
 * parent id, name and children, and selection stored in isSelect inherited from the supertypes.
 */
package com.daltato.bidding.model.entity

import com.base.widget.WheelsLayout

/**
 * 行业分类实体
 */
data class IndustryEntity(val created_at: String, val deleted_at: String, val id: String, val name: String,
                          val pid: String, val pName: String, val sort: String, val tagging: String, val updated_at: String, val children: List<IndustryEntity>): BaseSelectEntity(),
    WheelsLayout.WheelItem {
    companion object {
        const val ALL_ID = "-1"

        /**
         * Builds a placeholder child under parent id, using ALL_ID and no children.
         */
        fun getAll(id: String, pName: String): IndustryEntity {
            return IndustryEntity(
                "",
                "",
                ALL_ID,
                "全部",
                id,
                pName,
                "",
                "",
                "",
                emptyList())
        }
    }

    /**
     * Uses pid when id is "0": id "0", pid "12" gives "12".
     */
    val typeId get() = if(id == "0") pid else id

    override fun findId() = id

    override fun findPid() = pid

    override fun findName(): String = name

    override fun findChildren(): List<IndustryEntity> = children

    override fun isSelected(): Boolean = isSelect

    override fun setSelected(isSelected: Boolean) {
        isSelect = isSelected
    }
}
