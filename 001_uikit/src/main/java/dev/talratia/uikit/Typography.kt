package dev.talratia.uikit

import androidx.compose.material.Typography
import androidx.compose.ui.text.font.FontFamily

/**
 * The system font throughout; sizes and weights keep the material defaults.
 */
val MacTypography = Typography(
    defaultFontFamily = FontFamily.Default
)
