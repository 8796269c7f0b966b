/*
 * Opens a desktop window that demonstrates the toolbar under MacTheme. One item toggles dark mode,
 * another opens the colour picker, and two more show a disabled and a hidden item. Three
 * remembered states drive recomposition: the dark flag, the last clicked id and the picked colour.
 * A line of text below the toolbar reports the last id and the picked colour.
 */
package dev.talratia.uikit.example

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import dev.talratia.uikit.IconToolbarItem
import dev.talratia.uikit.MacTheme
import dev.talratia.uikit.SeparatorToolbarItem
import dev.talratia.uikit.Toolbar
import dev.talratia.uikit.format
import dev.talratia.uikit.showColorPicker
import java.awt.Color
import kotlin.concurrent.thread

fun main() = application {
    Window(onCloseRequest = ::exitApplication, title = "uikit example") {
        var dark by remember { mutableStateOf(false) }
        var lastId by remember { mutableStateOf("none") }
        var picked by remember { mutableStateOf<Color?>(null) }
        // Flipping dark recomposes the theme, and the dark item's selected flag follows it.
        MacTheme(darkTheme = dark) {
            Column(Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
                Toolbar(
                    listOf(
                        IconToolbarItem(Icons.Default.Star, "Dark mode", "dark", enabled = true, visible = true, selected = dark) {
                            // it is the clicked item's id, here "dark".
                            lastId = it
                            dark = !dark
                        },
                        // The picker blocks its caller until the dialog closes, so it runs off the UI thread.
                        IconToolbarItem(Icons.Default.Edit, "Pick color", "color", enabled = true, visible = true) {
                            lastId = it
                            // The current colour is passed in as the preset. picked is set from
                            // the worker thread once the dialog closes, and Cancel gives null,
                            // which clears the shown colour.
                            thread { picked = showColorPicker(picked) }
                        },
                        SeparatorToolbarItem(),
                        IconToolbarItem(Icons.Default.Delete, "Delete (disabled)", "delete", enabled = false, visible = true) { lastId = it },
                        IconToolbarItem(Icons.Default.Add, "Hidden", "hidden", enabled = true, visible = false) { lastId = it },
                    )
                )
                // Brightness is index 2 of the HSB array, formatted with the default two decimals.
                // For example, 255, 255, 255 gives 1, shown as 1.00 in an English locale.
                val colour = picked?.let { "${it.red}, ${it.green}, ${it.blue}, brightness ${Color.RGBtoHSB(it.red, it.green, it.blue, null)[2].format()}" }
                // Shows "none" until a colour is picked, and again after a cancel.
                Text("Last clicked: $lastId; colour: ${colour ?: "none"}", Modifier.padding(16.dp))
            }
        }
    }
}
