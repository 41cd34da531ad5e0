/*
 * Exposes the FieldWrapper constructor as a function value that wraps a reflected Field.
 */
package unnamed

import java.lang.reflect.Field

internal object FieldWrapperFactory {
    val FACTORY: (Field) -> FieldWrapper = ::FieldWrapper
}
