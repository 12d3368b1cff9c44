package com.prirovia.gateway.base.helpers

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Applies top and bottom system-bar insets to a host [root] view by adding them
 * to the view's padding -- the original padding is captured once, on first use,
 * and inset handling is removed via [release].
 */
internal class ActivitySafeAreaInsetsApplier(private val root: View) {
    /**
     * Captured once, on the first inset callback, so insets never stack. With a top padding of 8
     * and a bar of 24, the result stays 32 on every pass.
     */
    private val originalPadding by lazy {
        intArrayOf(root.paddingLeft, root.paddingTop, root.paddingRight, root.paddingBottom)
    }
    private var installed = false

    fun apply() {
        // Keeps a second listener from being installed until release() resets the flag.
        if (installed) return
        installed = true
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.setPadding(
                originalPadding[0],
                originalPadding[1] + systemBars.top,
                originalPadding[2],
                originalPadding[3] + systemBars.bottom
            )
            // Return the insets unconsumed so they keep propagating.
            insets
        }
        // Asks for a fresh dispatch so the padding is set without waiting for an inset change.
        ViewCompat.requestApplyInsets(root)
    }

    fun release() {
        ViewCompat.setOnApplyWindowInsetsListener(root, null)
        installed = false
    }
}
