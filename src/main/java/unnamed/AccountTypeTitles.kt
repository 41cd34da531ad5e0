package unnamed

import com.belvirel.bundle.R

/** The title of the account's tab in the transactions history. */
val AccountType.titleRes: Int
    get() = when (this) {
        AccountType.PERSONAL -> R.string.personal
        AccountType.BUSINESS -> R.string.business
        AccountType.P2P -> R.string.p2p
        AccountType.TRADE -> R.string.trade
    }
