/*
 * Loads an image URL into an image view with Glide. When Glide fails, it reports the failure to
 * Sentry through the view model and then tries the same URL again with Coil. logSentry handles
 * both failures and does nothing when no view model is given. Exceptions thrown while Glide builds
 * the request are only logged, and no fallback runs for them.
 */
package com.prirovia.gateway.extensions

import android.graphics.drawable.Drawable
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import coil.load
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.prirovia.gateway.screens.base.BaseViewModel
import io.sentry.Breadcrumb

private val TAG = "AppCompatImageViewExt"

private fun logSentry(
    model: BaseViewModel?,
    breadcrumb: Breadcrumb,
    breadcrumbCategory: String,
    activity: AppCompatActivity,
    exception: Exception?,
    path: String
) {
    // With a null model no Sentry message is sent, and method holds the exception's string form,
    // which is "null" when there is no exception.
    model?.apply {
        captureSentryMessage(
            requestError = false,
            method = "$exception",
            path = path,
            tag = "NA",
            breadcrumb = breadcrumb,
            breadcrumbCategory = breadcrumbCategory,
            message = "Brand image loading failed on ${activity.javaClass}"
        )
    }
}

fun AppCompatImageView.loadWithGlide(
    uri: String,
    activity: AppCompatActivity,
    viewModel: BaseViewModel?,
    breadcrumb: Breadcrumb,
    breadcrumbCategory: String
) {
    try {
        // Glide.with(activity) ties the request to the activity's lifecycle, so the request is
        // cleared when the activity is destroyed.
        Glide.with(activity).load(uri).listener(
            object : RequestListener<Drawable> {

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    Log.d(TAG, "loadWithGlide: exception -> $e")
                    logSentry(
                        viewModel,
                        breadcrumb,
                        breadcrumbCategory, activity, e,
                        "${activity.javaClass} : Image loading failed on Glide with uri: $uri"
                    )
                    // Fall back to Coil when Glide fails
                    try {
                        // this@loadWithGlide refers to the image view, since a plain this here
                        // would mean the listener.
                        this@loadWithGlide.load(uri)
                    } catch (ex: Exception) {
                        Log.d(TAG, "loadWithGlide: fallback exception -> $ex")
                        logSentry(
                            viewModel,
                            breadcrumb,
                            breadcrumbCategory,
                            activity,
                            ex,
                            "${activity.javaClass} : Image loading failed on Glide Fallback with uri: $uri"
                        )
                    }
                    // Returning false lets Glide go on to update the target as it normally does
                    // when a load fails.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Returning false lets Glide put the loaded drawable into the view itself.
                    return false
                }
            }
        ).into(this)
    } catch (e: Exception) {
        Log.d(TAG, "loadWithGlide: unhandled exception -> $e")
    }
}
