/*
 * Checks the colour helpers: which hex strings count as colours, how an opacity becomes the alpha
 * byte of a hex string, and how two ARGB colours blend.
 */
package com.prirovia.gateway.screens.smallplug

import android.graphics.Color
import com.prirovia.gateway.utils.blendColors
import com.prirovia.gateway.utils.getHexWithOpacity
import com.prirovia.gateway.utils.isValidColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ColourRulesTest {
    @Test
    fun coloursAreCheckedGivenAnOpacityAndBlended() {
        assertTrue(isValidColor("#2F363F") && isValidColor("#802f363f"))
        // Rejected: null, empty, a name, five hex digits, no leading #, a non-hex digit, and nine
        // digits.
        listOf(null, "", "navy", "#2F363", "2F363F", "#2F363G", "#2F363F00A").forEach { assertFalse(it, isValidColor(it)) }

        // 0.5 gives alpha 80. Any alpha already present is replaced, so #00FFFFFF at 1.0 becomes
        // #FFFFFFFF.
        assertEquals("#802F363F", getHexWithOpacity(0.5, "#2F363F"))
        assertEquals("#FFFFFFFF", getHexWithOpacity(1.0, "#00FFFFFF"))
        assertEquals("#00123456", getHexWithOpacity(0.0, "#123456"))
        assertFalse(isValidColor(getHexWithOpacity(1.0, null)))

        val from = Color.argb(255, 0, 0, 0)
        val to = Color.argb(255, 200, 100, 50)
        assertEquals(from, blendColors(from, to, 0f))
        assertEquals(to, blendColors(from, to, 1f))
        // Halfway from black to (200, 100, 50) halves each channel: (100, 50, 25).
        assertEquals(Color.argb(255, 100, 50, 25), blendColors(from, to, 0.5f))
    }
}
