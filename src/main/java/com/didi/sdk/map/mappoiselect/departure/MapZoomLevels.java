/*
 * Maps integer type codes 1 to 10 onto integer zoom levels, with fixed bounds of 30 and 120
 * exposed through getMinZoom and getMaxZoom.
 */
package com.didi.sdk.map.mappoiselect.departure;

public class MapZoomLevels {
    private static final int LEVEL_30 = 30;
    private static final int LEVEL_65 = 65;
    private static final int LEVEL_70 = 70;
    private static final int LEVEL_73 = 73;
    private static final int LEVEL_74 = 74;
    private static final int LEVEL_75 = 75;
    private static final int LEVEL_85 = 85;
    private static final int LEVEL_90 = 90;
    private static final int LEVEL_95 = 95;
    private static final int LEVEL_100 = 100;
    private static final int LEVEL_120 = 120;
    public static final int TYPE_1 = 1;
    public static final int TYPE_10 = 10;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;

    /**
     * The values match LEVEL_30 and, below, LEVEL_120. Every level returned by getZoomForType lies
     * between 65 and 100.
     */
    public static int getMinZoom() {
        return 30;
    }

    public static int getMaxZoom() {
        return 120;
    }

    /**
     * Types 4 and 5 share 95. Types 3 and 8 return the literals 100 and 65, equal to LEVEL_100 and
     * LEVEL_65. Any code outside 1 to 10 returns 0, which is below getMinZoom's 30 and so cannot
     * be mistaken for a real level.
     */
    public static int getZoomForType(int type) {
        switch (type) {
            case 1:
                return LEVEL_85;
            case 2:
                return LEVEL_90;
            case 3:
                return 100;
            case 4:
            case 5:
                return LEVEL_95;
            case 6:
                return LEVEL_75;
            case 7:
                return LEVEL_70;
            case 8:
                return 65;
            case 9:
                return LEVEL_73;
            case 10:
                return LEVEL_74;
            default:
                return 0;
        }
    }
}
