/*
 * Composes a Toolbar inside the light MacTheme and checks it through the semantics tree. Clicks
 * found by content description must reach the shared handler with the item's id. Pixel captures
 * check how disabled and selected icons are drawn.
 */
package dev.talratia.uikit

import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class ToolbarTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun clicksReachTheHandlerWithTheItemIdUnlessDisabledAndHiddenItemsAreNotDrawn() {
        // Each call appends the id passed to onClick, so the list records both which items fired
        // and their order.
        val clicked = mutableListOf<String>()
        val handler: (String) -> Unit = { clicked += it }
        rule.setContent {
            MacTheme(darkTheme = false) {
                Toolbar(
                    listOf(
                        IconToolbarItem(Icons.Default.Add, "Add", "add", enabled = true, visible = true, onClick = handler),
                        SeparatorToolbarItem(),
                        IconToolbarItem(Icons.Default.Edit, "Edit", "edit", enabled = true, visible = true, onClick = handler),
                        IconToolbarItem(Icons.Default.Delete, "Delete", "delete", enabled = false, visible = true, onClick = handler),
                        IconToolbarItem(Icons.Default.Add, "Hidden", "hidden", enabled = true, visible = false, onClick = handler),
                    )
                )
            }
        }
        rule.onNodeWithContentDescription("Add").performClick()
        rule.onNodeWithContentDescription("Edit").performClick()
        // Delete is disabled, so this click must add nothing.
        rule.onNodeWithContentDescription("Delete").performClick()
        // An item with visible = false must have no node at all.
        rule.onNodeWithContentDescription("Hidden").assertDoesNotExist()
        rule.waitForIdle()
        assertEquals(listOf("add", "edit"), clicked)
    }

    @Test
    fun aDisabledIconIsGreyAndASelectedOneSitsOnAPrimaryCircle() {
        var primary = Color.Unspecified
        rule.setContent {
            MacTheme(darkTheme = false) {
                // Read inside the theme, so the comparison uses the primary colour the toolbar
                // itself sees.
                primary = MaterialTheme.colors.primary
                Toolbar(
                    listOf(
                        IconToolbarItem(Icons.Default.Add, "Off", "off", enabled = false, visible = true, selected = true) {},
                        IconToolbarItem(Icons.Default.Edit, "On", "on", enabled = true, visible = true, selected = true) {},
                    )
                )
            }
        }
        // The buttons are 40 px squares at density 1: the middle of the icon is drawn, and the
        // circle shows beside the 24 px icon.
        val disabled = rule.onNodeWithContentDescription("Off").captureToImage().toPixelMap()
        // The centre pixel is the icon. It is expected to be grey even though this item is also
        // selected.
        assertEquals(Color.Gray, disabled[20, 20])
        val selected = rule.onNodeWithContentDescription("On").captureToImage().toPixelMap()
        // x = 4 lies inside the 40 px button but outside a 24 px icon centred in it, which spans 8
        // to 32. That pixel therefore shows the circle.
        assertEquals(primary, selected[4, 20])
    }
}
