/*
 * Each role action carries a label and an action code, and the VALUES table lets an action be
 * found by its index.
 */
package com.dallevex.wolf.game.camp;

public final class RoleSkill {

    /**
     * Indexed by the first constructor argument, so length 11 must cover indices 0 to 10; adding
     * an action means growing the array.
     */
    public static RoleSkill VALUES[] = new RoleSkill[11];

    /**
     * VALUES must be declared above these constants: static fields initialise in source order, and
     * each constructor writes into the array, so an uninitialised array would fail during class
     * loading.
     */
    public static final RoleSkill WEREWOLF_KILL = new RoleSkill(0, 100, "狼人刀人");
    public static final RoleSkill PROPHET_CHECK = new RoleSkill(1, 105, "预言家验人");
    public static final RoleSkill WITCH_POISON = new RoleSkill(2, 110, "女巫毒人");
    public static final RoleSkill WITCH_SAVE = new RoleSkill(3, 115, "女巫救人");
    public static final RoleSkill HUNTER_SHOOT = new RoleSkill(4, 120, "猎人开枪");
    public static final RoleSkill IDIOT_REVEAL = new RoleSkill(5, 125, "白痴亮明身份");
    public static final RoleSkill GUARD_PROTECT = new RoleSkill(6, 130, "守卫");
    public static final RoleSkill IMITATE = new RoleSkill(7, 135, "榜样");
    public static final RoleSkill INTIMIDATE = new RoleSkill(8, 140, "恐吓");
    public static final RoleSkill WOLF_KING_KILL = new RoleSkill(9, 145, "狼王技能杀人");
    public static final RoleSkill WHITE_WOLF_EXPLODE_KILL = new RoleSkill(10, 150, "白狼王自爆杀人");

    /**
     * Every constructor overwrites this initial value with its label.
     */
    private String label = new String();
    private int code;

    /**
     * Codes step by 5 from 100, separately from the index, so index 10 has code 150.
     */
    private RoleSkill(int action, int code, String label) {
        this.label = label;
        this.code = code;
        // A repeated index would silently replace an earlier constant in the table.
        this.VALUES[action] = this;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return label;
    }
}
