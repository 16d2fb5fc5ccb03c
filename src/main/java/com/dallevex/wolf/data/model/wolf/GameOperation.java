package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.f;

import java.util.Arrays;

/**
 * A single logged operation made of two strings, content and ext, carried as JCE tags 0 and 1.
 */
public class GameOperation extends JceStruct implements Parcelable,Cloneable {

    public String content = "";

    public String ext = "";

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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GameOperation other = (GameOperation) obj;
        // The strings are compared through the JCE helper and cast to Object so that the object
        // overload is chosen.
        if (!f.a((Object) this.content, (Object) other.content)) {
            return false;
        }
        if (!f.a((Object) this.ext, (Object) other.ext)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{f.a((Object) this.content), f.a((Object) this.ext)});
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

    @Override
    public void writeTo(d _os) {
        if (null != this.content) {
            _os.a(this.content, 0);
        }
        if (null != this.ext) {
            _os.a(this.ext, 1);
        }
    }

    @Override
    public void readFrom(c _is) {
        setContent(_is.a(0, false));
        setExt(_is.a(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.content, "content");
        _ds.a(this.ext, "ext");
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
            byte[] readByteArray = source.createByteArray();
            c newInit = new c();
            newInit.a(readByteArray);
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        d newInit = new d();
        writeTo(newInit);
        dest.writeByteArray(newInit.b());
    }
}
