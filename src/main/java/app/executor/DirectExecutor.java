package app.executor;

import java.util.concurrent.Executor;

/** Executor that runs runnable tasks on their current executing thread. */
public final class DirectExecutor implements Executor {

  /**
   * Shared instance; the class holds no state.
   */
  public static final DirectExecutor INSTANCE = new DirectExecutor();

  @Override
  public final void execute(Runnable command) {
    // Runs synchronously on the caller's thread, so exceptions reach the caller.
    command.run();
  }
}
