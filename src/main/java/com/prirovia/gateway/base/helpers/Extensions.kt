/*
 * Extension helpers for Android views, strings and URIs: detaching a view from its parent, fading
 * views in or out, mapping a nullable flag to a visibility constant, sliding a view vertically,
 * opening a string as a view intent, and editing query parameters. The fade and slide helpers make
 * the view visible through setVisible(true) before animating, and fadeOutAndRemove detaches the
 * view once its fade finishes.
 */
package com.prirovia.gateway.base.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.TranslateAnimation
import com.prirovia.gateway.data.listeners.MixPanelEventLogger

private const val TAG = "Extensions"

/**
 * Does nothing when the view has no parent or the parent is not a ViewGroup.
 */
internal fun View.remove()
{
    val parent = getParent()
    if (parent is ViewGroup) {
        parent.removeView(this)
    }
}

internal fun View.fadeOutAndRemove(duration: Long = 500L)
{
    if (visibility != View.VISIBLE) setVisible(true)
    val animator = animate()
        .alpha(0f)
        .setDuration(duration)
    animator.start()
    // The view is removed on the update whose fraction reaches 1f, so an animation cancelled
    // before that point leaves the view attached.
    animator.setUpdateListener {
        if (it.animatedFraction >= 1f)
        {
            val parent = getParent()
            if (parent is ViewGroup) {
                parent.removeView(this)
            }
        }
    }
}

internal fun View.fadeIn(duration: Long = 500L, alphaEnd: Float = 1f, onUpdate: ((Float) -> Unit)? = null)
{
    if (visibility != View.VISIBLE) setVisible(true)
    // Resetting alpha makes every fade start fully transparent, even if the view was already
    // partly shown.
    alpha = 0f
    val animate = animate()
        .alpha(alphaEnd)
        .setDuration(duration)
    animate.setUpdateListener {
        onUpdate?.invoke(it.animatedFraction)
    }
    animate.start()
}

internal fun View.setVisible(value:Boolean? = null)
{
    // The default null gives GONE, and false gives INVISIBLE, so the view still takes up layout
    // space.
    visibility = when (value) {
        true -> View.VISIBLE
        false -> View.INVISIBLE
        else -> View.GONE
    }
}

fun View.slideY(
    endHeight: Int? = null,
    startHeight: Int? = null,
    duration: Long = 500,
    interpolator: Interpolator? = null,
    fillAfter: Boolean = false,
    onFinish: (() -> Unit)? = null)
{
    val height = this.height.toFloat()
    // Offsets count down from the view's height: with height 300, no startHeight and endHeight
    // 100, startY is 300 and endY is 200, so the view slides up by 100.
    val startY = (height - (startHeight ?: 0).toFloat())
    val endY = (height - (endHeight?.toFloat() ?: height))
    val slideUp = TranslateAnimation(0f, 0f, startY, endY)
    Log.d(TAG, "dmbrand slideUp: $height $startY $endY")
    slideUp.duration = duration
    slideUp.fillAfter = fillAfter
    slideUp.interpolator = interpolator
    slideUp.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(p0: Animation?) {
            setVisible(true)
        }

        override fun onAnimationEnd(p0: Animation?) {
            onFinish?.invoke()
        }

        override fun onAnimationRepeat(p0: Animation?) {}
    })
    startAnimation(slideUp)
}

/**
 * Returns false after logging if startActivity throws, for example when no activity handles the
 * URI.
 */
fun String.launch(context: Context, eventLogger: MixPanelEventLogger? = null) : Boolean
{
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(this))
        context.startActivity(intent)
        return true
    }catch (ex: Exception)
    {
        Log.e(TAG, "launch: $this failed with exception $ex")
    }
    return false
}

internal fun String.appendQueryParameter(key: String, value: String) = buildString {
    append(this@appendQueryParameter)
    // "a?x=1" with key "y" and value "2" gives "a?x=1&y=2", while "a?" gives "a?y=2". Neither key
    // nor value is encoded, and an empty receiver throws on last().
    append(if (this@appendQueryParameter.last() != '?') "&" else "")
    append(key)
    append('=')
    append(value)
}

internal fun Uri.replaceQueryParam(key: String, newValue: String): Uri
{
    val queryParams = this.getQueryParameterNames()
    // The query is cleared and rebuilt. A repeated key appears only once among the names, so it
    // keeps only its first value.
    val newUriBuilder = this.buildUpon().clearQuery()
    queryParams.forEach {
        newUriBuilder.appendQueryParameter(it, if (it == key) newValue else this.getQueryParameter(it))
    }
    return newUriBuilder.build()
}
