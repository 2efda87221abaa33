package com.dalribex.multiuseryu2le.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A province, city or county. getCityId()/getCityName() (for the address selector) give the same
 * values as getId()/getName(). cityList holds the next level when the tree is read from the
 * bundled city file; the server's answers leave it empty. Passed between screens as Serializable.
 */
public class CityEntity implements Serializable, BaseCityInterface {

    /**
     * Fixed so serialized cities still read back after fields are added.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    /**
     * Declared as ArrayList rather than List, so the field's type is itself Serializable. The
     * setter requires ArrayList for the same reason.
     */
    private ArrayList<CityEntity> cityList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * May be null or empty for entities from the server, so check before iterating.
     */
    public List<CityEntity> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<CityEntity> cityList) {
        this.cityList = cityList;
    }

    @Override
    public String getCityName() {
        return name;
    }

    @Override
    public String getCityId() {
        return id;
    }
}
