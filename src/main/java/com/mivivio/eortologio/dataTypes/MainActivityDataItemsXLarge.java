/*
 * Holds four parallel slots, each with a title, an int image, an intent string and a description;
 * slot n is read through getTitlen, getImagen, getIntentn and getDescn.
 */
package com.mivivio.eortologio.dataTypes;

public class MainActivityDataItemsXLarge
{
    String _sTitle1;
    String _sTitle2;
    String _sTitle3;
    String _sTitle4;
    int _iImage1;
    int _iImage2;
    int _iImage3;
    int _iImage4;

    /**
     * Intent values are plain strings here, and nothing in this class resolves or checks them.
     */
    String _sIntent1;
    String _sIntent2;
    String _sIntent3;
    String _sIntent4;

    /**
     * Descriptions are returned exactly as stored, with no trimming or null handling.
     */
    String _sDesc1;
    String _sDesc2;
    String _sDesc3;
    String _sDesc4;

    /**
     * Arguments are grouped by kind, not by slot: four titles, four images, four intents, then
     * four descriptions. So the sixth argument, img2, becomes slot 2's image. Because many
     * neighbouring parameters share a type, a misordered call moves data between slots and
     * compiles without error.
     */
    public MainActivityDataItemsXLarge(String title1, String title2, String title3, String title4,
                                       int img1, int img2, int img3, int img4,
                                       String intent1, String intent2, String intent3, String intent4,
                                       String desc1, String desc2, String desc3, String desc4)
    {
        _sTitle1 = title1;
        _sTitle2 = title2;
        _sTitle3 = title3;
        _sTitle4 = title4;

        _iImage1 = img1;
        _iImage2 = img2;
        _iImage3 = img3;
        _iImage4 = img4;

        _sIntent1 = intent1;
        _sIntent2 = intent2;
        _sIntent3 = intent3;
        _sIntent4 = intent4;

        _sDesc1 = desc1;
        _sDesc2 = desc2;
        _sDesc3 = desc3;
        _sDesc4 = desc4;
    }

//Getters

    public String getDesc1() {
        return _sDesc1;
    }

    public String getDesc2() {
        return _sDesc2;
    }

    public String getDesc3() {
        return _sDesc3;
    }

    public String getDesc4() {
        return _sDesc4;
    }

    public String getIntent1() {
        return _sIntent1;
    }

    public String getIntent2() {
        return _sIntent2;
    }

    public String getIntent3() {
        return _sIntent3;
    }

    public String getIntent4() {
        return _sIntent4;
    }

    public String getTitle1() {
        return _sTitle1;
    }

    public String getTitle2() {
        return _sTitle2;
    }

    public String getTitle3() {
        return _sTitle3;
    }

    public String getTitle4() {
        return _sTitle4;
    }

    public int getImage1()
    {
        return _iImage1;
    }

    public int getImage2()
    {
        return _iImage2;
    }

    public int getImage3()
    {
        return _iImage3;
    }

    public int getImage4()
    {
        return _iImage4;
    }
}
