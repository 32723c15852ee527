/*
 * Deserialized contribution reply; missing success or wallet_balance fields fall back to true and
 * 0.0.
 */
package co.ke.maawebhost.invest.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class ContributeResponse(
    val success: Boolean = true,
    val wallet_balance: Double = 0.0
)
