/*
 * Exposes ZY1.d under a fixed name as the default spec.
 */
package unnamed

object ThemeDefaults4 {
    val defaultSpec: ZY1 =
        ZY1.d
}
