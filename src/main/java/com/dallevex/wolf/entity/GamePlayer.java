/*
 * Holds one seat's state for the current game: who sits there, readiness and online flags, role,
 * camp, out reason, sheriff state and skill marks. An instance is built from either a RoomUser or
 * a Player. The RoomUser path also parses the user's used-items JSON into a title. The Player path
 * copies only nickname, udbId and avatar. getRole, getComp and isWolfCamp consult the GameManager
 * and RoleRegistry singletons, so their answers can change when those change even if this object
 * does not. reset clears the per-game fields between games and keeps the seat, user and readiness.
 */
package com.dallevex.wolf.entity;

import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.data.model.wolf.Player;
import com.dallevex.wolf.data.model.wolf.RoomUser;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.game.RoleRegistry;
import com.dallevex.wolf.game.camp.NightAction;
import com.dallevex.wolf.game.camp.RoleSkill;
import com.dallevex.wolf.game.camp.SheriffState;
import com.dallevex.wolf.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class GamePlayer {

    private int seatIndex = 0;
    private int status = 0;         // 准备状态
    /**
     * Starts at 1, and neither constructor changes it; only setOnlineStatus does.
     */
    private int onlineStatus = 1;
    private BaseUserInfo user = null;

    private Role role;
    private boolean selectable;
    private boolean poisonable;
    private int comp;


    private boolean isIdiotReveal;
    private SheriffState policeStatus = SheriffState.NONE;
    private int speakTime = 0;
    private boolean terrified;
    private boolean poisonedLastNight;

    private int markedRoleCode = 0;

    private int lastSkillTargetRound;
    /**
     * NONE means the player is still in the game; any other value makes isOutOfGame and isDead
     * return true.
     */
    private NightAction outReason = NightAction.NONE;
    private int lastOutReason;

    private RoleSkill skillTargetCode;
    /**
     * Final list. setTargetedWolfs appends to it rather than replacing it, and reset clears it, so
     * repeated calls without a reset accumulate duplicates.
     */
    private final ArrayList<GamePlayer> targetedWolfs = new ArrayList<>();

    // 本局我使用的称号礼物，其他用户的称号
    private UserGameTitle.UsedTitle usedTitle;

    public GamePlayer(RoomUser user) {
        if (user != null) {
            seatIndex = user.seatIndex;
            status = user.status;
            outReason = NightAction.NONE;
            this.user = user.user;
            // Checks getUser() and the JSON string before parsing, so a RoomUser without user data
            // or used items leaves usedTitle null.
            if (user.getUser() != null
                    && user.getUser().getUsedItemsStr() != null) {
                usedTitle = GsonUtils
                        .fromJson(user.getUser().getUsedItemsStr(), UserGameTitle.UsedTitle.class);
            }
        }
    }

    public GamePlayer(Player player) {
        if (player != null) {
            seatIndex = player.getSeatIndex();
            outReason = NightAction.NONE;
            // Copies only nickname, udbId and avatar into a new BaseUserInfo. status keeps its
            // default 0, so isPrepare returns false for players built this way.
            if (player.getPlayUser()!= null){
                BaseUserInfo userInfo = new BaseUserInfo();
                userInfo.setNickName(player.getPlayUser().getNickName());
                userInfo.setUdbId(player.getPlayUser().getUdbId());
                userInfo.setAvatar(player.getPlayUser().getAvatar());
                user = userInfo;
            }
        }
    }

    public int getSeatIndex() {
        return seatIndex;
    }

    public void setSeatIndex(int seatIndex) {
        this.seatIndex = seatIndex;
    }


    /**
     * Only status 1 counts as ready; any other value, including the default 0, does not.
     */
    public boolean isPrepare() {
        return status == 1;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public BaseUserInfo getUser() {
        return user;
    }

    public void setUser(BaseUserInfo user) {
        this.user = user;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }


    /**
     * For the local player the role comes from RoleRegistry's live data, not from the role field.
     * Calling setRole on that instance therefore has no visible effect through this getter.
     */
    public Role getRole() {
        if (this == GameManager.getInstance().getSelfPlayer()) {
            return RoleRegistry.getInstance().getRoleLiveData().getValue();
        }
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    /**
     * Resolves the code through RoleRegistry instead of storing the number.
     */
    public void setRole(int roleCode) {
        this.role = RoleRegistry.getInstance().findRole(roleCode);
    }

    public boolean isOutOfGame() {
        return getOutReason() != NightAction.NONE;
    }

    public SheriffState getPoliceStatus() {
        return policeStatus;
    }

    public void setPoliceStatus(SheriffState policeStatus) {
        this.policeStatus = policeStatus;
    }

    /**
     * Prefers the comp of the matching RoleSetting in the current GameSetting. The comp field is
     * returned only when there is no role, no setting, a role code of 0 or less, or no matching
     * entry.
     */
    public int getComp() {
        if (getRole() != null) {
            GameSetting gameSetting = GameManager.getInstance().getGameSetting();
            if (gameSetting != null && getRole().getCode() > 0) {
                RoleSetting roleSetting = gameSetting.getRoleSetting(getRole().getCode());
                if (roleSetting != null) {
                    return roleSetting.comp;
                }
            }
        }
        return comp;
    }

    public void setComp(int comp) {
        this.comp = comp;
    }

    public int getMarkedRoleCode() {
        return markedRoleCode;
    }

    public void setMarkedRoleCode(int markedRoleCode) {
        this.markedRoleCode = markedRoleCode;
    }


    public NightAction getOutReason() {
        return outReason;
    }


    public void setOutReason(NightAction outReason) {
        this.outReason = outReason;
    }

    public int getLastOutReason() {
        return lastOutReason;
    }

    public void setLastOutReason(int lastOutReason) {
        this.lastOutReason = lastOutReason;
    }

    public RoleSkill getSkillTargetCode() {
        return skillTargetCode;
    }

    public void setSkillTargetCode(RoleSkill skillTargetCode) {
        this.skillTargetCode = skillTargetCode;
    }

    public int getLastSkillTargetRound() {
        return lastSkillTargetRound;
    }

    public void setLastSkillTargetRound(int lastSkillTargetRound) {
        this.lastSkillTargetRound = lastSkillTargetRound;
    }


    public ArrayList<GamePlayer> getTargetedWolfs() {
        return targetedWolfs;
    }

    public void setTargetedWolfs(List<GamePlayer> targetedWolfs) {
        this.targetedWolfs.addAll(targetedWolfs);
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public boolean isPoisonable() {
        return poisonable;
    }

    public void setPoisonable(boolean poisonable) {
        this.poisonable = poisonable;
    }

    public boolean isDead() {
        return getOutReason() != NightAction.NONE;
    }

    /**
     * Returns false for every player while spectating. Role code 135 is true only for the local
     * player, and only while the active player is dead and role assignments exist. Codes 150, 160
     * and 155 are always true. Every other role falls back to getComp() == 3.
     */
    public boolean isWolfCamp() {
        if (GameManager.getInstance().isSpectator()) {
            return false;
        }
        if (getRole() != null) {
            if (getRole().getCode() == 135) {
                return this == GameManager.getInstance().getSelfPlayer()
                        && GameManager.getInstance().getActivePlayer() != null
                        && GameManager.getInstance().getActivePlayer().isDead()
                        && GameManager.getInstance().getRoleAssignments() != null;
            }
            if (getRole().getCode() == 150 || getRole().getCode() == 160 ||
                    getRole().getCode() == 155 ) {
                return true;
            }
        }
        return getComp() == 3;
    }

    public boolean isTerrified() {
        return terrified;
    }

    public void setTerrified(boolean terrified) {
        this.terrified = terrified;
    }

    public boolean isIdiotReveal() {
        return isIdiotReveal;
    }

    public void setIdiotReveal(boolean idiotReveal) {
        isIdiotReveal = idiotReveal;
    }

    public boolean isPoisonedLastNight() {
        return poisonedLastNight;
    }

    public void setPoisonedLastNight(boolean poisonedLastNight) {
        this.poisonedLastNight = poisonedLastNight;
    }

    public UserGameTitle.UsedTitle getUsedTitle() {
        return usedTitle;
    }

    public void setUsedTitle(UserGameTitle.UsedTitle usedTitle) {
        this.usedTitle = usedTitle;
    }

    /**
     * Sets comp to zero directly, but getComp still reads GameSetting once a new role is set.
     * Fields such as terrified, selectable, poisonable and usedTitle keep their values through a
     * reset.
     */
    public void reset() {
        setRole((Role) null);
        comp = 0;
        this.outReason = NightAction.NONE;
        this.policeStatus = SheriffState.NONE;
        this.targetedWolfs.clear();
        this.markedRoleCode = 0;
    }
}
