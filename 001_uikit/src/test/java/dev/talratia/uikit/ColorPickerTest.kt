/*
 * Drives showColorPicker end to end. Each case starts the call on a plain thread or on the Swing
 * event thread. It then polls the open windows for a showing dialog titled "Pick color" and clicks
 * the button whose text matches the look-and-feel string for OK or Cancel. The result returns
 * through a CompletableFuture, so the test thread can wait without blocking the dialog.
 */
package dev.talratia.uikit

import java.awt.Color
import java.awt.Container
import java.awt.Window
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import javax.swing.AbstractButton
import javax.swing.JDialog
import javax.swing.SwingUtilities
import javax.swing.UIManager
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Needs a display: the README's test command runs under xvfb-run. */
class ColorPickerTest {

    @Test
    fun okReturnsThePresetColourOrRedAndCancelReturnsNullFromAnyThread() {
        // A preset comes back unchanged on OK and Cancel gives null. With no preset, OK gives red,
        // both off and on the event thread.
        val preset = Color(10, 20, 30)
        assertEquals(preset, pick(preset, "ColorChooser.okText", onEventThread = false))
        assertNull(pick(preset, "ColorChooser.cancelText", onEventThread = false))
        assertEquals(Color.RED, pick(null, "ColorChooser.okText", onEventThread = false))
        assertEquals(Color.RED, pick(null, "ColorChooser.okText", onEventThread = true))
    }

    /** Calls showColorPicker as a caller on that thread would, then presses the dialog's button. */
    private fun pick(initial: Color?, buttonText: String, onEventThread: Boolean): Color? {
        // The call returns on another thread, so its value crosses over in this future.
        val result = CompletableFuture<Color?>()
        val call = { result.complete(showColorPicker(initial)); Unit }
        if (onEventThread) SwingUtilities.invokeLater(call) else thread(block = call)
        // Polls every 50 ms for up to 10 seconds, because the dialog appears some time after the
        // call starts. The loop ends once one button has been clicked.
        val deadline = System.currentTimeMillis() + 10_000
        var pressed = false
        while (!pressed && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            // Lookup and click run on the event thread. A modal dialog keeps dispatching events,
            // so these calls still run while showColorPicker waits on that thread.
            SwingUtilities.invokeAndWait {
                val dialog = Window.getWindows().filterIsInstance<JDialog>()
                    .firstOrNull { it.isShowing && it.title == "Pick color" }
                val button = dialog?.let { buttons(it) }?.firstOrNull { it.text == UIManager.getString(buttonText) }
                button?.doClick()
                pressed = button != null
            }
        }
        // If no button was found in time, the dialog stays open and get throws a TimeoutException
        // after 10 seconds.
        return result.get(10, TimeUnit.SECONDS)
    }

    /**
     * Collects buttons depth first. Every AbstractButton is also a Container, so it is both kept
     * and searched.
     */
    private fun buttons(container: Container): List<AbstractButton> = container.components.flatMap {
        (if (it is AbstractButton) listOf(it) else emptyList()) + (if (it is Container) buttons(it) else emptyList())
    }
}
