package com.jaldeto.android.framework.remote.request

import kotlinx.serialization.Serializable

/**
 * Body of notifications/token: the user's id as a string, the push token and the device model.
 */
@Serializable
data class FcmTokenRequest(
    val userId: String,
    val fcmToken: String,
    val deviceModel: String
)
