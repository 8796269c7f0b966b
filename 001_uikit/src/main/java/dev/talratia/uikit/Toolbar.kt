/*
 * Draws a fixed-height horizontal toolbar from a list of item descriptions. Factory functions
 * build icon and separator items, and Toolbar renders only the visible ones, handing each to a
 * type-specific composable. Icon items show their hint as a hover tooltip, get a circular
 * highlight when selected, and pass their own id to their click callback. Colors come from both
 * the Material and Material3 themes.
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
import androidx.compose.material3.MaterialTheme as Material3Theme
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Items are laid out left to right in list order, vertically centered in a 52dp bar with 8dp side
 * padding.
 */
@Composable
fun Toolbar(
    items: List<ToolbarItem>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .background(MaterialTheme.colors.surface)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Hidden items are dropped before layout, so they take no space, while visible but
        // disabled items still render.
        items.filter { it.visible }.forEach { item -> ToolbarItemContent(item) }
    }
}

@Composable
fun ToolbarItemContent(toolbarItem: ToolbarItem) {
    // Dispatches on the runtime type; an item matching neither branch draws nothing.
    when (toolbarItem) {
        is IconToolbarItem -> IconToolbarItem(toolbarItem)
        is SeparatorToolbarItem -> SeparatorToolbarItem(toolbarItem)
    }
}

/**
 * With the defaults, every separator gets the same id, "separator", and its click callback does
 * nothing.
 */
fun SeparatorToolbarItem(id: String = "separator", enabled: Boolean = true, visible: Boolean = true): SeparatorToolbarItem = SeparatorToolbarItemImpl(id, enabled, visible) { }

@Composable
private fun SeparatorToolbarItem(item: SeparatorToolbarItem) {
    // Inside the 52dp row, 8dp vertical padding leaves a 36dp-tall line, and 8dp on each side
    // makes the separator take 17dp of width.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .width(1.dp)
            .background(Material3Theme.colorScheme.onSurface)
    )
}

/**
 * This non-composable overload only builds the item; the composable overload below, taking an
 * item, renders it.
 */
fun IconToolbarItem(
    icon: ImageVector,
    hint: String,
    id: String,
    enabled: Boolean,
    visible: Boolean,
    selected: Boolean = false,
    onClick: (String) -> Unit
): IconToolbarItem = IconToolbarItemImpl(
    icon = icon,
    hint = hint,
    id = id,
    enabled = enabled,
    visible = visible,
    selected = selected,
    onClick = onClick
)


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IconToolbarItem(iconToolbarItem: IconToolbarItem) {
    // The tooltip cannot take focus, and its state is remembered per call site.
    TooltipBox(
        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(8.dp),
        tooltip = {
            PlainTooltip(
                contentColor = Material3Theme.colorScheme.inverseOnSurface,
                containerColor = Material3Theme.colorScheme.inverseSurface,
                shadowElevation = 4.dp,
                content = { Text(iconToolbarItem.hint, textAlign = TextAlign.Center) }
            )
        },
        state = rememberTooltipState(),
        focusable = false,
        content = {
            val modifier = if (iconToolbarItem.selected) Modifier.background(
                MaterialTheme.colors.primary,
                CircleShape
            ) else Modifier
            IconButton(
                onClick = { iconToolbarItem.onClick(iconToolbarItem.id) },
                modifier = modifier
                    .size(40.dp),
                enabled = iconToolbarItem.enabled
            ) {
                // Disabled takes precedence over selected: enabled=false with selected=true still
                // tints gray, and onPrimary is used only for enabled, selected icons on the
                // primary circle.
                Icon(
                    iconToolbarItem.icon,
                    iconToolbarItem.hint,
                    tint = if (!iconToolbarItem.enabled) Color.Gray else if (iconToolbarItem.selected) MaterialTheme.colors.onPrimary else LocalContentColor.current,
                )
            }
        }
    )
}
