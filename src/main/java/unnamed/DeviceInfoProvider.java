package unnamed;

import android.content.Context;

/**
 * Every identifier is looked up through a Context passed on each call.
 */
public interface DeviceInfoProvider {
    String getAdvertisingId(Context context);

    String getAndroidId(Context context);

    String getAppVersion(Context context);

    String getDeviceId(Context context);

    String getMacAddress(Context context);

    String getSerial(Context context);

    int getSdkVersion(Context context);
}
