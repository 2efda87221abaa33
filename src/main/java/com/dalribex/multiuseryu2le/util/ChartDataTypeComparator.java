/*
 * Compares two chart data entries by their data type, so a sort puts lower types first. It is a
 * raw Comparator, so both arguments must be ChartDataDtoEntity instances.
 */
package com.dalribex.multiuseryu2le.util;

import com.dalribex.multiuseryu2le.mvp.model.entity.ChartDataDtoEntity;

import java.util.Comparator;

/**
 * 图表数据按数据类型排序比较器
 */
public class ChartDataTypeComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        // Any argument that is not a ChartDataDtoEntity throws ClassCastException at these casts.
        ChartDataDtoEntity page1= (ChartDataDtoEntity) o1;
        ChartDataDtoEntity page2= (ChartDataDtoEntity) o2;
        // Orders entries by ascending data type. A tie returns 0.
        if (page1.getDataType() > page2.getDataType())  {
            return 1;
        }else if (page1.getDataType() < page2.getDataType()) {
            return -1;
        }
        return 0;
    }
}
