/*
 * Abstract base that holds two Int values; subclasses define execute against an OperationTarget.
 */
package unnamed

abstract class SizedOperation(val first: Int, val second: Int) {
    abstract fun execute(target: OperationTarget)
}
