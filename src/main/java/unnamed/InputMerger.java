package unnamed;

import androidx.work.Data;

import java.util.List;

public abstract class InputMerger {

    public static final String TAG = Logger.makeLogTag("InputMerger");

    public abstract Data merge(List<Data> inputs);

    /**
     * Creates an instance of {@link InputMerger} given the {@code fullClassName}.
     *
     * @param fullClassName The fully qualified class name of the {@link InputMerger} to create.
     * @return The instance of {@link InputMerger}; {@code null} otherwise
     */
    public static InputMerger createFromClassName(String fullClassName) {
        // The class needs a public no-argument constructor. Any failure, including a class that is
        // not an InputMerger, is logged and yields null.
        try {
            Class<?> clazz = Class.forName(fullClassName);
            return (InputMerger) clazz.newInstance();
        } catch (Exception e) {
            Logger.getLogger().error(TAG, "Trouble instantiating + " + fullClassName, e);
        }

        return null;
    }
}
