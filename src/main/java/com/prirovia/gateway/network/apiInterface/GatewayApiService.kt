/*
 * Declares the gateway API as Retrofit suspend calls whose paths all begin with the gateway name.
 * Each call returns the raw Response, so a non-2xx reply comes back as a value rather than as an
 * exception. GateWayRepo wraps every call in its own error handling and fills in the gateway from
 * the session, so its callers pass only the values specific to each call.
 */
package com.prirovia.gateway.network.apiInterface

import com.prirovia.gateway.data.UpdateDeviceTypeBody
import com.prirovia.gateway.data.crashLog.CrashLogRequest
import com.prirovia.gateway.data.models.BaseReponseDataModel
import com.prirovia.gateway.data.models.BrokerParams
import com.prirovia.gateway.data.models.MarkTranxAsCancelledRequest
import com.prirovia.gateway.data.models.PollStatusResponse
import com.prirovia.gateway.data.models.PriroviaGatewayDataResponse
import com.prirovia.gateway.data.models.PriroviaTransaction
import com.prirovia.gateway.data.models.init.InitAuthData
import com.prirovia.gateway.data.requests.InitRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The gateway API; GatewayInterceptor adds the session's gateway token and csrf to each call.
 */
interface GatewayApiService {
    /**
     * Only this call, the status call and the broker-params call declare a typed body; every other
     * call decodes into the generic PriroviaGatewayDataResponse.
     */
    @POST("gateway/{gateway}/initSession")
    suspend fun initSession(@Path("gateway") gateway: String, @Body request: InitRequest): Response<BaseReponseDataModel<InitAuthData>>

    @GET("gateway/{gateway}/transaction/{transactionId}")
    suspend fun getTransactionStatus(
        @Path("gateway") gateway: String,
        @Path("transactionId") transactionId: String
    ): Response<BaseReponseDataModel<PollStatusResponse<PriroviaTransaction>>>

    @POST("gateway/{gateway}/transaction/markErrored")
    suspend fun markTransactionErrored(@Path("gateway") gateway: String, @Body request: MarkTranxAsCancelledRequest): Response<PriroviaGatewayDataResponse>

    @POST("gateway/{gateway}/transaction/deviceType")
    suspend fun updateDeviceType(@Path("gateway") gateway: String, @Body request: UpdateDeviceTypeBody): Response<PriroviaGatewayDataResponse>

    /**
     * gateway and broker are path segments, while transactionId is sent as a query parameter, e.g.
     * .../params?transactionId=T1.
     */
    @GET("gateway/{gateway}/broker/{broker}/params")
    suspend fun getBrokerParams(
        @Path("gateway") gateway: String,
        @Path("broker") broker: String,
        @Query("transactionId") transactionId: String
    ): Response<BaseReponseDataModel<BrokerParams>>

    /**
     * A null sortOrder leaves the parameter out of the URL, because Retrofit skips null query
     * values.
     */
    @GET("gateway/{gateway}/smallcases")
    suspend fun getSmallcases(
        @Path("gateway") gateway: String,
        @Query("sortBy") sortBy: String,
        @Query("sortOrder") sortOrder: Int?
    ): Response<PriroviaGatewayDataResponse>

    @GET("gateway/{gateway}/user/investments")
    suspend fun getUserInvestments(@Path("gateway") gateway: String): Response<PriroviaGatewayDataResponse>

    @GET("gateway/{gateway}/user/investments/{iScid}")
    suspend fun getUserInvestmentDetails(@Path("gateway") gateway: String, @Path("iScid") iScid: String): Response<PriroviaGatewayDataResponse>

    @GET("gateway/{gateway}/user/exited")
    suspend fun getExitedSmallcases(@Path("gateway") gateway: String): Response<PriroviaGatewayDataResponse>

    @POST("gateway/{gateway}/user/investments/{iScid}/archive")
    suspend fun markArchived(@Path("gateway") gateway: String, @Path("iScid") iScid: String): Response<PriroviaGatewayDataResponse>

    /**
     * All four query values are required here; base is sent as its decimal number.
     */
    @GET("gateway/{gateway}/smallcases/{scid}/chart")
    suspend fun getCharts(
        @Path("gateway") gateway: String,
        @Path("scid") scid: String,
        @Query("base") base: Int,
        @Query("benchmarkId") benchmarkId: String,
        @Query("benchmarkType") benchmarkType: String,
        @Query("duration") duration: String
    ): Response<PriroviaGatewayDataResponse>

    /**
     * Each nullable value is dropped from the query when it is null; GateWayRepo sets exactly one
     * of scid and iscid, so the server sees only one of the two filters.
     */
    @GET("gateway/{gateway}/news")
    suspend fun getNews(
        @Path("gateway") gateway: String,
        @Query("scid") scid: String?,
        @Query("iscid") iscid: String?,
        @Query("count") count: Int?,
        @Query("offset") offset: Int?
    ): Response<PriroviaGatewayDataResponse>

    @GET("gateway/{gateway}/profile/{priroviaId}")
    suspend fun getProfile(@Path("gateway") gateway: String, @Path("priroviaId") priroviaId: String): Response<PriroviaGatewayDataResponse>

    /**
     * Unlike the other calls, the caller passes the gateway name here explicitly instead of the
     * session's current gateway.
     */
    @POST("gateway/{gateway}/crashLogs")
    suspend fun logCrash(@Path("gateway") gateway: String, @Body request: CrashLogRequest): Response<PriroviaGatewayDataResponse>
}
