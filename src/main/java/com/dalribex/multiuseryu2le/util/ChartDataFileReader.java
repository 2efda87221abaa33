package com.dalribex.multiuseryu2le.util;

import android.content.Context;

import com.dalribex.multiuseryu2le.mvp.model.entity.ChartDataEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a downloaded chart CSV file into chart points.
 */
public class ChartDataFileReader {

    /**
     * Parses the CSV at path (lines "x,y"; an empty or "null" y becomes a virtual -1 point) as
     * FileUtil.parseChartData does. With deleteAfter the file is removed once read. A null path
     * gives an empty list.
     */
    public static List<ChartDataEntity> readChartData(Context context, String path, boolean deleteAfter) {
        // A new list each time, so the caller may change it. With a null path no file is touched
        // or deleted.
        if (path == null) {
            return new ArrayList<>();
        }
        return FileUtil.parseChartData(context, new File(path), deleteAfter);
    }
}
