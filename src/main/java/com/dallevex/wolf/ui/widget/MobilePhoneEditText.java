/*
 * Limits phone number input to 15 characters when the text starts with "009" and to 11 otherwise.
 * The view registers itself as its own text watcher on attach and removes it on detach, so the
 * limit only follows edits made while attached. After each edit the whole filter array is replaced
 * with a single LengthFilter.
 */
package com.dallevex.wolf.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.dallevex.wolf.log.Logger;

/**
 * 设置009开头的手机号长度
 */
public class MobilePhoneEditText extends AppCompatEditText implements TextWatcher {

    private final int defaultMaxLength = 11; // 手机号默认最大限制
    /**
     * Starts at 11 and is recomputed after every edit while attached.
     */
    private int maxLength = defaultMaxLength;

    public MobilePhoneEditText(@NonNull Context context) {
        super(context);
    }

    public MobilePhoneEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MobilePhoneEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addTextChangedListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String phone = s.toString();
        if (phone.startsWith("009")) {
            Logger.d("输入手机号【" + phone + "】，009开始，长度限制为最多15位");
            maxLength = 15;
        } else {
            Logger.d("输入手机号【\" + str + \"】，非009开始，长度限制为最多15位");
            maxLength = defaultMaxLength;
        }
        // Replacing the array drops any other input filters set on this view. A LengthFilter only
        // blocks further input and does not trim existing text.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * 获取当前最大限制长度
     */
    public int getMobilePhoneLength() {
        // Reflects the limit chosen after the most recent edit, or 11 if there has been none.
        return maxLength;
    }

}
