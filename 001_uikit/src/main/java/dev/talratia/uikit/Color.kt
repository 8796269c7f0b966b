/*
 * Top-level Compose color constants; both surface colors are opaque colors copied with alpha 0.85,
 * and MacControlAccent is the same value as MacBlue.
 */
package dev.talratia.uikit

import androidx.compose.ui.graphics.Color

val MacWhite: Color    = Color(0xFFF6F6F6)
val MacBlack: Color    = Color(0xFF1E1E1E)
val MacBlue: Color     = Color(0xFF007AFF)
val MacGray: Color     = Color(0xFF8E8E93)
val MacSurface: Color  = Color(0xFFFFFFFF).copy(alpha = 0.85f)
val MacSurfaceDark: Color = Color(0xFF1E1E1E).copy(alpha = 0.85f)
val MacControlAccent: Color = MacBlue
val MacWindowBackground: Color = Color(0xFFECECEC)
val MacWindowBackgroundDark: Color = Color(0xFF121212)
