/*
 * Turns each StateSnapshot item into a ConfirmResult; null items give null.
 */
package unnamed

object ListMapper {

    @JvmStatic
    fun toUiModels(amounts: StateSnapshot): ArrayList<ConfirmResult>? =
        amounts.items?.mapTo(ArrayList()) {
            ConfirmResult(RequestKey.fromValue(it.typeName), it.payload, 6)
        }
}
