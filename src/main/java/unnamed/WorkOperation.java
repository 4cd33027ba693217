/*
 * Cancels background work selected by id, tag or unique name, then hands the remaining eligible
 * work back to the schedulers. Each factory wraps its cancellations in one database transaction so
 * their state changes commit together, and schedules only after the transaction ends. run executes
 * doWork and records either success or the thrown failure in result, which getResult exposes to
 * callers.
 */
package unnamed;

import androidx.work.Operation;
import androidx.work.WorkInfo.State;
import androidx.work.impl.OperationImpl;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.WorkSpecDao;

import java.util.LinkedList;
import java.util.UUID;

public abstract class WorkOperation implements Runnable {

    /**
     * Shared with callers through getResult; run sets its state exactly once.
     */
    public final OperationImpl result = new OperationImpl();

    public static WorkOperation forWorkId(
        final UUID workId,
        final WorkManagerImpl workManager) {

        return new WorkOperation() {
            @Override
            public void doWork() {
                WorkDatabase workDatabase = workManager.getWorkDatabase();
                workDatabase.beginTransaction();
                try {
                    // The UUID's string form is used as the spec id.
                    cancelWorkById(workManager, workId.toString());
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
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
                workDatabase.beginTransaction();
                try {
                    // Ids are fetched inside the transaction, so the set that is cancelled matches
                    // the one that was read.
                    for (String workSpecId : workDatabase.workSpecDao().getUnfinishedWorkWithTag(tag)) {
                        cancelWorkById(workManager, workSpecId);
                    }
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                // Running work is cancelled whatever includeCurrentlyRunning says, so the work left
                // is rescheduled as in forWorkId and forName.
                scheduleEligible(workManager);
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
                workDatabase.beginTransaction();
                try {
                    for (String workSpecId : workDatabase.workSpecDao().getUnfinishedWorkWithName(name)) {
                        cancelWorkById(workManager, workSpecId);
                    }
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                scheduleEligible(workManager);
            }
        };
    }

    /**
     * Subclasses put the operation here; run catches whatever it throws.
     */
    public abstract void doWork();

    public void cancelWorkById(
        WorkManagerImpl workManagerImpl,
        String id) {
        // The database states change first; then the running worker is stopped, and every
        // scheduler drops the id.
        cancelDependents(workManagerImpl.getWorkDatabase(), id);
        workManagerImpl.getProcessor().stopAndCancelWork(id);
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

        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        DependencyDao dependencyDao = workDatabase.dependencyDao();

        LinkedList<String> queue = new LinkedList<>();
        queue.add(workId);
        // Breadth-first walk over dependents: if A has dependent B and B has dependent C, the
        // queue goes A, then B, then C, and all are marked cancelled. Succeeded or failed work
        // keeps its state, but its dependents are still visited, and a dependent reached twice is
        // simply set again.
        while (!queue.isEmpty()) {
            String id = queue.remove();
            State state = workSpecDao.getState(id);
            // Don't cancel already finished work.
            if (state != State.SUCCEEDED && state != State.FAILED) {
                workSpecDao.setState(State.CANCELLED, id);
            }
            queue.addAll(dependencyDao.getDependentWorkIds(id));
        }
    }

    /**
     * 把仍可执行的任务交给调度器重新调度
     */
    public void scheduleEligible(WorkManagerImpl workManagerImpl) {
        // Runs after the transaction so the schedulers see the committed cancellations.
        Schedulers.schedule(workManagerImpl.getConfiguration(), workManagerImpl.getWorkDatabase(), workManagerImpl.getSchedulers());
    }

    @Override
    public void run() {
        try {
            doWork();
            result.setState(Operation.SUCCESS);
        } catch (Throwable throwable) {
            result.setState(new Operation.State.FAILURE(throwable));
        }
    }
}
