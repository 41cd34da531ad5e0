/*
 * Adapts a version-3 transaction to the common TransactionModel. Each shared property reads
 * null-safely from the type, amount or data part, so a missing part yields null for every property
 * drawn from it. Nested Data and Network hold the on-chain details.
 */
package unnamed

import java.time.ZonedDateTime

data class TransactionModelV3(
    val v3type: TransactionType3?,
    val v3uuid: String?,
    val v3amount: TransactionAmountV3?,
    val v3createdAt: ZonedDateTime?,
    val v3data: Data?,
    val v3metadata: TransactionMetaDataModelV3?,
) : TransactionModel() {
    /** The history shows a v3 transaction under its uuid, type, amount with coin, and creation time. */
    override val uuid get() = v3uuid
    override val type get() = v3type
    /**
     * Amount and currencyCode both come from v3amount, so a null v3amount blanks both.
     */
    override val amount get() = v3amount?.value
    override val currencyCode get() = v3amount?.currency?.code
    override val createdAt get() = v3createdAt

    /** The details of a v3 transaction (network, hash, addresses, comment, memo) come from its data. */
    override val networkCode get() = v3data?.network?.code
    override val txId get() = v3data?.txId
    override val txUrl get() = v3data?.txUrl
    override val comment get() = v3data?.comment
    override val to get() = v3data?.to
    override val from get() = v3data?.from
    override val memo get() = v3data?.memo
    override val maxTimeFromCancel get() = v3data?.maxTimeFromCancel

    /**
     * These four accessors return the raw v3 parts one-to-one: amount, data, metadata and type.
     */
    override fun getTimeZoneInfo() = v3amount
    override fun getPattern() = v3data
    override fun getPeriod() = v3metadata
    override fun getRange() = v3type

    data class Data(
        val network: Network?,
        val txId: String?,
        val txUrl: String?,
        val comment: String?,
        val to: String?,
        val memo: String?,
        val maxTimeFromCancel: ZonedDateTime?,
        val from: String?,
        val receivedTo: String?,
    ) {
        /**
         * The code is exposed as networkCode, and the token standard is kept alongside it.
         */
        data class Network(
            val code: String?,
            val tokenStandard: String?,
        )
    }

    public override fun toString(): String = "TransactionModelV3(v3type=${v3type}, v3uuid=${v3uuid}, v3amount=${v3amount}, v3createdAt=${v3createdAt}, v3data=${v3data}, v3metadata=${v3metadata})"
}
