/*
 * Holds per-role game statistics (round, win, loss and away counts, a win-rate string and a role
 * id) and moves them between the JCE wire format and Android Parcels. writeTo and readFrom both
 * place the six fields at tags 0 through 5 in declaration order, so a new field needs the same new
 * tag in both methods. Parcel transport reuses that encoding: writeToParcel wraps the JCE bytes in
 * a byte array, and CREATOR decodes them into a fresh default instance through readFrom.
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

// 具体角色的游戏战绩数据
public class GameRoleRecord extends JceStruct implements Parcelable, Cloneable {
    // 总对局数
    public int roundSum = 0;
    // 胜利对局数
    public int winSum = 0;
    // 失败对局数
    public int failSum = 0;
    // 逃跑局数
    public int awaySum = 0;
    // 胜率
    public String winRate = "";
    // 角色类型
    public int roleId = 0;

    /**
     * Passes each field's initializer value back through its setter, so a new record holds zero
     * counts, role id 0 and an empty winRate string.
     */
    public GameRoleRecord() {
        this.setRoundSum(this.roundSum);
        this.setWinSum(this.winSum);
        this.setFailSum(this.failSum);
        this.setAwaySum(this.awaySum);
        this.setWinRate(this.winRate);
        this.setRoleId(this.roleId);
    }

    /**
     * Stores the arguments as given, and nothing checks that the counts add up or match winRate:
     * roundSum 10 with winSum 6 is accepted beside any rate text.
     */
    public GameRoleRecord(int roundSum, int winSum, int failSum, int awaySum, String winRate, int roleId) {
        this.setRoundSum(roundSum);
        this.setWinSum(winSum);
        this.setFailSum(failSum);
        this.setAwaySum(awaySum);
        this.setWinRate(winRate);
        this.setRoleId(roleId);
    }

    public int getRoundSum() {
        return this.roundSum;
    }

    public void setRoundSum(int roundSum) {
        this.roundSum = roundSum;
    }

    public int getWinSum() {
        return this.winSum;
    }

    public void setWinSum(int winSum) {
        this.winSum = winSum;
    }

    public int getFailSum() {
        return this.failSum;
    }

    public void setFailSum(int failSum) {
        this.failSum = failSum;
    }

    public int getAwaySum() {
        return this.awaySum;
    }

    public void setAwaySum(int awaySum) {
        this.awaySum = awaySum;
    }

    public String getWinRate() {
        return this.winRate;
    }

    public void setWinRate(String winRate) {
        this.winRate = winRate;
    }

    public int getRoleId() {
        return this.roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String className() {
        return "Wolf.GameRoleRecord";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.GameRoleRecord";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares by exact runtime class, so a subclass instance never equals a GameRoleRecord
        // even with identical field values.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GameRoleRecord that = (GameRoleRecord) obj;
        // The Object casts send winRate to the object overload of JceUtil.equals; the other five
        // fields are ints and compare by value.
        return JceUtil.equals(this.roundSum, that.roundSum)
            && JceUtil.equals(this.winSum, that.winSum)
            && JceUtil.equals(this.failSum, that.failSum)
            && JceUtil.equals(this.awaySum, that.awaySum)
            && JceUtil.equals((Object) this.winRate, (Object) that.winRate)
            && JceUtil.equals(this.roleId, that.roleId);
    }

    @Override
    public int hashCode() {
        // Combines the six per-field hashes in declaration order with Arrays.hashCode, so objects
        // equal under equals get equal hashes; reordering the array changes the hash values.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.roundSum), JceUtil.hashCode(this.winSum), JceUtil.hashCode(this.failSum), JceUtil.hashCode(this.awaySum), JceUtil.hashCode(this.winRate), JceUtil.hashCode(this.roleId) });
    }

    @Override
    public Object clone() {
        // Object.clone makes a shallow copy; a caught CloneNotSupportedException leaves the result
        // null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.roundSum, 0);
        _os.write(this.winSum, 1);
        _os.write(this.failSum, 2);
        _os.write(this.awaySum, 3);
        // A null winRate is left out of the stream entirely, whereas the int fields are always
        // written, zero included.
        if (null != this.winRate) {
            _os.write(this.winRate, 4);
        }
        _os.write(this.roleId, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current field value together with the tag that writeTo used for it,
        // so these tags must stay in step with writeTo.
        this.setRoundSum(_is.read(this.roundSum, 0, false));
        this.setWinSum(_is.read(this.winSum, 1, false));
        this.setFailSum(_is.read(this.failSum, 2, false));
        this.setAwaySum(_is.read(this.awaySum, 3, false));
        // winRate is read by tag alone through readString, unlike the ints, which also hand over
        // their current value.
        this.setWinRate(_is.readString(4, false));
        this.setRoleId(_is.read(this.roleId, 5, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.roundSum, "roundSum");
        _ds.display(this.winSum, "winSum");
        _ds.display(this.failSum, "failSum");
        _ds.display(this.awaySum, "awaySum");
        _ds.display(this.winRate, "winRate");
        _ds.display(this.roleId, "roleId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is ignored; the whole record travels as one JCE-encoded byte array.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final android.os.Parcelable.Creator<GameRoleRecord> CREATOR = new android.os.Parcelable.Creator<GameRoleRecord>() {

        @Override
        public GameRoleRecord createFromParcel(Parcel parcel) {
            // Reads back the single byte array written by writeToParcel, so it must be read at the
            // same position in the Parcel, and decodes it into a fresh no-arg instance.
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_b);
            GameRoleRecord _o = new GameRoleRecord();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public GameRoleRecord[] newArray(int i) {
            return new GameRoleRecord[i];
        }
    };
}
