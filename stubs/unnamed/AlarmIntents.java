package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

/**
 * Stand-in for work-runtime's package-private CommandHandler.createDelayMetIntent, which AlarmHelper
 * cannot reach: the intent that tells SystemAlarmService that a work spec's delay is met.
 */
final class AlarmIntents {
    static Intent createIntent(Context context, String workSpecId) {
        Intent intent = new Intent(context, SystemAlarmService.class);
        intent.setAction("ACTION_DELAY_MET");
        intent.putExtra("KEY_WORKSPEC_ID", workSpecId);
        return intent;
    }
}
