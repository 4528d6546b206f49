package com.fenrinix.zhougongjiemeng;

public final class R {
    public static final class attr {
    }

    public static final class color {
        public static final int background = 2130968577;
        public static final int title_color = 2130968578;
        public static final int transparent = 2130968576;
        public static final int view_color = 2130968579;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131034112;
        public static final int activity_vertical_margin = 2131034113;
        public static final int footer_height = 2131034118;
        public static final int footer_padding = 2131034119;
        public static final int header_height = 2131034117;
        public static final int list_padding = 2131034115;
        public static final int shadow_width = 2131034116;
        public static final int slidingmenu_offset = 2131034114;
    }

    public static final class drawable {
        public static final int add = 2130837504;
        public static final int adds = 2130837505;
        public static final int arrow_down = 2130837506;
        public static final int arrow_up = 2130837507;
        public static final int back = 2130837508;
        public static final int back_text = 2130837509;
        public static final int btn1 = 2130837510;
        public static final int btn1s = 2130837511;
        public static final int btn2 = 2130837512;
        public static final int btn2s = 2130837513;
        public static final int btn3 = 2130837514;
        public static final int btn3s = 2130837515;
        public static final int btn4 = 2130837516;
        public static final int btn4s = 2130837517;
        public static final int btn5 = 2130837518;
        public static final int btn5s = 2130837519;
        public static final int btn6 = 2130837520;
        public static final int btn6s = 2130837521;
        public static final int btn7 = 2130837522;
        public static final int btn7s = 2130837523;
        public static final int btn8 = 2130837524;
        public static final int btn8s = 2130837525;
        public static final int btn_text = 2130837526;
        public static final int ic_launcher = 2130837527;
        public static final int icon = 2130837528;
        public static final int icon01 = 2130837529;
        public static final int item_back = 2130837530;
        public static final int item_backs = 2130837531;
        public static final int iv_selector1 = 2130837532;
        public static final int iv_selector2 = 2130837533;
        public static final int iv_selector3 = 2130837534;
        public static final int iv_selector4 = 2130837535;
        public static final int iv_selector5 = 2130837536;
        public static final int iv_selector6 = 2130837537;
        public static final int iv_selector7 = 2130837538;
        public static final int iv_selector8 = 2130837539;
        public static final int menu = 2130837540;
        public static final int retrun = 2130837541;
        public static final int search = 2130837542;
        public static final int searching = 2130837543;
        public static final int shade_bg = 2130837544;
        public static final int shadow = 2130837545;
        public static final int start = 2130837546;
        public static final int title = 2130837547;
    }

    public static final class id {
        public static final int action_settings = 2131361840;
        public static final int btn_add = 2131361795;
        public static final int btn_addmiss = 2131361796;
        public static final int btn_item = 2131361828;
        public static final int btn_search = 2131361801;
        public static final int btn_search_two = 2131361823;
        public static final int btn_title = 2131361794;
        public static final int et_search = 2131361800;
        public static final int et_search_two = 2131361822;
        public static final int finish = 2131361818;
        public static final int fl_search = 2131361824;
        public static final int footer_arrow = 2131361832;
        public static final int footer_hint_text = 2131361831;
        public static final int footer_progressbar = 2131361830;
        public static final int header_arrow = 2131361838;
        public static final int header_content = 2131361833;
        public static final int header_hint_text = 2131361835;
        public static final int header_hint_time = 2131361836;
        public static final int header_progressbar = 2131361837;
        public static final int header_text_layout = 2131361834;
        public static final int horizontal = 2131361803;
        public static final int iv_eight = 2131361816;
        public static final int iv_five = 2131361813;
        public static final int iv_four = 2131361812;
        public static final int iv_menu = 2131361819;
        public static final int iv_one = 2131361809;
        public static final int iv_right_btn = 2131361799;
        public static final int iv_search_selector = 2131361820;
        public static final int iv_seven = 2131361815;
        public static final int iv_six = 2131361814;
        public static final int iv_three = 2131361811;
        public static final int iv_two = 2131361810;
        public static final int list = 2131361827;
        public static final int list_item_text = 2131361839;
        public static final int list_view = 2131361798;
        public static final int ll_list = 2131361793;
        public static final int ll_search = 2131361821;
        public static final int mlist = 2131361825;
        public static final int onback = 2131361792;
        public static final int tt = 2131361826;
        public static final int tv_collect = 2131361817;
        public static final int tv_date = 2131361805;
        public static final int tv_item = 2131361829;
        public static final int tv_ji = 2131361808;
        public static final int tv_jixiong = 2131361802;
        public static final int tv_nongli = 2131361806;
        public static final int tv_text = 2131361797;
        public static final int tv_yi = 2131361807;
        public static final int vertical = 2131361804;
    }

    public static final class integer {
        public static final int num_cols = 2131099648;
    }

    public static final class layout {
        public static final int act_collect = 2130903040;
        public static final int act_dream = 2130903041;
        public static final int act_list_view = 2130903042;
        public static final int act_loading = 2130903043;
        public static final int act_main_menu = 2130903044;
        public static final int act_right_menu = 2130903045;
        public static final int act_search = 2130903046;
        public static final int frag_collect = 2130903047;
        public static final int frag_search = 2130903048;
        public static final int item_search = 2130903049;
        public static final int item_search_list = 2130903050;
        public static final int vw_footer = 2130903051;
        public static final int vw_header = 2130903052;
        public static final int vw_list_item = 2130903053;
    }

    public static final class menu {
        public static final int main = 2131296256;
    }

    public static final class string {
        public static final int action_settings = 2131165185;
        public static final int app_name = 2131165184;
        public static final int footer_hint_load_normal = 2131165191;
        public static final int footer_hint_load_ready = 2131165192;
        public static final int header_hint_refresh_loading = 2131165189;
        public static final int header_hint_refresh_normal = 2131165187;
        public static final int header_hint_refresh_ready = 2131165188;
        public static final int header_hint_refresh_time = 2131165190;
        public static final int hello_world = 2131165186;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131230720;
        public static final int AppTheme = 2131230721;
    }
}
