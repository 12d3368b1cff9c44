/*
 * Runs the delayed transaction-status poll on the IO dispatcher and returns its result to the
 * suspended caller.
 */
package com.prirovia.gateway.portal

import com.prirovia.gateway.databinding.ActivityLogoutRedirectBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchTransactionStatus(
    binding: ActivityLogoutRedirectBinding?,
    deeplink: String
) = withContext(Dispatchers.IO) {
    return@withContext pollTransactionStatus()
}
