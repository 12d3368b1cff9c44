/*
 * A crash report is a list of items, each carrying the platform, OS, app version, crash details,
 * timestamp and transaction id.
 */
package com.prirovia.gateway.data.crashLog

class CrashLogRequest : ArrayList<CrashLogRequestItem>()

data class CrashLogRequestItem(
    val platform: String,
    val os_version: Int,
    val device_maker: String,
    val device_type: String,
    val log_type: String,
    val trace: String,
    val cause: String,
    val crash_type: String,
    val timestamp: Long,
    val transaction_id: String,
    val v_major: Int,
    val v_minor: Int,
    val v_patch: Int,
    var device_id: String
)

data class DeviceId(val deviceId: String)
