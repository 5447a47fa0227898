/*
 * Models one node in a tree of areas, usable as a WheelsLayout item and as a SelectableNode whose
 * children form the next level. An id equal to ALL_ID marks an "all" entry whose pid names its
 * parent area. For that entry, typeId and getShowText resolve to the parent instead of the entry
 * itself, and areaId resolves to pid. Selection state lives in the inherited isSelect flag.
 * Equality and hashing use id alone.
 */
package com.daltato.bidding.model.entity

import com.base.widget.WheelsLayout
import app.select.SelectableNode
import app.select.TypeChecker

data class AreaEntity(
    val alphabet: String,
    var id: String,
    val is_hot: String,
    val level: String,
    var name: String,
    var pid: String,
    var pName: String,
    var children: MutableList<AreaEntity>?
) : BaseSelectEntity(), WheelsLayout.WheelItem, SelectableNode {
    /**
     * The no-arg form fills every string with empty text and starts with an empty, non-null
     * children list.
     */
    constructor() : this("",
        "",
        "",
        "",
        "",
        "",
        "",
        mutableListOf<AreaEntity>())

    companion object {
        const val ALL_ID = "0"

        // Builds the "all" entry placed under the given parent area
        fun getAll(id: String, pName: String): AreaEntity {
            // If TypeChecker accepts the parent id, the label is 全部, otherwise 全省. Either way, id
            // is ALL_ID and pid and pName point at the parent.
            return if (TypeChecker.isValidType(id)) AreaEntity("", ALL_ID, "", "", "全部", id, pName, mutableListOf())
            else AreaEntity("", ALL_ID, "", "", "全省", id, pName, mutableListOf())
        }
    }

    /**
     * Gives pid when TypeChecker accepts it or this is the all entry, otherwise the entry's own
     * id.
     */
    val areaId get() = if (TypeChecker.isValidType(pid)) pid else if (isAll) pid else id

    fun showContent(): String {
        return name
    }

    fun primaryKey(): String {
        return id
    }

    fun entityPid(): String {
        return pid
    }

    fun entityId(): String {
        return id
    }

    fun entityName(): String {
        return name
    }

    override val isAll: Boolean
        get() = id == ALL_ID

    override fun findPid(): String {
        return pid
    }

    override fun findName(): String {
        return name
    }

    override fun findId(): String {
        return id
    }

    override fun isHaveNextLevel(): Boolean {
        return !children.isNullOrEmpty()
    }

    override fun nextData(): MutableList<out SelectableNode> {
        return children ?: mutableListOf()
    }

    override fun isSelected(): Boolean {
        return this.isSelect
    }

    override fun setSelected(selected: Boolean) {
        this.isSelect = selected
    }

    /**
     * Two areas with the same id are equal even if their names, parents or children differ.
     */
    override fun equals(other: Any?): Boolean = other is AreaEntity && other.id == this.id

    override fun hashCode(): Int {
        // Hashes the id that equals compares, so equal entries land together in hash-based
        // collections.
        return id.hashCode()
    }

    val typeId: String get() {
        return if (id == ALL_ID) pid else id
    }

    fun getShowText(): String {
        return if (TypeChecker.isValidType(pid)) pName else if (isAll) pName else name
    }

    override fun findChildren(): MutableList<AreaEntity>? {
        return children
    }
}
