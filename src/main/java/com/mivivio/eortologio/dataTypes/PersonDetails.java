/*
 * Holds a name and a growing list of phone strings that starts empty.
 */
package com.mivivio.eortologio.dataTypes;

import java.util.ArrayList;

public class PersonDetails
{
    private String _name;
    private ArrayList<String> _phones;

    public PersonDetails(String name)
    {
        _name = name;
        _phones = new ArrayList<>();
    }

    /**
     * Returns the live list, so callers' changes affect this object.
     */
    public ArrayList<String> getPhones()
    {
        return _phones;
    }

    public String getName()
    {
        return _name;
    }

    public void addPhone(String phone)
    {
        // Appends without checking for duplicates or null.
        _phones.add(phone);
    }

}
