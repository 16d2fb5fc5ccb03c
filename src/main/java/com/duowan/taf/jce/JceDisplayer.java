/*
 * Builds a tab-indented dump in a shared StringBuilder. A struct recurses through its own display
 * method at the next level, so each struct chooses which fields it passes back here. Lists and
 * maps print their element count before their bracket.
 */
package com.duowan.taf.jce;

import java.util.Collection;
import java.util.Map;

/**
 * Dumps struct fields one a line as "name: value", indented by level; nested structs, lists and
 * maps go one level deeper.
 */
public class JceDisplayer {
    private final StringBuilder sb;
    private final int level;

    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    public void display(Object o, String fieldName) {
        display(o, fieldName, level);
    }

    private void display(Object o, String fieldName, int indent) {
        for (int i = 0; i < indent; ++i) {
            sb.append('\t');
        }
        if (fieldName != null) {
            sb.append(fieldName).append(": ");
        }
        if (o instanceof JceStruct) {
            sb.append("{\n");
            ((JceStruct) o).display(sb, indent + 1);
            closeBracket('}', indent);
        } else if (o instanceof Collection) {
            Collection<?> list = (Collection<?>) o;
            // Example: a field named ids holding [1, 2] at level 0 prints ids: 2, [ then a tab and
            // 1, a tab and 2, and finally ], each on its own line.
            sb.append(list.size()).append(", [\n");
            for (Object element : list) {
                display(element, null, indent + 1);
            }
            closeBracket(']', indent);
        } else if (o instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) o;
            sb.append(map.size()).append(", {\n");
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                // Keys sit one level in and their values one level further in, each on its own
                // line, in the map's iteration order.
                display(entry.getKey(), null, indent + 1);
                display(entry.getValue(), null, indent + 2);
            }
            closeBracket('}', indent);
        } else {
            // Anything else, null included, prints through String.valueOf, so an array shows as
            // its default object text.
            sb.append(o).append('\n');
        }
    }

    private void closeBracket(char bracket, int indent) {
        for (int i = 0; i < indent; ++i) {
            sb.append('\t');
        }
        sb.append(bracket).append('\n');
    }
}
