/*
 * Evaluates arithmetic commands named by a string. The name is mapped to a Command ordinal, the
 * argument count is checked, and each operand Value is evaluated through context.interpreter from
 * left to right. The operands are then combined as doubles into a NumberValue, and ordinals with
 * no branch fall through to unsupported.
 */
package unnamed;

import java.util.ArrayList;

public final class ArithmeticOperators extends CommandEvaluator {
	@Override
	public final Value evaluate(String str, ExecutionContext context, ArrayList arrayList) {
		Command command = Command.ADD;
		int ordinal = Commands.commandOf(str).ordinal();
		if (ordinal != 0) {
			if (ordinal != 21) {
				if (ordinal != 59) {
					if (ordinal != 52 && ordinal != 53) {
						if (ordinal != 55 && ordinal != 56) {
							switch (ordinal) {
								case 44:
									// Uses Java's double remainder, whose sign follows the
									// dividend, so -7 % 3 gives -1.0; a zero divisor gives NaN
									// rather than an exception.
									return new NumberValue(Double.valueOf(context.interpreter.evaluate(context, (Value) Args.checkedArg(Command.MODULUS, 2, arrayList, 0)).numberValue() % context.interpreter.evaluate(context, (Value) arrayList.get(1)).numberValue()));
								case 45:
									return new NumberValue(Double.valueOf(context.interpreter.evaluate(context, (Value) Args.checkedArg(Command.MULTIPLY, 2, arrayList, 0)).numberValue() * context.interpreter.evaluate(context, (Value) arrayList.get(1)).numberValue()));
								case 46:
									return new NumberValue(Double.valueOf(-context.interpreter.evaluate(context, (Value) Args.checkedArg(Command.NEGATE, 1, arrayList, 0)).numberValue()));
								default:
									unsupported(str);
									throw null;
							}
						}
						Commands.checkArgCount(str, 1, arrayList);
						return context.interpreter.evaluate(context, (Value) arrayList.get(0));
					}
					// Both operands are evaluated in order, but only the first result is returned;
					// the second goes through context.evaluate and its result is dropped.
					Commands.checkArgCount(str, 2, arrayList);
					Value result = context.interpreter.evaluate(context, (Value) arrayList.get(0));
					context.evaluate((Value) arrayList.get(1));
					return result;
				}
				// Subtraction is done by adding the negated second operand, so 5 and 3 give 5 + -3
				// = 2.0.
				Value minuend = context.interpreter.evaluate(context, (Value) Args.checkedArg(Command.SUBTRACT, 2, arrayList, 0));
				double negated = -context.interpreter.evaluate(context, (Value) arrayList.get(1)).numberValue();
				return new NumberValue(Double.valueOf(minuend.numberValue() + negated));
			}
			// This is double division, so a zero divisor yields Infinity or NaN rather than
			// throwing.
			return new NumberValue(Double.valueOf(context.interpreter.evaluate(context, (Value) Args.checkedArg(Command.DIVIDE, 2, arrayList, 0)).numberValue() / context.interpreter.evaluate(context, (Value) arrayList.get(1)).numberValue()));
		}
		Value first = (Value) Args.checkedArg(Command.ADD, 2, arrayList, 0);
		Value left = context.interpreter.evaluate(context, first);
		Value right = context.interpreter.evaluate(context, (Value) arrayList.get(1));
		// Any string or composite operand turns addition into concatenation.
		return ((left instanceof CompositeValue) || (left instanceof StringValue) || (right instanceof CompositeValue) || (right instanceof StringValue)) ? new StringValue(String.valueOf(left.stringValue()).concat(String.valueOf(right.stringValue()))) : new NumberValue(Double.valueOf(left.numberValue() + right.numberValue()));
	}
}
