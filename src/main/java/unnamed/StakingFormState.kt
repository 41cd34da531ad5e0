/*
 * Form state holding the staking currency, printed as StakingForm.
 */
package unnamed

data class StakingFormState(
    val currency: String,
) : StakingFormBase {
    override fun toString(): String = "StakingForm(currency=$currency)"
}
