/*
 * Four internal constants naming transaction status polling modes, with no extra data.
 */
package com.prirovia.gateway.enums

internal enum class PollTransactionStatus {
  PollForTransactionStatus, TransactionStatus, ForcedTransactionStatus, CancelTransactionStatus
}
