/*
 * Holds a nullable enabled flag. toString prints it under the name ByHint2Fa.
 */
package unnamed

data class TwoFactorByHint(
    val enabled: Boolean?,
) : TwoFactorMethod {
    override fun toString(): String = "ByHint2Fa(enabled=$enabled)"
}
