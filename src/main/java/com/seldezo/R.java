package com.seldezo;

public final class R {
    private R() {}

    public static final class color {
        public static int karwan_bg = 2131099822;
        public static int karwan_bg_muted = 2131099823;
        public static int karwan_border = 2131099824;
        public static int karwan_danger_muted = 2131099825;
        public static int karwan_primary_muted = 2131099826;
        public static int karwan_sport_muted = 2131099827;
        public static int karwan_text_primary = 2131099828;
        public static int karwan_text_secondary = 2131099829;
        public static int karwan_warning_muted = 2131099830;
        private color() {}
    }

    public static final class drawable {
        public static int node_modules_maplibre_maplibrereactnative_lib_module_assets_heading = 2131231065;
        public static int node_modules_reactnavigation_elements_lib_module_assets_backicon = 2131231066;
        public static int node_modules_reactnavigation_elements_lib_module_assets_backiconmask = 2131231067;
        public static int node_modules_reactnavigation_elements_lib_module_assets_clearicon = 2131231068;
        public static int node_modules_reactnavigation_elements_lib_module_assets_closeicon = 2131231069;
        public static int node_modules_reactnavigation_elements_lib_module_assets_searchicon = 2131231070;
        public static int rn_edit_text_material = 2131231089;
        public static int src_assets_homeads_chilpiqwater = 2131231091;
        public static int src_assets_homeads_choisenukus = 2131231092;
        public static int src_assets_homeads_qaraqalpaqasxanasi = 2131231093;
        public static int src_assets_homeads_zutu = 2131231094;
        public static int src_assets_logomedium = 2131231095;
        private drawable() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_round = 2131755009;
        private mipmap() {}
    }

    public static final class string {
        public static int SUPABASE_ANON_KEY = 2131951616;
        public static int SUPABASE_URL = 2131951617;
        public static int SUPPORT_TELEGRAM = 2131951618;
        public static int app_name = 2131951648;
        public static int gcm_defaultSenderId = 2131951784;
        public static int google_api_key = 2131951785;
        public static int google_app_id = 2131951786;
        public static int google_crash_reporting_api_key = 2131951787;
        public static int google_storage_bucket = 2131951788;
        public static int project_id = 2131951922;
        public static int react_native_dev_server_ip = 2131951924;
        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2132017165;
        private style() {}
    }

    public static final class integer {
        public static int react_native_dev_server_port = 2131427400;
        private integer() {}
    }

    public static final class raw {
        public static int karwan_notify = 2131886081;
        public static int keep = 2131886082;
        private raw() {}
    }
}
