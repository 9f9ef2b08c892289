/*
 * Holds a title, a description, a note, an int image value and a link string, all set once in the
 * constructor. The constructor takes img before link.
 */
package com.mivivio.eortologio.dataTypes;

public class JesusImageNew
{
    String _sTitle;
    String _sDesc;
    String _sNote;
    String _sLink;
    int _iImg;

    public JesusImageNew(String title, String desc, String note, int img, String link)
    {
        _sTitle = title;
        _sDesc = desc;
        _sNote = note;
        _sLink = link;
        _iImg = img;
    }

    public String getTitle()
    {
        return _sTitle;
    }

    public String getDesc()
    {
        return _sDesc;
    }

    public String getNote()
    {
        return _sNote;
    }

    public String getImgLink()
    {
        return _sLink;
    }

    public int getImgThumb()
    {
        return _iImg;
    }

}
