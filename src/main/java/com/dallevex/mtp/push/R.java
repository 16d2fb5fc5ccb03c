package com.dallevex.mtp.push;

public final class R {

    public static final class id {

        private id() {}

        public static final int push_big_bigtext_defaultView = 2131296829;

        public static final int push_big_bigview_defaultView = 2131296830;

        public static final int push_big_defaultView = 2131296831;

        public static final int push_big_notification = 2131296832;

        public static final int push_big_notification_content = 2131296833;

        public static final int push_big_notification_date = 2131296834;

        public static final int push_big_notification_icon = 2131296835;

        public static final int push_big_notification_icon2 = 2131296836;

        public static final int push_big_notification_title = 2131296837;

        public static final int push_big_pic_default_Content = 2131296838;

        public static final int push_big_text_notification_area = 2131296839;

        public static final int push_pure_bigview_banner = 2131296840;

        public static final int push_pure_bigview_expanded = 2131296841;
    }

    public static final class layout {

        private layout() {}

        public static final int push_expandable_big_image_notification = 2131493043;

        public static final int push_expandable_big_text_notification = 2131493044;

        public static final int push_pure_pic_notification = 2131493045;

        public static final int main = 2131492983;
    }

    public static final class drawable {

        private drawable() {}

        public static final int stat_sys_third_app_notify = 2131231284;

        public static final int ic_launcher;

        public static final int hwpush_ab_bottom_emui = 2131230946;

        public static final int hwpush_background_emui = 2131230947;

        public static final int hwpush_btn_check_off_emui = 2131230948;

        public static final int hwpush_btn_check_off_pressed_emui = 2131230949;

        public static final int hwpush_btn_check_on_emui = 2131230950;

        public static final int hwpush_btn_check_on_pressed_emui = 2131230951;

        public static final int hwpush_ic_cancel = 2131230952;

        public static final int hwpush_ic_cancel_light = 2131230953;

        public static final int hwpush_ic_toolbar_advance = 2131230954;

        public static final int hwpush_ic_toolbar_back = 2131230955;

        public static final int hwpush_ic_toolbar_collect = 2131230956;

        public static final int hwpush_ic_toolbar_delete = 2131230957;

        public static final int hwpush_ic_toolbar_multiple = 2131230958;

        public static final int hwpush_ic_toolbar_multiple1 = 2131230959;

        public static final int hwpush_ic_toolbar_refresh = 2131230960;

        public static final int hwpush_list_activated_emui = 2131230961;

        public static final int hwpush_list_icon = 2131230962;

        public static final int hwpush_main_icon = 2131230963;

        public static final int hwpush_no_collection = 2131230964;

        public static final int hwpush_pic_ab_number = 2131230965;

        public static final int hwpush_pic_ab_number_light = 2131230966;

        public static final int hwpush_progress = 2131230967;

        public static final int yy_bear_logo = 2131231305;

        static {
            ic_launcher = 2131231058;
        }
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131820577;

        public static final int system_default_channel = 2131821000;
    }

}
