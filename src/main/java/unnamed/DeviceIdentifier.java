/*
 * Produces a persistent device identifier for the app. getDeviceId returns the cached value;
 * otherwise getOrLoadDeviceId runs loadIds once under a class lock. loadIds restores ids from
 * SPUtils, or after an app update migrates them from the TrayPreferences table. It then fetches
 * any id that is still empty and finally derives deviceId through generateDeviceId. The six
 * volatile static fields are shared by all these methods and by the advertising-id thread, and
 * most fetched ids are also saved to SPUtils under a device_id_ key.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.security.MessageDigest;

public class DeviceIdentifier {
    /**
     * Cached identifiers are volatile, so values written by the background advertising-id thread
     * or under the class lock are seen by other threads without further locking.
     */
    public static volatile String advertisingId;
    public static volatile String androidId;
    public static volatile String compoundId;
    public static volatile String deviceId;
    public static volatile String macId;
    public static volatile String telephonyId;

    /**
     * Returns the MD5 digest of the string's default-charset bytes as 32 uppercase hex characters.
     * Null or empty input gives an empty string, and a throwing digest gives null.
     */
    public static String md5(String value) {
        String result;
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(value.getBytes());
            byte[] digest = messageDigest.digest();
            char[] hexChars = new char[(digest.length * 2)];
            int i = 0;
            // Each byte fills two chars, high nibble first, so 0x3C becomes "3C". The unsigned
            // shift plus the & 15 mask keeps sign-extended negative bytes in the 0..15 index
            // range.
            for (byte b : digest) {
                int next = i + 1;
                hexChars[i] = hexDigits[(b >>> 4) & 15];
                i = next + 1;
                hexChars[next] = hexDigits[b & 15];
            }
            result = new String(hexChars);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Forms "Z" + md5(value) + a tag. A non-empty suffix is prefixed with its length, so suffix
     * "1" yields tag "11" and a 35-character id, while an empty suffix yields "0" and an empty
     * value yields "".
     */
    public static String buildId(String value, String suffix) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Z");
        sb.append(md5(value));
        sb.append(TextUtils.isEmpty(suffix) ? "0" : suffix.length() + suffix);
        return sb.toString();
    }

    public static String getDeviceId(Context context) {
        // The fast path reads the volatile field without locking; only an empty cache falls
        // through to the locked load.
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        return getOrLoadDeviceId(context);
    }

    /**
     * Returns the VALUE column of the first row whose KEY matches. It returns an empty string when
     * there is no row or no such column, and closes the cursor whenever one was returned.
     */
    public static String readPreference(SQLiteDatabase database, String key) {
        String value = "";
        Cursor cursor = database.query("TrayPreferences", new String[]{"VALUE"}, "KEY=?", new String[]{key}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex("VALUE");
            if (columnIndex >= 0) {
                value = cursor.getString(columnIndex);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return value;
    }

    public static String getOrLoadDeviceId(Context context) {
        // In this double-checked locking, the second check inside the lock stops two threads that
        // both saw an empty id from each running loadIds.
        if (TextUtils.isEmpty(deviceId)) {
            synchronized (DeviceIdentifier.class) {
                if (TextUtils.isEmpty(deviceId)) {
                    loadIds(context);
                }
            }
        }
        return deviceId;
    }

    public static void loadIds(Context context) {
        // A stored device_id means ids were saved before, so all six are restored from
        // preferences. Keys that are absent come back null and are refetched below.
        if (SPUtils.getInstance().contains("device_id")) {
            deviceId = SPUtils.getInstance().getString("device_id", null);
            androidId = SPUtils.getInstance().getString("device_id_androidId", null);
            advertisingId = SPUtils.getInstance().getString("device_id_adId", null);
            telephonyId = SPUtils.getInstance().getString("device_id_telephonyId", null);
            compoundId = SPUtils.getInstance().getString("device_id_compoundId", null);
            macId = SPUtils.getInstance().getString("device_id_macId", null);
        } else {
            boolean updated = false;
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // A lastUpdateTime later than firstInstallTime marks an updated install. If the
                // package lookup throws, updated stays false and migration is skipped.
                if (packageInfo.lastUpdateTime > packageInfo.firstInstallTime) {
                    updated = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // After an app update, migrate ids from the older preferences database
            if (updated) {
                // The database is closed after reading. An exception midway leaves the later ids
                // unread, but the ids already read are still copied below.
                SQLiteDatabase readableDatabase = new TrayDatabaseHelper(context).getReadableDatabase();
                try {
                    deviceId = readPreference(readableDatabase, "device_id");
                    advertisingId = readPreference(readableDatabase, "device_id_adId");
                    androidId = readPreference(readableDatabase, "device_id_androidId");
                    telephonyId = readPreference(readableDatabase, "device_id_telephonyId");
                    compoundId = readPreference(readableDatabase, "device_id_compoundId");
                    macId = readPreference(readableDatabase, "device_id_macId");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (readableDatabase != null) {
                    readableDatabase.close();
                }
                // Only non-empty migrated values are copied into preferences, so once device_id
                // has been migrated, the next load takes the restore branch.
                if (!TextUtils.isEmpty(deviceId)) {
                    SPUtils.getInstance().put("device_id", deviceId);
                }
                if (!TextUtils.isEmpty(advertisingId)) {
                    SPUtils.getInstance().put("device_id_adId", advertisingId);
                }
                if (!TextUtils.isEmpty(androidId)) {
                    SPUtils.getInstance().put("device_id_androidId", androidId);
                }
                if (!TextUtils.isEmpty(telephonyId)) {
                    SPUtils.getInstance().put("device_id_telephonyId", telephonyId);
                }
                if (!TextUtils.isEmpty(compoundId)) {
                    SPUtils.getInstance().put("device_id_compoundId", compoundId);
                }
                if (!TextUtils.isEmpty(macId)) {
                    SPUtils.getInstance().put("device_id_macId", macId);
                }
            }
        }
        // Any id that is still empty is fetched now. The advertising id is fetched on a separate
        // thread, so it may not be set yet when generateDeviceId picks a source below.
        if (TextUtils.isEmpty(advertisingId)) {
            fetchAdvertisingId(context);
        }
        if (TextUtils.isEmpty(androidId)) {
            fetchAndroidId();
        }
        if (TextUtils.isEmpty(telephonyId)) {
            fetchTelephonyId(context);
        }
        if (TextUtils.isEmpty(compoundId)) {
            fetchCompoundId();
        }
        // The MAC address is kept only in the field here; this branch does not write it to
        // preferences.
        if (TextUtils.isEmpty(macId)) {
            macId = DeviceUtils.getMacAddress();
        }
        // deviceId is derived only when neither preferences nor migration supplied one, so an
        // existing id stays stable across loads.
        if (TextUtils.isEmpty(deviceId)) {
            generateDeviceId();
        }
    }

    /**
     * Takes the first non-empty source in the order advertising, android, telephony, compound,
     * MAC, with suffixes "0" to "4". For example, an android id alone gives "Z" + its hash + "11".
     */
    public static void generateDeviceId() {
        if (TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(advertisingId)) {
            deviceId = buildId(advertisingId, "0");
        }
        if (TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(androidId)) {
            deviceId = buildId(androidId, "1");
        }
        if (TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(telephonyId)) {
            deviceId = buildId(telephonyId, "2");
        }
        if (TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(compoundId)) {
            deviceId = buildId(compoundId, "3");
        }
        if (TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(macId)) {
            deviceId = buildId(macId, "4");
        }
        // Saves whatever deviceId holds, which stays empty when every source was empty.
        SPUtils.getInstance().put("device_id", deviceId);
    }

    public static void fetchAdvertisingId(final Context context) {
        // Starts a new thread on each call, because the advertising-id lookup blocks. On success
        // it updates the field and preferences; failures are only logged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
                    if (advertisingIdInfo != null && !TextUtils.isEmpty(advertisingIdInfo.getId())) {
                        DeviceIdentifier.advertisingId = advertisingIdInfo.getId();
                        SPUtils.getInstance().put("device_id_adId", DeviceIdentifier.advertisingId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static void fetchAndroidId() {
        // The previous field value is kept when DeviceUtils returns an empty id.
        String id = DeviceUtils.getAndroidID();
        if (!TextUtils.isEmpty(id)) {
            androidId = id;
            SPUtils.getInstance().put("device_id_androidId", androidId);
        }
    }

    public static void fetchCompoundId() {
        try {
            // Concatenates build and version properties into one string. The string is stored raw
            // and hashed only when it becomes the device id source.
            String buildInfo = Build.BRAND + Build.BOARD + Build.DEVICE + Build.DISPLAY + Build.MANUFACTURER + Build.HARDWARE + Build.MODEL + Build.ID + Build.PRODUCT + Build.ID + Build.VERSION.INCREMENTAL + Build.VERSION.RELEASE + Build.VERSION.SDK_INT + Build.SERIAL + Build.FINGERPRINT;
            if (!TextUtils.isEmpty(buildInfo)) {
                compoundId = buildInfo;
                SPUtils.getInstance().put("device_id_compoundId", compoundId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint({"MissingPermission"})
    public static void fetchTelephonyId(Context context) {
        try {
            // TelephonyManager.getDeviceId is called only when the PHONE permission group is
            // granted. Any exception is caught and logged, leaving telephonyId unchanged.
            if (PermissionUtils.isGranted(PermissionConstants.getPermissions(PermissionConstants.PHONE))) {
                String telephonyDeviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                if (!TextUtils.isEmpty(telephonyDeviceId)) {
                    telephonyId = telephonyDeviceId;
                    SPUtils.getInstance().put("device_id_telephonyId", telephonyId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
