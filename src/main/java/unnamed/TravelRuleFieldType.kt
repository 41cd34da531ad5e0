package unnamed

import com.belvirel.bundle.R

/**
 * The travel-rule details asked of the sender and of the counterparty: each with its label and
 * the way it is filled in (dates of birth from a calendar).
 */
enum class TravelRuleFieldType(val labelRes: Int, val inputType: InputType) {
    SenderName(R.string.travel_rule_full_name, InputType.TEXT),
    SenderDateOfBirth(R.string.travel_rule_date_of_birth, InputType.CALENDAR),
    SenderPlaceOfBirth(R.string.travel_rule_place_of_birth, InputType.TEXT),
    CounterPartyName(R.string.travel_rule_full_name, InputType.TEXT),
    CounterPartyDateOfBirth(R.string.travel_rule_date_of_birth, InputType.CALENDAR),
    CounterPartyPlaceOfBirth(R.string.travel_rule_place_of_birth, InputType.TEXT),
}
