/*
 * Script function "require" that takes exactly one argument, evaluates it to a string name and
 * returns the API object built by the registry's factory for that name.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class RequireFunction extends NamedFunction {
    public final HashMap cache;
    public final ApiRegistry registry;

    public RequireFunction(ApiRegistry registry) {
        super("require");
        this.cache = new HashMap();
        this.registry = registry;
    }

    @Override // unnamed.NamedFunction
    public final ExpressionValue call(ScriptContext scriptContext, List list) {
        ArgumentChecks.requireCount("require", 1, list);
        String stringValue = scriptContext.evaluator.evaluate(scriptContext, (ExpressionValue) list.get(0)).toStringValue();
        HashMap hashMap = this.cache;
        // Cached results are returned directly; only NamedFunction results are cached, so other
        // values are rebuilt by the factory on each call.
        if (hashMap.containsKey(stringValue)) {
            return (ExpressionValue) hashMap.get(stringValue);
        }
        HashMap hashMap2 = this.registry.factories;
        // An unregistered name yields NULL_VALUE, which is not cached.
        ExpressionValue expressionValue = ExpressionValue.NULL_VALUE;
        if (hashMap2.containsKey(stringValue)) {
            try {
                expressionValue = (ExpressionValue) ((Callable) hashMap2.get(stringValue)).call();
            } catch (Exception unused) {
                // Any factory exception becomes an IllegalStateException naming the requested API.
                throw new IllegalStateException("Failed to create API implementation: " + stringValue);
            }
        }
        if (expressionValue instanceof NamedFunction) {
            hashMap.put(stringValue, (NamedFunction) expressionValue);
        }
        return expressionValue;
    }
}
