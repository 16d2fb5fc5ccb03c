/*
 * Carries a count and a map of long keys to long lists; the count is set separately and not
 * computed from the map.
 */
package com.dallevex.wolf.event;

import java.util.List;
import java.util.Map;

public class MemberListEvent {
    private int count;
    private Map<Long, List<Long>> memberMap;

    public MemberListEvent(int count, Map<Long, List<Long>> memberMap) {
        this.count = count;
        this.memberMap = memberMap;
    }

    public int getCount() {
        return count;
    }

    public Map<Long, List<Long>> getMemberMap() {
        return memberMap;
    }
}
