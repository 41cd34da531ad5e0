/*
 * Pins mL0's a() to zero; being final, no subclass can return anything else.
 */
package unnamed

abstract class BaseIntProvider : mL0 {

    final override fun a(): Int {
        return 0
    }
}
