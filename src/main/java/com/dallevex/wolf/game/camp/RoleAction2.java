package com.dallevex.wolf.game.camp;

public final class RoleAction2 {

    /**
     * Indexed by the first constructor argument, so length 11 must cover indices 0 to 10; adding
     * an action means growing the array.
     */
    public static RoleAction2 VALUES[] = new RoleAction2[11];

    public static final RoleAction2 WEREWOLF_KILL = new RoleAction2(0, 100, "狼人刀人");
    public static final RoleAction2 PROPHET_CHECK = new RoleAction2(1, 105, "预言家验人");
    public static final RoleAction2 WITCH_POISON = new RoleAction2(2, 110, "女巫毒人");
    public static final RoleAction2 WITCH_SAVE = new RoleAction2(3, 115, "女巫救人");
    public static final RoleAction2 HUNTER_SHOOT = new RoleAction2(4, 120, "猎人开枪");
    public static final RoleAction2 IDIOT_REVEAL = new RoleAction2(5, 125, "白痴亮明身份");
    public static final RoleAction2 GUARD_PROTECT = new RoleAction2(6, 130, "守卫");
    public static final RoleAction2 IMITATE = new RoleAction2(7, 135, "榜样");
    public static final RoleAction2 INTIMIDATE = new RoleAction2(8, 140, "恐吓");
    public static final RoleAction2 WOLF_KING_KILL = new RoleAction2(9, 145, "狼王技能杀人");
    public static final RoleAction2 WHITE_WOLF_EXPLODE_KILL = new RoleAction2(10, 150, "白狼王自爆杀人");

    private String label = new String();
    private int code;

    /**
     * Codes step by 5 from 100, separately from the index, so index 10 has code 150.
     */
    private RoleAction2(int action, int code, String label) {
        this.label = label;
        this.code = code;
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
