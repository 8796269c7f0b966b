/*
 * Holds a toolbar's entries as a list of ToolbarItem.
 */
package dev.talratia.uikit

interface ToolbarState {

    val items: List<ToolbarItem>

}
