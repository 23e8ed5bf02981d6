// Stands in for the list adapter library's multi-type item (com.chad.library.adapter.base.entity.MultiItemEntity, 2.x API).
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    fun getItemType(): Int
}
