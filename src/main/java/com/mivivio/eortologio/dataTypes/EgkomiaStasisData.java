/*
 * Holds two strings, a text and a second text, each set once by the constructor and only read
 * afterwards.
 */
package com.mivivio.eortologio.dataTypes;

public class EgkomiaStasisData
{
    private String _sText;
    private String _sTransText;

    public EgkomiaStasisData(String text, String transText)
    {
        _sTransText = transText;
        _sText = text;
    }

    public String getText()
    {
        return _sText;
    }

    public String getTransText()
    {
        return _sTransText;
    }
}
