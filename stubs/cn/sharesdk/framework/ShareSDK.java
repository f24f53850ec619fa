/*
 * Stand-in for the ShareSDK sharing service (cn.sharesdk.framework.ShareSDK): a plain in-process
 * stand-in; its platforms keep what was shared instead of sending it out.
 */
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    /** Nothing to set up in-process. */
    public static void initSDK(Context context) {
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        // Every name gets a platform; ShareSDK returns null for unknown names.
        if (platform == null) {
            platform = new Platform();
            PLATFORMS.put(name, platform);
        }
        return platform;
    }
}
