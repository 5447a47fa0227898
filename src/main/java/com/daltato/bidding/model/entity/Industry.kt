/*
 * Models a tree of industry records: each node holds its parent id, level and sort order, and
 * children nests further nodes or is null.
 */
package com.daltato.bidding.model.entity

data class Industry(var created_at: String? = null,
                    var deleted_at: String? = null,
                    var id: Int,
                    var is_recommend: Int,
                    var level: Int,
                    var name: String? = null,
                    var pid: Int,
                    var sort: Int,
                    var tagging: String? = null,
                    var updated_at: String? = null,
                    var children: List<Industry>?
)
