package com.solnero.sensors;

public final class R {
    private R() {}

    public static final class id {
        public static final int sensors_analytics_debug_mode_cancel = 2131231321;
        public static final int sensors_analytics_debug_mode_message = 2131231322;
        public static final int sensors_analytics_debug_mode_only = 2131231323;
        public static final int sensors_analytics_debug_mode_title = 2131231324;
        public static final int sensors_analytics_debug_mode_track = 2131231325;
        public static final int sensors_analytics_loading = 2131231326;
        public static final int sensors_analytics_pairing_code = 2131231327;
        public static final int sensors_analytics_rotate_layout = 2131231328;
        public static final int sensors_analytics_tag_view_activity = 2131231329;
        public static final int sensors_analytics_tag_view_fragment_name = 2131231330;
        public static final int sensors_analytics_tag_view_fragment_name2 = 2131231331;
        public static final int sensors_analytics_tag_view_id = 2131231332;
        public static final int sensors_analytics_tag_view_ignored = 2131231333;
        public static final int sensors_analytics_tag_view_keyboard = 2131231334;
        public static final int sensors_analytics_tag_view_onclick_timestamp = 2131231335;
        public static final int sensors_analytics_tag_view_properties = 2131231336;
        public static final int sensors_analytics_tag_view_rn_key = 2131231337;
        public static final int sensors_analytics_tag_view_value = 2131231338;
        public static final int sensors_analytics_tag_view_webview = 2131231339;
        public static final int sensors_analytics_tag_view_webview_visual = 2131231340;
        public static final int sensors_analytics_verification_code_title = 2131231341;
        public static final int sensorsdata_analytics_loading_image1 = 2131231342;
        public static final int sensorsdata_analytics_loading_image2 = 2131231343;
        public static final int sensorsdata_analytics_loading_image3 = 2131231344;
        public static final int sensorsdata_analytics_loading_image4 = 2131231345;

        private id() {}
    }

    public static final class layout {
        public static final int sensors_analytics_debug_mode_dialog_content = 2131427487;
        public static final int sensors_analytics_dialog_loading = 2131427488;
        public static final int sensors_analytics_verification_code = 2131427489;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131820573;
        public static final int sensors_analytics_ad_channel = 2131820873;
        public static final int sensors_analytics_ad_create_link_callback_missing = 2131820874;
        public static final int sensors_analytics_ad_create_link_channel_name_missing = 2131820875;
        public static final int sensors_analytics_ad_create_link_common_redirect_url_missing = 2131820876;
        public static final int sensors_analytics_ad_create_link_custom_url_error = 2131820877;
        public static final int sensors_analytics_ad_create_link_no_network = 2131820878;
        public static final int sensors_analytics_ad_create_link_response_data_error = 2131820879;
        public static final int sensors_analytics_ad_create_link_success = 2131820880;
        public static final int sensors_analytics_ad_create_link_template_id_missing = 2131820881;
        public static final int sensors_analytics_ad_create_link_token_missing = 2131820882;
        public static final int sensors_analytics_ad_dialog_activate = 2131820883;
        public static final int sensors_analytics_ad_dialog_cancel = 2131820884;
        public static final int sensors_analytics_ad_dialog_content = 2131820885;
        public static final int sensors_analytics_ad_dialog_ok = 2131820886;
        public static final int sensors_analytics_ad_dialog_starting = 2131820887;
        public static final int sensors_analytics_ad_dialog_title = 2131820888;
        public static final int sensors_analytics_ad_error_debug_fail_content = 2131820889;
        public static final int sensors_analytics_ad_error_debug_fail_title = 2131820890;
        public static final int sensors_analytics_ad_error_network = 2131820891;
        public static final int sensors_analytics_ad_error_project = 2131820892;
        public static final int sensors_analytics_ad_error_request = 2131820893;
        public static final int sensors_analytics_ad_error_retry = 2131820894;
        public static final int sensors_analytics_ad_error_url = 2131820895;
        public static final int sensors_analytics_ad_error_whitelist = 2131820896;
        public static final int sensors_analytics_ad_listener = 2131820897;
        public static final int sensors_analytics_ad_whitelist_platform_error = 2131820898;
        public static final int sensors_analytics_ad_whitelist_project_error = 2131820899;
        public static final int sensors_analytics_ad_whitelist_request_falied = 2131820900;
        public static final int sensors_analytics_ad_whitelist_request_success = 2131820901;
        public static final int sensors_analytics_carrier = 2131820902;
        public static final int sensors_analytics_carrier1 = 2131820903;
        public static final int sensors_analytics_carrier2 = 2131820904;
        public static final int sensors_analytics_carrier_mobile = 2131820905;
        public static final int sensors_analytics_carrier_satellite = 2131820906;
        public static final int sensors_analytics_carrier_telecom = 2131820907;
        public static final int sensors_analytics_carrier_tietong = 2131820908;
        public static final int sensors_analytics_carrier_unicom = 2131820909;
        public static final int sensors_analytics_carrier_unknown = 2131820910;
        public static final int sensors_analytics_common_cancel = 2131820911;
        public static final int sensors_analytics_common_continue = 2131820912;
        public static final int sensors_analytics_common_no = 2131820913;
        public static final int sensors_analytics_common_ok = 2131820914;
        public static final int sensors_analytics_common_title = 2131820915;
        public static final int sensors_analytics_debug_and_track = 2131820916;
        public static final int sensors_analytics_debug_name_default = 2131820917;
        public static final int sensors_analytics_debug_name_only = 2131820918;
        public static final int sensors_analytics_debug_name_track = 2131820919;
        public static final int sensors_analytics_debug_only = 2131820920;
        public static final int sensors_analytics_debug_tip_off = 2131820921;
        public static final int sensors_analytics_debug_tip_only = 2131820922;
        public static final int sensors_analytics_debug_tip_track = 2131820923;
        public static final int sensors_analytics_debug_view_title = 2131820924;
        public static final int sensors_analytics_encrypt_disable = 2131820925;
        public static final int sensors_analytics_encrypt_fail = 2131820926;
        public static final int sensors_analytics_encrypt_key_null = 2131820927;
        public static final int sensors_analytics_encrypt_pass = 2131820928;
        public static final int sensors_analytics_encrypt_verify_fail_type = 2131820929;
        public static final int sensors_analytics_encrypt_verify_fail_version = 2131820930;
        public static final int sensors_analytics_heatmap = 2131820931;
        public static final int sensors_analytics_heatmap_dialog_error = 2131820932;
        public static final int sensors_analytics_heatmap_mobile_name = 2131820933;
        public static final int sensors_analytics_heatmap_network_fail = 2131820934;
        public static final int sensors_analytics_heatmap_sdk_fail = 2131820935;
        public static final int sensors_analytics_heatmap_wifi_name = 2131820936;
        public static final int sensors_analytics_popwindow_fail = 2131820937;
        public static final int sensors_analytics_remote_config = 2131820938;
        public static final int sensors_analytics_remote_fail = 2131820939;
        public static final int sensors_analytics_remote_other_error = 2131820940;
        public static final int sensors_analytics_remote_succeed = 2131820941;
        public static final int sensors_analytics_remote_tip_error_appid = 2131820942;
        public static final int sensors_analytics_remote_tip_error_disable_network = 2131820943;
        public static final int sensors_analytics_remote_tip_error_disable_remote = 2131820944;
        public static final int sensors_analytics_remote_tip_error_network = 2131820945;
        public static final int sensors_analytics_remote_tip_error_os = 2131820946;
        public static final int sensors_analytics_remote_tip_error_project = 2131820947;
        public static final int sensors_analytics_remote_tip_error_qrcode = 2131820948;
        public static final int sensors_analytics_remote_version_error = 2131820949;
        public static final int sensors_analytics_remote_version_tip = 2131820950;
        public static final int sensors_analytics_visual = 2131820951;
        public static final int sensors_analytics_visual_appid_error = 2131820952;
        public static final int sensors_analytics_visual_cache_error = 2131820953;
        public static final int sensors_analytics_visual_cache_no_property_error = 2131820954;
        public static final int sensors_analytics_visual_code_loading = 2131820955;
        public static final int sensors_analytics_visual_code_title = 2131820956;
        public static final int sensors_analytics_visual_config_error = 2131820957;
        public static final int sensors_analytics_visual_dialog_error = 2131820958;
        public static final int sensors_analytics_visual_event_error = 2131820959;
        public static final int sensors_analytics_visual_getProperty_error = 2131820960;
        public static final int sensors_analytics_visual_mobile_name = 2131820961;
        public static final int sensors_analytics_visual_network_fail = 2131820962;
        public static final int sensors_analytics_visual_other_error = 2131820963;
        public static final int sensors_analytics_visual_parseProperty_error = 2131820964;
        public static final int sensors_analytics_visual_property_error = 2131820965;
        public static final int sensors_analytics_visual_property_switch_error = 2131820966;
        public static final int sensors_analytics_visual_regex_error = 2131820967;
        public static final int sensors_analytics_visual_sa_h5 = 2131820969;
        public static final int sensors_analytics_visual_sa_h5_error = 2131820970;
        public static final int sensors_analytics_visual_sa_h5_error_link = 2131820971;
        public static final int sensors_analytics_visual_sdk_fail = 2131820972;
        public static final int sensors_analytics_visual_switch_error = 2131820973;
        public static final int sensors_analytics_visual_wifi_name = 2131820974;

        private string() {}
    }
}
