package com.b.w.mob.ui.chargebeep;

public final class R
{
    public static final class drawable
    {
        public static final int chargeBeepBackground = 2131165618;

        public static final int chargeBeepIconOn;

        public static final int chargeBeepIconOff;

        public static final int chargeBeepPlaceholder = 2131165765;

        static
        {
            chargeBeepIconOn = 2131165763;
            chargeBeepIconOff = 2131165764;
        }
    }

    public static final class id
    {
        public static final int btnChargeBeepTime;

        public static final int ivChargeBeepClock;

        public static final int ivChargeBeepItem;

        public static final int ivChargeBeepOperation;

        public static final int rvChargeBeep;

        public static final int titleChargeBeep;

        public static final int tvChargeBeepName;

        public static final int tvChargeBeepTimeLength;

        static
        {
            btnChargeBeepTime = 2131231127;
            ivChargeBeepClock = 2131231461;
            ivChargeBeepItem = 2131231462;
            ivChargeBeepOperation = 2131231463;
            rvChargeBeep = 2131232460;
            titleChargeBeep = 2131232647;
            tvChargeBeepName = 2131232732;
            tvChargeBeepTimeLength = 2131232733;
        }
    }

    public static final class layout
    {
        public static final int fragmentChargeBeep;

        public static final int itemChargeBeep;

        static
        {
            fragmentChargeBeep = 2131427539;
            itemChargeBeep = 2131427557;
        }
    }

    public static final class string
    {
        public static final int chargeBeepLabel;

        static
        {
            chargeBeepLabel = 2131755201;
        }
    }
}
