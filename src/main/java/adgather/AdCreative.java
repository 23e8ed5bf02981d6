/*
 * Holds one ad creative's details as public fields. getAll builds a new map of the fields that are
 * filled, under keys produced by StringDecoder, and toString prints the class name followed by
 * that map. A string field counts as filled when it is neither null nor empty, and an int field
 * when it is not zero. An unset field therefore leaves no key at all.
 */
package adgather;

import java.util.HashMap;

import strings.StringDecoder;

/** One ad creative's details read out of an SDK ad; {@link #getAll()} answers the filled ones under their (hidden) names. */
public class AdCreative {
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
    /**
     * A value of 0 here, as in width and height, means unset, and getAll leaves it out.
     */
    public int type;
    public int width;
    public int height;

    /**
     * Returns a raw HashMap that is built anew on every call, so changing it does not affect the
     * fields.
     */
    public HashMap getAll() {
        HashMap<String, Object> map = new HashMap<>();
        put(map, StringDecoder.decode("", ""), appName);
        put(map, StringDecoder.decode("", ""), pkgName);
        put(map, StringDecoder.decode("", ""), corp);
        put(map, StringDecoder.decode("", ""), appVersion);
        put(map, StringDecoder.decode("", ""), title);
        put(map, StringDecoder.decode("", ""), desc);
        put(map, StringDecoder.decode("", ""), buttonText);
        put(map, StringDecoder.decode("", ""), creative);
        put(map, StringDecoder.decode("", ""), compaign);
        put(map, StringDecoder.decode("", ""), cta);
        put(map, StringDecoder.decode("", ""), deepLink);
        put(map, StringDecoder.decode("", ""), landingPage);
        put(map, StringDecoder.decode("", ""), videoLink);
        put(map, StringDecoder.decode("", ""), coverUrl);
        put(map, StringDecoder.decode("", ""), iconUrl);
        put(map, StringDecoder.decode("", ""), downloadUrl);
        put(map, StringDecoder.decode("", ""), endCard);
        // The int fields are added directly because put accepts only strings.
        if (type != 0) map.put(StringDecoder.decode("", ""), type);
        if (width != 0) map.put(StringDecoder.decode("", ""), width);
        if (height != 0) map.put(StringDecoder.decode("", ""), height);
        return map;
    }

    /**
     * Skips null and empty values. A later put under an equal key replaces the earlier value.
     */
    private static void put(HashMap<String, Object> map, String key, String value) {
        if (value != null && !value.isEmpty()) map.put(key, value);
    }

    @Override
    public String toString() {
        // With nothing set, this gives "AdCreative{}".
        return getClass().getSimpleName() + getAll();
    }
}
