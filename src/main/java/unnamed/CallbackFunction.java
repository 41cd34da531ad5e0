/*
 * Bundles four unrelated one-argument callbacks, chosen by the kind given at construction, with
 * the receiver cast to whatever each branch needs.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackFunction implements Function1 {
    public final int kind;
    public final Object receiver;

    public CallbackFunction(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Pair2 pair = (Pair2) obj;
                String str = (String) pair.first;
                String str2 = (String) pair.second;
                // Builds one hidden deprecation annotation from a pair of member names; e.g. first
                // "get" and second "getFirst" give a message naming 'get()' and a replacement
                // expression of "getFirst()".
                List list = Collections.singletonList(AnnotationFactory.createDeprecated(((MemberDeprecationProvider) this.receiver).context.builtIns, TextConcat.join("'", str, "()' member of List is redundant in Kotlin and might be removed soon. Please use '", str2, "()' stdlib extension instead"), StringOps.concat(str2, "()"), "HIDDEN", false));
                // A singleton list always has one element, so this branch always wraps it in Fj.
                return list.isEmpty() ? AnnotationSet.Companion.EMPTY : new Fj(list);
            case 1:
                ClassIdKey target = (ClassIdKey) obj;
                // True only for a key that is not at the root and whose outer() equals the
                // receiver key.
                return !target.parent.isRoot() && target.outer().equals((ClassIdKey) this.receiver);
            case 2:
                FunctionRegistry.FunctionBuilder.FunctionScope invoke = (FunctionRegistry.FunctionBuilder.FunctionScope) obj;
                Tag[] other = {TagConstants.DEFAULT};
                // Declares one parameter, named by the receiver string, with a single DEFAULT tag,
                // then sets a boolean return type with a null second part.
                invoke.parameter((String) this.receiver, other);
                invoke.returnType = new Pair2(JvmTypeKind.BOOLEAN.descriptor(), null);
                return Unit.INSTANCE;
            default:
                // getAndIncrement returns the value before adding one, so a counter starting at 0
                // yields 0, 1, 2 on three calls.
                return Integer.valueOf(((AtomicInteger) ((LineTextSource) this.receiver).counter).getAndIncrement());
        }
    }
}
