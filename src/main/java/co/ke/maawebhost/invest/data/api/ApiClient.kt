package co.ke.maawebhost.invest.data.api

import co.ke.maawebhost.invest.data.api.dto.Transaction
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

object ApiClient {
    /** The API's address: the system property maa.api.url, else a server on this machine. */
    val baseUrl: String = System.getProperty("maa.api.url", "http://localhost:8080/api/")

    internal val json = Json { ignoreUnknownKeys = true }

    val service: ApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(ApiService::class.java)

    /** The first page of the wallet's transactions, newest first. */
    suspend fun listTransactions(): List<Transaction> = apiCall { apiService.walletTransactions(1) }.transactions
}

val apiService: ApiService get() = ApiClient.service
