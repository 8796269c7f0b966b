/*
 * Draws a horizontal toolbar from a list of item descriptions. Toolbar drops hidden items and
 * passes each remaining one to ToolbarItemContent, which picks a drawing by the item's sealed
 * subtype. Items are built through factory functions that return private implementations, so
 * callers only ever hold the sealed types. Icon items show their hint in a tooltip near the
 * cursor, get a circle behind them when selected and report clicks with their id; separators draw
 * a thin vertical line.
 */
package dev.talratia.uikit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme.colorScheme
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.rememberCursorPositionProvider

@Composable
fun Toolbar(
    items: List<ToolbarItem>,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(MaterialTheme.colors.surface)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Hidden items are filtered out before layout, so they take no space; the others keep
        // their list order.
        items.filter { it.visible }.forEach { item ->
            ToolbarItemContent(item)
        }
    }
}

@Composable
fun ToolbarItemContent(toolbarItem: ToolbarItem) {
    // ToolbarItem is sealed with these two direct subclasses, so this when covers every case; a
    // new subtype needs its own branch here.
    when(toolbarItem) {
        is IconToolbarItem -> IconToolbarItem(toolbarItem)
        is SeparatorToolbarItem -> SeparatorToolbarItem(toolbarItem)
    }
}

sealed class ToolbarItem{
    abstract val id: String
    abstract val enabled: Boolean
    abstract val visible: Boolean
}

private class SeparatorToolbarItemImpl(
    override val id: String,
    override val enabled: Boolean,
    override val visible: Boolean,
    private val onClick: (String) -> Unit
) : SeparatorToolbarItem()

sealed class SeparatorToolbarItem: ToolbarItem()


/**
 * The id has a default, so several separators may share it; nothing in this file needs ids to
 * differ.
 */
fun SeparatorToolbarItem(
    id: String = "separator",
    enabled: Boolean = true,
    visible: Boolean = true,
): SeparatorToolbarItem {
    return SeparatorToolbarItemImpl(id, enabled, visible) {}
}

@Composable
private fun SeparatorToolbarItem(item: SeparatorToolbarItem) {
    // Padding comes before width, so the line is 1dp wide with 8dp on each side, 17dp in all, and
    // 52dp minus 16dp of vertical padding, 36dp tall.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .padding(vertical = 8.dp, horizontal = 8.dp)
            .width(1.dp)
            .background(colorScheme.onSurface)
    )
}

private class IconToolbarItemImpl(
    override val icon: ImageVector,
    override val hint: String,
    override val id: String,
    override val enabled: Boolean,
    override val visible: Boolean,
    override val selected: Boolean,
    override val onClick: (String) -> Unit
) : IconToolbarItem()

sealed class IconToolbarItem: ToolbarItem() {
    abstract val icon: ImageVector
    abstract val hint: String
    abstract val selected: Boolean
    abstract val onClick: (String) -> Unit
}

/**
 * Unlike the separator factory, enabled and visible must be given; only selected has a default.
 */
fun IconToolbarItem(
    icon: ImageVector,
    hint: String,
    id: String,
    enabled: Boolean,
    visible: Boolean,
    selected: Boolean = false,
    onClick: (String) -> Unit
): IconToolbarItem {
    return IconToolbarItemImpl(icon, hint, id, enabled, visible, selected, onClick)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IconToolbarItem(iconToolbarItem: IconToolbarItem) {
    val tooltipState = rememberTooltipState()
    // Remembered anew each time the tooltip shows or hides, so it takes the cursor's position then;
    // placed below the cursor, so the tooltip does not cover it and hide itself.
    val tooltipPosition = key(tooltipState.isVisible) { rememberCursorPositionProvider(DpOffset(0.dp, 16.dp)) }

    TooltipBox(
        positionProvider = tooltipPosition,
        tooltip = {
            Text(text = iconToolbarItem.hint)
        },
        state = tooltipState,
    ) {
        IconButton(
            onClick = remember(iconToolbarItem) { { iconToolbarItem.onClick(iconToolbarItem.id) } },
            modifier = Modifier
                .then (
                    if (iconToolbarItem.selected) {
                        // The circle is drawn behind the 40dp button, so a selected item shows a
                        // filled 40dp disc.
                        Modifier.background(MaterialTheme.colors.primary, CircleShape)
                    } else {
                        Modifier
                    }
                )
                .size(40.dp),
            enabled = iconToolbarItem.enabled,
        ) {
            Icon(
                imageVector = iconToolbarItem.icon,
                contentDescription = iconToolbarItem.hint,
                tint = when {
                    // Disabled is checked first, so a disabled item that is also selected gets the
                    // secondary tint, still on the primary circle.
                    !iconToolbarItem.enabled -> colorScheme.secondary
                    // onPrimary is the tint paired with the primary circle drawn above.
                    iconToolbarItem.selected -> MaterialTheme.colors.onPrimary
                    else -> LocalContentColor.current
                }
            )
        }
    }
}
