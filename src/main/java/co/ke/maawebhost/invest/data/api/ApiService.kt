/*
 * Declares the member-facing HTTP endpoints as suspend functions, resolved against ApiClient's
 * base URL. Screens call them through apiCall, which turns an error status into an ApiException.
 */
package co.ke.maawebhost.invest.data.api

import co.ke.maawebhost.invest.data.api.dto.ContributeResponse
import co.ke.maawebhost.invest.data.api.dto.DashboardResponse
import co.ke.maawebhost.invest.data.api.dto.GroupListResponse
import co.ke.maawebhost.invest.data.api.dto.GroupResponse
import co.ke.maawebhost.invest.data.api.dto.ProductsResponse
import co.ke.maawebhost.invest.data.api.dto.SimpleOk
import co.ke.maawebhost.invest.data.api.dto.TransactionsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The member's calls to the MaaInvest API; bodies are JSON objects of strings. */
interface ApiService {
    /**
     * DashboardResponse is an alias of WalletBalanceResponse; HomeScreen reads its wallet.balance
     * as text.
     */
    @GET("dashboard")
    suspend fun dashboard(): DashboardResponse

    /**
     * ApiClient only ever asks for page 1.
     */
    @GET("wallet/transactions")
    suspend fun walletTransactions(@Query("page") page: Int): TransactionsResponse

    @GET("products")
    suspend fun listProducts(): ProductsResponse

    /**
     * The request body is a flat map of string pairs, sent as JSON.
     */
    @POST("investments")
    suspend fun buyInvestment(@Body body: Map<String, String>): SimpleOk

    @GET("groups")
    suspend fun listGroups(): GroupListResponse

    /**
     * The id is put into the URL path, for example groups/3.
     */
    @GET("groups/{id}")
    suspend fun getGroup(@Path("id") id: Int): GroupResponse

    /**
     * JoinGroupScreen sends invite_code and opens the id of the group in the reply.
     */
    @POST("groups/join")
    suspend fun joinGroup(@Body body: Map<String, String>): GroupResponse

    @POST("groups/contribute")
    suspend fun contributeToGroup(@Body body: Map<String, String>): ContributeResponse
}
