package com.b.w.ad.baidu;

public final class R {

    public static final class id {

        public static final int idAsset13 = 2131231074;
        public static final int idAsset110 = 2131231073;
        public static final int idAsset147 = 2131231075;
        public static final int idAsset218 = 2131231076;
        public static final int idAsset225 = 2131231109;
        public static final int idAsset241 = 2131231110;
        public static final int idAsset281 = 2131231111;
        public static final int idAsset306 = 2131231146;
        public static final int idAsset343 = 2131231312;
        public static final int idAsset345 = 2131231431;
        public static final int idAsset386 = 2131231432;
        public static final int idAsset410 = 2131231433;
        public static final int idAsset486 = 2131231434;
        public static final int idAsset516 = 2131231536;
        public static final int idAsset520 = 2131232416;
        public static final int idAsset526 = 2131232425;
        public static final int idAsset559 = 2131232666;
        public static final int idAsset589 = 2131233024;
        public static final int idAsset52 = 2131232274;
    }

    public static final class drawable {

        public static final int drawableAsset13 = 2131166293;
        public static final int drawableAsset110 = 2131165684;
        public static final int drawableAsset147 = 2131166331;
        public static final int drawableAsset218 = 2131166333;
        public static final int drawableAsset225 = 2131166367;
        public static final int drawableAsset241 = 2131166393;
    }

    public static final class layout {

        public static final int layoutAsset110 = 2131427796;
    }
}
