/*
 * Shows the room's board roles as tappable cells in three rows, so that one guessed role can be
 * marked on a player. Attaching calls refreshBoard, which uses the board config cached in
 * GameManager or fetches it by the room's board config id and caches it. applyBoardConfig then
 * sorts the role settings into three lists, and rebuildRoleViews recreates one row per list.
 * roleCells holds every cell across all rows. Both setPlayer and cell clicks update the marks
 * through it, and a click also writes the chosen code back to the player and notifies that seat.
 */
package com.dallevex.wolf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.wolf.api.GameRepository;
import com.dallevex.wolf.data.disposable.ErrorHandlingObserver;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.data.model.wolf.ShowBoardConfig;
import com.dallevex.wolf.data.model.wolf.ShowRoleConfig;
import com.dallevex.wolf.data.model.wolf.UIGetBoardConfigByIdResponse;
import com.dallevex.wolf.entity.GamePlayer;
import com.dallevex.wolf.entity.RoleSetting;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.utils.ImageUtils;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.util.ArrayList;
import java.util.List;

public class MarkRolesView extends LinearLayout {

    /**
     * Stays null until setPlayer; cells built before then show no mark.
     */
    private GamePlayer player;

    // 第一排身份
    private List<RoleSetting> neutralRoles = new ArrayList<>();

    // 第二排身份
    private List<RoleSetting> goodSpecialRoles = new ArrayList<>();

    // 第三排身份
    private List<RoleSetting> otherRoles = new ArrayList<>();

    /**
     * A flat list of the cells in all three rows, in display order, cleared and refilled on each
     * rebuild so that marking only touches cells on screen.
     */
    private List<RoomMarkRoleView> roleCells = new ArrayList<>();

    public MarkRolesView(Context context) {
        super(context);
    }

    public MarkRolesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarkRolesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        refreshBoard();
    }

    public void setPlayer(GamePlayer player) {
        this.player = player;
        // The player must be non-null here. If the cells are not built yet, nothing changes now,
        // and addRoleRow reads the player's code when it creates each cell.
        setMarkedCell(player.getMarkedRoleCode());
    }

    private void setMarkedCell(int roleCode) {
        // Marks each cell whose code equals roleCode and unmarks the rest, so code 0 (used by
        // clicks for "unmark") clears every cell unless a role has code 0.
        if (roleCells.size() > 0) {
            for (RoomMarkRoleView cell : roleCells) {
                cell.setMarked(cell.getCode() == roleCode);
            }
        }
    }

    public void refreshBoard() {
        // 如果已经有板子配置，直接使用
        ShowBoardConfig boardConfig = GameManager.getInstance().getShowBoardConfig();
        if (boardConfig != null) {
            applyBoardConfig(boardConfig);
        } else {
            // 板子配置还没有获取
            RoomInfo roomInfo = GameManager.getInstance().getRoomInfo();
            if (roomInfo != null && roomInfo.getRoomBoardInfo() != null) {
                // The fetched config is only cached and applied when the result code is 0; any
                // other result leaves the view as it was.
                GameRepository.getInstance().fetchBoardConfig(roomInfo.getRoomBoardInfo().boardConfigId)
                        .subscribe(new ErrorHandlingObserver() {
                            @Override
                            public void onNext(@NonNull Object o) {
                                // The observer receives a plain Object, which is cast to the board
                                // config response type.
                                onBoardConfigLoaded((UIGetBoardConfigByIdResponse) o);
                            }

                            public void onBoardConfigLoaded(@NonNull UIGetBoardConfigByIdResponse response) {
                                if (response.getResult() == 0) {
                                    ShowBoardConfig boardConfig = response.getData();
                                    // Caching the config lets a later attach or refresh build the
                                    // rows without a second request.
                                    GameManager.getInstance().setShowBoardConfig(boardConfig);
                                    applyBoardConfig(boardConfig);
                                }
                            }
                        });
            }
        }
    }

    private void applyBoardConfig(ShowBoardConfig boardConfig) {
        if (boardConfig == null || boardConfig.getRoleConfigs() == null) {
            return;
        }
        // 先取出所有身份数据，分排显示
        neutralRoles.clear();
        goodSpecialRoles.clear();
        otherRoles.clear();
        for (ShowRoleConfig roleConfig : boardConfig.getRoleConfigs()) {
            RoleSetting roleSetting = GameManager.getInstance().getRoleSetting(roleConfig.getRoleCode());
            if (roleSetting != null) {
                // comp 3 goes to the first row, comp 1 with profession 1 to the second, and
                // everything else to the third. For example, comp 1 with profession 2 lands in the
                // third row. Role codes with no RoleSetting are skipped.
                if (roleSetting.comp == 3) {
                    neutralRoles.add(roleSetting);
                } else if (roleSetting.comp == 1 && roleSetting.profession == 1) {
                    goodSpecialRoles.add(roleSetting);
                } else {
                    otherRoles.add(roleSetting);
                }
            }
        }
        rebuildRoleViews();
    }

    private void rebuildRoleViews() {
        // Clearing both together keeps roleCells in step with the cells on screen; old cells would
        // otherwise still receive marks.
        roleCells.clear();
        removeAllViews();
        addRoleRow(neutralRoles);
        addRoleRow(goodSpecialRoles);
        addRoleRow(otherRoles);
    }

    private void addRoleRow(List<RoleSetting> roles) {
        LinearLayout subView = new LinearLayout(getContext());
        // Each row copies this view's own layout params and adds a 10dp bottom margin. A row is
        // added even for an empty list, so an empty row still takes the margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getLayoutParams());
        layoutParams.bottomMargin = SmartUtil.dp2px(10.0F);
        subView.setLayoutParams(layoutParams);
        addView(subView);
        for (int i = 0; i < roles.size(); i++) {
            RoomMarkRoleView cell = new RoomMarkRoleView(getContext());
            subView.addView(cell);
            roleCells.add(cell);
            // The lambda captures this cell, so a click always reports the cell that was tapped.
            cell.setOnClickListener(v -> onRoleCellClick(cell, v));
            RoleSetting roleSetting = roles.get(i);
            ImageUtils.loadImage(cell.getRoleView(), roleSetting.markBg);
            // The mark is computed from roleSetting.code directly, so it does not depend on
            // setCode running first.
            cell.setMarked(player != null && player.getMarkedRoleCode() == roleSetting.code);
            cell.setCode(roleSetting.code);
        }
    }

    private void onRoleCellClick(RoomMarkRoleView roomMarkRoleView, View v) {
        // Tapping the marked cell unmarks it (code 0), and tapping another cell moves the mark
        // there. For example, if the cell with code 7 is marked, tapping it gives 0; if it is
        // unmarked, tapping it gives 7.
        int roleCode = roomMarkRoleView.isMarked() ? 0 : roomMarkRoleView.getCode();
        setMarkedCell(roleCode);
        if (player != null) {
            player.setMarkedRoleCode(roleCode);
            // The seat index tells the game manager which seat to refresh with the new mark.
            GameManager.getInstance().notifySeatChanged(player.getSeatIndex());
        }
    }
}
