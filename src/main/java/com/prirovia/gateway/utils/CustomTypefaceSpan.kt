/*
 * Applies one fixed typeface to spanned text, both when it is drawn and when it is measured, and
 * fakes bold or italic with paint settings when the text's current style asks for a style the new
 * typeface lacks.
 */
package com.prirovia.gateway.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String?, private val newType: Typeface) :
    TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    /**
     * Measuring gets the same change as drawing, so the measured width matches the drawn text.
     */
    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    companion object {
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            val oldStyle = paint.typeface?.style ?: Typeface.NORMAL
            // Keeps only the style bits the new typeface lacks. For example, an old BOLD_ITALIC
            // (3) style with a NORMAL (0) typeface gives 3, so fake bold and a -0.25 skew are both
            // set.
            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }
    }
}
