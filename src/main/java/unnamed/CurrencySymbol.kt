package unnamed

import java.util.Currency
import java.util.Locale

/** The sign of a fiat currency ("$" for "USD", "€" for "EUR"); the code itself when Java knows no sign. */
fun currencySymbol(code: String): String =
    runCatching { Currency.getInstance(code.uppercase()).getSymbol(Locale.US) }.getOrDefault(code)
