package dev.talratia.uikit

import java.awt.Color
import javax.swing.JColorChooser
import javax.swing.SwingUtilities

/**
 * Shows a modal color picker dialog.
 * @param initial optional preselected color
 * @return selected color or null if cancelled
 */
fun showColorPicker(initial: Color?): Color? {
    var result: Color? = null
    try {
        // Swing dialogs must run on the event dispatch thread, so they are shown directly only
        // when already on it.
        if (SwingUtilities.isEventDispatchThread()) {
            val currentColor = initial ?: Color.RED
            result = JColorChooser.showDialog(null, "Pick color", currentColor)
        } else {
            val runnable = Runnable {
                val currentColor = initial ?: Color.RED
                result = JColorChooser.showDialog(null, "Pick color", currentColor)
            }
            // Blocks the calling thread until the dialog closes, so result is set before
            // returning.
            SwingUtilities.invokeAndWait(runnable)
        }
    } catch (e: Exception) {
        // Any failure is only printed, so the caller gets null, same as cancel.
        e.printStackTrace()
    }
    return result
}
