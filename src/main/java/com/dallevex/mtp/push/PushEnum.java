/*
 * Names the push channels and converts the push service's channel names and numeric channel types
 * into them.
 */
package com.dallevex.mtp.push;

public enum PushEnum {

    /**
     * YY消息
     */
    YY,


    HUAWEI,


    /**
     * 友盟推送消息
     */
    UMENG,

    MIX,


    GETUI,


    OPPO,


    MEIZU,

    XIAOMI,

    JIGUANG,

    VIVO,

    HUYA
    ;

    /**
     * Matching is case-sensitive, so "Yypush" gives YY while "yypush" or any other unknown name
     * gives HUYA. A null name throws NullPointerException from the string switch.
     */
    static PushEnum pushTypeConvert(String pushName) {
        switch (pushName) {
            case "GeTui":
                return GETUI;
            case "Mix":
                return MIX;
            case "OPPO":
                return OPPO;
            case "Meizu":
                return MEIZU;
            case "HUAWEI":
                return HUAWEI;
            case "Xiaomi":
                return XIAOMI;

            case "Umeng":
                return UMENG;
            case "Yypush":
                return YY;
            case "Vivo":
                return VIVO;
            default:
                return HUYA;
        }
    }

    /**
     * Unlisted numbers fall to HUYA. These numbers differ from TokenSyncHelper's type codes:
     * channel 0 gives YY, whose type code is 1.
     */
    static PushEnum pushChannelConvert(int channelType) {
        switch (channelType) {
            case 2:
                return HUAWEI;
            case 8:
                return GETUI;
            case 16:
                return MEIZU;
            case 4:
                return UMENG;

            case 32:
                return OPPO;
            case 1:
                return XIAOMI;
            case 0:
                return YY;
            case 64:
                return VIVO;
            default:
                return HUYA;
        }
    }


}
