package co.ke.maawebhost.invest.util

import java.util.Locale

/** "KES " and the amount with thousands separators and two decimals, e.g. "KES 1,250.00". */
fun formatMoney(amount: Double): String = "KES " + String.format(Locale.US, "%,.2f", amount)

/** The first letters of the first two words, upper-cased: "Umoja Savers" gives "US". */
fun initials(name: String): String =
    name.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.first().uppercase() }
