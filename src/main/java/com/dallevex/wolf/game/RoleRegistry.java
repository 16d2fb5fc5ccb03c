/*
 * Holds one shared table of game roles keyed by integer role code, filled once when the singleton
 * is first requested, and pushes changes to the UI through two LiveData holders. updateRole edits
 * a role in place and publishes it on the single-role holder, while applyContestRoles parses a
 * JSON list, sets costs and publishes the matched roles on the list holder. Lookups hand out the
 * stored Role objects themselves, so an edit made through one caller is seen by all.
 */
package com.dallevex.wolf.game;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.lifecycle.MutableLiveData;

import com.dallevex.wolf.R;
import com.dallevex.wolf.data.model.wolf.ShowRoleConfig;
import com.dallevex.wolf.entity.ContestRole;
import com.dallevex.wolf.entity.Role;
import com.dallevex.wolf.entity.Roles;
import com.dallevex.wolf.utils.GsonUtils;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.MapUtils;
import com.dallevex.wolf.utils.NumberUtils;
import com.dallevex.wolf.utils.ScreenUtils;
import com.dallevex.wolf.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 角色管理类
 */
public class RoleRegistry {

    /**
     * Created lazily by getRoleLiveData, which seeds it with a blank Role so observers get a value
     * before any update arrives.
     */
    private MutableLiveData<Role> roleLiveData;
    private MutableLiveData<List<Role>> roleListLiveData;


    private Map<Integer, Role> roleMap;


    private RoleRegistry() {
        initRoles();
    }

    public static RoleRegistry getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM initializes this class, and so builds the registry and its role table,
     * only on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final RoleRegistry INSTANCE = new RoleRegistry();
    }


    /**
     * Codes are spaced by five and are the keys every lookup and update in this class uses; four
     * roles are built without drawable arguments.
     */
    private void initRoles() {

        if (roleMap == null) {
            roleMap = new HashMap<>(15);
        }

        //Normal Role
        roleMap.put(100, new Role(100, "平民", R.drawable.ic_role_civilian, R.drawable.bg_role_civilian));
        roleMap.put(105, new Role(105, "预言家", R.drawable.ic_role_prophet, R.drawable.bg_role_prophet));
        roleMap.put(110, new Role(110, "女巫", R.drawable.ic_role_witch, R.drawable.bg_role_witch));
        roleMap.put(115, new Role(115, "猎人", R.drawable.ic_role_hunter, R.drawable.bg_role_hunter));
        roleMap.put(120, new Role(120, "白痴", R.drawable.ic_role_idiot, R.drawable.bg_role_idiot));
        roleMap.put(125, new Role(125, "魔术师"));
        roleMap.put(130, new Role(130, "守卫", R.drawable.ic_role_guard, R.drawable.bg_role_guard));
        roleMap.put(135, new Role(135, "野孩子", R.drawable.ic_role_wild_child, R.drawable.bg_role_wild_child));
        roleMap.put(140, new Role(140, "丘比特"));
        roleMap.put(145, new Role(145, "盗贼"));

        //Werewolf Roles
        roleMap.put(150, new Role(150, "狼人", R.drawable.ic_role_wolf, R.drawable.bg_role_wolf));
        roleMap.put(155, new Role(155, "狼王", R.drawable.ic_role_wolf_king, R.drawable.bg_role_wolf_king));
        roleMap.put(160, new Role(160, "白狼王", R.drawable.ic_role_white_wolf_king, R.drawable.bg_role_white_wolf_king));
        roleMap.put(165, new Role(165, "狼美人"));

        roleMap.put(170, new Role(170, "梦魇", R.drawable.ic_role_nightmare, R.drawable.bg_role_nightmare));
    }


    /**
     * Scans the current room's board config for the witch entry (code 110) with non-empty
     * extFields and reads its witchSelfSaving value. Only a value of exactly 1 can allow
     * self-saving, and then only when deathType is 1; a witch entry with empty extFields is
     * skipped, and no match gives false.
     */
    public boolean canWitchSelfSave(int deathType) {
        ArrayList<ShowRoleConfig> roleConfigs = GameManager.getInstance().getRoomInfo().getRuntimeBoardConfig().getRoleConfigs();
        if (ListUtils.isNotEmpty(roleConfigs)) {
            for (ShowRoleConfig roleConfig : roleConfigs) {
                // 110 is the witch's role code
                if (roleConfig.getRoleCode() == 110) {
                    Map<String, String> extFields = roleConfig.getExtFields();
                    if (MapUtils.isNotEmpty(extFields)) {
                        int witchSelfSaving = NumberUtils.parseInt(extFields.get("witchSelfSaving"));
                        if (witchSelfSaving <= 0) {
                            return false;
                        } else {
                            // Example: witchSelfSaving "1" with deathType 1 returns true; with
                            // deathType 2 it returns false, as do settings 0 and 2.
                            if (witchSelfSaving == 1) {
                                return deathType == 1;
                            } else if (witchSelfSaving == 2) {
                                return false;
                            } else {
                                return false;
                            }
                        }
                    }
                }
            }
            return false;
        } else {
            return false;
        }
    }


    public Role getRole(int roleCode) {
        return roleMap.get(roleCode);
    }

    /**
     * Unknown codes are ignored. An empty roleIntro keeps the previous win-condition text; reset()
     * runs after the new timeout is set, and the role is changed on the calling thread before
     * observers hear of it.
     */
    public void updateRole(int roleCode, int timeout, String roleIntro) {
        Role role = getRole(roleCode);
        if (role != null) {
            role.setTimeout(timeout);
            if (!TextUtils.isEmpty(roleIntro)) {
                role.setWinCondTxt(roleIntro);
            }
            role.reset();
            // notifyRoleChanged uses setValue, which LiveData allows only on the main thread, so
            // the call is moved there.
            ThreadUtils.getInstance().runOnUiThread(() -> notifyRoleChanged(role));
        }
    }


    private void notifyRoleChanged(Role role) {
        getRoleLiveData().setValue(role);
    }

    /**
     * 根据角色编码获取角色显示的图标资源
     */
    @DrawableRes
    public int getRoleIconRes(int roleCode) {
        // Linear scan over the map; returns 0, the invalid resource id, when the code is not
        // registered.
        for (Map.Entry<Integer, Role> entry : roleMap.entrySet()) {
            Integer key = entry.getKey();
            if (key == roleCode) {
                return entry.getValue().getRoleSmallIcon();
            }
        }
        return 0;
    }


    /**
     * Expects a JSON object that GsonUtils maps onto Roles; unknown codes are dropped, and each
     * matched role gets the entry's cost written onto the shared Role object, in list order.
     */
    public void applyContestRoles(String extArgs) {
        List<Role> selectedRoleList = new ArrayList<>();
        boolean isValidData = GsonUtils.isJsonObject(extArgs);
        if (isValidData) {
            Roles roles = GsonUtils.fromJson(extArgs, Roles.class);
            if (roles != null) {
                List<ContestRole> roleList = roles.getRoles();
                if (ListUtils.isNotEmpty(roleList)) {
                    for (ContestRole contestRole : roleList) {
                        Role role = getRole(contestRole.getRoleCode());
                        if (role != null) {
                            role.setCost(contestRole.getCost());
                            selectedRoleList.add(role);
                        }
                    }
                }
            }
        }
        // Malformed input or no matches publishes nothing, so observers keep the previous list;
        // setValue requires the main thread.
        if (ListUtils.isNotEmpty(selectedRoleList)) {
            getRoleListLiveData().setValue(selectedRoleList);
        }
    }


    public Role findRole(int roleCode) {
        return roleMap.get(roleCode);
    }

    /**
     * The first call creates the holder and then emits a blank Role; emitDefaultRole calls back
     * into this getter, which by then returns the new holder rather than recursing.
     */
    public MutableLiveData<Role> getRoleLiveData() {
        if (roleLiveData == null) {
            roleLiveData = new MutableLiveData<>();
            emitDefaultRole();
        }
        return roleLiveData;
    }

    public MutableLiveData<List<Role>> getRoleListLiveData() {
        if (roleListLiveData == null) {
            roleListLiveData = new MutableLiveData<>();
        }
        return roleListLiveData;
    }


    public void refresh() {
        emitDefaultRole();
    }

    /**
     * setValue delivers the blank Role at once on the main thread; postValue is used elsewhere
     * because setValue is not allowed off it.
     */
    private void emitDefaultRole() {
        if (ScreenUtils.isMainThread()) {
            getRoleLiveData().setValue(new Role());
        } else {
            getRoleLiveData().postValue(new Role());
        }
    }

}
