/*
 * Describes the dialogs a screen can ask to show, with each subtype carrying the values the dialog
 * opens with and the callbacks that get the user's choice. The filter subtypes also extend
 * FilterConfigBase, passing it the value of each config they hold. The nested models are the
 * shapes of data handed to or returned from the currency, wallet, confirmation and scan dialogs.
 */
package unnamed

import java.time.LocalDate

/**
 * Because the interface is sealed, a when over it can cover every subtype without an else branch.
 */
sealed interface DialogAction {

    /**
     * Either end may be null on input, and onApply is typed to accept null for either end too.
     */
    data class DateRangeSelection(
        val startDate: LocalDate?,
        val endDate: LocalDate?,
        val onApply: (startDate: LocalDate?, endDate: LocalDate?) -> Unit
    ) : DialogAction

    /**
     * The preselected date may be null, but onApply always receives a non-null date; with the
     * defaults there is no lower bound and the year can be picked.
     */
    data class DateSelection(
        val preselectedDate: LocalDate?,
        val minSelectableDate: LocalDate? = null,
        val isYearSelectable: Boolean = true,
        val onApply: (date: LocalDate) -> Unit
    ) : DialogAction

    /**
     * The configs are passed both as properties and, through their value, to FilterConfigBase, so
     * the superclass state is fixed at construction.
     */
    data class PaymentsFilterDialog(
        val chipsConfig: FilterConfigBase.ChipsConfig,
        val dateConfig: FilterConfigBase.DateConfig,
        val onApply: (FilterConfigBase.ChipsConfig, FilterConfigBase.DateConfig) -> Unit
    ) : FilterConfigBase(chipsConfig.value, dateConfig.value), DialogAction

    data class TransactionsFilterDialog(
        val chipsConfig: FilterConfigBase.ChipsConfig,
        val dateConfig: FilterConfigBase.DateConfig,
        val onApply: (FilterConfigBase.ChipsConfig, FilterConfigBase.DateConfig) -> Unit
    ) : FilterConfigBase(chipsConfig.value, dateConfig.value), DialogAction

    /**
     * Only a date config exists here, so FilterConfigBase is built from the date value alone.
     */
    data class MerchantStatisticsFilterDialog(
        val dateConfig: FilterConfigBase.DateConfig,
        val onApply: (FilterConfigBase.DateConfig) -> Unit
    ) : FilterConfigBase(dateConfig.value), DialogAction

    /**
     * This is not a data class and its configs are plain constructor parameters, so only their
     * values reach FilterConfigBase, and equality is by reference.
     */
    class FilterDialogWithConfig(
        chipsConfig: FilterConfigBase.ChipsConfig,
        dateConfig: FilterConfigBase.DateConfig,
        val onApply: (FilterConfigBase.ChipsConfig, FilterConfigBase.DateConfig) -> Unit
    ) : FilterConfigBase(chipsConfig.value, dateConfig.value), DialogAction

    /**
     * onDismissed is nullable, so callers must allow for its absence; navigateToMerchantDetails
     * takes the uuid as a String.
     */
    data class CreateMerchant(
        val navigateToMerchantDetails: (uuid: String) -> Unit,
        val onDismissed: (() -> Unit)?
    ) : DialogAction

    /**
     * The list holds type keys as strings; the selected entry comes back as a
     * PaymentCurrencyDialogModel.
     */
    data class PaymentCurrencySelection(
        val currencyFilterTypesKeys: List<String>,
        val onSelected: (PaymentCurrencyDialogModel) -> Unit
    ) : DialogAction {

        data class PaymentCurrencyDialogModel(
            val currencyCode: String? = null,
            val icon: String? = null,
            val symbol: String? = null,
            val typeKey: String? = null,
            val networks: List<NetworkDialogModel>? = null
        )

        /**
         * Every field is nullable except the two flags, which must always be given.
         */
        data class NetworkDialogModel(
            val code: String?,
            val name: String?,
            val status: String?,
            val min: Double?,
            val max: Double?,
            val decimal: Int?,
            val isPriorityAvailable: Boolean?,
            val tokenStandard: String?,
            val isMemoAvailable: Boolean,
            val isPopularChoice: Boolean
        )
    }

    data class WalletSelection(
        val customCurrencyCodeFilters: List<String>? = null,
        val walletFilters: WalletFiltersDialogModel?,
        val showBalance: Boolean = true,
        val onSelectClicked: (WalletDialogModel) -> Unit
    ) : DialogAction {


        /**
         * Every filter defaults to null, so the filter is expressed only through the fields that
         * are set.
         */
        data class WalletFiltersDialogModel(
            val walletTypeKey: String? = null,
            val isManualConvertAvailable: Boolean? = null,
            val convertFrom: String? = null,
            val isPaymentAvailable: Boolean? = null,
            val isReceivable: Boolean? = null,
            val isStakeAvailable: Boolean? = null,
            val isTransferable: Boolean? = null,
            val isWithdrawable: Boolean? = null
        )

        /**
         * The KeyedItem key uses uuid first; two uuid-less wallets in the same currency therefore
         * share a key.
         */
        data class WalletDialogModel(
            val uuid: String? = null,
            val merchantUuid: String? = null,
            val balance: String? = null,
            val balanceEquivalent: String? = null,
            val currency: String? = null,
            val currencyDecimal: Int? = null,
            val currencyIconUrl: String? = null,
            val currencyName: String? = null,
            val equivalentCurrencyCode: String? = null,
            val equivalentCurrencySymbol: String? = null,
            val hold: String? = null,
            val holdEquivalent: String? = null,
            val isManualConvertAvailable: Boolean? = null,
            val isPaymentAvailable: Boolean? = null,
            val isReceivable: Boolean? = null,
            val isStakeAvailable: Boolean? = null,
            val isTransferable: Boolean? = null,
            val isWithdrawable: Boolean? = null,
            val percentageAllocation: String? = null,
            val currencyHex: String? = null,
            val rate: String? = null
        ) : KeyedItem {
            // A wallet without uuid is keyed by its coin, as in the asset list.
            override val key: String
                get() = uuid ?: currency.orEmpty()
        }
    }

    /**
     * Every field is a data class property, so equality also compares the callbacks held in
     * onConfirmClicked and onDismissed.
     */
    data class Confirmation(
        val customType: CustomType? = null,
        val data: ArrayList<Data>,
        val onConfirmClicked: suspend DialogAction.Confirmation.Result.() -> Unit,
        val onDismissed: Callback<Unit>? = null,
    ) : DialogAction {

        data class Data(
            val type: String?,
            val name: String?,
            val resendable: Boolean?,
            val payload: String?
        )

        /**
         * The confirm block runs with a Result as its receiver, so it can read confirmList and
         * report the outcome through onSuccess or onFailure.
         */
        data class Result(
            val confirmList: List<Item>,
            val onSuccess: () -> Unit,
            val onFailure: (error: Any?) -> Unit
        ) {
            /**
             * Here code is non-null, unlike the other fields, so each item has an entered code.
             */
            data class Item(
                val type: String?,
                val code: String,
                val payload: String?
            )
        }

        sealed interface CustomType {
            /**
             * shortLogin is the only data this variant carries.
             */
            data class SignUp(val shortLogin: String) : CustomType
        }
    }

    /**
     * A refund's code step: the confirmation of [refundModel]'s codes. [onClose] closes the refund
     * form that opened it when the step is left without refunding.
     */
    data class ShowConfirmationDialog(
        val isNetworkConfirmation: Boolean,
        val refundModel: Confirmation,
        val fromWithdrawalId: String?,
        val onClose: () -> Unit,
    ) : DialogAction

    /** Tells that a refund went through. */
    data class ShowSuccessDialog(val isPayoutSuccess: Boolean) : DialogAction

    data class ScanPaymentQrCode(
        val onSuccess: (result: ScanResult) -> Unit
    ) : DialogAction {

        /**
         * The value property repeats the subtype's own field, so a caller can read the scanned
         * text without matching on the subtype.
         */
        sealed class ScanResult(val value: String) {
            data class Link(val url: String) : ScanResult(value = url)
            data class PaymentAddress(val address: String) : ScanResult(value = address)
        }
    }
}
