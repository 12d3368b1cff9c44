/*
 * Checks two helpers on fixed inputs: getOtpFromText, which pulls a code out of message text with
 * or without a caller's pattern, and Compatibility.Info.preferredCTBrowser, which picks one
 * browser package from the info it holds.
 */
package com.prirovia.gateway

import com.prirovia.gateway.base.helpers.Compatibility
import com.prirovia.gateway.services.getOtpFromText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RulesTest {
    @Test
    fun otpFallsBackFromSixToFourDigitsAndHonoursACustomRegex() {
        assertEquals("482913", getOtpFromText("Your code is 482913, valid 10 min"))
        assertEquals("4829", getOtpFromText("Use 4829 to log in"))
        assertNull(getOtpFromText("no code in 12 here"))
        // A custom pattern replaces the digit rules, so AB12 wins even though 123456 is also in
        // the text.
        assertEquals("AB12", getOtpFromText("ref AB12 code 123456", "[A-Z]{2}\\d{2}"))
        // When the custom pattern finds nothing, the four-digit 1234 is not used and the result is
        // null.
        assertNull(getOtpFromText("only 1234 here", "\\d{6}"))
    }

    @Test
    fun customTabBrowserPrefersTheDefaultThenTheRecommendedOrder() {
        val brave = "com.brave.browser"
        val samsung = "com.sec.android.app.sbrowser"
        val other = "org.example.browser"
        assertEquals(other, Compatibility.Info(false, other, listOf(other, brave), listOf(other, brave)).preferredCTBrowser())
        // "n/a" matches no listed package, and samsung is chosen over brave even though brave
        // comes first in both lists.
        assertEquals(samsung, Compatibility.Info(false, "n/a", listOf(brave, samsung), listOf(brave, samsung)).preferredCTBrowser())
        assertEquals(other, Compatibility.Info(false, null, listOf(other), listOf(other)).preferredCTBrowser())
        assertNull(Compatibility.Info(true, null, emptyList(), emptyList()).preferredCTBrowser())
    }
}
