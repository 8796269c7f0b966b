/*
 * Checks that the format extension on Float and Double rounds to the requested places, and that it
 * follows the default locale's decimal comma.
 */
package dev.talratia.uikit

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class FoundationTest {
    @Test
    fun formatKeepsTheGivenDecimalsOrTwoInTheDefaultLocale() {
        val saved = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            // 1.23456 to three places rounds up to 1,235. With no argument, two places are kept.
            assertEquals("1,235", 1.23456f.format(3))
            assertEquals("1,23", 1.23456f.format())
            assertEquals("2,5", 2.54.format(1))
            assertEquals("2,54", 2.5444.format())
        } finally {
            Locale.setDefault(saved)
        }
    }
}
