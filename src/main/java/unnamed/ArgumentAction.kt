package unnamed

/**
 * Invokes action with provided argument
 * @param action Action to be invoked
 * @param argument value to be passed as an argument
 */
class ArgumentAction (val action: (SupportTicketFileUiModel) -> Unit, val argument: SupportTicketFileUiModel) : () -> Unit {
    /**
     * Every call passes the same argument captured at construction.
     */
    override fun invoke() {
        action(argument)
    }
}
