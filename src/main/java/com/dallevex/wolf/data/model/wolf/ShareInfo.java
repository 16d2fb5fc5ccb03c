/*
 * Holds four text fields and converts them between a tagged binary JCE encoding and an Android
 * Parcel. writeToParcel encodes the struct with writeTo into a byte array and stores that one
 * array. CREATOR reads the array back, wraps it in a JceInputStream and calls readFrom, so both
 * sides must keep the same tag numbers 0 to 3. equals, hashCode and display all cover the same
 * four fields.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ShareInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Decoding mirrors writeToParcel: exactly one byte array is taken from the parcel and run
     * through readFrom on a fresh instance, so any change to the parcel layout must be made on
     * both sides.
     */
    public static final Parcelable.Creator<ShareInfo> CREATOR = new Parcelable.Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(data);
            ShareInfo jceStruct = new ShareInfo();
            jceStruct.readFrom(inputStream);
            return jceStruct;
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };

    public String shareUrl = "";
    public String title = "";
    public String content = "";
    public String thumbUrl = "";

    /**
     * Passes each field's initializer back through its setter, so a new instance starts with all
     * four strings empty rather than null.
     */
    public ShareInfo() {
        this.setShareUrl(this.shareUrl);
        this.setTitle(this.title);
        this.setContent(this.content);
        this.setThumbUrl(this.thumbUrl);
    }

    public ShareInfo(String shareUrl, String title, String content, String thumbUrl) {
        this.setShareUrl(shareUrl);
        this.setTitle(title);
        this.setContent(content);
        this.setThumbUrl(thumbUrl);
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    /**
     * Compares all four strings by value with JceUtil.equals and requires the exact same runtime
     * class, so a subclass instance never equals a plain ShareInfo.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ShareInfo that = (ShareInfo) o;

        return
                JceUtil.equals(shareUrl, that.shareUrl) &&
                        JceUtil.equals(title, that.title) &&
                        JceUtil.equals(content, that.content) &&
                        JceUtil.equals(thumbUrl, that.thumbUrl);
    }

    /**
     * Combines the four per-field hashes with Arrays.hashCode, so the hash depends on field order
     * and covers the same fields that equals compares.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(shareUrl),
                        JceUtil.hashCode(title),
                        JceUtil.hashCode(content),
                        JceUtil.hashCode(thumbUrl)
                });
    }

    /**
     * Returns null instead of throwing when the superclass refuses to clone, so callers must check
     * the result.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each string goes under a fixed tag, and a null field is skipped rather than written, so the
     * encoded form simply lacks that tag; for example a ShareInfo whose title is null produces
     * only tags 0, 2 and 3.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (shareUrl != null) {
            outputStream.write(shareUrl, 0);
        }
        if (title != null) {
            outputStream.write(title, 1);
        }
        if (content != null) {
            outputStream.write(content, 2);
        }
        if (thumbUrl != null) {
            outputStream.write(thumbUrl, 3);
        }
    }

    /**
     * Reads tags 0 to 3 as optional strings; readString takes no default argument, so unlike the
     * numeric reads in sibling structs the previous field value is not passed in as a fallback
     * when a tag is missing.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        this.setShareUrl(inputStream.readString(0, false));
        this.setTitle(inputStream.readString(1, false));
        this.setContent(inputStream.readString(2, false));
        this.setThumbUrl(inputStream.readString(3, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.shareUrl, "shareUrl");
        jceDisplayer.display(this.title, "title");
        jceDisplayer.display(this.content, "content");
        jceDisplayer.display(this.thumbUrl, "thumbUrl");
    }

    /**
     * Dotted short name, distinct from the Java package path returned by fullClassName.
     */
    public String className() {
        return "Wolf.ShareInfo";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.ShareInfo";
    }

    /**
     * Flags are ignored; the whole struct travels as the single JCE byte array that CREATOR
     * expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }
}
