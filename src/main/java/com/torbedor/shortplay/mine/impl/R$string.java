package com.torbedor.shortplay.mine.impl;

/**
 * String IDs use type byte 0x09. add_book, 1896415232, is 0x71090000, entry 0. Unlike the id
 * class, these entries run without gaps from 0 to 65, ending at upload_file (0x71090041). Indices
 * follow name order, so adding a string can move every later index. An ID stored outside the
 * running build, for example in saved data, may then point at a different string. Keep the name
 * and resolve it each time instead.
 */
public final class R$string {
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
