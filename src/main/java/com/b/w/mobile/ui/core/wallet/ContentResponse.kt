package com.b.w.mobile.ui.core.wallet

import com.squareup.moshi.JsonClass

/**
 * 通用 JSON 应答: body.content 为内容 JSON
 */
@JsonClass(generateAdapter = true)
data class ContentResponse(val code: Int?, val body: Body) {
    @JsonClass(generateAdapter = true)
    data class Body(val content: String)
}
