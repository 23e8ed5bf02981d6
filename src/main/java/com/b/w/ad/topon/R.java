package com.b.w.ad.topon;

public final class R {
    public static final class id {

        public static final int A2m13=0x7f080672;
        public static final int A2m110=0x7f08027b;
    }
    public static final class layout {
        public static final int A2m110 = 0x7f0b019c;
    }
}
