/*
 * Comparator for sorting contacts; a null sort letter is treated as "#", and "#" goes after every
 * other letter.
 */
package com.dalribex.multiuseryu2le.mvp.ui.widgets.sortlistview;

import com.dalribex.multiuseryu2le.mvp.model.entity.RelationJuniorEntity;

import java.util.Comparator;

/** Orders contacts by their sort letter, A to Z, with "#" (no letter) last. */
public class PinyinComparator implements Comparator<RelationJuniorEntity> {

    @Override
    public int compare(RelationJuniorEntity a, RelationJuniorEntity b) {
        String x = a.getSortLetters() == null ? "#" : a.getSortLetters();
        String y = b.getSortLetters() == null ? "#" : b.getSortLetters();
        if (x.equals(y)) {
            return 0;
        }
        if (x.equals("#")) {
            return 1;
        }
        if (y.equals("#")) {
            return -1;
        }
        // Different non-"#" letters order by String.compareTo, that is by UTF-16 value.
        return x.compareTo(y);
    }
}
