package com.weibo.android;

public final class R {

    public static final class color {
        public static final int text_num_gray = 2131230734;
        public static final int transparent = 2131230733;
        public static final int dialog_title_blue = 2131230735;
    }

    public static final class drawable {
        public static final int icon = 2130837597;
        public static final int bg_delwords = 2130837527;
        public static final int bg_btn = 2130837524;
        public static final int dota = 2130837568;
        public static final int bg_title = 2130837530;
        public static final int dialog_bg = 2130837560;
        public static final int icon_delwords = 2130837598;
        public static final int del_pic = 2130837559;
        public static final int bg_content = 2130837526;
        public static final int title_logo = 2130837733;
        public static final int bg_delwords_sel = 2130837529;
        public static final int bg_delwords_nor = 2130837528;
        public static final int close_selector = 2130837555;
        public static final int close_press = 2130837554;
        public static final int image_background = 2130837601;
        public static final int close_normal = 2130837553;
    }

    public static final class layout {
        public static final int share_mblog_view = 2130903147;
    }

    public static final class dimen {
        public static final int dialog_left_margin = 2131361795;
        public static final int dialog_btn_close_top_margin = 2131361800;
        public static final int dialog_right_margin = 2131361797;
        public static final int dialog_bottom_margin = 2131361798;
        public static final int dialog_top_margin = 2131361796;
        public static final int dialog_btn_close_right_margin = 2131361799;
        public static final int dialog_title_height = 2131361802;
        public static final int dialog_title_logo_left_margin = 2131361801;
    }

    public static final class id {
        public static final int etEdit = 2131428139;
        public static final int rlTitle = 2131428129;
        public static final int llImage = 2131428132;
        public static final int ll_text_limit_unit = 2131428134;
        public static final int tv_text_limit = 2131428135;
        public static final int ivImage = 2131428137;
        public static final int ivDelPic = 2131428138;
        public static final int rlTotal = 2131428133;
        public static final int flPic = 2131428136;
        public static final int btnClose = 2131428130;
        public static final int btnSend = 2131428131;
    }

    public static final class string {
        public static final int attention = 2131296374;
        public static final int delete_all = 2131296375;
        public static final int app_name = 2131296373;
        public static final int hello = 2131296378;
        public static final int ok = 2131296376;
        public static final int cancel = 2131296377;
        public static final int del_pic = 2131296385;
        public static final int share_dialog_title = 2131296381;
        public static final int close = 2131296380;
        public static final int send_failed = 2131296384;
        public static final int send = 2131296379;
        public static final int please_login = 2131296382;
        public static final int send_sucess = 2131296383;
    }

    public static final class style {
        public static final int ContentOverlay = 2131165203;
    }
}
