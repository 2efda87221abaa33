/*
 * Wraps the user's ponds, reusing the pond entry type of the home data.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

import java.util.List;

/**
 * The user's ponds.
 */
public class PondInfoEntity {

    private List<HomeDataEntity.PondDataEntity> list;

    public List<HomeDataEntity.PondDataEntity> getList() {
        return list;
    }
}
