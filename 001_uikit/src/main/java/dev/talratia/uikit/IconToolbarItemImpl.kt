/*
 * Module-internal implementation of IconToolbarItem whose properties, including the click callback
 * taking a String id, are all read-only constructor values.
 */
package dev.talratia.uikit

import androidx.compose.ui.graphics.vector.ImageVector

internal class IconToolbarItemImpl(
    override val icon: ImageVector,
    override val hint: String,
    override val id: String,
    override val enabled: Boolean,
    override val visible: Boolean,
    override val selected: Boolean,
    override val onClick: (id: String) -> Unit
) : IconToolbarItem
