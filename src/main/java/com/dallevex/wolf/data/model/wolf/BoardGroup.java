/*
 * Represents a board group with a long id, a name, a userLevelMin and userLevelMax pair and the
 * bgImage and lockBgImage strings. It converts the group to and from JCE tagged binary under tags
 * 0 through 5. The Android Parcel form is nothing more than that JCE encoding stored as one byte
 * array, so writeTo, readFrom, writeToParcel and CREATOR must stay in step. equals and hashCode
 * cover all six fields.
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

public class BoardGroup extends JceStruct implements Parcelable, Cloneable {

    public long id = 0;
    public String name = "";
    public int userLevelMin = 0;
    public int userLevelMax = 0;
    public String bgImage = "";
    public String lockBgImage = "";

    /**
     * Sets id and both levels to 0 and the three strings to empty through the setters, the state
     * that readFrom overlays.
     */
    public BoardGroup() {
        setId(this.id);
        setName(this.name);
        setUserLevelMin(this.userLevelMin);
        setUserLevelMax(this.userLevelMax);
        setBgImage(this.bgImage);
        setLockBgImage(this.lockBgImage);
    }

    /**
     * Stores the values as given; no ordering between userLevelMin and userLevelMax is enforced,
     * and null strings are accepted.
     */
    public BoardGroup(long id, String name, int userLevelMin, int userLevelMax, String bgImage, String lockBgImage) {
        setId(id);
        setName(name);
        setUserLevelMin(userLevelMin);
        setUserLevelMax(userLevelMax);
        setBgImage(bgImage);
        setLockBgImage(lockBgImage);
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUserLevelMin() {
        return this.userLevelMin;
    }

    public void setUserLevelMin(int userLevelMin) {
        this.userLevelMin = userLevelMin;
    }

    public int getUserLevelMax() {
        return this.userLevelMax;
    }

    public void setUserLevelMax(int userLevelMax) {
        this.userLevelMax = userLevelMax;
    }

    public String getBgImage() {
        return this.bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public String getLockBgImage() {
        return this.lockBgImage;
    }

    public void setLockBgImage(String lockBgImage) {
        this.lockBgImage = lockBgImage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals a BoardGroup, then
        // compares all six fields in declaration order.
        if (o != null && getClass() == o.getClass()) {
            BoardGroup t = (BoardGroup) o;
            return JceUtil.equals(this.id, t.id) && JceUtil.equals((Object) this.name, (Object) t.name) && JceUtil.equals(this.userLevelMin, t.userLevelMin) && JceUtil.equals(this.userLevelMax, t.userLevelMax) && JceUtil.equals((Object) this.bgImage, (Object) t.bgImage) && JceUtil.equals((Object) this.lockBgImage, (Object) t.lockBgImage);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the field hashes as result = 31 * result + h starting from 1, in
        // the order equals checks them; a two-element array with hashes 1 and 2 would give 31 * 32
        // + 2 = 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode((Object) this.name), JceUtil.hashCode(this.userLevelMin), JceUtil.hashCode(this.userLevelMax), JceUtil.hashCode((Object) this.bgImage), JceUtil.hashCode((Object) this.lockBgImage)});
    }

    @Override
    public Object clone() {
        // If the superclass clone throws CloneNotSupportedException, null is returned rather than
        // an exception, so callers must check for null.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The id and both level ints are always written; name, bgImage and lockBgImage are written
        // only when non-null, leaving their tags absent otherwise.
        _os.write(this.id, 0);
        if (this.name != null) {
            _os.write(this.name, 1);
        }
        _os.write(this.userLevelMin, 2);
        _os.write(this.userLevelMax, 3);
        if (this.bgImage != null) {
            _os.write(this.bgImage, 4);
        }
        if (this.lockBgImage != null) {
            _os.write(this.lockBgImage, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads in ascending tag order; numeric reads reuse the current value when a tag is
        // missing, while string reads supply no fallback.
        setId(_is.read(this.id, 0, false));
        setName(_is.readString(1, false));
        setUserLevelMin(_is.read(this.userLevelMin, 2, false));
        setUserLevelMax(_is.read(this.userLevelMax, 3, false));
        setBgImage(_is.readString(4, false));
        setLockBgImage(_is.readString(5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.name, "name");
        _ds.display(this.userLevelMin, "userLevelMin");
        _ds.display(this.userLevelMax, "userLevelMax");
        _ds.display(this.bgImage, "bgImage");
        _ds.display(this.lockBgImage, "lockBgImage");
    }

    public static final Creator<BoardGroup> CREATOR = new Creator<BoardGroup>() {
        @Override
        public BoardGroup createFromParcel(Parcel parcel) {
            // Reads back the one byte array that writeToParcel stored and decodes it into a
            // default-constructed group.
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(buffer);
            BoardGroup ret = new BoardGroup();
            ret.readFrom(jis);
            return ret;
        }

        @Override
        public BoardGroup[] newArray(int size) {
            return new BoardGroup[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes through writeTo and writes the result as a single byte array, ignoring flags.
        JceOutputStream quo = new JceOutputStream();
        writeTo(quo);
        parcel.writeByteArray(quo.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both names are hard-coded strings that must be edited by hand if the class moves.
     */
    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.BoardGroup";
    }

    public String className() {
        return "Wolf.BoardGroup";
    }

}
