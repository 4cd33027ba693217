package unnamed;

import android.content.Context;

import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.NetworkConnectedController;
import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the {@link Constraints} of the {@link WorkSpec}s of interest.
 */
public class ConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {

    public final Object lock;
    public static final String TAG = Logger.makeLogTag("WorkConstraintsTracker");

    // Callback to report state changes on
    public final WorkConstraintsCallback callback;

    // Controllers checked for each WorkSpec
    public final ConstraintController<?>[] controllers;

    public ConstraintsTracker(
            Context context,
            TaskExecutor taskExecutor,
            WorkConstraintsCallback callback) {
        // Controllers keep the application context, not the caller's, so they do not hold on to a
        // shorter-lived context.
        Context appContext = context.getApplicationContext();
        this.callback = callback;
        this.controllers = new ConstraintController<?>[] {
                new BatteryChargingController(appContext, taskExecutor),
                new BatteryNotLowController(appContext, taskExecutor),
                new StorageNotLowController(appContext, taskExecutor),
                new NetworkConnectedController(appContext, taskExecutor),
                new NetworkUnmeteredController(appContext, taskExecutor),
                new NetworkNotRoamingController(appContext, taskExecutor),
                new NetworkMeteredController(appContext, taskExecutor),
        };
        this.lock = new Object();
    }

    /**
     * Notifies the {@link ConstraintsTracker} that {@link WorkSpec}s may have
     * satisfied their constraints.
     *
     * @param workSpecIds A list of {@link WorkSpec} ids
     */
    @Override
    public void onConstraintMet(List<String> workSpecIds) {
        synchronized (lock) {
            // One controller reporting met does not mean all are. Every id is rechecked against
            // all controllers. The callback may receive an empty list.
            List<String> constrained = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                if (areConstraintsMet(workSpecId)) {
                    Logger.getLogger().debug(TAG, String.format("Constraints met for %s", workSpecId));
                    constrained.add(workSpecId);
                }
            }
            if (callback != null) {
                callback.onAllConstraintsMet(constrained);
            }
        }
    }

    /**
     * Notifies the {@link ConstraintsTracker} that {@link WorkSpec}s constraints
     * are now not met.
     *
     * @param workSpecIds A list of {@link WorkSpec} ids
     */
    @Override
    public void onConstraintNotMet(List<String> workSpecIds) {
        synchronized (lock) {
            // Forwarded unchanged, because one unmet controller is enough.
            if (callback != null) {
                callback.onAllConstraintsNotMet(workSpecIds);
            }
        }
    }

    /**
     * Gets whether all the constraints for the {@link WorkSpec} with the
     * given id are met.
     *
     * @param workSpecId The {@link WorkSpec} id
     * @return {@code true} if all the constraints for the {@link WorkSpec}
     * are met
     */
    public boolean areConstraintsMet(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController<?> controller : controllers) {
                if (controller.isWorkSpecConstrained(workSpecId)) {
                    Logger.getLogger().debug(TAG,
                            String.format("Work %s constrained by %s", workSpecId,
                                    controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Replaces the {@link WorkSpec}s being tracked.
     *
     * @param workSpecs The new {@link WorkSpec}s
     */
    public void replaceWorkSpecs(Iterable<WorkSpec> workSpecs) {
        synchronized (lock) {
            // Detach the listener from every controller before replacing.
            for (ConstraintController<?> controller : controllers) {
                controller.setCallback(null);
            }

            // Replace the tracked WorkSpecs.
            for (ConstraintController<?> controller : controllers) {
                controller.replace(workSpecs);
            }

            // Reattach this tracker as the listener.
            for (ConstraintController<?> controller : controllers) {
                controller.setCallback(this);
            }
        }
    }

    /**
     * Resets the {@link WorkSpec}s being tracked.
     */
    public void reset() {
        synchronized (lock) {
            for (ConstraintController<?> controller : controllers) {
                controller.reset();
            }
        }
    }
}
