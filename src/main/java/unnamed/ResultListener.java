/*
 * Callback that receives a context, a result count, cached items and saved state.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

public interface ResultListener<T> {

    void onResult(final Context context, int queryResultCount, List<T> allCacheInfo, Bundle savedInstanceState);
}
