/*
 * Holds a name, a sorting name, an image link and an int thumbnail value.
 */
package com.mivivio.eortologio.dataTypes;

public class SaintImages
{
    String _sName;
    String _sSortingName;
    String _sImageLink;
    int _iThumb;

    /**
     * Parameters come in the order name, thumb, imageLink, SortingName, which differs from the
     * field order, so check argument positions.
     */
    public SaintImages(String name, int thumb, String imageLink, String SortingName)
    {
        _sName = name;
        _sImageLink = imageLink;
        _sSortingName = SortingName;
        _iThumb = thumb;
    }

    public String getSaintName()
    {
        return _sName;
    }

    public String getSaintImageLink()
    {
        return _sImageLink;
    }

    public int getThumbImage()
    {
        return _iThumb;
    }

    public String getSortingName()
    {
        return _sSortingName;
    }
}
