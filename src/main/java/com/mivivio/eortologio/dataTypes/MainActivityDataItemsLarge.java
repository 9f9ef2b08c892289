/*
 * Holds three parallel slots, each with a title, an int image, an intent string and a description;
 * slot n is read through getTitlen, getImagen, getIntentn and getDescn.
 */
package com.mivivio.eortologio.dataTypes;

public class MainActivityDataItemsLarge
{
    String _sTitle1;
    String _sTitle2;
    String _sTitle3;
    int _iImage1;
    int _iImage2;
    int _iImage3;

    /**
     * Intent values are plain strings here, and nothing in this class resolves or checks them.
     */
    String _sIntent1;
    String _sIntent2;
    String _sIntent3;

    String _sDesc1;
    String _sDesc2;
    String _sDesc3;

    /**
     * Arguments are grouped by kind, not by slot: all titles, then all images, then all intents,
     * then all descriptions. So the fourth argument, img1, becomes slot 1's image, and a
     * misordered call swaps data between slots without any error.
     */
    public MainActivityDataItemsLarge(String title1, String title2, String title3,
                                      int img1, int img2, int img3,
                                      String intent1, String intent2, String intent3,
                                      String desc1, String desc2, String desc3)
    {
        _sTitle1 = title1;
        _sTitle2 = title2;
        _sTitle3 = title3;

        _iImage1 = img1;
        _iImage2 = img2;
        _iImage3 = img3;

        _sIntent1 = intent1;
        _sIntent2 = intent2;
        _sIntent3 = intent3;

        _sDesc1 = desc1;
        _sDesc2 = desc2;
        _sDesc3 = desc3;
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

    public String getIntent1() {
        return _sIntent1;
    }

    public String getIntent2() {
        return _sIntent2;
    }

    public String getIntent3() {
        return _sIntent3;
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
}
