/*
 * A mutable pair of doubles whose toString labels the fields with underscores.
 */
package unnamed

public data class ComplexDouble(
  public var real: Double,
  public var imaginary: Double,
) {
  override fun toString(): String = "ComplexDouble(_real=$real, _imaginary=$imaginary)"
}
