/*
 * Mutable holder for one share request: the target platform is fixed at construction, the content
 * type defaults to LINK, and callers fill the optional text, link, image, mini-program and
 * thumbnail fields directly. toString prints most of them for logging.
 */
package com.brisaria.social.share;

import android.graphics.Bitmap;

import java.util.List;

public class ShareParams {

    /**
     * 分享的类型
     */
    public Type type;

    /**
     * 分享的内容类型
     */
    public ContentType contentType = ContentType.LINK;

    /**
     * 标题
     */
    public String title;
    /**
     * 分享文本内容
     */
    public String message;
    /**
     * 分享链接
     */
    public String url;

    /**
     * 需要分享的图片的url
     */
    public String imageUrl;
    /**
     * 分享的图片
     */
    public Bitmap image;
    /**
     * 图片资源id
     */
    public int imageResId = 0;

    /**
     * 小程序path
     */
    public String miniProgramPath;

    /**
     * 小程序id
     */
    public String miniProgramId;

    /**
     * 分享图片列表
     */
    public List<String> imageUrls;

    /**
     * Starts as an empty string, unlike the other string fields, which start null.
     */
    public String defaultUrl = "";

    public String sourceUrl;

    public Bitmap thumbnail;

    @Override
    public String toString() {
        return "ShareParams{" +
                "type=" + type +
                ", contentType=" + contentType +
                ", title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", url='" + url + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", image=" + image +
                ", imageResId=" + imageResId +
                ", miniProgramPath='" + miniProgramPath + '\'' +
                ", miniProgramId='" + miniProgramId + '\'' +
                ", detaultUrl='" + defaultUrl + '\'' +
                '}';
    }

    /**
     * The only constructor, so every instance is given a type, though null is not rejected.
     */
    public ShareParams(Type type){
        this.type = type;
    }

    public enum Type {

        /**
         * ShareDispatcher has no route for Unknown; it falls into the default branch there and
         * produces no callback.
         */
        Unknown("unknown"),
        /**
         * 微信好友
         */
        WeiXin("weixin"),
        /**
         * 微信朋友圈
         */
        Circle("circle"),

        /**
         * 微信收藏
         */
        WXCollect("WXCollect"),

        /**
         * QQ好友
         */
        QQ("qq"),

        /**
         * QQ空间
         */
        QZone("qzone"),

        /**
         * 新浪微博
         */
        SinaWeibo("sinaweibo"),

        /**
         * 抖音
         */
        DouYin("douyin");

        /**
         * Platform key for each constant, lower case except for WXCollect, which keeps its
         * mixed-case name.
         */
        public final String value;
        Type(String value){
            this.value = value;
        }

    }


    /**
     * Kinds of shared content; ShareDispatcher requests the storage permission only for PIC.
     */
    public enum ContentType {

        LINK,

        PIC,

        MIN,

        VIDEO;

    }

}
