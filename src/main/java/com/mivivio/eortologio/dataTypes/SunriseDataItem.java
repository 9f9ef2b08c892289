/*
 * Holds a name, a latitude, a longitude and an int coordinate ID for one place.
 */
package com.mivivio.eortologio.dataTypes;

public class SunriseDataItem
{

    String _sName;
    double _dLat;
    double _dLon;
    int _TownCoordID;

    /**
     * The ID comes first, then the name, latitude and longitude, both given as doubles.
     */
    public SunriseDataItem(int coordID, String name, double lat, double lon)
    {
        _sName = name;
        _dLat = lat;
        _dLon = lon;
        _TownCoordID = coordID;
    }

    public String getName()
    {
        return _sName;
    }

    public double getLatitude()
    {
        return _dLat;
    }

    public double getLongitude()
    {
        return _dLon;
    }

    public int getTownCoordID()
    {
        return _TownCoordID;
    }
}
