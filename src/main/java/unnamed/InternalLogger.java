/*
 * A script object named internal.logger. It exposes a log function and two sub-objects, silent and
 * unmonitored, and each sub-object carries its own log variant with a different pair of flags.
 * Calling the object itself only yields the null expression value.
 */
package unnamed;

import java.util.List;

public final class InternalLogger extends ScriptObject {
    public final LoggerConfig loggerConfig;

    public InternalLogger(LoggerConfig loggerConfig) {
        super("internal.logger");
        this.loggerConfig = loggerConfig;
        this.properties.put("log", new LogFunction(this, false, true));
        // Each entry is read back from properties and cast to ScriptObject so that its own log
        // variant can be attached to it.
        this.properties.put("silent", new SilentFunction("silent"));
        ((ScriptObject) this.properties.get("silent")).defineProperty("log", new LogFunction(this, true, true));
        this.properties.put("unmonitored", new UnmonitoredFunction("unmonitored", 0));
        ((ScriptObject) this.properties.get("unmonitored")).defineProperty("log", new LogFunction(this, false, false));
    }

    @Override
    public final ExpressionValue call(ExecutionContext executionContext, List list) {
        return ExpressionValue.NULL_VALUE;
    }
}
