/*
 * Composes MacTheme and MacosMaterial3Theme in a Compose test rule and records what the content
 * lambdas read from the composition locals. The assertions run only after composition goes idle.
 * The first test compares the Material palette, shapes, typography and content colour with the Mac
 * constants in light and dark mode. The second checks the Material3 primary colour for one accent,
 * with the mode either passed in or taken from LocalSystemTheme.
 */
package dev.talratia.uikit

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme as Material3Theme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.LocalSystemTheme
import androidx.compose.ui.SystemTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test

class ThemeTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun macThemeGivesItsPaletteShapesTypographyAndContentColorInBothModes() {
        // Keyed by the darkTheme flag. Each value pairs the Material colours with the content
        // colour seen at that point.
        val seen = mutableMapOf<Boolean, Pair<Colors, Color>>()
        lateinit var shapes: Shapes
        lateinit var typography: Typography
        rule.setContent {
            // Both modes compose in one pass, and each lambda writes under its own key.
            for (mode in listOf(false, true)) MacTheme(darkTheme = mode) {
                seen[mode] = MaterialTheme.colors to LocalContentColor.current
                shapes = MaterialTheme.shapes
                typography = MaterialTheme.typography
            }
        }
        rule.waitForIdle()
        val (light, lightContent) = seen.getValue(false)
        assertEquals(MacWindowBackground, light.background)
        assertEquals(MacSurface, light.surface)
        assertEquals(MacBlue, light.primary)
        assertEquals(MacBlack, light.onSurface)
        // The Material3 content colour is expected to equal onSurface in each mode.
        assertEquals(MacBlack, lightContent)
        val (night, nightContent) = seen.getValue(true)
        assertEquals(MacWindowBackgroundDark, night.background)
        assertEquals(MacSurfaceDark, night.surface)
        assertEquals(MacWhite, night.onSurface)
        assertEquals(MacWhite, nightContent)
        // assertSame requires the very same objects, not equal copies.
        assertSame(MacShapes, shapes)
        assertSame(MacTypography, typography)
    }

    @OptIn(InternalComposeUiApi::class)
    @Test
    fun material3ThemeTakesTheAccentShadeOfItsModeAndFollowsTheSystemWhenNull() {
        val primary = mutableMapOf<String, Color>()
        rule.setContent {
            MacosMaterial3Theme(useDarkTheme = false, accent = MacOsAccent.Purple) {
                primary["light"] = Material3Theme.colorScheme.primary
            }
            MacosMaterial3Theme(useDarkTheme = true, accent = MacOsAccent.Purple) {
                primary["dark"] = Material3Theme.colorScheme.primary
                primary["darkBackground"] = Material3Theme.colorScheme.background
            }
            // useDarkTheme is omitted here, so the mode comes from the provided LocalSystemTheme.
            // Each key is built from the theme's string form, as "system Light" or "system Dark".
            for (theme in listOf(SystemTheme.Light, SystemTheme.Dark)) {
                CompositionLocalProvider(LocalSystemTheme provides theme) {
                    MacosMaterial3Theme(accent = MacOsAccent.Purple) {
                        primary["system $theme"] = Material3Theme.colorScheme.primary
                    }
                }
            }
        }
        rule.waitForIdle()
        // The accent gives one expected shade in light mode and a different one in dark mode.
        assertEquals(Color(0xFF5E5CE6), primary["light"])
        assertEquals(Color(0xFF7C5CFF), primary["dark"])
        assertEquals(Color(0xFF1C1C1E), primary["darkBackground"])
        // Following the system theme must give the same primary as the matching explicit mode.
        assertEquals(primary["light"], primary["system Light"])
        assertEquals(primary["dark"], primary["system Dark"])
    }
}
