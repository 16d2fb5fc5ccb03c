package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class Setting extends JceStruct implements Parcelable, Cloneable {

    /**
     * Decodes the single byte array from writeToParcel, so the two must stay in step.
     */
    public static final Creator<Setting> CREATOR = new Creator<Setting>() {
        @Override
        public Setting createFromParcel(Parcel in) {
            JceInputStream _input = new JceInputStream();
            _input.wrap((in.createByteArray()));
            Setting _data = new Setting();
            _data.readFrom(_input);

            return _data;
        }

        @Override
        public Setting[] newArray(int size) {
            return new Setting[size];
        }
    };
    public long id = 0l;
    /**
     * All three strings default to empty rather than null, so a default Setting writes all four
     * tags.
     */
    public String name = "";
    public String code = "";
    public String content = "";

    public Setting() {
        this.setId(this.id);
        this.setName(this.name);
        this.setCode(this.code);
        this.setContent(this.content);
    }

    /**
     * Any argument may be null; a null string is then left out when the struct is written.
     */
    public Setting(long id, String name, String code, String content) {
        this.setId(id);
        this.setName(name);
        this.setCode(code);
        this.setContent(content);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Setting that = (Setting) o;
        // The three strings are cast to Object, so JceUtil compares them by value; a mismatch in
        // any one of the four fields makes the settings unequal.
        return (JceUtil.equals(id, that.id) && JceUtil.equals((Object) name, (Object) that.name) && JceUtil.equals((Object) code, (Object) that.code) && JceUtil.equals((Object) content, (Object) that.content));
    }

    @Override
    public int hashCode() {
        // Four field hashes fold as ((((31 + h0) * 31 + h1) * 31 + h2) * 31 + h3); a change in any
        // one of them changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(id), JceUtil.hashCode(name), JceUtil.hashCode(code), JceUtil.hashCode(content)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy; all fields are a primitive or immutable strings.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // id is a primitive and so is always written; only the strings can be missing from the
        // stream.
        _os.write(id, 0);
        if (null != this.name) {
            _os.write(this.name, 1);
        }
        if (null != this.code) {
            _os.write(this.code, 2);
        }
        if (null != this.content) {
            _os.write(this.content, 3);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        // id falls back to its current value if tag 0 is absent; the strings are read as optional
        // and have no fallback argument.
        this.setId(_is.read(this.id, 0, false));
        this.setName(_is.readString(1, false));
        this.setCode(_is.readString(2, false));
        this.setContent(_is.readString(3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(id, "id");
        _ds.display(name, "name");
        _ds.display(code, "code");
        _ds.display(content, "content");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _output = new JceOutputStream();
        this.writeTo(_output);
        // The flags argument has no effect.
        dest.writeByteArray(_output.toByteArray());
    }

    public String className() {
        return "Wolf.Setting";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.Setting";
    }
}
