/*
 * Stand-in for a ShareSDK platform (cn.sharesdk.framework.Platform): share() keeps the parameters
 * and reports completion to the listener.
 */
package cn.sharesdk.framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Platform {

    public static final int ACTION_SHARE = 9;

    private final List<ShareParams> shared = new ArrayList<>();
    private PlatformActionListener listener;

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Calls onComplete before share returns, on the caller's thread, with an empty result map, and
     * never onError or onCancel; ShareSDK answers later, from another thread, once the platform
     * has replied.
     */
    public void share(ShareParams params) {
        shared.add(params);
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    /**
     * What was shared on this platform, oldest first.
     */
    public List<ShareParams> getShared() {
        return shared;
    }

    public static class ShareParams {

        private final HashMap<String, Object> values = new HashMap<>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public String getText() {
            return (String) values.get("text");
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public String getImageUrl() {
            return (String) values.get("imageUrl");
        }

        public void setSite(String site) {
            values.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            values.put("siteUrl", siteUrl);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }
    }
}
