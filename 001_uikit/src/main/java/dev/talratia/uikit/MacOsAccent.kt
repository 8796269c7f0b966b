/*
 * Accent choices; the theme maps each to light and dark primary colors.
 */
package dev.talratia.uikit

enum class MacOsAccent { Blue, Purple, Pink, Red, Orange, Yellow, Green, Graphite }
