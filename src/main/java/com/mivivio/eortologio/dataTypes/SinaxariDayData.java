/*
 * Holds a title and a details string.
 */
package com.mivivio.eortologio.dataTypes;

public class SinaxariDayData
{
    private String _sDetails;
    private String _sTitle;

    public SinaxariDayData(String title, String details)
    {
        _sDetails = details;
        _sTitle = title;
    }

    /**
     * Leaves both fields null until setTitle and setDetails are called.
     */
    public SinaxariDayData()
    {

    }

    /**
     * Setters allow filling the object in after construction.
     */
    public void setTitle(String title)
    {
        _sTitle = title;
    }

    public void setDetails(String details)
    {
        _sDetails = details;
    }

    public String getTitle()
    {
        return _sTitle;
    }

    public String getDetails()
    {
        return _sDetails;
    }

}
