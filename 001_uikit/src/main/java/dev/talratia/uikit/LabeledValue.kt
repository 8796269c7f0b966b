package dev.talratia.uikit

/**
 * Generic label/value pair.
 */
data class LabeledValue(
    val label: String,
    val value: String
)
