/*
 * One toolbar entry, with an id, enabled and visible flags, and an id-taking click callback.
 */
package dev.talratia.uikit

interface ToolbarItem {

    val id: String
    val enabled: Boolean
    val visible: Boolean

    val onClick: (id: String) -> Unit

}
