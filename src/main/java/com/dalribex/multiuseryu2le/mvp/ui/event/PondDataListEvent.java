/*
 * Carries a list of HomeDataEntity.PondDataEntity items, which is null until setPondDataList runs
 * and is stored by reference, so it is shared with the caller.
 */
package com.dalribex.multiuseryu2le.mvp.ui.event;

import com.dalribex.multiuseryu2le.mvp.model.entity.HomeDataEntity;

import java.util.List;

public class PondDataListEvent {
    private List<HomeDataEntity.PondDataEntity> pondDataList;

    public List<HomeDataEntity.PondDataEntity> getPondDataList() {
        return pondDataList;
    }

    public void setPondDataList(List<HomeDataEntity.PondDataEntity> pondDataList) {
        this.pondDataList = pondDataList;
    }
}
