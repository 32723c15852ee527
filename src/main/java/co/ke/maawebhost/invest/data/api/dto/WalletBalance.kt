/*
 * Serializable wallet balance held as text, with currency and update time optional and defaulting
 * to null.
 */
package co.ke.maawebhost.invest.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class WalletBalance(
    val balance: String,
    val currency: String? = null,
    val updated_at: String? = null
)
