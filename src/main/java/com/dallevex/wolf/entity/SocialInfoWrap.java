/*
 * Subclass of SocialInfo that adds nothing, so it has exactly SocialInfo's state and behaviour.
 */
package com.dallevex.wolf.entity;

import com.brisaria.social.login.SocialInfo;

public class SocialInfoWrap extends SocialInfo {


}
