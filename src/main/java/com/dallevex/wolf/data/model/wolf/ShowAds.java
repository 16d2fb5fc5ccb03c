/*
 * Holds nine values: a long id, three strings, three ints, a second long and a double. It moves
 * them between a JCE tagged encoding and an Android Parcel. Fields map to tags 0 to 8 in
 * declaration order; writeTo emits them in that order, and readFrom reads them back by the same
 * numbers. writeToParcel packs the encoded bytes into one parcel byte array, and CREATOR unpacks
 * that array through readFrom on a new instance. equals, hashCode and display cover all nine
 * fields.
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

public class ShowAds extends JceStruct implements Parcelable, Cloneable {
    /**
     * Reads exactly one byte array, the one written by writeToParcel, and decodes it into a fresh
     * instance.
     */
    public static final Parcelable.Creator<ShowAds> CREATOR = new Parcelable.Creator<ShowAds>() {
        @Override
        public ShowAds createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(data);
            ShowAds jceStruct = new ShowAds();
            jceStruct.readFrom(inputStream);
            return jceStruct;
        }

        @Override
        public ShowAds[] newArray(int size) {
            return new ShowAds[size];
        }
    };

    /**
     * Tag mapping: id 0, title 1, type 2, position 3, resourceUrl 4, jumpType 5, jumpUrl 6,
     * gmtModified 7, duration 8; writeTo and readFrom both depend on it.
     */
    public long id = 0;
    public String title = "";
    public int type = 0;
    public int position = 0;
    public String resourceUrl = "";
    public int jumpType = 0;
    public String jumpUrl = "";
    public long gmtModified = 0;
    public double duration = 0;

    /**
     * Re-applies each initializer through its setter, leaving numbers at zero and strings empty
     * rather than null.
     */
    public ShowAds() {
        this.setId(this.id);
        this.setTitle(this.title);
        this.setType(this.type);
        this.setPosition(this.position);
        this.setResourceUrl(this.resourceUrl);
        this.setJumpType(this.jumpType);
        this.setJumpUrl(this.jumpUrl);
        this.setGmtModified(this.gmtModified);
        this.setDuration(this.duration);
    }

    /**
     * Parameters follow tag order 0 to 8; type, position and jumpType are all ints, and id and
     * gmtModified are both longs, so swapped arguments of the same type still compile.
     */
    public ShowAds(long id, String title, int type, int position, String resourceUrl, int jumpType, String jumpUrl, long gmtModified, double duration) {
        this.setId(id);
        this.setTitle(title);
        this.setType(type);
        this.setPosition(position);
        this.setResourceUrl(resourceUrl);
        this.setJumpType(jumpType);
        this.setJumpUrl(jumpUrl);
        this.setGmtModified(gmtModified);
        this.setDuration(duration);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    /**
     * Equality needs the same runtime class and equal values in all nine fields, with duration
     * compared through the JceUtil.equals overload for doubles.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ShowAds that = (ShowAds) o;

        return
                JceUtil.equals(id, that.id) &&
                        JceUtil.equals(title, that.title) &&
                        JceUtil.equals(type, that.type) &&
                        JceUtil.equals(position, that.position) &&
                        JceUtil.equals(resourceUrl, that.resourceUrl) &&
                        JceUtil.equals(jumpType, that.jumpType) &&
                        JceUtil.equals(jumpUrl, that.jumpUrl) &&
                        JceUtil.equals(gmtModified, that.gmtModified) &&
                        JceUtil.equals(duration, that.duration);
    }

    /**
     * Nine per-field hashes are combined in tag order with Arrays.hashCode, covering the same
     * fields that equals compares.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(id),
                        JceUtil.hashCode(title),
                        JceUtil.hashCode(type),
                        JceUtil.hashCode(position),
                        JceUtil.hashCode(resourceUrl),
                        JceUtil.hashCode(jumpType),
                        JceUtil.hashCode(jumpUrl),
                        JceUtil.hashCode(gmtModified),
                        JceUtil.hashCode(duration)
                });
    }

    /**
     * Returns null instead of throwing when the superclass refuses to clone.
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
     * Numeric fields are always written, even when zero, while each string is written only when
     * non-null; a ShowAds whose jumpUrl is null therefore encodes tags 0 to 5, 7 and 8.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(id, 0);
        if (title != null) {
            outputStream.write(title, 1);
        }
        outputStream.write(type, 2);
        outputStream.write(position, 3);
        if (resourceUrl != null) {
            outputStream.write(resourceUrl, 4);
        }
        outputStream.write(jumpType, 5);
        if (jumpUrl != null) {
            outputStream.write(jumpUrl, 6);
        }
        outputStream.write(gmtModified, 7);
        outputStream.write(duration, 8);
    }

    /**
     * All nine tags are optional. Numeric tags pass the current field value as the fallback for an
     * absent tag, so a new instance keeps 0 or 0.0, while the three string tags use readString,
     * which takes no fallback argument.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        this.setId(inputStream.read(this.id, 0, false));
        this.setTitle(inputStream.readString(1, false));
        this.setType(inputStream.read(this.type, 2, false));
        this.setPosition(inputStream.read(this.position, 3, false));
        this.setResourceUrl(inputStream.readString(4, false));
        this.setJumpType(inputStream.read(this.jumpType, 5, false));
        this.setJumpUrl(inputStream.readString(6, false));
        this.setGmtModified(inputStream.read(this.gmtModified, 7, false));
        this.setDuration(inputStream.read(this.duration, 8, false));
    }

    /**
     * Appends each field under its name at the given indent level, in tag order.
     */
    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.id, "id");
        jceDisplayer.display(this.title, "title");
        jceDisplayer.display(this.type, "type");
        jceDisplayer.display(this.position, "position");
        jceDisplayer.display(this.resourceUrl, "resourceUrl");
        jceDisplayer.display(this.jumpType, "jumpType");
        jceDisplayer.display(this.jumpUrl, "jumpUrl");
        jceDisplayer.display(this.gmtModified, "gmtModified");
        jceDisplayer.display(this.duration, "duration");
    }

    /**
     * Dotted short name, separate from the Java path returned by fullClassName.
     */
    public String className() {
        return "Wolf.ShowAds";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.ShowAds";
    }

    /**
     * Flags are ignored; the parcel receives one byte array holding the full JCE encoding.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }
}
