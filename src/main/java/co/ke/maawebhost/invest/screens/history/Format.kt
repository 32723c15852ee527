package co.ke.maawebhost.invest.screens.history

import co.ke.maawebhost.invest.util.formatMoney
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** The amount as formatMoney writes it, without the currency. */
internal fun fmt(amount: Double): String = formatMoney(amount).removePrefix("KES ")

/** The server's "yyyy-MM-dd HH:mm:ss" as e.g. "16 Dec 2026, 18:45"; other text is shown as it is. */
internal fun fmtDate(createdAt: String): String = try {
    val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(createdAt)
    SimpleDateFormat("d MMM yyyy, HH:mm", Locale.US).format(date!!)
} catch (_: ParseException) {
    createdAt
}
