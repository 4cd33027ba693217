package unnamed;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Holds the id, spec and tags of one unit of work as built by a Builder.
 */
public abstract class WorkRequest {

    // Member fields
    public UUID id;
    public WorkSpec workSpec;
    public Set<String> tags;

    public WorkRequest(UUID id, WorkSpec workSpec, Set<String> tags) {
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }

    /**
     * @return A unique identifier for this request, as a String
     */
    public String getStringId() {
        return id.toString();
    }

    /**
     * @return Tags that identify this request
     */
    public Set<String> getTags() {
        return tags;
    }

    /**
     * @return The {@link WorkSpec} for this work
     */
    public WorkSpec getWorkSpec() {
        return workSpec;
    }

    /**
     * A builder for {@link WorkRequest} objects.
     *
     * @param <B> The type of Builder
     * @param <W> The type of {@link WorkRequest}
     */
    public static abstract class Builder<B extends Builder<?, ?>, W extends WorkRequest> {

        public UUID id;
        public WorkSpec workSpec;
        public Set<String> tags = new HashSet<>();
        public boolean backoffApplied;

        /**
         * A {@link Builder} for a {@link WorkRequest}.  The name of the worker class is added
         * as a tag.
         *
         * @param workerClass The worker class to associate with this {@link WorkRequest}
         */
        public Builder(Class<? extends ListenableWorker> workerClass) {
            backoffApplied = false;
            // A fresh random id per builder. The spec is keyed by its string form, so the two stay
            // in step.
            id = UUID.randomUUID();
            workSpec = new WorkSpec(id.toString(), workerClass.getName());
            // The worker class name is always a tag, so work can be looked up by class.
            addTag(workerClass.getName());
        }

        /**
         * Override this to always return "this" (the Builder itself).
         *
         * @return "this", the Builder itself
         */
        public abstract B self();

        /**
         * Creates a {@link WorkRequest} based on the current state of this {@link Builder}.
         *
         * @return A newly built {@link WorkRequest}
         */
        public abstract W buildInternal();

        /**
         * Sets the {@link Data} input when building a {@link WorkRequest}.
         *
         * @param inputData The {@link Data} to pass to the worker
         * @return The current {@link Builder}
         */
        public final B setInputData(Data inputData) {
            workSpec.input = inputData;
            return self();
        }

        /**
         * Sets the {@link Constraints} when building a {@link WorkRequest}.
         *
         * @param constraints The {@link Constraints} to use
         * @return The current {@link Builder}
         */
        public final B setConstraints(Constraints constraints) {
            workSpec.constraints = constraints;
            return self();
        }

        /**
         * Adds a tag that will be associated with a {@link WorkRequest}.
         *
         * @param tag Tag to add
         * @return The current {@link Builder}
         */
        public final B addTag(String tag) {
            tags.add(tag);
            return self();
        }

        /**
         * Returns a {@link WorkRequest}.
         *
         * @return The {@link WorkRequest}
         */
        public final W build() {
            // The returned request keeps the current spec object.
            W returnValue = buildInternal();

            // Include a new UUID, preserve the previous WorkSpec and create a new one with the
            // new ID.
            id = UUID.randomUUID();
            workSpec = new WorkSpec(workSpec);
            workSpec.id = id.toString();

            return returnValue;
        }
    }
}
