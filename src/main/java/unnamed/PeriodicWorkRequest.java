/*
 * A request for repeating work. The Builder records the worker class and the repeat and flex
 * intervals in its WorkSpec. buildInternal checks the backoff and foreground rules against an idle
 * constraint, then wraps the builder's id, spec and tags in a PeriodicWorkRequest.
 */
package unnamed;

import android.os.Build;

import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;

import java.util.concurrent.TimeUnit;

public final class PeriodicWorkRequest extends WorkRequest {
    public PeriodicWorkRequest(PeriodicWorkRequest.Builder builder) {
        // Takes the builder's id, WorkSpec and tags as they are when build runs.
        super(builder.id, builder.workSpec, builder.tags);
    }

    public static final class Builder extends WorkRequest.Builder<PeriodicWorkRequest.Builder, PeriodicWorkRequest> {
        public Builder(Class<? extends ListenableWorker> cls, long repeatInterval, TimeUnit repeatIntervalUnit, long flexInterval, TimeUnit flexIntervalUnit) {
            super(cls);
            // Both intervals are converted to milliseconds before being passed on, so 15 MINUTES
            // arrives as 900000.
            this.workSpec.setPeriodic(repeatIntervalUnit.toMillis(repeatInterval), flexIntervalUnit.toMillis(flexInterval));
        }

        @Override
        public PeriodicWorkRequest buildInternal() {
            // On API 23 and above, the builder is rejected when backoff was applied or the spec
            // runs in the foreground (expedited) while the constraints require device idle. Below
            // 23 both checks are skipped.
            if (!this.backoffApplied || Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !this.workSpec.constraints.requiresDeviceIdle()) {
                WorkSpec workSpec = this.workSpec;
                // The same API-level and device-idle tests are applied again, this time to the
                // expedited flag.
                if (!workSpec.expedited || Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !workSpec.constraints.requiresDeviceIdle()) {
                    return new PeriodicWorkRequest(this);
                }
                // Backoff is checked before expedited, so a spec that fails both checks gets the
                // backoff message.
                throw new IllegalArgumentException("Cannot run in foreground with an idle mode constraint");
            }
            throw new IllegalArgumentException("Cannot set backoff criteria on an idle mode job");
        }

        /**
         * Returns this builder typed as PeriodicWorkRequest.Builder for chained calls.
         */
        public PeriodicWorkRequest.Builder getThis() {
            return this;
        }

        @Override
        public PeriodicWorkRequest.Builder self() {
            // The result of getThis() is ignored because it is this same object.
            getThis();
            return this;
        }
    }
}
