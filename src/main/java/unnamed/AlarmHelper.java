/*
 * Schedules and cancels exact wall-clock alarms for work specs. Each work-spec id maps to an
 * integer system id stored in the WorkDatabase, and that id is the PendingIntent request code, so
 * a later call can find the same alarm again. setAlarm reuses a stored id (cancelling the old
 * alarm first) or allocates and stores a new one before scheduling. cancelAlarmForWorkSpec cancels
 * the alarm and deletes the stored mapping, and does nothing when no mapping exists.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.utils.IdGenerator;

public class AlarmHelper {
    public static final String TAG = Logger.makeLogTag("Alarms");

    /**
     * Cancels the alarm, then removes the mapping, so a later setAlarm for this id allocates a
     * fresh system id.
     */
    public static void cancelAlarmForWorkSpec(Context context, WorkManagerImpl workManagerImpl, String workSpecId) {
        SystemIdInfoDao systemIdInfoDao = workManagerImpl.getWorkDatabase().systemIdInfoDao();
        SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(workSpecId);
        if (systemIdInfo != null) {
            cancelExistingAlarm(context, workSpecId, systemIdInfo.systemId);
            Logger.getLogger().debug(TAG, String.format("Removing SystemIdInfo for workSpecId (%s)", new Object[]{workSpecId}));
            systemIdInfoDao.removeSystemIdInfo(workSpecId);
        }
    }

    /**
     * The alarm is found only when the request code and the built intent match those used in
     * setExactAlarm, since PendingIntent lookup compares both.
     */
    public static void cancelExistingAlarm(Context context, String workSpecId, int alarmId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_NO_CREATE returns null rather than creating an intent when none matches, so a
        // missing alarm is simply skipped.
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId, AlarmIntents.createIntent(context, workSpecId), PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null && alarmManager != null) {
            Logger.getLogger().debug(TAG, String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", new Object[]{workSpecId, Integer.valueOf(alarmId)}));
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void setAlarm(Context context, WorkManagerImpl workManagerImpl, String workSpecId, long triggerAtMillis) {
        WorkDatabase workDatabase = workManagerImpl.getWorkDatabase();
        SystemIdInfoDao systemIdInfoDao = workDatabase.systemIdInfoDao();
        SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(workSpecId);
        // When an id is already stored, the alarm is re-armed under the same request code, which
        // replaces the previous trigger time.
        if (systemIdInfo != null) {
            cancelExistingAlarm(context, workSpecId, systemIdInfo.systemId);
            setExactAlarm(context, workSpecId, systemIdInfo.systemId, triggerAtMillis);
        } else {
            // The new mapping is inserted before the alarm is set, so a later cancel can look it
            // up.
            int systemId = new IdGenerator(workDatabase).nextAlarmManagerId();
            systemIdInfoDao.insertSystemIdInfo(new SystemIdInfo(workSpecId, systemId));
            setExactAlarm(context, workSpecId, systemId, triggerAtMillis);
        }
    }

    public static void setExactAlarm(Context context, String workSpecId, int alarmId, long triggerAtMillis) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its extras with those
        // of the new intent.
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId, AlarmIntents.createIntent(context, workSpecId), PendingIntent.FLAG_UPDATE_CURRENT);
        if (alarmManager != null) {
            // From KitKat on, set() may be deferred and batched, so setExact keeps the trigger
            // time, and RTC_WAKEUP reads it as wall-clock millis and wakes the device.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
            }
        }
    }
}
