/*
 * Maps each Region ordinal to a case number from 1 to 4 (RU, UK, EN, RO) for switching on regions;
 * any other constant maps to 0. Each catch lets the table still build when that constant is absent
 * at run time.
 */
package app.radio.stations;

import region.Region;

public abstract class LocaleSwitchMap {

    public static final int[] $SwitchMap$region$Region;

    static {
        int[] mapping = new int[Region.values().length];
        try {
            mapping[Region.RU.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Region.UK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Region.EN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Region.RO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$region$Region = mapping;
    }
}
