/*
 * Models one travel rule form field with its entered text and required flag, checks the text's
 * format, and builds the default field lists for sender, counterparty or both.
 */
package unnamed

data class AdditionalInput(
    val type: TravelRuleFieldType,
    val text: String,
    val required: Boolean
) {

    /**
     * Starts the field with empty text, which isValid accepts, since the required flag is not
     * checked there.
     */
    constructor(type: TravelRuleFieldType, required: Boolean) : this(type, "", required)

    /**
     * Calendar fields always pass. Other text fails at 33 or more characters, on any character
     * outside letters, hyphen and space, or on two spaces in a row, so "Anna  Lee" fails.
     */
    fun isValid(): Boolean
    {
        return when {
            type.inputType == InputType.CALENDAR -> true

            text.length >= 33 -> false

            !text.matches("^[\\p{L}- ]*\$".toRegex()) -> false

            text.contains("  ") -> false

            else -> true
        }
    }

    object AdditionalInputFactory {
        /**
         * true returns senderInputs (all optional), false returns counterPartyInputs (all
         * required), and null builds six fields with the flags flipped: sender fields required,
         * counterparty fields optional.
         */
        fun of(isSender: Boolean?): List<AdditionalInput> {
            return when (isSender) {
                true -> senderInputs

                false -> counterPartyInputs

                null -> {
                    listOf<AdditionalInput>(
                        AdditionalInput(TravelRuleFieldType.SenderName, true),
                        AdditionalInput(TravelRuleFieldType.SenderDateOfBirth, true),
                        AdditionalInput(TravelRuleFieldType.SenderPlaceOfBirth, true),

                        AdditionalInput(TravelRuleFieldType.CounterPartyName, false),
                        AdditionalInput(TravelRuleFieldType.CounterPartyPlaceOfBirth, false),
                        AdditionalInput(TravelRuleFieldType.CounterPartyDateOfBirth, false)
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Created once with the companion, so every call to of(true) or of(false) returns the same
         * list instance.
         */
        val counterPartyInputs = listOf<AdditionalInput>(
            AdditionalInput(TravelRuleFieldType.CounterPartyName, true),
            AdditionalInput(TravelRuleFieldType.CounterPartyPlaceOfBirth, true),
            AdditionalInput(TravelRuleFieldType.CounterPartyDateOfBirth, true)
        )
        val senderInputs = listOf<AdditionalInput>(
            AdditionalInput(TravelRuleFieldType.SenderName, false),
            AdditionalInput(TravelRuleFieldType.SenderDateOfBirth, false),
            AdditionalInput(TravelRuleFieldType.SenderPlaceOfBirth, false)
        )
    }
}
