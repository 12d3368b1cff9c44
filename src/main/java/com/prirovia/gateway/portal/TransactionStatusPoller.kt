/*
 * Waits two seconds, then asks the gateway repository for the status of its current transaction
 * and returns that result.
 */
package com.prirovia.gateway.portal

import com.prirovia.gateway.data.models.BaseReponseDataModel
import com.prirovia.gateway.data.models.PollStatusResponse
import com.prirovia.gateway.data.models.PriroviaTransaction
import com.prirovia.gateway.di.DaggerCustomWrapper.LibraryCore
import com.prirovia.gateway.network.Result

import kotlinx.coroutines.delay

internal suspend fun pollTransactionStatus(): Result<BaseReponseDataModel<PollStatusResponse<PriroviaTransaction>>> {
    // Wait before asking for the transaction status
    delay(2000L)
    // transactionId is read after the delay, so an id set during the wait is the one queried.
    return LibraryCore.getInstance().gateRepo.getTransactionPoolingStatus(
        LibraryCore.getInstance().gateRepo.transactionId
    )
}
