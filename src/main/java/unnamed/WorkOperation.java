package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.LinkedList;
import java.util.UUID;

/**
 * Runnable whose outcome is recorded in result; subclasses put the work in doWork.
 */
public abstract class WorkOperation implements Runnable {

    public final OperationImpl result = new OperationImpl();

    public static WorkOperation forWorkId(
        final UUID workId,
        final WorkManagerImpl workManager) {

        return new WorkOperation() {
            @Override
            public void doWork() {
                WorkDatabase workDatabase = workManager.getWorkDatabase();
                // c() opens, r() commits and g() closes the transaction
                workDatabase.c();
                try {
                    // Every cancellation runs inside one transaction. scheduleEligible runs only
                    // after it is closed, so the schedulers see the committed states.
                    cancelWorkById(workManager, workId.toString());
                    workDatabase.r();
                } finally {
                    workDatabase.g();
                }
                scheduleEligible(workManager);
            }
        };
    }

    public static WorkOperation forTag(
        final String tag,
        final WorkManagerImpl workManager,
        final boolean includeCurrentlyRunning) {

        return new WorkOperation() {
            @Override
            public void doWork() {
                WorkDatabase workDatabase = workManager.getWorkDatabase();
                // Cancel all work with the tag
                workDatabase.c();
                try {
                    for (String workSpecId : workDatabase.B().l(tag)) {
                        cancelWorkById(workManager, workSpecId);
                    }
                    workDatabase.r();
                } finally {
                    workDatabase.g();
                }
                // Rescheduling happens only when includeCurrentlyRunning is true; forWorkId and
                // forName always reschedule.
                if (includeCurrentlyRunning) {
                    scheduleEligible(workManager);
                }
            }
        };
    }

    public static WorkOperation forName(
        final String name,
        final WorkManagerImpl workManager) {

        return new WorkOperation() {
            @Override
            public void doWork() {
                WorkDatabase workDatabase = workManager.getWorkDatabase();
                workDatabase.c();
                try {
                    for (String workSpecId : workDatabase.B().p(name)) {
                        cancelWorkById(workManager, workSpecId);
                    }
                    workDatabase.r();
                } finally {
                    workDatabase.g();
                }
                scheduleEligible(workManager);
            }
        };
    }

    public abstract void doWork();

    public void cancelWorkById(
        WorkManagerImpl workManagerImpl,
        String id) {
        // Order: states are set to CANCELLED in the database first, then the processor, then every
        // scheduler gets the ID.
        cancelDependents(workManagerImpl.getWorkDatabase(), id);
        workManagerImpl.getProcessor().l(id);
        for (Scheduler scheduler : workManagerImpl.getSchedulers()) {
            scheduler.cancel(id);
        }
    }

    public Operation getResult() {
        return result;
    }

    public final void cancelDependents(
        WorkDatabase workDatabase,
        String workId) {

        WorkSpecDao workSpecDao = workDatabase.B();
        DependencyDao dependencyDao = workDatabase.t();

        LinkedList<String> queue = new LinkedList<>();
        queue.add(workId);
        // Walks dependents breadth-first. There is no visited set, so a spec reachable through
        // several paths is processed once per path.
        while (!queue.isEmpty()) {
            String id = queue.remove();
            State state = workSpecDao.getState(id);
            // Don't cancel already finished work.
            if (state != State.SUCCEEDED && state != State.FAILED) {
                workSpecDao.setState(State.CANCELLED, id);
            }
            queue.addAll(dependencyDao.b(id));
        }
    }

    /**
     * 把仍可执行的任务交给调度器重新调度
     */
    public void scheduleEligible(WorkManagerImpl workManagerImpl) {
        Schedulers.schedule(workManagerImpl.getConfiguration(), workManagerImpl.getWorkDatabase(), workManagerImpl.getSchedulers());
    }

    @Override
    public void run() {
        // Any Throwable, including Errors, becomes a FAILURE state. Nothing propagates out of run.
        try {
            doWork();
            result.setState(Operation.SUCCESS);
        } catch (Throwable throwable) {
            result.setState(new Operation.State.FAILURE(throwable));
        }
    }
}
