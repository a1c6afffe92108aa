/*
 * Holds one shared array of five integer identifiers, kept in fixed order.
 */
package app.radio.player;

public abstract class ThemeAttributes {
    public static final int[] themeAttrIds = new int[]{
            2130968920,
            2130968921,
            2130968922,
            2130968923,
            2130968924
    };
}
