package adgather;

import java.util.HashMap;

/** One ad creative's details read out of an SDK ad; {@link #getAll()} answers the filled ones by field name. */
public class CrosswordCell {
    public String appName;
    public String pkgName;
    public String corp;
    public String appVersion;
    public String title;
    public String desc;
    public String buttonText;
    public String creative;
    public String compaign;
    public String cta;
    public String deepLink;
    public String landingPage;
    public String videoLink;
    public String coverUrl;
    public String iconUrl;
    public String downloadUrl;
    public String endCard;
    public int type;
    public int width;
    public int height;

    public HashMap getAll() {
        HashMap<String, Object> map = new HashMap<>();
        put(map, "appName", appName);
        put(map, "pkgName", pkgName);
        put(map, "corp", corp);
        put(map, "appVersion", appVersion);
        put(map, "title", title);
        put(map, "desc", desc);
        put(map, "buttonText", buttonText);
        put(map, "creative", creative);
        put(map, "compaign", compaign);
        put(map, "cta", cta);
        put(map, "deepLink", deepLink);
        put(map, "landingPage", landingPage);
        put(map, "videoLink", videoLink);
        put(map, "coverUrl", coverUrl);
        put(map, "iconUrl", iconUrl);
        put(map, "downloadUrl", downloadUrl);
        put(map, "endCard", endCard);
        if (type != 0) map.put("type", type);
        if (width != 0) map.put("width", width);
        if (height != 0) map.put("height", height);
        return map;
    }

    private static void put(HashMap<String, Object> map, String key, String value) {
        if (value != null && !value.isEmpty()) map.put(key, value);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + getAll();
    }
}
