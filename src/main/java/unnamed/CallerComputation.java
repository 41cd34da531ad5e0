/*
 * Kind 0 fetches a result mapper from a computation source's store. Any other kind builds a
 * reflective Caller for a function reference. The caller path classifies the reference's
 * descriptor and resolves a Java executable from that classification: a field accessor, a method
 * looked up by name and signature, or an executable already held. Some cases return early: bound
 * members and method lists get a positional CallerImpl, and copyable descriptors get a bound
 * property caller. Otherwise the executable becomes a constructor, bound, instance or static
 * method caller, which is wrapped last.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Lazy initializers; the default kind computes the reflective caller for a function.
public final class CallerComputation implements ResultSupplier {
    public final int kind;
    /**
     * Cast to ComputationSource for kind 0 and to FunctionRef for any other kind, so it must match
     * kind.
     */
    public final Object target;

    public CallerComputation(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Executable executable;
        switch (kind) {
            case 0:
                return ((ComputationSource) target).serviceHolder.store.resultMapper();
            default:
                ReflectionSupport reflectionSupport = ReflectionFacade.INSTANCE;
                FunctionRef functionRef = (FunctionRef) target;
                // Each branch below either sets executable or returns a finished caller directly.
                CallerType callerType = ReflectionFacade.classifyCaller(functionRef.descriptor());
                ClassContainer classContainer = functionRef.container;
                if (callerType instanceof CallerType.Member) {
                    // A bound member call gets a positional caller of Kotlin origin, keyed by
                    // parameter names, and needs no field resolution.
                    if (functionRef.isBoundCall()) {
                        Class jClass = classContainer.jClass();
                        Iterable parameters = functionRef.getParameters();
                        ArrayList parameterNames = new ArrayList(CollectionUtils.collectionSizeOrDefault(parameters, 10));
                        for (ReflectedParameter parameter : (Iterable<ReflectedParameter>) parameters) {
                            parameterNames.add(parameter.getName());
                        }
                        return new CallerImpl(jClass, parameterNames, CallerImpl.CallType.POSITIONAL_CALL, CallerImpl.CallOrigin.KOTLIN);
                    }
                    // An unbound member resolves the field named by a.second in the container
                    // class and uses that field's accessor as the executable.
                    executable = ClassContainer.accessorOf(classContainer.jClass(), classContainer.findField(((CallerType.Member) callerType).a.second, false).field);
                } else {
                    if (callerType instanceof CallerType.Property) {
                        CallableDescriptor descriptor = functionRef.descriptor();
                        // Only a descriptor that passes isKD1Backed, extends CopyableBase and
                        // reports isCopyable gets a bound property caller. Every other property
                        // falls through to the method lookup by a.first and a.second.
                        if (TypeChecksKt.isKD1Backed(descriptor.getOrigin())) {
                            if (descriptor instanceof CopyableBase) {
                                if (((CopyableBase) descriptor).isCopyable()) {
                                    CallerType.Property property = (CallerType.Property) callerType;
                                    return new BoundPropertyCaller.Bound(functionRef.descriptor(), classContainer, property.a.second, functionRef.descriptor().getValueParameters());
                                }
                            }
                        }
                        executable = classContainer.findMethod(((CallerType.Property) callerType).a.first, ((CallerType.Property) callerType).a.second);
                    } else if (callerType instanceof CallerType.Direct) {
                        executable = ((CallerType.Direct) callerType).a;
                    } else if (callerType instanceof CallerType.Reflected) {
                        executable = ((CallerType.Reflected) callerType).a;
                    } else {
                        // The five handled caller types are Member, Property, Direct, Reflected
                        // and MethodList. Any other type throws NoWhenBranchMatchedException.
                        if (!(callerType instanceof CallerType.MethodList)) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        // A method list yields a positional caller of Java origin that carries the
                        // methods and their names. This case skips the executable handling below.
                        Class jClass = classContainer.jClass();
                        List<Method> methods = ((CallerType.MethodList) callerType).a;
                        ArrayList methodNames = new ArrayList(CollectionUtils.collectionSizeOrDefault(methods, 10));
                        Iterator<Method> it = methods.iterator();
                        while (it.hasNext()) {
                            methodNames.add(it.next().getName());
                        }
                        return new CallerImpl(jClass, methodNames, CallerImpl.CallType.POSITIONAL_CALL, CallerImpl.CallOrigin.JAVA, methods);
                    }
                }
                Caller caller;
                // An executable that is neither a Constructor nor a Method, including null, raises
                // StateError with the descriptor and the executable in the message.
                if (executable instanceof Constructor) {
                    caller = functionRef.constructorCaller((Constructor) executable, functionRef.descriptor(), false);
                } else {
                    if (!(executable instanceof Method)) {
                        throw new StateError("Could not compute caller for function: " + functionRef.descriptor() + " (member = " + executable + ")");
                    }
                    Method method = (Method) executable;
                    // An instance method binds the boxed receiver when the reference has one and
                    // otherwise gets an instance caller.
                    if (!Modifier.isStatic(method.getModifiers())) {
                        if (functionRef.hasReceiver()) {
                            CallableDescriptor descriptor = functionRef.descriptor();
                            Object boxedReceiver = BatchItemMapperKt.boxReceiver(functionRef.receiver, descriptor);
                            caller = new Caller.Method.Bound(method, boxedReceiver);
                        } else {
                            caller = new Caller.Method.Instance(6, method, false);
                        }
                    } else {
                        // A static method annotated JvmStatic gets BoundStatic when a receiver
                        // exists and Static when none does. A static method without that
                        // annotation goes to methodCaller.
                        caller = functionRef.descriptor().getAnnotations().findAnnotation(JvmNames.JVM_STATIC) != null
                                ? functionRef.hasReceiver() ? new Caller.Method.BoundStatic(method) : new Caller.Method.Static(method)
                                : functionRef.methodCaller(method, false);
                    }
                }
                // Only callers built from a resolved executable are wrapped here. The early
                // returns above skip wrapCaller.
                return BatchItemMapperKt.wrapCaller(caller, functionRef.descriptor(), false);
        }
    }
}
