package com.prirovia.gateway.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.activity.result.ActivityResult
import com.prirovia.gateway.BuildConfig
import kotlin.math.roundToInt

fun convertDpToPixel(context: Context, dp: Int): Int =
    (dp * context.resources.displayMetrics.density).roundToInt()

/**
 * The version of the app the SDK is packaged in, or the SDK's own when it has none.
 */
fun getPackagerVersion(context: Context): String = try {
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: BuildConfig.VERSION_NAME
} catch (e: Exception) {
    BuildConfig.VERSION_NAME
}

/**
 * #RRGGBB or #AARRGGBB.
 */
fun isValidColor(color: String?): Boolean =
    color != null && Regex("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$").matches(color)

/**
 * The colour with the opacity as its alpha, e.g. 0.5 and #2F363F give #802F363F.
 */
fun getHexWithOpacity(opacity: Double, color: String?): String {
    val alpha = (opacity.coerceIn(0.0, 1.0) * 255).roundToInt()
    return "#%02X%s".format(alpha, color?.removePrefix("#")?.takeLast(6) ?: "")
}

fun blendColors(from: Int, to: Int, ratio: Float): Int {
    val inverse = 1f - ratio
    return Color.argb(
        (Color.alpha(from) * inverse + Color.alpha(to) * ratio).roundToInt(),
        (Color.red(from) * inverse + Color.red(to) * ratio).roundToInt(),
        (Color.green(from) * inverse + Color.green(to) * ratio).roundToInt(),
        (Color.blue(from) * inverse + Color.blue(to) * ratio).roundToInt()
    )
}

fun ActivityResult.isOkAndHasData(): Boolean = resultCode == Activity.RESULT_OK && data != null
