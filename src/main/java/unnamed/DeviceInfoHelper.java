/*
 * The id is volatile, so a value set on one thread is seen by getUserAgent on another; the
 * constructor keeps nothing from its context.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

/**
 * Holds the device id that NetManager was given and builds the User-Agent sent with every
 * request: "package/version (Android release; model)", then the id when there is one.
 */
public class DeviceInfoHelper {
    private volatile String deviceInfo;

    public DeviceInfoHelper(Context context) {
    }

    public String getUserAgent(Context context) {
        String version = null;
        try {
            // If the package lookup fails, the version part stays empty, giving "package/ (Android
            // release; model)". An empty or null device id adds nothing.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String agent = context.getPackageName() + "/" + (version == null ? "" : version) + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
        return TextUtils.isEmpty(deviceInfo) ? agent : agent + " " + deviceInfo;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
