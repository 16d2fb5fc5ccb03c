/*
 * A friend's avatar with an optional level badge. setUserInfo sizes and borders the avatar, loads
 * it from the user, and shows or hides the badge depending on the hideLevel flag and whether the
 * user has an account. The flag is read only inside setUserInfo, so setHideLevel must be called
 * first to take effect.
 */
package com.dallevex.wolf.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dallevex.wolf.R;
import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.databinding.ViewFriendsAvatarBinding;
import com.dallevex.wolf.utils.ScreenUtils;

/**
 * 用户 头像 View
 */
public class FriendsAvatarView extends LinearLayout {

   public ViewFriendsAvatarBinding binding;
   /**
    * When true, setUserInfo hides the level badge; it defaults to false.
    */
   private boolean hideLevel ;
   public FriendsAvatarView(Context context) {
      super(context);
      inflateBinding();
   }

   public FriendsAvatarView(Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      inflateBinding();
   }

   public FriendsAvatarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      inflateBinding();
   }

   private void inflateBinding() {
      binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_friends_avatar, this, true);
   }


   @SuppressLint("DefaultLocale")
   public void setUserInfo(BaseUserInfo userInfo) {
      // A null user leaves every view exactly as it was.
      if (userInfo != null) {
         // The avatar is a 44dp square, converted to pixels, with a border drawable.
         int avatarSize = ScreenUtils.dpToPx(44);
         binding.avatar.setAvatarSize(avatarSize, avatarSize);
         binding.avatar.setBorderResource(R.drawable.shape_purple_border);
         binding.avatar.setAvatar(userInfo);
         // The badge reads L followed by the level, so level 7 gives L7. With the flag set or no
         // account, the badge is GONE and takes no space.
         if (!hideLevel && userInfo.getUserAccount() != null) {
            binding.tvLevel.setText(String.format("L%d", userInfo.getUserAccount().getLevel()));
            binding.contentLevel.setVisibility(VISIBLE);
         } else {
            binding.contentLevel.setVisibility(GONE);
         }
      }
   }

   public void setHideLevel(boolean hideLevel) {
      this.hideLevel = hideLevel;
   }
}
