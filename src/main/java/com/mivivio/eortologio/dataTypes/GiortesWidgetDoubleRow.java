/*
 * Holds two title and type pairs that make up one row.
 */
package com.mivivio.eortologio.dataTypes;

public class GiortesWidgetDoubleRow {
    private String title1;
    private int type1;
    private String title2;
    private int type2;

    /**
     * Both titles come first and then both types, so the third argument fills type1.
     */
    public GiortesWidgetDoubleRow(String t1, String t2, int ty1, int ty2) {
        title1 = t1;
        type1 = ty1;
        title2 = t2;
        type2 = ty2;
    }

    public String getTitle1() {
        return title1;
    }

    public int getType1() {
        return type1;
    }

    public String getTitle2() {
        return title2;
    }

    public int getType2() {
        return type2;
    }
}
