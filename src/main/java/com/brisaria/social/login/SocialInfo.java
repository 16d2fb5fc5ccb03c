/*
 * Holds only the PlaformType enum, one constant per supported social platform.
 */
package com.brisaria.social.login;

/**
 * The social platforms a login goes through.
 */
public class SocialInfo {

    public enum PlaformType {
        TYPE_QQ,
        TYPE_WE_CHAT,
        TYPE_WEI_BO,
        TYPE_YY,
        TYPE_DOUYIN
    }
}
