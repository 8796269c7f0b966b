/*
 * Holds the SeparatorToolbarItem properties; onClick must be supplied because ToolbarItem declares
 * it.
 */
package dev.talratia.uikit

internal class SeparatorToolbarItemImpl(
    override val id: String,
    override val enabled: Boolean,
    override val visible: Boolean,
    override val onClick: (id: String) -> Unit
) : SeparatorToolbarItem
