package unnamed

import androidx.annotation.StringRes
import com.belvirel.bundle.R

/** Kind of a convert order: at the market rate or at a set (limit) rate; [value] is the server's spelling. */
enum class ConvertOrderType(val value: String, @StringRes val titleRes: Int) {
    MARKET("market", R.string.trade_market),
    LIMIT("limit", R.string.trade_limit);

    companion object {
        fun fromValue(value: String): ConvertOrderType? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
