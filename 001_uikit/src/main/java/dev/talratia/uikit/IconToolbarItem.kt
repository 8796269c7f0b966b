/*
 * Extends ToolbarItem with an icon, a selected flag and a hint string.
 */
package dev.talratia.uikit

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Toolbar item with icon.
 */
public interface IconToolbarItem : ToolbarItem {
    public val icon: ImageVector
    public val selected: Boolean
    public val hint: String
}
