/*
 * Wraps one required wallet balance with a success flag that is true when the field is absent.
 */
package co.ke.maawebhost.invest.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class WalletBalanceResponse(
    val success: Boolean = true,
    val wallet: WalletBalance
)
