/*
 * Rounded-corner shapes for Material (not Material 3) components, growing from 8 to 20 dp.
 */
package dev.talratia.uikit

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val MacShapes = Shapes(
    small = RoundedCornerShape(8.dp),
    medium = RoundedCornerShape(12.dp),
    large = RoundedCornerShape(20.dp)
)
