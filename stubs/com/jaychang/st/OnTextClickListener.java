// Stand-in for SimpleText's OnTextClickListener (com.jaychang.st, not served).
package com.jaychang.st;

public interface OnTextClickListener {
    void onClicked(CharSequence text, Range range, Object tag);
}
