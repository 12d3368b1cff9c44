/*
 * Turns Retrofit calls into Result values: a non-null body becomes Success, and anything else
 * becomes Error with the HTTP status or GENERIC_ERROR_CODE. safeApiCall runs a suspend call inside
 * try/catch, while getResult suspends until a callback-style Call reports back.
 */
package com.prirovia.gateway.screens.base

import com.prirovia.gateway.network.Result
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

open class BaseRepo {
    companion object {
        /**
         * Used when no HTTP status exists because the request threw or failed.
         */
        const val GENERIC_ERROR_CODE = -1
    }

    suspend fun <T: Any>safeApiCall(
        call: suspend () -> Response<T>,
        errorMessage: String
    ): Result<T?> = safeApiResult(call, errorMessage)

    private suspend fun <T: Any> safeApiResult(
        call: suspend () -> Response<T>,
        errorMessage: String
    ): Result<T?> {
        return try {
            val response = call()
            // A null body, as on non-2xx or 204 responses, falls through to Error with that
            // status.
            response.body()?.let {
                return Result.Success(it)
            }
            return Result.Error(Exception(errorMessage), response.code())
        } catch (e: Exception) {
            // The caught exception is dropped, so callers see only errorMessage.
            Result.Error(Exception(errorMessage), GENERIC_ERROR_CODE)
        }
    }

    suspend fun <T: Any>getResult(call: Call<T>) = suspendCoroutine<Result<T>> {
            continuation -> call.enqueue(object : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) {
            continuation.resume(Result.Error(t, GENERIC_ERROR_CODE))
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()

            if (body != null) {
                continuation.resume(Result.Success(body))
            } else {
                continuation.resume(Result.Error(Throwable(), response.code()))
            }
        }
    })
    }
}
