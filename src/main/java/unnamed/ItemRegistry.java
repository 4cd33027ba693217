/*
 * Contract for registering items and checking allowed, blocked and listed entries by name.
 */
package unnamed;

import java.util.List;

public interface ItemRegistry {
    boolean isAllowed(String name);

    boolean isBlocked(String name);

    List<String> listFor(String name);

    void register(RegistryItem item);
}
