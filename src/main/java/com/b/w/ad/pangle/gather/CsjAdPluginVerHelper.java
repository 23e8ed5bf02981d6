package com.b.w.ad.pangle.gather;

import strings.StringDecoder;

/** Tells which plugin version's inner layout an SDK ad class has, by the field that version's layout declares. */
public class CsjAdPluginVerHelper {

    public enum CsjAdPluginVer {
        VER_5205, VER_5102, VER_5101, VER_5007
    }

    /** The newest version whose marker field the class (or a superclass) declares; null when none does. */
    public static CsjAdPluginVer getPluginVer(Class<?> adClass) {
        for (CsjAdPluginVer ver : CsjAdPluginVer.values()) {
            if (declares(adClass, marker(ver))) {
                return ver;
            }
        }
        return null;
    }

    private static String marker(CsjAdPluginVer ver) {
        switch (ver) {
            case VER_5205:
                return StringDecoder.decode("", "");
            case VER_5102:
                return StringDecoder.decode("", "");
            case VER_5101:
                return StringDecoder.decode("", "");
            default:
                return StringDecoder.decode("", "");
        }
    }

    private static boolean declares(Class<?> type, String field) {
        for (; type != null; type = type.getSuperclass()) {
            try {
                type.getDeclaredField(field);
                return true;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return false;
    }
}
