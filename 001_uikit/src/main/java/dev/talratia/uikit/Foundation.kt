package dev.talratia.uikit

/**
 * Formats the Float value with the specified number of decimal digits.
 * @param digits number of decimal digits to keep (default is 2)
 * @return formatted string
 */
fun Float.format(digits: Int = 2): String {
    // digits = 3 builds "%.3f", so 1.23456f gives "1.235", using the default locale.
    val fmt = "%." + digits + "f"
    return String.format(fmt, this)
}

fun Double.format(digits: Int = 2): String {
    val fmt = "%." + digits + "f"
    return String.format(fmt, this)
}
