package com.prirovia.gateway.base.webview

/**
 * Runs the block, giving null when it throws.
 */
inline fun <T> safeRun(block: () -> T?): T? = try {
    block()
} catch (e: Exception) {
    null
}
