/*
 * Read-only UI model of one wallet transaction that holds 36 nullable fields. Most fields override
 * TransactionModel properties, while amountUsd, equivalentCurrencyCode, receivedTo,
 * recurringPaymentName and counterparty are its own. A no-argument constructor gives an instance
 * with every field null. equals, hashCode and toString are written by hand over all 36 fields in
 * declaration order. Adding, removing or reordering a constructor parameter therefore means
 * updating the null list, equals, hashCode and toString together.
 */
package unnamed

import java.time.ZonedDateTime

/**
 * Описывает модель состояния элемента транзакции
 */
class WalletTransactionUiModel(
    /** Направление перевода */
    override val direction: TransactionDirection?,
    /** Сумма транзакции */
    override val amount: String?,
    override val apr: String?,
    /** Эквивалент суммы */
    override val amountEquivalent: String?,
    /** Комментарий к транзакции */
    override val comment: String?,
    val amountUsd: String?,
    /** Комиссия за транзакцию */
    override val commission: String?,
    /** Данные заказа конвертации */
    override val convertOrder: OrderInfo?,
    /** Данные автоконвертации */
    override val autoConvert: OrderInfo?,
    /** Дата создания транзакции */
    override val createdAt: ZonedDateTime?,
    /** Имя мерчанта */
    override val merchantName: String?,
    /** Код валюты */
    override val currencyCode: String?,
    override val launchDate: ZonedDateTime?,
    /** Код валюты эквивалента */
    val equivalentCurrencyCode: String?,
    /** Символ валюты эквивалента */
    override val equivalentCurrencySymbol: String?,
    override val forOperation: String?,
    /** Признак ошибки */
    override val isError: Boolean?,
    /** Код сети */
    override val networkCode: String?,
    /** Получатель */
    override val to: String?,
    /** Отправитель */
    override val from: String?,
    val receivedTo: String?,
    /** Ссылка на транзакцию */
    override val txUrl: String?,
    /** ID транзакции */
    override val txId: String?,
    /** Идентификатор перевода */
    override val transferId: String?,
    /** Тип транзакции */
    override val type: TransactionType3?,
    /** uuid транзакции */
    override val uuid: String?,
    /** Наименование регулярного платежа */
    val recurringPaymentName: String?,
    override val isLocked: Boolean?,
    override val isFailedAml: Boolean?,
    override val isCanceled: Boolean?,
    override val maxTimeFromCancel: ZonedDateTime?,
    override val memo: String?,
    override val orderId: String?,
    val counterparty: String?,
    override val systemReason: String?,
    override val recurrence: RecurrenceModel?,
) : TransactionModel() {

    /**
     * Passes 36 positional nulls, one per primary-constructor parameter, and this count must
     * change whenever a parameter is added or removed.
     */
    constructor() : this(
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null
    )

    /**
     * Value equality over all 36 fields, after a reference check for the same instance. Nullable
     * flags compare strictly, so isError = null and isError = false are unequal. ZonedDateTime
     * fields compare local date-time, offset and zone, so the same instant in two zones is
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletTransactionUiModel) return false
        // Amounts are plain strings, so "1.0" and "1.00" make two models unequal. convertOrder,
        // autoConvert and recurrence rely on their own types' equals, and a single differing field
        // makes the whole comparison false.
        return direction == other.direction && amount == other.amount && apr == other.apr && amountEquivalent == other.amountEquivalent && comment == other.comment && amountUsd == other.amountUsd && commission == other.commission && convertOrder == other.convertOrder && autoConvert == other.autoConvert && createdAt == other.createdAt && merchantName == other.merchantName && currencyCode == other.currencyCode && launchDate == other.launchDate && equivalentCurrencyCode == other.equivalentCurrencyCode && equivalentCurrencySymbol == other.equivalentCurrencySymbol && forOperation == other.forOperation && isError == other.isError && networkCode == other.networkCode && to == other.to && from == other.from && receivedTo == other.receivedTo && txUrl == other.txUrl && txId == other.txId && transferId == other.transferId && type == other.type && uuid == other.uuid && recurringPaymentName == other.recurringPaymentName && isLocked == other.isLocked && isFailedAml == other.isFailedAml && isCanceled == other.isCanceled && maxTimeFromCancel == other.maxTimeFromCancel && memo == other.memo && orderId == other.orderId && counterparty == other.counterparty && systemReason == other.systemReason && recurrence == other.recurrence
    }

    /**
     * Folds the fields with the usual 31 multiplier, counts a null field as 0 and lets Int
     * overflow wrap silently, so field order matters. For example, all nulls give 0. With only
     * amount = "a", the result is 97 after that step and is then multiplied by 31 for each of the
     * 34 later fields.
     */
    override fun hashCode(): Int {
        // Starting from direction rather than a constant seed means a model whose only non-null
        // field is direction hashes to direction's own hash.
        var result = direction?.hashCode() ?: 0
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (apr?.hashCode() ?: 0)
        result = 31 * result + (amountEquivalent?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (amountUsd?.hashCode() ?: 0)
        result = 31 * result + (commission?.hashCode() ?: 0)
        result = 31 * result + (convertOrder?.hashCode() ?: 0)
        result = 31 * result + (autoConvert?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (merchantName?.hashCode() ?: 0)
        result = 31 * result + (currencyCode?.hashCode() ?: 0)
        result = 31 * result + (launchDate?.hashCode() ?: 0)
        result = 31 * result + (equivalentCurrencyCode?.hashCode() ?: 0)
        result = 31 * result + (equivalentCurrencySymbol?.hashCode() ?: 0)
        result = 31 * result + (forOperation?.hashCode() ?: 0)
        // A non-null Boolean adds 1231 for true or 1237 for false, so null, false and true all
        // hash differently at this position.
        result = 31 * result + (isError?.hashCode() ?: 0)
        result = 31 * result + (networkCode?.hashCode() ?: 0)
        result = 31 * result + (to?.hashCode() ?: 0)
        result = 31 * result + (from?.hashCode() ?: 0)
        result = 31 * result + (receivedTo?.hashCode() ?: 0)
        result = 31 * result + (txUrl?.hashCode() ?: 0)
        result = 31 * result + (txId?.hashCode() ?: 0)
        result = 31 * result + (transferId?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (uuid?.hashCode() ?: 0)
        result = 31 * result + (recurringPaymentName?.hashCode() ?: 0)
        result = 31 * result + (isLocked?.hashCode() ?: 0)
        result = 31 * result + (isFailedAml?.hashCode() ?: 0)
        result = 31 * result + (isCanceled?.hashCode() ?: 0)
        result = 31 * result + (maxTimeFromCancel?.hashCode() ?: 0)
        result = 31 * result + (memo?.hashCode() ?: 0)
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (counterparty?.hashCode() ?: 0)
        result = 31 * result + (systemReason?.hashCode() ?: 0)
        result = 31 * result + (recurrence?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field as name=value in declaration order, and nulls print as null. The whole
     * string is rebuilt on each call.
     */
    override fun toString(): String = "WalletTransactionUiModelV2(direction=$direction, amount=$amount, apr=$apr, amountEquivalent=$amountEquivalent, comment=$comment, amountUsd=$amountUsd, commission=$commission, convertOrder=$convertOrder, autoConvert=$autoConvert, createdAt=$createdAt, merchantName=$merchantName, currencyCode=$currencyCode, launchDate=$launchDate, equivalentCurrencyCode=$equivalentCurrencyCode, equivalentCurrencySymbol=$equivalentCurrencySymbol, forOperation=$forOperation, isError=$isError, networkCode=$networkCode, to=$to, from=$from, receivedTo=$receivedTo, txUrl=$txUrl, txId=$txId, transferId=$transferId, type=$type, uuid=$uuid, recurringPaymentName=$recurringPaymentName, isLocked=$isLocked, isFailedAml=$isFailedAml, isCanceled=$isCanceled, maxTimeFromCancel=$maxTimeFromCancel, memo=$memo, orderId=$orderId, counterparty=$counterparty, systemReason=$systemReason, recurrence=$recurrence)"


}
