package com.torbedor.shortplay.mine.impl;

/**
 * Layout IDs use type byte 0x07. fragment_collect_tab_layout, 1896284160, is 0x71070000, entry 0.
 */
public final class R$layout {
    public static final int fragment_collect_tab_layout = 1896284160;
    public static final int layout_item_mine_tab_line = 1896284161;
    public static final int tab_layout = 1896284162;
}
