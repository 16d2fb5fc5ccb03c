package com.dallevex.wolf.entity;

public class Feature {

    /**
     * 新游推荐游戏
     */
    public int recommend_game = 1;

    /**
     * 防闪退 0：关 1：开启
     */
    public int anti_crash = 1;

    /**
     * 兑换码 0：关 1：开启
     */
    public int redeem_code_adr = 1;

    /**
     * Starts at 1, like the other switches except background_audio.
     */
    public int start_talk = 1;

    /**
     * 后台声音开关 0：关 1：开启
     */
    public int background_audio = 0;

}
