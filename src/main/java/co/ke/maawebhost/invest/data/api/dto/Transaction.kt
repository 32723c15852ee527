package co.ke.maawebhost.invest.data.api.dto

import kotlinx.serialization.Serializable

/**
 * amount is a magnitude; the type tells whether money came in or went out.
 */
@Serializable
data class Transaction(
    val type: String,
    val description: String,
    val amount: Double,
    val created_at: String
)
