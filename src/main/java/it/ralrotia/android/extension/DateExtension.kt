/*
 * Converts between Date and String with SimpleDateFormat in the Italian locale. The generic
 * toStringDate and toDate catch every exception and return a fallback or null instead. The human
 * and server helpers only fix the pattern.
 */
package it.ralrotia.android.extension

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

const val HUMAN_FORMAT: String = "dd/MM/yyyy"
const val SERVER_FORMAT: String = "yyyy-MM-dd'T'HH:mm:ssZ"

// Date

fun Date.toStringDate(format: String, defaultValue: String? = null): String {
    return try {
        val dateFormat = SimpleDateFormat(format, Locale.ITALIAN)
        dateFormat.format(this)
    } catch (e: Exception) {
        // With no defaultValue, a failure such as an invalid pattern yields an empty string.
        defaultValue ?: ""
    }
}

fun String.toDate(format: String): Date? {
    return try {
        val parser = SimpleDateFormat(format, Locale.ITALIAN)
        parser.parse(this)
    } catch (e: Exception) {
        null
    }
}

// Human Format [dd/MM/yyyy]

fun Date.toHumanDate(): String {
    return this.toStringDate(HUMAN_FORMAT)
}

fun String.toDateFromHumanFormat(): Date? {
    return this.toDate(HUMAN_FORMAT)
}

// Server Format [yyyy-MM-dd'T'HH:mm:ssZ]

fun String.toDateFromServerFormat(): Date? {
    return this.toDate(SERVER_FORMAT)
}

// String

fun Date.getDayString(): String {
    return GregorianCalendar().let { calendar ->
        calendar.time = this
        // DAY_OF_MONTH is not zero-padded, so the fifth gives "5", where "dd" would give "05".
        calendar.get(Calendar.DAY_OF_MONTH).toString()
    }
}

fun Date.getMonthString(): String {
    // In the Italian locale, MMMM yields a lowercase name such as "marzo", and capitalize turns it
    // into "Marzo".
    return this
        .toStringDate("MMMM")
        .capitalize(Locale.ROOT)
}
