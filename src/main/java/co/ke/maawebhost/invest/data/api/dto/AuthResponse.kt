/*
 * Deserialized authentication reply carrying a token and ApiUser; success defaults to true when
 * absent.
 */
package co.ke.maawebhost.invest.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class AuthResponse(
    val success: Boolean = true,
    val token: String,
    val user: ApiUser
)
