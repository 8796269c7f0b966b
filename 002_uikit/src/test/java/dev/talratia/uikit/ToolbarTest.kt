/*
 * Tests Toolbar with no MacTheme around it, finding buttons by their click action instead of by
 * text. One test checks which items become buttons and which clicks reach the handler. Another
 * checks disabled and selected colouring by pixel. A third checks that the hover hint appears a
 * fixed distance below the pointer. Expected colours are read inside setContent from the Material3
 * and Material themes in scope, so they match whatever defaults the toolbar sees.
 */
package dev.talratia.uikit

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertHasClickAction
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performMouseInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import androidx.compose.material.MaterialTheme as Material2Theme

class ToolbarTest {
    @get:Rule
    val rule = createComposeRule()

    // The buttons in order, found by their click action; the separator has none.
    private val buttons get() = rule.onAllNodes(hasClickAction())

    @Test
    fun clicksReachTheHandlerWithTheItemIdUnlessDisabledAndHiddenItemsAreNotDrawn() {
        val clicked = mutableListOf<String>()
        val handler: (String) -> Unit = { clicked += it }
        rule.setContent {
            Toolbar(
                listOf(
                    IconToolbarItem(Icons.Default.Add, "Add", "add", enabled = true, visible = true, onClick = handler),
                    SeparatorToolbarItem(),
                    IconToolbarItem(Icons.Default.Add, "Hidden", "hidden", enabled = true, visible = false, onClick = handler),
                    IconToolbarItem(Icons.Default.Edit, "Edit", "edit", enabled = true, visible = true, onClick = handler),
                    IconToolbarItem(Icons.Default.Delete, "Delete", "delete", enabled = false, visible = true, onClick = handler),
                )
            )
        }
        // Three clickable nodes are expected, with the disabled Delete among them: Hidden is not
        // drawn and the separator has no click action.
        buttons.assertCountEquals(3)
        // Edit follows a hidden item in the list and must still be one of the clickable nodes.
        rule.onNodeWithContentDescription("Edit").assertHasClickAction()
        // Clicks Add, Edit and Delete in order. Delete is disabled, so only add and edit may be
        // recorded.
        for (index in 0..2) buttons[index].performClick()
        rule.waitForIdle()
        assertEquals(listOf("add", "edit"), clicked)
    }

    @Test
    fun aDisabledIconTakesTheSecondaryColourAndASelectedOneSitsOnAPrimaryCircle() {
        var secondary = Color.Unspecified
        var primary = Color.Unspecified
        rule.setContent {
            // Secondary comes from Material3 and primary from Material, matching the two sources
            // the assertions below expect.
            secondary = MaterialTheme.colorScheme.secondary
            primary = Material2Theme.colors.primary
            Toolbar(
                listOf(
                    IconToolbarItem(Icons.Default.Add, "Off", "off", enabled = false, visible = true, selected = true) {},
                    IconToolbarItem(Icons.Default.Edit, "On", "on", enabled = true, visible = true, selected = true) {},
                )
            )
        }
        // 40 px buttons at density 1: the middle of the plus is drawn, the circle shows beside the icon.
        assertEquals(secondary, buttons[0].captureToImage().toPixelMap()[20, 20])
        // x = 4 falls outside a 24 px icon centred in the 40 px button (8 to 32), so the pixel
        // belongs to the circle.
        assertEquals(primary, buttons[1].captureToImage().toPixelMap()[4, 20])
    }

    @Test
    fun theHintShowsJustBelowTheCursorWhereverItEntersTheButton() {
        rule.setContent {
            Toolbar(listOf(IconToolbarItem(Icons.Default.Add, "Add things", "add", enabled = true, visible = true) {}))
        }
        // The button's top-left in root coordinates. The expected hint position is this corner
        // plus the pointer offset.
        val button = buttons[0].fetchSemanticsNode().boundsInRoot.topLeft
        // The pointer enters at two points, near the bottom-left and near the top-right. For (5,
        // 35) the hint's top-left must be at the button corner plus (5, 51), so it follows the
        // pointer rather than sitting at a fixed spot.
        for (at in listOf(Offset(5f, 35f), Offset(30f, 10f))) {
            buttons[0].performMouseInput { moveTo(at) }
            // Advancing the virtual clock lets any show delay pass without real waiting.
            rule.mainClock.advanceTimeBy(2000)
            val tooltip = rule.onNodeWithText("Add things").fetchSemanticsNode().boundsInRoot.topLeft
            assertEquals(button + at + Offset(0f, 16f), tooltip)
            // Moving far outside the button and advancing again dismisses the hint, so the next
            // pass finds a single hint node.
            buttons[0].performMouseInput { moveTo(Offset(500f, 30f)) }
            rule.mainClock.advanceTimeBy(2000)
        }
    }
}
