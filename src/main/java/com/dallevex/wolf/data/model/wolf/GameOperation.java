/*
 * Holds a pair of strings, content and ext, and converts them to and from JCE at tags 0 and 1.
 * Parcelable support wraps the same JCE bytes in one Parcel byte array. It is the element type of
 * GameOpLog's operations list, whose decoder uses a default GameOperation as its sample.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameOperation extends JceStruct implements Parcelable,Cloneable {

    public String content = "";

    public String ext = "";

    /**
     * Both strings start empty rather than null.
     */
    public GameOperation() {
        setContent(this.content);
        setExt(this.ext);
    }

    public GameOperation(String content, String ext) {
        setContent(content);
        setExt(ext);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    /**
     * Same exact-class rule as the other records; both strings are compared as Objects through
     * JceUtil.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GameOperation other = (GameOperation) obj;
        if (!JceUtil.equals((Object) this.content, (Object) other.content)) {
            return false;
        }
        if (!JceUtil.equals((Object) this.ext, (Object) other.ext)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.content), JceUtil.hashCode((Object) this.ext)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Each string is written only when non-null, so an instance with both fields null encodes to
     * no fields at all.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.content) {
            _os.write(this.content, 0);
        }
        if (null != this.ext) {
            _os.write(this.ext, 1);
        }
    }

    /**
     * Both tags are optional on read. Unlike the numeric reads in the other records, no current
     * value is passed as a fallback here.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setContent(_is.readString(0, false));
        setExt(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.content, "content");
        _ds.display(this.ext, "ext");
    }

    public String className() {
        return "Wolf.GameOperation";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.GameOperation";
    }

    public static final Creator<GameOperation> CREATOR = new Creator<GameOperation>() {
        @Override
        public GameOperation createFromParcel(Parcel source) {
            // Wraps the byte array stored by writeToParcel and decodes both strings into a fresh
            // instance.
            byte[] readByteArray = source.createByteArray();
            JceInputStream newInit = new JceInputStream();
            newInit.wrap(readByteArray);
            GameOperation gameOperation = new GameOperation();
            gameOperation.readFrom(newInit);
            return gameOperation;
        }

        @Override
        public GameOperation[] newArray(int size) {
            return new GameOperation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and writes the result as the single byte array that createFromParcel
     * expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream newInit = new JceOutputStream();
        writeTo(newInit);
        dest.writeByteArray(newInit.toByteArray());
    }
}
