/*
 * Describes one werewolf-game role: its numeric code, name, icons and texts, plus per-game flags
 * for wolf conversion, terrify and exile. Codes come from the Type constants. isWolfRace, getSvga
 * and getSkillText each branch on getCode() to derive their value instead of reading a stored
 * field. reset clears the per-game flags and timeout while keeping code, name and icons, so the
 * same object can be reused.
 */
package com.dallevex.wolf.entity;

import androidx.annotation.DrawableRes;

import com.dallevex.wolf.game.camp.RoleSkill;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class Role {

    /**
     * 角色
     * code
     * 平民 100
     * 预言家 105
     * 女巫 110
     * 猎人 115
     * 白痴 120
     * 魔术师 125
     * 守卫 130
     * 野孩子 135
     *
     * 狼人 150
     * 狼王 155
     * 白狼王 160
     * 狼美人 165
     * 噩梦之影 170
     *
     * 警长 145
     * 丘比特 140
     */

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        /**
         * Source-retained constants only; village roles take 100 to 135, JUPITER and CHIEF take
         * 140 and 145, and the five wolf-camp roles take 150 to 170, exactly the set isWolfRace
         * accepts.
         */
        int CIVILIAN = 100, PROPHET = 105, WITCH = 110;
        int HUNTER = 115, IDIOT = 120, MAGICIAN = 125;
        int GUARD = 130, WILD_CHILD = 135;
        int WOLF = 150, WOLF_KING = 155, WHITE_WOLF_KING = 160, WOLF_BEAUTY = 165, NIGHTMARE = 170;
        int JUPITER = 140, CHIEF = 145;
    }

    /**
     * 当前角色码
     */
    private int code=-1;

    /**
     * 角色名称
     */
    private String name;
    //角色技能集合
    private List skills;
    //角色小图标
    @DrawableRes
    private int roleSmallIcon;
    //角色大图标
    @DrawableRes
    private int roleBigIcon;
    //获胜条件文本
    private String winCondTxt;

    /**
     * Set by setSvga and printed by toString; getSvga computes its path from the code instead of
     * reading this.
     */
    private String svga;
    /**
     * getSkillText builds its text from the code rather than reading this field.
     */
    private String skillText;
    /**
     * Cleared to 0 by reset.
     */
    private int timeout;
    private double cost;

    //是否被狼人转化
    private boolean isConvert2Wolf;

    //被恐吓
    private boolean isTerrify;

    //被放逐
    private boolean isExiled;

    /**
     * Leaves code at -1, which matches no Type constant, so isWolfRace gives false and getSvga and
     * getSkillText give null until setCode is called.
     */
    public Role() {
    }

    public Role(int code, String name) {
        this.code = code;
        this.name = name;
    }


    public Role(int code, String name, @DrawableRes int roleSmallIcon, @DrawableRes int roleBigIcon) {
        this.code = code;
        this.name = name;
        this.roleSmallIcon = roleSmallIcon;
        this.roleBigIcon = roleBigIcon;
    }

    public Role(int code, String name, @DrawableRes int roleSmallIcon) {
        this.code = code;
        this.name = name;
        this.roleSmallIcon = roleSmallIcon;
    }


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List getSkills() {
        return skills;
    }

    public void setSkills(List skills) {
        this.skills = skills;
    }

    public int getRoleSmallIcon() {
        return roleSmallIcon;
    }

    public void setRoleSmallIcon(@DrawableRes int roleSmallIcon) {
        this.roleSmallIcon = roleSmallIcon;
    }

    public int getRoleBigIcon() {
        return roleBigIcon;
    }

    public void setRoleBigIcon(@DrawableRes int roleBigIcon) {
        this.roleBigIcon = roleBigIcon;
    }

    public String getWinCondTxt() {
        return winCondTxt;
    }

    public void setWinCondTxt(String winCondTxt) {
        this.winCondTxt = winCondTxt;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public boolean isConvert2Wolf() {
        return isConvert2Wolf;
    }

    public void setConvert2Wolf(boolean convert2Wolf) {
        isConvert2Wolf = convert2Wolf;
    }

    public boolean isTerrify() {
        return isTerrify;
    }

    public void setTerrify(boolean terrify) {
        isTerrify = terrify;
    }

    public boolean isExiled() {
        return isExiled;
    }

    public void setExiled(boolean exiled) {
        isExiled = exiled;
    }

    /**
     * WOLF, WOLF_KING, WHITE_WOLF_KING, WOLF_BEAUTY and NIGHTMARE count; isConvert2Wolf is not
     * consulted.
     */
    public boolean isWolfRace() {
        boolean isWolf = false;
        int code = getCode();
        if (code == Type.WOLF
                || code == Type.WOLF_KING
                || code == Type.WHITE_WOLF_KING
                || code == Type.WOLF_BEAUTY
                || code == Type.NIGHTMARE) {
            isWolf = true;
        }
        return isWolf;
    }

    public String getSvga() {
        // Maps the code to an SVGA asset path under svga/identityCards; MAGICIAN, WOLF_BEAUTY,
        // JUPITER, CHIEF and -1 have no case and give null, so callers must handle null.
        String svgaUrl = null;
        switch (getCode()) {
            case Type.CIVILIAN:
                svgaUrl = "svga/identityCards/commonerReverse.svga";
                break;
            case Type.PROPHET:
                svgaUrl = "svga/identityCards/prophetReverse.svga";
                break;
            case Type.WITCH:
                svgaUrl = "svga/identityCards/witchReverse.svga";
                break;
            case Type.HUNTER:
                svgaUrl = "svga/identityCards/hunterReverse.svga";
                break;
            case Type.IDIOT:
                svgaUrl = "svga/identityCards/idiotReverse.svga";
                break;
            case Type.GUARD:
                svgaUrl = "svga/identityCards/guardReverse.svga";
                break;
            case Type.WILD_CHILD:
                svgaUrl = "svga/identityCards/wildChildReverse.svga";
                break;
            case Type.WOLF:
                svgaUrl = "svga/identityCards/wolfReverse.svga";
                break;
            case Type.WOLF_KING:
                svgaUrl = "svga/identityCards/wolfKingReverse.svga";
                break;
            case Type.WHITE_WOLF_KING:
                svgaUrl = "svga/identityCards/whiteWolfKingReverse.svga";
                break;
            case Type.NIGHTMARE:
                svgaUrl = "svga/identityCards/nightmareReverse.svga";
                break;
        }
        return svgaUrl;
    }

    public void setSvga(String svga) {
        this.svga = svga;
    }

    public String getSkillText() {
        // Builds a '|'-joined string of RoleSkill toString values; CIVILIAN, MAGICIAN, WILD_CHILD,
        // WOLF_BEAUTY, NIGHTMARE and unknown codes give null. Example: WITCH gives the text of
        // WITCH_POISON, then '|', then that of WITCH_SAVE.
        String text = null;
        switch (getCode()) {
            case Type.CIVILIAN:
                break;
            case Type.PROPHET:
                text = RoleSkill.PROPHET_CHECK.toString();
                break;
            case Type.WITCH:
                text = RoleSkill.WITCH_POISON.toString()
                        + "|"
                        + RoleSkill.WITCH_SAVE.toString();
                break;
            case Type.HUNTER:
                text = RoleSkill.HUNTER_SHOOT.toString();
                break;
            case Type.IDIOT:
                text = RoleSkill.IDIOT_REVEAL.toString();
                break;
            case Type.MAGICIAN:
                break;
            case Type.GUARD:
                text = RoleSkill.GUARD_PROTECT.toString();
                break;
            case Type.WILD_CHILD:
                break;
            case Type.WOLF:
            // WOLF and WOLF_KING fall through to WHITE_WOLF_KING and share the wolf kill; only
            // WHITE_WOLF_KING appends WOLF_KING_KILL, so its text has two parts and the others
            // have one.
            case Type.WOLF_KING:
            case Type.WHITE_WOLF_KING:
                text = RoleSkill.WEREWOLF_KILL.toString();
                if (getCode() == Type.WHITE_WOLF_KING) {
                    text += "|" + RoleSkill.WOLF_KING_KILL.toString();
                }
                break;
            case Type.WOLF_BEAUTY:
                break;
            case Type.NIGHTMARE:
                break;
        }
        return text;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void reset() {
        // Clears only per-game state; code, name, icons, skills, texts and cost are kept.
        setTimeout(0);
        setConvert2Wolf(false);
        setTerrify(false);
        setExiled(false);
    }

    @Override
    public String toString() {
        return "Role{" +
                "code=" + code +
                ", name='" + name + '\'' +
                ", skills=" + skills +
                ", roleSmallIcon=" + roleSmallIcon +
                ", roleBigIcon=" + roleBigIcon +
                ", winCondTxt='" + winCondTxt + '\'' +
                ", svga='" + svga + '\'' +
                ", skillText='" + skillText + '\'' +
                ", timeout=" + timeout +
                ", isConvert2Wolf=" + isConvert2Wolf +
                ", isTerrify=" + isTerrify +
                ", isExiled=" + isExiled +
                '}';
    }
}
