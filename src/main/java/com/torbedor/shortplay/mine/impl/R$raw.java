package com.torbedor.shortplay.mine.impl;

/**
 * Raw IDs use type byte 0x08. lottie_like, 1896349696, is 0x71080000, entry 0.
 */
public final class R$raw {
    public static final int lottie_like = 1896349696;
    public static final int lottie_like_anim = 1896349697;
    public static final int main_tab_icon_welfare_n = 1896349698;
    public static final int main_tab_icon_welfare_p = 1896349699;
}
