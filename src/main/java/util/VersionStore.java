/*
 * Holds the latest version info in a static field shared across the app.
 */
package util;

import com.pelnotro.vcars.api.common.entity.LatestVersion;
import com.pelnotro.vcars.api.common.enums.UpgradeType;

public class VersionStore {
    public static LatestVersion latestVersion;

    public static void setLatestVersion(LatestVersion latestVersion) {
        VersionStore.latestVersion = latestVersion;
    }

    public static boolean isUpgradeNeeded() {
        // True only for a non-null version whose upgrade value matches MUST or SUGGEST, ignoring
        // case. A null upgrade field gives false.
        if (latestVersion != null && (UpgradeType.MUST.type.equalsIgnoreCase(latestVersion.upgrade) || UpgradeType.SUGGEST.type.equalsIgnoreCase(latestVersion.upgrade))) {
            return true;
        }
        return false;
    }
}
