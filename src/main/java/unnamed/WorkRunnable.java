/*
 * When run, asks the manager's Processor to start the stored work spec with its runtime extras, so
 * the start call happens on whatever thread executes this Runnable.
 */
package unnamed;

import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

public class WorkRunnable implements Runnable {
    public WorkManagerImpl manager;
    public String workSpecId;
    public WorkerParameters.RuntimeExtras runtimeExtras;

    public WorkRunnable(WorkManagerImpl manager, String workSpecId, WorkerParameters.RuntimeExtras runtimeExtras) {
        this.manager = manager;
        this.workSpecId = workSpecId;
        this.runtimeExtras = runtimeExtras;
    }

    @Override
    public void run() {
        manager.getProcessor().startWork(workSpecId, runtimeExtras);
    }
}
