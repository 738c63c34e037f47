package com.torbedor.shortplay.mine.impl;

public final class R {
    /**
     * Color IDs use type byte 0x03. color_white is 0x71030000, entry 0.
     */
    public static final class color {
        public static final int color_white = 1896022016;
    }

    /**
     * Drawable IDs use type byte 0x05. bg_badgeview is 0x71050000, entry 0.
     */
    public static final class drawable {
        public static final int bg_badgeview = 1896153088;
    }

    /**
     * Each value packs the Android resource ID fields 0xPPTTEEEE: a package byte, a type byte and a
     * 16-bit entry index. The first value, 1896218624, is 0x71060000, so the package is 0x71, the type
     * is 0x06 and the entry is 0. Every ID here shares the 0x7106 prefix, which leaves room for at
     * most 65536 entries of this type.
     */
    public static final class id {
        /**
         * These are compile-time int constants, so javac copies each value into every class that reads
         * it. A changed value only reaches those callers after they are recompiled, and it must still
         * match its entry in the packaged resource table.
         */
        public static final int NO_DEBUG = 1896218624;
        public static final int SHOW_ALL = 1896218625;
        public static final int SHOW_PATH = 1896218626;
        public static final int SHOW_PROGRESS = 1896218627;
        /**
         * Names sort in ASCII order, with uppercase before lowercase, and entry indices rise in that
         * order. That is why the uppercase SHOW_ constants come before accelerate.
         */
        public static final int accelerate = 1896218628;
        public static final int actionDown = 1896218629;
        public static final int actionDownUp = 1896218630;
        public static final int actionUp = 1896218631;
        public static final int aligned = 1896218632;
        public static final int allStates = 1896218633;
        public static final int animateToEnd = 1896218634;
        public static final int animateToStart = 1896218635;
        public static final int antiClockwise = 1896218636;
        public static final int anticipate = 1896218637;
        public static final int asConfigured = 1896218638;
        public static final int auto = 1896218639;
        public static final int autoComplete = 1896218640;
        public static final int autoCompleteToEnd = 1896218641;
        public static final int autoCompleteToStart = 1896218642;
        public static final int barrier = 1896218643;
        public static final int baseline = 1896218644;
        /**
         * Entry numbers are not contiguous. baseline is entry 20 (0x14) and bestChoice is entry 22
         * (0x16). Never get an ID by adding an offset to a neighbour; always read the named field.
         */
        public static final int bestChoice = 1896218646;
        public static final int bottom = 1896218647;
        public static final int bounce = 1896218648;
        public static final int callMeasure = 1896218653;
        public static final int carryVelocity = 1896218654;
        public static final int center = 1896218655;
        public static final int chain = 1896218656;
        public static final int chain2 = 1896218657;
        public static final int clockwise = 1896218659;
        public static final int closest = 1896218660;
        public static final int collect_tab = 1896218661;
        public static final int collect_viewpage = 1896218662;
        public static final int constraint = 1896218663;
        public static final int continuousVelocity = 1896218664;
        public static final int cos = 1896218665;
        public static final int currentState = 1896218666;
        public static final int decelerate = 1896218667;
        public static final int decelerateAndComplete = 1896218668;
        public static final int deltaRelative = 1896218669;
        public static final int dragAnticlockwise = 1896218676;
        public static final int dragClockwise = 1896218677;
        public static final int dragDown = 1896218678;
        public static final int dragEnd = 1896218679;
        public static final int dragLeft = 1896218680;
        public static final int dragRight = 1896218681;
        public static final int dragStart = 1896218682;
        public static final int dragUp = 1896218683;
        public static final int easeIn = 1896218684;
        public static final int easeInOut = 1896218685;
        public static final int easeOut = 1896218686;
        public static final int east = 1896218687;
        public static final int end = 1896218688;
        public static final int fl_bottom = 1896218689;
        public static final int flip = 1896218690;
        public static final int float_parent = 1896218691;
        public static final int frost = 1896218692;
        public static final int gone = 1896218693;
        public static final int honorRequest = 1896218698;
        public static final int horizontal_only = 1896218699;
        public static final int id_btn = 1896218700;
        public static final int id_icon = 1896218701;
        public static final int id_text = 1896218702;
        public static final int ignore = 1896218703;
        public static final int ignoreRequest = 1896218704;
        public static final int immediateStop = 1896218705;
        public static final int included = 1896218706;
        public static final int invisible = 1896218707;
        public static final int iv_short_play_guide = 1896218708;
        public static final int jumpToEnd = 1896218709;
        public static final int jumpToStart = 1896218710;
        public static final int layout = 1896218711;
        public static final int left = 1896218712;
        public static final int line = 1896218714;
        public static final int linear = 1896218715;
        public static final int match_constraint = 1896218716;
        public static final int match_parent = 1896218717;
        public static final int middle = 1896218718;
        public static final int motion_base = 1896218719;
        public static final int neverCompleteToEnd = 1896218720;
        public static final int neverCompleteToStart = 1896218721;
        public static final int noState = 1896218722;
        public static final int none = 1896218723;
        public static final int normal = 1896218724;
        public static final int north = 1896218725;
        public static final int overshoot = 1896218727;
        public static final int packed = 1896218728;
        public static final int parent = 1896218729;
        public static final int parentRelative = 1896218730;
        public static final int path = 1896218731;
        public static final int pathRelative = 1896218732;
        public static final int percent = 1896218733;
        public static final int position = 1896218734;
        public static final int postLayout = 1896218735;
        public static final int rectangles = 1896218737;
        public static final int reverseSawtooth = 1896218738;
        public static final int right = 1896218739;
        public static final int sawtooth = 1896218740;
        public static final int sharedValueSet = 1896218741;
        public static final int sharedValueUnset = 1896218742;
        public static final int sin = 1896218743;
        public static final int skipped = 1896218744;
        public static final int south = 1896218745;
        public static final int spline = 1896218746;
        public static final int spread = 1896218747;
        public static final int spread_inside = 1896218748;
        public static final int spring = 1896218749;
        public static final int square = 1896218750;
        public static final int standard = 1896218751;
        public static final int start = 1896218752;
        public static final int startHorizontal = 1896218753;
        public static final int startVertical = 1896218754;
        public static final int staticLayout = 1896218755;
        public static final int staticPostLayout = 1896218756;
        public static final int stop = 1896218757;
        public static final int tab_text = 1896218759;
        public static final int top = 1896218761;
        public static final int triangle = 1896218764;
        public static final int vertical_only = 1896218765;
        public static final int view_tag_for_track = 1896218766;
        public static final int view_transition = 1896218767;
        public static final int visible = 1896218768;
        public static final int west = 1896218769;
        public static final int wrap = 1896218770;
        public static final int wrap_content = 1896218771;
        public static final int wrap_content_constrained = 1896218772;
        public static final int x_left = 1896218773;
        /**
         * x_right has the highest entry in this class, 150 (0x96), so its ID is 0x71060096.
         */
        public static final int x_right = 1896218774;
    }

    /**
     * Layout IDs use type byte 0x07. fragment_collect_tab_layout, 1896284160, is 0x71070000, entry 0.
     */
    public static final class layout {
        public static final int fragment_collect_tab_layout = 1896284160;
        public static final int layout_item_mine_tab_line = 1896284161;
        public static final int tab_layout = 1896284162;
    }

    /**
     * Raw IDs use type byte 0x08. lottie_like, 1896349696, is 0x71080000, entry 0.
     */
    public static final class raw {
        public static final int lottie_like = 1896349696;
        public static final int lottie_like_anim = 1896349697;
        public static final int main_tab_icon_welfare_n = 1896349698;
        public static final int main_tab_icon_welfare_p = 1896349699;
    }

    /**
     * String IDs use type byte 0x09. add_book, 1896415232, is 0x71090000, entry 0. Unlike the id
     * class, these entries run without gaps from 0 to 65, ending at upload_file (0x71090041). Indices
     * follow name order, so adding a string can move every later index. An ID stored outside the
     * running build, for example in saved data, may then point at a different string. Keep the name
     * and resolve it each time instead.
     */
    public static final class string {
        public static final int add_book = 1896415232;
        public static final int add_to_bookshelf = 1896415233;
        public static final int app_name = 1896415234;
        public static final int bookshelf_cancel_select_all = 1896415235;
        public static final int bookshelf_delete_book_tip = 1896415236;
        public static final int bookshelf_delete_cancel = 1896415237;
        public static final int bookshelf_delete_content = 1896415238;
        public static final int bookshelf_delete_sure = 1896415239;
        public static final int bookshelf_edit = 1896415240;
        public static final int bookshelf_edit_cancel = 1896415241;
        public static final int bookshelf_edit_delete = 1896415242;
        public static final int bookshelf_empty_find = 1896415243;
        public static final int bookshelf_empty_tip = 1896415244;
        public static final int bookshelf_not_read = 1896415245;
        public static final int bookshelf_select_all = 1896415246;
        public static final int bookshelf_select_num = 1896415247;
        public static final int bookshelf_select_title = 1896415248;
        public static final int bookshelf_sync_unfound_book = 1896415249;
        public static final int bookshelf_title = 1896415250;
        /**
         * The field name mirrors the resource name exactly, misspelling included. Callers must use
         * buy_sucess as written, or the reference will not compile.
         */
        public static final int buy_sucess = 1896415251;
        public static final int cancel = 1896415252;
        public static final int content_tab_item_collect = 1896415253;
        public static final int download = 1896415254;
        public static final int edit_content_tip = 1896415255;
        public static final int episodes_list_dialog_btn_text_nor = 1896415256;
        public static final int episodes_list_dialog_btn_text_sel = 1896415257;
        public static final int exit_reading = 1896415258;
        public static final int idea_loading_fail = 1896415259;
        public static final int install_office_plugin = 1896415260;
        public static final int login = 1896415261;
        public static final int login_tip = 1896415262;
        public static final int no_net = 1896415263;
        public static final int no_sdcard = 1896415264;
        public static final int no_storage = 1896415265;
        public static final int no_wifi_tip = 1896415266;
        public static final int online_net_error_tip = 1896415267;
        public static final int opening_tip = 1896415268;
        public static final int permission_setting = 1896415269;
        public static final int permission_setting_content = 1896415270;
        public static final int phone_number_not_register = 1896415271;
        public static final int phone_number_not_register_tip = 1896415272;
        public static final int play_collect_tab_of_chase = 1896415273;
        public static final int play_collect_tab_of_follow = 1896415274;
        public static final int play_collect_tab_of_preference = 1896415275;
        public static final int play_collect_tab_of_recommend = 1896415276;
        public static final int play_collect_tab_of_short = 1896415277;
        public static final int play_collect_tab_of_short_privacy = 1896415278;
        public static final int play_collect_tab_of_theater = 1896415279;
        public static final int play_episodes_list_dialog_chase_nor = 1896415280;
        public static final int play_episodes_list_dialog_chase_sel = 1896415281;
        public static final int play_tip = 1896415282;
        public static final int refresh_tip = 1896415283;
        public static final int remove_book = 1896415284;
        public static final int sure = 1896415285;
        public static final int sure_cancel_content = 1896415286;
        public static final int sure_title = 1896415287;
        public static final int theme_default_title = 1896415288;
        public static final int tip_net_error = 1896415289;
        public static final int tip_net_error_setting = 1896415290;
        public static final int tip_online_internet_error = 1896415291;
        public static final int tip_sdcard_error = 1896415292;
        public static final int toast_cancel_collect = 1896415293;
        public static final int toast_collect_ok = 1896415294;
        public static final int txt_bottom_idea_count = 1896415295;
        public static final int update_tip = 1896415296;
        public static final int upload_file = 1896415297;
    }

    /**
     * Style IDs use type byte 0x0A. AppDialogTheme, 1896480768, is 0x710A0000, entry 0.
     */
    public static final class style {
        public static final int AppDialogTheme = 1896480768;
    }
}
