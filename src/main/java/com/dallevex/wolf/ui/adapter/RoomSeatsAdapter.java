/*
 * Draws each seat of a game room, including its avatar, seat number, sheriff markers, role or camp
 * tag, out-of-game state, mic volume and skill-target highlights, all from the RoomSeatItem and
 * the global GameManager state. bindItem sets the binding variables and then calls updateSeat,
 * which either blanks the seat or runs the update helpers in a fixed order. Later helpers
 * overwrite views that earlier helpers set, so the order decides what is shown in the end.
 * getSeatBinding and getSeatViewModel let outside code reach the binding of a seat that is on
 * screen, so one seat can be refreshed without rebinding the whole list. Volume updates are posted
 * to the UI thread through ThreadUtils.
 */
package com.dallevex.wolf.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dallevex.wolf.R;
import com.dallevex.wolf.bus.connection.MicManager;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.databinding.ItemRoomSeatBinding;
import com.dallevex.wolf.entity.GamePlayer;
import com.dallevex.wolf.entity.Role;
import com.dallevex.wolf.entity.RoleSetting;
import com.dallevex.wolf.entity.RoomSeatItem;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.game.camp.NightAction;
import com.dallevex.wolf.game.camp.SheriffState;
import com.dallevex.wolf.svga.SvgaPlayerManager;
import com.dallevex.wolf.ui.room.RoomSeatItemViewModel;
import com.dallevex.wolf.utils.ImageUtils;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.ScreenUtils;
import com.dallevex.wolf.utils.ThreadUtils;
import com.dallevex.wolf.utils.UserManager;

/**
 * 房间-座位适配器
 */
public class RoomSeatsAdapter extends BaseQuickAdapter<RoomSeatItem, BaseDataBindingHolder<ItemRoomSeatBinding>> {
    /**
     * Every seat uses the same item_room_seat layout, and its binding is held by the
     * BaseDataBindingHolder.
     */
    public RoomSeatsAdapter() {
        super(R.layout.item_room_seat);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemRoomSeatBinding> baseDataBindingHolder, RoomSeatItem seatItem) {
        bindItem(baseDataBindingHolder, seatItem);
    }

    /**
     * A new RoomSeatItemViewModel is built on each bind. The data-binding variables are flushed
     * first, and after that the manual view updates in updateSeat run on top of them.
     */
    protected void bindItem(@NonNull BaseDataBindingHolder<ItemRoomSeatBinding> baseDataBindingHolder, RoomSeatItem seatItem) {
        ItemRoomSeatBinding binding = baseDataBindingHolder.getDataBinding();
        if (binding != null) {
            RoomSeatItemViewModel viewModel = new RoomSeatItemViewModel(seatItem);
            binding.setSeatItem(seatItem);
            binding.setSeatViewModel(viewModel);
            binding.executePendingBindings();

            bindSeatHolder(baseDataBindingHolder, binding);
            // Seats numbered above 6 are treated as the right-hand column. For example, seat 7
            // shifts its root 15dp, puts the PK layout at x=0 and uses the right-facing PK
            // background. Seat 3 instead places the PK layout at 6+57 = 63dp.
            if (seatItem.getSeatNo() > 6) {
                binding.rootLayout.setX(ScreenUtils.dpToPx(15));
                binding.viewPkLayout.setX(0);
                binding.viewPkLayout.setBackgroundResource(R.drawable.shape_seat_pk_right);
            } else {
                binding.viewPkLayout.setX(ScreenUtils.dpToPx(6 + 57));

            }
        }
    }

    private void bindSeatHolder(@NonNull BaseDataBindingHolder<ItemRoomSeatBinding> baseDataBindingHolder, ItemRoomSeatBinding binding) {
        // Uses the item the binding already holds, so this must run after setSeatItem.
        updateSeat(binding, binding.getSeatItem());
    }

    /**
     * Each branch sets the overlays it controls again, so a recycled seat view does not keep state
     * from an earlier bind. Outside callers can use this method to refresh one seat through
     * getSeatBinding.
     */
    public void updateSeat(ItemRoomSeatBinding binding, RoomSeatItem item) {
        if (binding == null || item == null) {
            return;
        }
        final int seatNo = item.getSeatNo();
        // The seat number image is set here first. updateSkillTarget may later replace it with a
        // player image for one specific viewer role.
        binding.seatNoImage.setImageResource(ImageUtils.getDrawableId("ic_seat_no_", seatNo));
        final GamePlayer player = item.getPlayer();
        if (player == null) {
            showEmptySeat(binding, item);
            return;
        }

        // A player whose online status is -100 is drawn exactly like an empty seat while no room
        // game is running, but during a game that player stays in the seat.
        if (player.getOnlineStatus() == -100 && !GameManager.getInstance().isInRoomGame()) {
            // 没开局时显示离线的座位为空
            showEmptySeat(binding, item);
            return;
        }

        binding.seatEmptyImage.setVisibility(View.GONE);
        //有人，清理空位信息

        if (player.getUser() != null) {
            // The avatar URL is converted through toOssWebpUrl before it is loaded. Avatar and
            // face frame are skipped when the player has no user.
            ImageUtils.loadAvatar(binding.avatarView, ImageUtils.toOssWebpUrl(player.getUser().getAvatar()));
            loadFaceFrame(binding, player);
        }
        // The "me" marker needs three things: the viewer is not a spectator, the player has a
        // user, and that user's udbId equals the logged-in user id.
        binding.meImage.setVisibility(!GameManager.getInstance().isSpectator() && player.getUser() != null && player.getUser().getUdbId() == UserManager.getUserId() ? View.VISIBLE : View.GONE);
        // 主播图标与头像边框
        updateHostAndBorder(binding, player);
        // 警徽相关
        updatePoliceIcons(binding, player);

        // 根据游戏状态更新身份展示
        updateRole(binding, player);

        // 出局状态
        updateOutStatus(binding, player);
        //音量
        updateAudioVolume(binding, item);
        // 技能相关目标
        updateSkillTarget(binding, player);
    }

    /**
     * Hides every player overlay and stops the frame animation. The seat background shows the
     * locked image when item.isLocked(), and the empty image otherwise.
     */
    private void showEmptySeat(ItemRoomSeatBinding binding, RoomSeatItem item) {
        // 无人时显示空位
        binding.seatEmptyImage.setVisibility(View.VISIBLE);
        binding.seatEmptyImage.setImageResource(item.isLocked() ? R.drawable.bg_seat_locked : R.drawable.bg_seat_empty);
        binding.avatarBorderView.setVisibility(View.GONE);
        binding.meImage.setVisibility(View.GONE);
        binding.hostIconLayout.setVisibility(View.GONE);
        binding.upPoliceImage.setVisibility(View.GONE);
        binding.policeBadgeImage.setVisibility(View.GONE);
        binding.compImage.setVisibility(View.GONE);
        binding.roleIconLayout.setVisibility(View.GONE);
        binding.backgroundImage.setVisibility(View.GONE);
        binding.witchSkillImage.setVisibility(View.GONE);
        // Resource id 0 clears the image, so no out or offline state is left over from a player
        // who sat here before.
        binding.outStatusImage.setImageResource(0);
        binding.headFrameView.stopAnimation(true);
    }

    /**
     * Starts only when not already animating the same frame, so repeated rebinds do not restart the animation.
     */
    private void loadFaceFrame(ItemRoomSeatBinding binding, GamePlayer player) {
        // 头像框图片动效
        Object faceFrame = player.getUsedTitle() != null ? player.getUsedTitle().getFaceFrame() : null;
        // With no frame, the stored tag is cleared too, so the next frame that arrives is seen as
        // new and starts playing.
        if (faceFrame == null) {
            binding.headFrameView.stopAnimation(true);
            binding.headFrameView.setTag(null);
        } else if (!binding.headFrameView.isAnimating() || !faceFrame.equals(binding.headFrameView.getTag())) {
            binding.headFrameView.stopAnimation(true);
            // The frame is compared with the tag using equals, so a frame object that is different
            // but equal does not restart the animation.
            SvgaPlayerManager.getInstance().playVideo(binding.headFrameView, player.getUsedTitle().getFaceFrame());
            binding.headFrameView.setTag(faceFrame);
        }
    }

    /**
     * 更新警徽
     */
    private void updatePoliceIcons(ItemRoomSeatBinding binding, GamePlayer player) {
        // Outside a room game, both the sheriff-candidate icon and the badge are always hidden.
        if (GameManager.getInstance().isInRoomGame()) {
            if (GameManager.getInstance().isNightPhase()) { // 夜晚阶段更新上下警标签
                // Only during the night phase do candidates and players who withdrew get an icon,
                // each with its own image. In any other phase the icon is hidden.
                if (player.getPoliceStatus() == SheriffState.SHERIFF_CANDIDATE) {
                    binding.upPoliceImage.setVisibility(View.VISIBLE);
                    binding.upPoliceImage.setImageResource(R.drawable.ic_seat_up_police);
                } else if (player.getPoliceStatus() == SheriffState.WITHDRAW) {
                    // 主动下警的玩家会在夜晚时显示
                    binding.upPoliceImage.setVisibility(View.VISIBLE);
                    binding.upPoliceImage.setImageResource(R.drawable.ic_seat_up_police_quite);
                } else {
                    binding.upPoliceImage.setVisibility(View.GONE);
                }
            } else {
                binding.upPoliceImage.setVisibility(View.GONE);
            }
            // 警徽
            if (player == GameManager.getInstance().getCurrentPlayer()) {
                binding.policeBadgeImage.setVisibility(View.VISIBLE);
            } else {
                binding.policeBadgeImage.setVisibility(View.GONE);
            }
        } else { // 不在游戏中时不显示上警下警图标
            binding.upPoliceImage.setVisibility(View.GONE);
            binding.policeBadgeImage.setVisibility(View.GONE);
        }
    }

    /**
     * 更新角色显示
     */
    private void updateRole(ItemRoomSeatBinding binding, GamePlayer player) {
        // The viewer's own player is used to decide what this seat may show about other players.
        GamePlayer mePlayer = GameManager.getInstance().getSelfPlayer();
        if (GameManager.getInstance().isInRoomGame()) {
            if (player.getRole() != null && player.getRole().getName() != null) {
                binding.roleIconLayout.setVisibility(View.VISIBLE);
                binding.compImage.setVisibility(View.GONE);
                binding.roleTextView.setText(player.getRole().getName());
                // Names of three or more characters use the wider role background. For example, a
                // two-character name gets bg_seat_role.
                if (player.getRole().getName().length() >= 3) {
                    binding.roleBgImage.setImageResource(R.drawable.bg_role_long);
                } else {
                    binding.roleBgImage.setImageResource(R.drawable.bg_seat_role);
                }
                Role role = mePlayer != null ? mePlayer.getRole() : null;
                if (role != null) {
                    // Between two different wolf-camp players, if either of them has role code
                    // 170, the role icon shows only during the interactive phase. This overrides
                    // the VISIBLE value set above.
                    if (mePlayer != player && mePlayer.isWolfCamp() && player.isWolfCamp()) {
                        if (role.getCode() == 170 || player.getRole().getCode() == 170) {
                            binding.roleIconLayout.setVisibility(GameManager.getInstance().isInteractivePhase() ? View.VISIBLE : View.GONE);
                        }
                    }
                }
            } else {
                binding.roleIconLayout.setVisibility(View.GONE);
                // When the player has no role name, a camp tag is shown instead: comp 1 or 2 gives
                // the good icon, 3 gives the bad icon, and any other value hides it.
                if (player.getComp() == 1 || player.getComp() == 2) {
                    //只有好人才显示这个标签
                    binding.compImage.setVisibility(View.VISIBLE);
                    binding.compImage.setImageResource(R.drawable.ic_seat_good);
                } else if (player.getComp() == 3) {
                    binding.compImage.setVisibility(View.VISIBLE);
                    binding.compImage.setImageResource(R.drawable.ic_seat_bad);
                } else {
                    binding.compImage.setVisibility(View.GONE);
                }
                // 显示被标记角色的图标
                if (player.getMarkedRoleCode() != 0) {
                    // A marked role code other than 0 loads that role's markIcon from the role
                    // settings into backgroundImage.
                    RoleSetting roleSetting = GameManager.getInstance().getRoleSetting(player.getMarkedRoleCode());
                    ImageUtils.loadImage(binding.backgroundImage, roleSetting.markIcon);
                    binding.backgroundImage.setVisibility(View.VISIBLE);
                } else {
                    binding.backgroundImage.setVisibility(View.GONE);
                }
            }
            // This runs after the role or camp branches, so for a viewer with role code 135 the
            // active player's compImage is replaced with the example icon.
            if (mePlayer != null && mePlayer.getRole() != null && mePlayer.getRole().getCode() == 135 && player == GameManager.getInstance().getActivePlayer()) {
                // 野孩子可看到自己的榜样
                binding.compImage.setVisibility(View.VISIBLE);
                binding.compImage.setImageResource(R.drawable.ic_wild_child_example);
            }
        } else {
            //房间游戏结束后,显示普通玩家
            binding.roleIconLayout.setVisibility(View.GONE);
            binding.compImage.setVisibility(View.GONE);
            binding.backgroundImage.setVisibility(View.GONE);
        }
    }

    /**
     * 更新出局状态相关的信息
     */
    private void updateOutStatus(ItemRoomSeatBinding binding, GamePlayer player) {
        if (GameManager.getInstance().isInRoomGame()) {
            // Out reasons take priority over the offline state. Values 20 and 25 share the shot
            // image, 10 shows exile, 30 shows suicide, and any other reason shows the generic dead
            // image.
            if (player.getOutReason() != NightAction.NONE) {
                switch (player.getOutReason().getValue()) {
                    case 20:
                    case 25:
                        binding.outStatusImage.setImageResource(R.drawable.bg_seat_shot);
                        break;
                    case 10:
                        binding.outStatusImage.setImageResource(R.drawable.bg_seat_exile);
                        break;
                    case 30:
                        binding.outStatusImage.setImageResource(R.drawable.bg_seat_suicide);
                        break;
                    default:
                        binding.outStatusImage.setImageResource(R.drawable.bg_seat_dead);
                        break;
                }
            } else if (player.getOnlineStatus() != 1) {
                // 离线仅在游戏中时显示
                binding.outStatusImage.setImageResource(R.drawable.bg_seat_offline);
            } else { // 还需要处理恢复状态的情况
                // A player who is back online with no out reason gets the image cleared, which
                // removes a stale offline image from an earlier update.
                binding.outStatusImage.setImageResource(0);
            }
        } else {
            binding.outStatusImage.setImageResource(0);
        }
    }

    /**
     * 头像边框
     */
    private void updateHostAndBorder(ItemRoomSeatBinding binding, GamePlayer player) {
        // During a game, both the border and the host icon are hidden here. updateSkillTarget,
        // which runs later, may show the border again for targets.
        if (GameManager.getInstance().isInRoomGame()) {
            binding.avatarBorderView.setVisibility(View.GONE);
            binding.hostIconLayout.setVisibility(View.GONE);
        } else {
            // With no user, this returns early, so the border and host icon keep whatever state
            // they had before.
            if (player.getUser() == null) {
                return;
            }
            RoomInfo roomInfo = GameManager.getInstance().getRoomInfo();
            long playerId = player.getUser().getUdbId();
            //设置头像是否选中
            if (roomInfo != null && player.getStatus() == 1) {
                binding.avatarBorderView.setVisibility(View.VISIBLE);
                binding.avatarBorderView.setImageResource(R.drawable.bg_seat_avatar_border_green);
            } else {
                binding.avatarBorderView.setVisibility(View.GONE);
            }
            // The host icon appears only when the player's udbId equals the room's host udbId.
            binding.hostIconLayout.setVisibility(roomInfo != null && playerId == roomInfo.getHostUdbId() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 更新所有和游戏技能相关的目标
     */
    private void updateSkillTarget(ItemRoomSeatBinding binding, GamePlayer player) {
        GameManager gameManager = GameManager.getInstance();
        if (gameManager.isInRoomGame()) {
            // The wolf target view gets the wolves aiming at this player, and the list is cleared
            // to null once the game is not running.
            binding.wolfTargetView.setWolfs(player.getTargetedWolfs());
            // pk显示
            if (ListUtils.isNotEmpty(gameManager.getTargetSeats()) && gameManager.getTargetSeats().size() > 1) {
                binding.viewPkLayout.setVisibility(gameManager.getTargetSeats().contains(player.getSeatIndex()) ? View.VISIBLE : View.GONE);
            } else {
                binding.viewPkLayout.setVisibility(View.GONE);
            }
            // The seat number image is replaced only for the active player, only when the current
            // seat equals the round, and only when the viewer's role code is 130.
            if (gameManager.getActivePlayer() == player && gameManager.getCurrentSeat() == gameManager.getRound()) {
                GamePlayer self = gameManager.getSelfPlayer();
                if (self != null && self.getRole() != null && self.getRole().getCode() == 130) {
                    // 特定角色显示玩家原始座位号
                    binding.seatNoImage.setImageResource(ImageUtils.getDrawableId("ic_player_", player.getSeatIndex()));
                }

            }
            // 女巫技能目标标记
            if (player == gameManager.getActivePlayer() && player.getSkillTargetCode() != null && player.getLastSkillTargetRound() == gameManager.getRound()) {
                binding.avatarBorderView.setVisibility(player.isSelectable() ? View.VISIBLE : View.GONE);
                // Code 110 shows the red border with the poison image and code 115 shows the green
                // border with the save image, and both of these apply only in phase 305. Any other
                // code shows only the green border.
                if (player.getSkillTargetCode().getCode() == 110) {
                    if (gameManager.getPhase() == 305) {
                        binding.avatarBorderView.setImageResource(R.drawable.bg_seat_avatar_border_red);
                        binding.witchSkillImage.setImageResource(R.drawable.bg_witch_poison);
                        binding.witchSkillImage.setBackgroundResource(R.drawable.shape_witch_poistion);
                        binding.witchSkillImage.setVisibility(View.VISIBLE);
                    }
                } else if (player.getSkillTargetCode().getCode() == 115) {
                    //女巫救人
                    if (gameManager.getPhase() == 305) {
                        binding.avatarBorderView.setImageResource(R.drawable.bg_seat_avatar_border_green);
                        binding.witchSkillImage.setImageResource(R.drawable.bg_witch_save);
                        binding.witchSkillImage.setBackgroundResource(R.drawable.shape_witch_save);
                        binding.witchSkillImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.avatarBorderView.setImageResource(R.drawable.bg_seat_avatar_border_green);
                }
            } else if (player.isSelectable()) {
                binding.avatarBorderView.setImageResource(R.drawable.bg_seat_avatar_border_green);
                binding.avatarBorderView.setVisibility(View.VISIBLE);
                binding.witchSkillImage.setVisibility(View.GONE);
            } else if (player.isPoisonable()) {
                binding.avatarBorderView.setImageResource(R.drawable.bg_seat_avatar_border_red);
                binding.avatarBorderView.setVisibility(View.VISIBLE);
                binding.witchSkillImage.setVisibility(View.GONE);
            } else {
                binding.avatarBorderView.setVisibility(View.GONE);
                binding.witchSkillImage.setVisibility(View.GONE);
            }
        } else {
            binding.wolfTargetView.setWolfs(null);
            binding.witchSkillImage.setVisibility(View.GONE);
        }

    }

    /**
     * idx is an index among the RecyclerView's attached child views, not an adapter position. The
     * method returns null when no child is at that index or when the holder is not a
     * BaseDataBindingHolder.
     */
    public ItemRoomSeatBinding getSeatBinding(int idx) {
        RecyclerView recyclerView = getRecyclerView();
        View childView = recyclerView.getChildAt(idx);
        if (childView != null) {
            recyclerView.getChildViewHolder(childView);
            RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(childView);
            if (childViewHolder instanceof BaseDataBindingHolder) {
                BaseDataBindingHolder dataBindingHolder = (BaseDataBindingHolder) childViewHolder;
                return (ItemRoomSeatBinding) dataBindingHolder.getDataBinding();
            }
        }
        return null;
    }

    /**
     * Returns null whenever getSeatBinding finds no binding.
     */
    public RoomSeatItemViewModel getSeatViewModel(int idx) {
        ItemRoomSeatBinding binding = getSeatBinding(idx);
        if (binding != null) {
            return binding.getSeatViewModel();
        }
        return null;
    }

    public void updateAudioVolume(ItemRoomSeatBinding binding, RoomSeatItem seat) {
        if (binding == null || seat == null) {
            return;
        }
        // The mic info is read at call time, and the view update itself is posted to the UI thread
        // through ThreadUtils.
        final MicManager.MicUser audio = seat.getAudioInfo();
        ThreadUtils.getInstance().runOnUiThread(() -> updateVolumeBar(audio, binding));
    }

    private static void updateVolumeBar(MicManager.MicUser mic, ItemRoomSeatBinding binding) {
        //如果我自己是被禁言的，就不要显示音量情况
        if (MicManager.getInstance().isSpeakerMuted() && !GameManager.getInstance().canAct()) {
            binding.volumeLayout.setVisibility(View.GONE);
            return;
        }
        //如果麦没有打开，也不要显示音量情况
        if (mic != null) {
            if (mic.getStatus() > 0) {
                //计算一个比例去进行显示
                ViewGroup.LayoutParams layoutParams = binding.maskVolumeView.getLayoutParams();
                // The mask height scales the mic status over a 29dp range. For example, status 50
                // gives 50*29/100 = 14.5dp and status 100 gives the full 29dp, before conversion
                // to pixels.
                layoutParams.height = ScreenUtils.dpToPx((float) (mic.getStatus() * 29.0 / 100));
                binding.maskVolumeView.setLayoutParams(layoutParams);
                binding.volumeLayout.setVisibility(View.VISIBLE);
            } else {
                // 音量为0时不显示
                binding.volumeLayout.setVisibility(View.GONE);
            }

        } else {
            binding.volumeLayout.setVisibility(View.GONE);
        }
    }
}
