package unnamed

import java.io.Serializable

/**
 * Encapsulates either a successful value of type [T] or a [Failure] holding a [Throwable].
 */
@JvmInline
public value class Result<out T : Any?>(public val value: Any?) : Serializable {

  /**
   * Returns `Success(v)` for a successful value, or the [Failure]'s own string representation.
   */
  public override fun toString(): String =
      when (value) {
        is Failure -> value.toString() // "Failure($exception)"
        else -> "Success($value)"
      }

  public companion object {
    @JvmStatic
    public fun exceptionOrNull(value: Any?): Throwable? {
      // Any non-Failure value, including null, yields null here.
      return (value as? Failure)?.exception
    }
  }

  /**
   * Represents failure and encapsulates the [exception].
   */
  public class Failure(
    @JvmField val exception: Throwable
  ): Serializable {
    /**
     * Two failures are equal only when their exceptions are equal under ==.
     */
    override fun equals(other: Any?): Boolean =
        other is Failure && exception == other.exception
    override fun hashCode(): Int = exception.hashCode()
    override fun toString(): String = "Failure($exception)"
  }
}
