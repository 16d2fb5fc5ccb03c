/*
 * Fixed set of button kinds in the typesafe-constant pattern, each with a numeric code and a
 * display label that toString returns.
 */
package com.dallevex.wolf.game.camp;

public final class ButtonType {

    /**
     * Must stay above the constants: static fields initialize in textual order, and each
     * constructor writes itself into this array.
     */
    private static ButtonType VALUES[] = new ButtonType[4];

    public static final ButtonType TAP_BUTTON = new ButtonType(0, 0, "点击按钮");
    public static final ButtonType CONFIRM = new ButtonType(1, 10, "确定");
    public static final ButtonType CANCEL = new ButtonType(2, 15, "取消");
    public static final ButtonType PREPARE = new ButtonType(3, 20, "准备");

    private String label = new String();
    private int code;

    private ButtonType(int buttonType, int code, String label) {
        this.label = label;
        this.code = code;
        this.VALUES[buttonType] = this;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return label;
    }

}
