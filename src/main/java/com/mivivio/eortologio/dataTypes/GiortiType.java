package com.mivivio.eortologio.dataTypes;

/**
 * One entry of a day's list with its kind: 1 name day, 2 public holiday, 3 world day,
 * 4 birthday, 5 own name day, 6 the second birthday kind.
 */
public class GiortiType {

    String _title;
    int _type;

    public GiortiType(String title, int type) {
        this._title = title;
        this._type = type;
    }

    public String getTitle() {
        return _title;
    }

    public int getType() {
        return _type;
    }
}
