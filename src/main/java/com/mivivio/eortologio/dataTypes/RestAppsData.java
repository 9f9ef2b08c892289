/*
 * Holds a title, a description, a link string and an int logo value, all fixed at construction and
 * read through getters.
 */
package com.mivivio.eortologio.dataTypes;

public class RestAppsData {
    String _sTitle, _sDesc, _sLink;
    int _iLogo;

    public RestAppsData(String title, String desc, String link, int logo) {
        _sTitle = title;
        _sDesc = desc;
        _sLink = link;
        _iLogo = logo;
    }

    public String getTitle() {
        return _sTitle;
    }

    public String getDesc() {
        return _sDesc;
    }

    public String getLink() {
        return _sLink;
    }

    public int getLogo() {
        return _iLogo;
    }

}
