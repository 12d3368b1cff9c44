package com.prirovia.gateway.network

/**
 * Outcome of a gateway or config API call: the body, or the cause with the HTTP code
 * (BaseRepo.GENERIC_ERROR_CODE when no response came).
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val throwable: Throwable, val code: Int) : Result<Nothing>()
}
