package unnamed

/**
 * A tap on one of the type selector's rows: closes the sheet the selector is shown in, if any, and
 * hands the type to [onSelect].
 */
class TypeSelectAction(
    private val onSelect: (PaymentMethod) -> Unit,
    private val type: PaymentMethod,
    private val selectionHost: SheetController?,
) : () -> Unit {
    override fun invoke() {
        selectionHost?.close()
        onSelect(type)
    }
}
