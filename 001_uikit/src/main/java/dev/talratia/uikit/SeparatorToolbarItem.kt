package dev.talratia.uikit

/**
 * Toolbar item used as visual separator.
 */
public interface SeparatorToolbarItem : ToolbarItem
