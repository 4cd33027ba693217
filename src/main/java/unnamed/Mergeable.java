/*
 * Declares named objects whose mergeWith takes two lists of Mergeable.
 */
package unnamed;

import java.util.List;

public interface Mergeable {

       void mergeWith(List<Mergeable> returning, List<Mergeable> generating);

       String getName();
}
