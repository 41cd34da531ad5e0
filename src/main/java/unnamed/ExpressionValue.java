/*
 * Interface for values in an expression evaluator: they convert to boolean, double and string,
 * iterate, and answer named calls. The constants are shared singletons for null, undefined, loop
 * and return control signals, the two booleans, and the empty string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public interface ExpressionValue {
    public static final NullValue NULL_VALUE = new NullValue();
    public static final UndefinedValue UNDEFINED_VALUE = new UndefinedValue();
    public static final ControlSignal CONTINUE_SIGNAL = new ControlSignal("continue");
    public static final ControlSignal BREAK_SIGNAL = new ControlSignal("break");
    public static final ControlSignal RETURN_SIGNAL = new ControlSignal("return");
    public static final BooleanValue TRUE_VALUE = new BooleanValue(Boolean.TRUE);
    public static final BooleanValue FALSE_VALUE = new BooleanValue(Boolean.FALSE);
    public static final StringValue EMPTY_STRING_VALUE = new StringValue("");

    /**
     * Takes a name, an evaluation scope and an argument list, and returns a value.
     */
    public ExpressionValue evaluateCall(String s, EvaluationScope scope, ArrayList arrayList);

    Iterator iterator();

    Boolean toBoolean();

    Double toDouble();

    ExpressionValue toSelf();

    String toStringValue();
}
