package unnamed

import com.belvirel.bundle.R

/** The create-merchant dialog's form (CreateNewMerchantViewModel): its step, the name typed, and the uuid once created. */
data class MerchantFormState(
    val screen: FormStage = FormStage.INIT,
    val name: String = "",
    val isLoading: Boolean = false,
    val uuid: String? = null,
)

/** The dialog's steps, each with its top bar's title: the name form, then the merchant created. */
enum class FormStage(val title: UiText) {
    INIT(UiText.resource(R.string.business_create_new_merchant)),
    DONE(UiText.resource(R.string.create_merchant_merchant_created)),
}
