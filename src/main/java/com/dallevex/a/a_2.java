/*
 * Plain mutable data holder with public fields and no behaviour; the three lists start empty,
 * never null, so a sink can add or iterate at once, while a stays null and e zero until set.
 */
package com.dallevex.a;

import java.util.ArrayList;
import java.util.List;

/**
 * One metric as the mtp framework hands it to the registered metric sink: its name (a), time (e),
 * dimensions (b), fields (c) and extra dimensions (d).
 */
public class a_2 {
    public String a;
    public List<a_3> b = new ArrayList<>();
    public List<b> c = new ArrayList<>();
    public List<a_3> d = new ArrayList<>();
    public long e;

    /**
     * A dimension: name and value.
     */
    public static class a_3 {
        public String a;
        public String b;
    }

    /**
     * A field: name and measured value.
     */
    public static class b {
        public String a;
        public double b;
    }
}
