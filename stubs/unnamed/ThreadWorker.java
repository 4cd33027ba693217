package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for RxJava's NewThreadWorker, whose Worker type is not Scheduler2's: a Scheduler2
 * worker that runs its tasks on a thread of its own. shutdown lets queued tasks finish; cancel
 * stops at once.
 */
public class ThreadWorker extends Scheduler2.Worker {
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    @Override
    public Cancelable schedule(Runnable run, long delay, TimeUnit unit) {
        // Cancelling never interrupts a running task, and scheduling after cancel throws; RxJava's
        // worker ignores tasks scheduled once disposed.
        final Future<?> future = executor.schedule(run, delay, unit);
        return new Cancelable() {
            @Override
            public void cancel() {
                future.cancel(false);
            }
        };
    }

    @Override
    public void cancel() {
        executor.shutdownNow();
    }

    public void shutdown() {
        executor.shutdown();
    }
}
