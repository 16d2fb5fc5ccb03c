/*
 * Night and elimination actions as typesafe constants, each with an integer value and a label from
 * toString; fromValue maps a value back to its constant.
 */
package com.dallevex.wolf.game.camp;

public class NightAction {

    /**
     * Sized to the eight constants below; each constructor fills the slot named by its first
     * argument, so every slot is set before fromValue can run.
     */
    private static NightAction VALUES[] = new NightAction[8];

    public static final NightAction NONE = new NightAction(0, 0, "");

    public static final NightAction WOLF_KNIFE = new NightAction(1, 5, "狼刀");
    public static final NightAction EXILE = new NightAction(2, 10, "放逐");
    public static final NightAction WITCH_POISON = new NightAction(3, 15, "女巫毒死");
    public static final NightAction HUNTER_SHOOT = new NightAction(4, 20, "猎人枪杀");
    public static final NightAction WOLF_KING_SKILL = new NightAction(5, 25, "狼王技能");
    public static final NightAction SELF_EXPLODE = new NightAction(6, 30, "自爆");

    public static final NightAction WHITE_WOLF_SKILL = new NightAction(7, 35, "白狼王技能");

    private String label = new String();
    private int value;

    private NightAction(int nightAction, int value, String label) {
        this.label = label;
        this.value = value;
        this.VALUES[nightAction] = this;
    }

    /**
     * Example: fromValue(25) scans slots 0 to 5 and returns WOLF_KING_SKILL; an unknown value
     * trips the assert only with assertions enabled and otherwise returns null.
     */
    public static NightAction fromValue(int value) {
        for (int i = 0; i < NightAction.VALUES.length; ++i) {
            if (NightAction.VALUES[i].getValue() == value) {
                return NightAction.VALUES[i];
            }
        }
        assert (false);
        return null;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return label;
    }
}
