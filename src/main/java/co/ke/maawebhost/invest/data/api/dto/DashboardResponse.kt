package co.ke.maawebhost.invest.data.api.dto

/**
 * The dashboard answers the member's wallet.
 */
typealias DashboardResponse = WalletBalanceResponse
