/*
 * Holds a name, a description and an image file name, and derives a cleaned description and a full
 * web image address.
 */
package com.mivivio.eortologio.dataTypes;

public class PanagiaName {
    private String _sName;
    private String _sDesc;
    private String _sImg;

    public PanagiaName(String name, String desc, String img) {
        _sName = name;
        _sDesc = desc;
        _sImg = img;
    }

    public String getPanagiaName() {
        return _sName;
    }

    public String getPanagiaDesc() {
        // Each call removes every '{', '}' and '.' from the stored text; "{A.b}" gives "Ab", and
        // the stored value stays unchanged.
        return _sDesc.replace("{", "").replace("}", "").replace(".", "");
    }

    public String getImageLink() {
        return _sImg;
    }

    public String getWebImageLink() {
        // Appends the stored file name to a fixed base address, without encoding.
        return "http://www.images-host.example/panagia_images/" + _sImg;
    }


}
