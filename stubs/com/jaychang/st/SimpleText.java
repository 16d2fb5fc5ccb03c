// Stand-in for SimpleText (com.jaychang.st, not served; its builder is called by shrunk names): a
// Spannable text where a selected phrase is coloured, made bold or underlined, or made clickable.
package com.jaychang.st;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SimpleText extends SpannableString {
    private final List<Range> selected = new ArrayList<>();
    private int textColor;
    private boolean underline;
    private int pressedColor;

    private SimpleText(CharSequence text) {
        super(text);
    }

    /** Creates the text. */
    public static SimpleText a(CharSequence text) {
        return new SimpleText(text);
    }

    /** Selects the first occurrence of the phrase; later styling applies to it. */
    public SimpleText a(String phrase) {
        selected.clear();
        textColor = 0;
        underline = false;
        int start = phrase == null || phrase.isEmpty() ? -1 : toString().indexOf(phrase);
        if (start >= 0) {
            selected.add(new Range(start, start + phrase.length()));
        }
        return this;
    }

    /** Colours the selection with a colour resource. */
    public SimpleText a(int colorRes) {
        textColor = context().getResources().getColor(colorRes);
        for (Range range : selected) {
            setSpan(new ForegroundColorSpan(textColor), range.from, range.to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /** Makes the selection bold. */
    public SimpleText a() {
        for (Range range : selected) {
            setSpan(new StyleSpan(Typeface.BOLD), range.from, range.to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /** Underlines the selection. */
    public SimpleText b() {
        underline = true;
        for (Range range : selected) {
            setSpan(new UnderlineSpan(), range.from, range.to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /** Colour resource shown behind the selection while it is pressed. */
    public SimpleText b(int pressedColorRes) {
        pressedColor = context().getResources().getColor(pressedColorRes);
        return this;
    }

    /** Makes the selection clickable in the text view. */
    public SimpleText a(TextView textView, OnTextClickListener listener) {
        final int color = textColor;
        final boolean underlined = underline;
        for (Range range : selected) {
            setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The tag is always null here, because this stub offers no way to attach one;
                    // the library passes the tag set for the clicked range.
                    listener.onClicked(SimpleText.this, range, null);
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    if (color != 0) {
                        paint.setColor(color);
                    }
                    paint.setUnderlineText(underlined);
                }
            }, range.from, range.to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (pressedColor != 0) {
            textView.setHighlightColor(pressedColor);
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    private static Context context() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
