/*
 * A builder collects the title, items and buttons, and show turns them into one AlertDialog and
 * displays it. The ChoiceDialog instance only identifies the dialog to callbacks and holds no
 * state of its own.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.DialogAction;

import java.util.List;

/**
 * A dialog with a title, a list to pick one item from (each shown by its toString) and OK/cancel
 * buttons, over androidx's AlertDialog. A pick or a button closes it after its callback.
 */
public class ChoiceDialog {
    public interface ItemCallback {
        void onSelection(ChoiceDialog dialog, View itemView, int position, CharSequence text);
    }

    public interface ButtonCallback {
        void onClick(ChoiceDialog dialog, DialogAction which);
    }

    public static class Builder {
        private final AlertDialog.Builder builder;
        /**
         * Stays null until setItems is called; while it is null, show adds no list.
         */
        private CharSequence[] items;
        private ItemCallback itemCallback;
        /**
         * 0 means no positive button, since show adds it only when the value is non-zero.
         */
        private int positiveText;
        private ButtonCallback positiveCallback;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(int titleRes) {
            builder.setTitle(titleRes);
            return this;
        }

        public Builder setItems(List<?> list) {
            items = new CharSequence[list.size()];
            for (int i = 0; i < items.length; i++) {
                // String.valueOf turns a null element into "null".
                items[i] = String.valueOf(list.get(i));
            }
            return this;
        }

        public Builder setItemsCallback(ItemCallback callback) {
            itemCallback = callback;
            return this;
        }

        public Builder setPositiveText(int textRes) {
            positiveText = textRes;
            return this;
        }

        public Builder setPositiveCallback(ButtonCallback callback) {
            positiveCallback = callback;
            return this;
        }

        public Builder setNegativeText(int textRes) {
            // With a null listener, a tap only closes the dialog.
            builder.setNegativeButton(textRes, null);
            return this;
        }

        public void show() {
            ChoiceDialog choice = new ChoiceDialog();
            if (items != null) {
                builder.setItems(items, (dialog, which) -> {
                    if (itemCallback != null) {
                        // No item view is passed, so callers get only the position and the text.
                        itemCallback.onSelection(choice, null, which, items[which]);
                    }
                });
            }
            if (positiveText != 0) {
                builder.setPositiveButton(positiveText, (dialog, which) -> {
                    if (positiveCallback != null) {
                        // Always reports POSITIVE. The callback field is read at tap time, so a
                        // callback set after show still runs.
                        positiveCallback.onClick(choice, DialogAction.POSITIVE);
                    }
                });
            }
            // builder.show both creates and displays the dialog, and nothing is returned to the
            // caller.
            builder.show();
        }
    }
}
