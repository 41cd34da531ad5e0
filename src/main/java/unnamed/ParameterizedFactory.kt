/*
 * Creates bindings by duplicating the stored template bindings and binding key, cast to String, to
 * the given context.
 */
package unnamed

public class ParameterizedFactory(public val factory: Any?, public val key: Any?) : ExpressionFactory {

    override fun create(templateContext: TemplateContext): TemplateBindings {
        val bindings = (factory as TemplateBindings).duplicate()
        bindings.bind(key as String?, templateContext)
        return bindings
    }
}
