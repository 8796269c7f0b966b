/*
 * Wraps content in a Material 3 MaterialTheme whose color scheme depends on an accent and on light
 * or dark mode. MacosMaterial3Theme resolves the mode, the matching scheme builder takes its
 * primary from that mode's accent function, and other roles are fixed per mode.
 */
package dev.talratia.uikit

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * This when is an exhaustive expression over all eight accents, so a new enum value will not
 * compile until it is mapped here.
 */
private fun lightAccentPrimary(accent: MacOsAccent): Color = when (accent) {
    MacOsAccent.Blue     -> Color(0xFF0A84FF)
    MacOsAccent.Purple   -> Color(0xFF5E5CE6)
    MacOsAccent.Pink     -> Color(0xFFFF2D55)
    MacOsAccent.Red      -> Color(0xFFFF3B30)
    MacOsAccent.Orange   -> Color(0xFFFF9F0A)
    MacOsAccent.Yellow   -> Color(0xFFFFCC00)
    MacOsAccent.Green    -> Color(0xFF30D158)
    MacOsAccent.Graphite -> Color(0xFF8E8E93)
}

/**
 * Dark-mode counterpart; Blue, Orange and Graphite return the same values as in light mode.
 */
private fun darkAccentPrimary(accent: MacOsAccent): Color = when (accent) {
    MacOsAccent.Blue     -> Color(0xFF0A84FF)
    MacOsAccent.Purple   -> Color(0xFF7C5CFF)
    MacOsAccent.Pink     -> Color(0xFFFF375F)
    MacOsAccent.Red      -> Color(0xFFFF453A)
    MacOsAccent.Orange   -> Color(0xFFFF9F0A)
    MacOsAccent.Yellow   -> Color(0xFFFFD60A)
    MacOsAccent.Green    -> Color(0xFF32D74B)
    MacOsAccent.Graphite -> Color(0xFF8E8E93)
}

private fun macosLightColorScheme(accent: MacOsAccent): ColorScheme {
    // Primary is also used as inversePrimary; roles not passed keep lightColorScheme defaults.
    val p = lightAccentPrimary(accent)
    return lightColorScheme(
        primary = p,
        onPrimary = Color.White,
        inversePrimary = p,

        secondary = Color(0xFF6E6E73),
        onSecondary = Color.White,

        background = Color(0xFFF2F2F7),
        onBackground = Color(0xFF1C1C1E),

        surface = Color.White,
        onSurface = Color(0xFF1C1C1E),

        error = Color(0xFFFF3B30),
        onError = Color.White
    )
}

private fun macosDarkColorScheme(accent: MacOsAccent): ColorScheme {
    // Same layout as the light scheme, but the on-colors for primary, secondary and error are
    // black.
    val p = darkAccentPrimary(accent)
    return darkColorScheme(
        primary = p,
        onPrimary = Color.Black,
        inversePrimary = p,

        secondary = Color(0xFF8E8E93),
        onSecondary = Color.Black,

        background = Color(0xFF1C1C1E),
        onBackground = Color(0xFFF2F2F7),

        surface = Color(0xFF2C2C2E),
        onSurface = Color(0xFFF2F2F7),

        error = Color(0xFFFF453A),
        onError = Color.Black
    )
}

@Composable
fun MacosMaterial3Theme(
    useDarkTheme: Boolean? = null,
    accent: MacOsAccent = MacOsAccent.Blue,
    content: @Composable () -> Unit
) {
    // A null useDarkTheme follows the system setting; true or false overrides it.
    val dark = useDarkTheme ?: isSystemInDarkTheme()
    val colors = if (dark) macosDarkColorScheme(accent) else macosLightColorScheme(accent)

    // Only colors change; typography and shapes come from the enclosing theme.
    MaterialTheme(
        colorScheme = colors,
        typography = MaterialTheme.typography,
        content = content
    )
}
