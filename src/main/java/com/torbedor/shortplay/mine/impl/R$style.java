package com.torbedor.shortplay.mine.impl;

/**
 * Style IDs use type byte 0x0A. AppDialogTheme, 1896480768, is 0x710A0000, entry 0.
 */
public final class R$style {
    public static final int AppDialogTheme = 1896480768;
}
