/*
 * Applies only to task specs that require a connected network, and reports them as constrained
 * while the network is not both connected and validated.
 */
package unnamed

class ConnectionStateCondition(actions: ScreenActions) : StateConstraint(actions)
{
    override fun hasConstraint(state: TaskSpec): Boolean = state.constraints.networkType == NetworkRequirement.CONNECTED
    override fun reasonCode(): Int = 7
    override fun isConstrained(value: Any?): Boolean
    {
        val info = value as NetworkStatus
        return !info.isConnected || !info.isValidated
    }
}
