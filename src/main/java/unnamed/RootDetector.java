/*
 * Decides whether the device appears rooted by running checks in order and stopping at the first
 * positive. The RootBeer checks come first, using a lazily created shared detector. The remaining
 * checks look for test-keys in Build.TAGS, su binaries at fixed paths, a su found by "which", a
 * Superuser APK, and known root-management packages. Filesystem, process and package lookups that
 * throw count as negative. clampedRatio is an unrelated numeric helper.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.scottyab.rootbeer.RootBeer;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class RootDetector {
    /**
     * Created once from the application context and reused by later calls.
     */
    public static RootBeer detector = null;
    private static String[] suPaths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
    private static String[] rootPackages = {"com.noshufou.android.su", "com.thirdparty.superuser", "eu.chainfire.supersu", "com.koushikdutta.superuser", "com.zachspong.temprootremovejb", "com.ramdroid.appquarantine"};

    /**
     * Returns true at the first path that exists, false if none does.
     */
    public static boolean hasSuBinary() {
        for (String path : suPaths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isRooted(Context context) {
        if (detector == null) {
            detector = new RootBeer(context.getApplicationContext());
        }
        RootBeer rootBeer = detector;
        boolean rooted = rootBeer.detectRootManagementApps();
        if (!rooted) {
            rooted = rootBeer.detectPotentiallyDangerousApps();
        }
        if (!rooted) {
            rooted = rootBeer.checkForBinary("su");
        }
        if (!rooted) {
            rooted = rootBeer.checkForBinary("busybox");
        }
        if (!rooted) {
            rooted = rootBeer.checkForDangerousProps();
        }
        if (!rooted) {
            rooted = rootBeer.checkForRWPaths();
        }
        if (!rooted) {
            rooted = rootBeer.detectTestKeys();
        }
        if (!rooted) {
            rooted = rootBeer.checkSuExists();
        }
        if (!rooted) {
            rooted = rootBeer.checkForBinary("magisk");
        }
        if (!rooted) {
            // Build.TAGS can be null, hence the check before contains.
            String tags = Build.TAGS;
            if (tags != null && tags.contains("test-keys")) {
                rooted = true;
            } else {
                rooted = hasSuBinary();
                if (!rooted) {
                    rooted = hasSuBinary();
                }
                if (!rooted) {
                    rooted = hasSuInPath();
                }
                if (!rooted) {
                    rooted = hasSuperuserApk();
                }
                if (!rooted) {
                    // The loop stops at the first installed package.
                    int i = 0;
                    boolean found = false;
                    while (i < rootPackages.length && !found) {
                        found = isPackageInstalled(context, rootPackages[i]);
                        i++;
                    }
                    rooted = found;
                }
            }
        }
        return rooted;
    }

    /**
     * getPackageInfo throws when the package is absent. Any throwable is read as "not installed".
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * Any line of output from "which su" counts as found. The process is destroyed whether or not
     * the call throws, and a failure to run it gives false.
     */
    public static boolean hasSuInPath() {
        boolean found = false;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            if (new BufferedReader(new InputStreamReader(process.getInputStream())).readLine() != null) {
                found = true;
            }
        } catch (Throwable unused) {
            if (process != null) {
                process.destroy();
            }
            return false;
        }
        if (process != null) {
            process.destroy();
        }
        return found;
    }

    /**
     * Any exception while checking the file is treated as absent.
     */
    public static boolean hasSuperuserApk() {
        try {
            return new File("/system/app/Superuser.apk").exists();
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * Returns numerator / denominator capped at 1, or 0 unless both are positive. For example,
     * (3, 4) gives 0.75, (5, 4) gives 1.0 and (0, 4) gives 0.
     */
    public static float clampedRatio(int numerator, int denominator) {
        if (denominator > 0 && numerator > 0) {
            float ratio = ((float) numerator) / ((float) denominator);
            return ratio > 1.0f ? 1.0f : ratio;
        }
        return 0.0f;
    }
}
