/*
 * Holds a phone number plus an access token, its type and expiry.
 */
package com.daltato.bidding.model.entity

data class UserInfo(
    var phone: String?,
    var access_token: String,
    var token_type: String,
    var expires_in: String,
) {
}
