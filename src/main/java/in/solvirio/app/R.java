package in.solvirio.app;

public final class R {
    private R() {}

    public static final class bool {
        public static int fb_advertiser_id_collection_enabled=0x7f050006;
        public static int fb_auto_log_app_events_enabled=0x7f050007;

        private bool() {}
    }

    public static final class color {
        public static int cdv_splashscreen_background=0x7f060035;
        public static int ic_launcher_background=0x7f06008d;
        public static int sePrimary=0x7f06032a;
        public static int seWhite=0x7f06032b;

        private color() {}
    }

    public static final class drawable {
        public static int ic_cdv_splash=0x7f080121;
        public static int ic_launcher_background=0x7f08012b;
        public static int ic_magnify_glass=0x7f080130;
        public static int ic_portfolio=0x7f080138;
        public static int ic_scans=0x7f08013b;
        public static int ic_stay_with_us=0x7f080140;
        public static int splash=0x7f080195;

        private drawable() {}
    }

    public static final class layout {
        public static int activity_main=0x7f0d001d;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher=0x7f0f0000;
        public static int ic_launcher_background=0x7f0f0001;
        public static int ic_launcher_foreground=0x7f0f0002;
        public static int ic_launcher_round=0x7f0f0003;

        private mipmap() {}
    }

    public static final class string {
        public static int com_google_firebase_crashlytics_mapping_file_id=0x7f12003c;
        public static int custom_url_scheme=0x7f120077;
        public static int default_web_client_id=0x7f120078;
        public static int facebook_app_id=0x7f1200b2;
        public static int facebook_app_name=0x7f1200b3;
        public static int facebook_client_token=0x7f1200b4;
        public static int facebook_login_protocol_scheme=0x7f1200b5;
        public static int firebase_database_url=0x7f1200ba;
        public static int gcm_defaultSenderId=0x7f1200bb;
        public static int google_api_key=0x7f1200bc;
        public static int google_app_id=0x7f1200bd;
        public static int google_crash_reporting_api_key=0x7f1200be;
        public static int google_storage_bucket=0x7f1200bf;
        public static int package_name=0x7f120133;
        public static int project_id=0x7f120139;
        public static int server_client_id=0x7f120141;

        private string() {}
    }

    public static final class style {
        public static int AppTheme=0x7f13000b;
        public static int AppTheme_NoActionBar=0x7f13000c;
        public static int Theme_App_Starting=0x7f13023b;

        private style() {}
    }

    public static final class xml {
        public static int config=0x7f150002;
        public static int file_paths=0x7f150004;

        private xml() {}
    }
}
