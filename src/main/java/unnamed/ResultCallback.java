/*
 * Declares the one method through which a result code, a single item and extra values return to
 * the caller together with a Context.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Callback that receives a result code (-1 success), one item and a Bundle. ResultListener is the
 * list form.
 */
public interface ResultCallback<T> {
    void onResult(Context context, int code, T data, Bundle extra);
}
