package ru.rallalin.app;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}
        public static int ic_launcher_background = 2131165307;
        public static int ic_launcher_foreground = 2131165308;
        public static int ic_launcher_foreground_large = 2131165309;
        public static int ic_nav_cart = 2131165317;
        public static int ic_nav_home = 2131165318;
        public static int ic_nav_news = 2131165319;
        public static int ic_nav_orders = 2131165320;
        public static int ic_nav_profile = 2131165321;
        public static int ic_notification = 2131165322;
        public static int order_badge = 2131165364;
    }

    public static final class id {
        private id() {}
        public static int bottom_nav = 2131230809;
        public static int nav_cart = 2131230996;
        public static int nav_cart_icon = 2131230997;
        public static int nav_cart_label = 2131230998;
        public static int nav_home = 2131230999;
        public static int nav_home_icon = 2131231000;
        public static int nav_home_label = 2131231001;
        public static int nav_news = 2131231002;
        public static int nav_news_dot = 2131231003;
        public static int nav_news_icon = 2131231004;
        public static int nav_news_label = 2131231005;
        public static int nav_orders = 2131231006;
        public static int nav_orders_badge = 2131231007;
        public static int nav_orders_icon = 2131231008;
        public static int nav_orders_label = 2131231009;
        public static int nav_profile = 2131231010;
        public static int nav_profile_icon = 2131231011;
        public static int nav_profile_label = 2131231012;
        public static int offline = 2131231028;
        public static int retry = 2131231051;
        public static int splash = 2131231095;
        public static int web = 2131231177;
    }

    public static final class layout {
        private layout() {}
        public static int activity_main = 2131427356;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131492864;
    }

    public static final class color {
        private color() {}
        public static int notification_brand = 2131034691;
    }

    public static final class string {
        private string() {}
        public static int app_name = 2131689500;
        public static int gcm_defaultSenderId = 2131689533;
        public static int google_api_key = 2131689534;
        public static int google_app_id = 2131689535;
        public static int google_crash_reporting_api_key = 2131689536;
        public static int google_storage_bucket = 2131689537;
        public static int project_id = 2131689618;
    }

    public static final class style {
        private style() {}
        public static int AppTheme = 2131755016;
        public static int NavTab = 2131755301;
        public static int NavTabIcon = 2131755302;
        public static int NavTabLabel = 2131755303;
    }
}
