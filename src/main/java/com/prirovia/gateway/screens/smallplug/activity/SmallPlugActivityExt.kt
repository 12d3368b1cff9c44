/*
 * Supplies a fixed decelerating interpolator for SmallPlugActivity animations.
 */
package com.prirovia.gateway.screens.smallplug.activity

import android.view.animation.DecelerateInterpolator

val SmallPlugActivity.interpolator
    get() = DecelerateInterpolator(0.8f)
