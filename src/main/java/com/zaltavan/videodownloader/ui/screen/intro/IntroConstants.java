/*
 * Holds five public int constants; as compile-time constants, Java copies their values into each
 * class that reads them.
 */
package com.zaltavan.videodownloader.ui.screen.intro;

public final class IntroConstants {
    public static final int CONSTANT_1 = -748198235;
    public static final int CONSTANT_2 = -1403147126;
    public static final int CONSTANT_3 = 1789863195;
    public static final int CONSTANT_4 = 697515915;
    public static final int CONSTANT_5 = -1297486605;
}
