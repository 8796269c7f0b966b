/*
 * Chooses a dark or light Material color palette from a flag and wraps the given content in three
 * theme layers. The outermost layer sets the Material3 content color, the middle one is
 * MacosMaterial3Theme with the same flag, and the innermost is a Material MaterialTheme with the
 * chosen colors, MacTypography and MacShapes.
 */
package dev.talratia.uikit

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * The two palettes share the MacBlue accents and MacWhite on-accent colors. They differ only in
 * background, surface, and their on-colors.
 */
private val DarkColorPalette = darkColors(
    primary = MacBlue,
    primaryVariant = MacBlue,
    secondary = MacBlue,
    background = MacWindowBackgroundDark,
    surface = MacSurfaceDark,
    onPrimary = MacWhite,
    onSecondary = MacWhite,
    onBackground = MacWhite,
    onSurface = MacWhite,
)

private val LightColorPalette = lightColors(
    primary = MacBlue,
    primaryVariant = MacBlue,
    secondary = MacBlue,
    background = MacWindowBackground,
    surface = MacSurface,
    onPrimary = MacWhite,
    onSecondary = MacWhite,
    onBackground = MacBlack,
    onSurface = MacBlack,
)


/**
 * darkTheme follows the system setting unless a caller passes a value.
 */
@Composable
fun MacTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {

    val colors = if (darkTheme) {
        DarkColorPalette
    } else {
        LightColorPalette
    }

    // The Material3 content color is taken from the palette's onBackground, so it switches with
    // the chosen palette.
    CompositionLocalProvider(LocalContentColor provides colors.onBackground) {
        MacosMaterial3Theme(darkTheme) {
            MaterialTheme(
                colors = colors,
                typography = MacTypography,
                shapes = MacShapes,
                content = content,
            )
        }
    }
}
