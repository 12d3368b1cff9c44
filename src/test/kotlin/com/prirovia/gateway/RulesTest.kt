package com.prirovia.gateway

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
        assertEquals("AB12", getOtpFromText("ref AB12 code 123456", "[A-Z]{2}\\d{2}"))
        assertNull(getOtpFromText("only 1234 here", "\\d{6}"))
    }
}
