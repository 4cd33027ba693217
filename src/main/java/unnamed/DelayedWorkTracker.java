package unnamed;

import androidx.work.RunnableScheduler;
import androidx.work.impl.background.greedy.GreedyScheduler;
import androidx.work.impl.model.WorkSpec;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks delayed work and hands it to the {@link GreedyScheduler} once it is due.
 *
 */

public class DelayedWorkTracker {

    public static final String TAG = Logger.makeLogTag("DelayedWorkTracker");

    public final GreedyScheduler greedyScheduler;
    public final RunnableScheduler scheduler;
    public final Map<String, Runnable> scheduledRunnables;

    public DelayedWorkTracker(GreedyScheduler greedyScheduler, RunnableScheduler scheduler) {
        this.greedyScheduler = greedyScheduler;
        this.scheduler = scheduler;
        this.scheduledRunnables = new HashMap<String, Runnable>();
    }

    /**
     * Schedules work for execution in the future.
     *
     * @param workSpec The {@link WorkSpec} to execute
     */

    public void schedule(final WorkSpec workSpec) {
        // Keeps at most one pending runnable per id: a reschedule cancels the earlier one first.
        Runnable runnable = scheduledRunnables.remove(workSpec.id);
        if (runnable != null) {
            scheduler.cancel(runnable);
        }

        runnable = new Runnable() {
            @Override
            public void run() {
                Logger.getLogger().debug(TAG, String.format("Scheduling work %s", workSpec.id));
                greedyScheduler.schedule(workSpec);
            }
        };
        // Entries stay in the map after they run, until cancel or the next schedule for the same
        // id.
        scheduledRunnables.put(workSpec.id, runnable);

        long now = System.currentTimeMillis();
        // This is negative when the run time has already passed, and it goes to the scheduler
        // unchanged.
        long delay = workSpec.calculateNextRunTime() - now;
        scheduler.scheduleWithDelay(delay, runnable);
    }

    /**
     * Cancels work with the given id if it is currently scheduled.
     *
     * @param workSpecId The {@link WorkSpec} to cancel
     */

    public void cancel(String workSpecId) {
        // Does nothing for unknown or already cancelled ids.
        Runnable runnable = scheduledRunnables.remove(workSpecId);
        if (runnable != null) {
            scheduler.cancel(runnable);
        }
    }
}
