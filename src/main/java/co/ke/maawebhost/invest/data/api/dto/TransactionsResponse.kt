package co.ke.maawebhost.invest.data.api.dto

import kotlinx.serialization.Serializable

/**
 * One page of wallet transactions, newest first.
 */
@Serializable
data class TransactionsResponse(
    val success: Boolean = true,
    val transactions: List<Transaction> = emptyList()
)
