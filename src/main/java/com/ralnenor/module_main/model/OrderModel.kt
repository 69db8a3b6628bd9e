/*
 * An order's app payment request; the outer model and every field inside may be null.
 */
package com.ralnenor.module_main.model

/**
 * Response model; the fields its screens read.
 */
class OrderModel(val wxAppPayReq: WxAppPayReq? = null) {
    /**
     * Every value, timestamp included, is a nullable String.
     */
    class WxAppPayReq(
        val appId: String? = null,
        val partnerId: String? = null,
        val prepayId: String? = null,
        val packageStr: String? = null,
        val nonceStr: String? = null,
        val timestamp: String? = null,
        val sign: String? = null
    )
}
