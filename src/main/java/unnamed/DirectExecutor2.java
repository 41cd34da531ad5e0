/*
 * Executor that runs each command at once on the calling thread, shared through a single instance.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor2 implements Executor {
  public static final DirectExecutor2 INSTANCE = new DirectExecutor2();

  @Override
  public final void execute(Runnable command) {
    command.run();
  }
}
