/*
 * Wraps an AlertDialog.Builder that callers fill in order: title, then items, then
 * itemsCallbackSingleChoice, then show. Items must be set before the callback is registered,
 * because setSingleChoiceItems takes the array as it stands at that call. The callback's boolean
 * return is ignored, and the dialog is dismissed after every pick.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog with a title and a list to pick one item from, the current one checked. The callback
 * gets the item picked; the dialog closes after it.
 */
public class ChoiceListDialog {
    public interface SingleChoiceCallback {
        boolean onSelection(ChoiceListDialog dialog, View view, int which, CharSequence text);
    }

    public static class Builder {
        private final AlertDialog.Builder builder;
        private CharSequence[] items;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder title(int titleRes) {
            builder.setTitle(titleRes);
            return this;
        }

        public Builder items(CharSequence[] items) {
            this.items = items;
            return this;
        }

        public Builder itemsCallbackSingleChoice(int selected, SingleChoiceCallback callback) {
            // The ChoiceListDialog given to the callback is a new empty object, not the shown
            // AlertDialog, and the view argument is always null.
            ChoiceListDialog choice = new ChoiceListDialog();
            builder.setSingleChoiceItems(items, selected, (dialog, which) -> {
                callback.onSelection(choice, null, which, items[which]);
                dialog.dismiss();
            });
            return this;
        }

        public void show() {
            builder.show();
        }
    }
}
