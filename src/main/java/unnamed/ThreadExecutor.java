/*
 * Hands tasks to one static cached pool, which starts threads as needed, reuses idle ones and sets
 * no limit on their number.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the SDK's background work on a shared pool.
 */
public final class ThreadExecutor {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
