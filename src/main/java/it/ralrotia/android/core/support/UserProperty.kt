/*
 * Lists user property keys, each paired with a lowercase string.
 */
package it.ralrotia.android.core.support

enum class UserProperty(val stringValue: String) {
    Launches("launches"),
    Sessions("sessions"),
    Gender("gender"),
    Pro("pro"),
}
