package com.example.amyyjtoolsdk;

public final class R {
    public static final class attr {
    }
    public static final class string {
        public static final int OPPO_SECRET = 2130903041;

        public static final int action_settings = 2130903044;

        public static final int app_name = 2130837506;

        public static final int hello_world = 2130903043;

        public static final int language_hw_sdk = 2130903042;

    }
    public static final class style {
        public static final int AppBaseTheme = 2131689474;

        public static final int AppTheme = 2131689475;

        public static final int Theme_Dialog_Custom = 2131689473;

    }
}
