/*
 * Aggregates a user's game record across all roles: totals keyed by a udbId, plus a list of
 * per-role GameRoleRecord entries, converted to and from JCE bytes and Android Parcels. writeTo
 * emits tags 0 to 6 in declaration order and skips winRate and roleRecords when they are null.
 * readFrom reads the same tags back, using a static one-element template list to decode tag 6 as
 * GameRoleRecord items. writeToParcel and CREATOR carry the whole structure, nested records
 * included, as one JCE byte array. Nothing here ties the totals to the sums of the per-role
 * entries.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

// 游戏战绩数据统计，包含所有角色维度的汇总数据和具体某一个角色的战绩数据
public class GameSummary extends JceStruct implements Parcelable, Cloneable {
    // 用户UDB ID
    public long udbId = 0L;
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
    // 各角色对应的战绩数据
    public ArrayList<GameRoleRecord> roleRecords = null;

    /**
     * Routes the initializer defaults through the setters, leaving zero totals, an empty winRate
     * and a null roleRecords list.
     */
    public GameSummary() {
        this.setUdbId(this.udbId);
        this.setRoundSum(this.roundSum);
        this.setWinSum(this.winSum);
        this.setFailSum(this.failSum);
        this.setAwaySum(this.awaySum);
        this.setWinRate(this.winRate);
        this.setRoleRecords(this.roleRecords);
    }

    /**
     * Keeps the given list reference rather than copying it, so later changes the caller makes to
     * that list show through this summary.
     */
    public GameSummary(long udbId, int roundSum, int winSum, int failSum, int awaySum, String winRate, ArrayList<GameRoleRecord> roleRecords) {
        this.setUdbId(udbId);
        this.setRoundSum(roundSum);
        this.setWinSum(winSum);
        this.setFailSum(failSum);
        this.setAwaySum(awaySum);
        this.setWinRate(winRate);
        this.setRoleRecords(roleRecords);
    }

    public long getUdbId() {
        return this.udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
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

    public ArrayList<GameRoleRecord> getRoleRecords() {
        return this.roleRecords;
    }

    /**
     * Stores the reference as is; null is allowed and makes writeTo omit tag 6.
     */
    public void setRoleRecords(ArrayList<GameRoleRecord> roleRecords) {
        this.roleRecords = roleRecords;
    }

    public String className() {
        return "Wolf.GameSummary";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.GameSummary";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GameSummary that = (GameSummary) obj;
        // udbId and the counts compare as primitives, winRate goes through the Object overload,
        // and roleRecords is compared as a whole list.
        return JceUtil.equals(this.udbId, that.udbId)
            && JceUtil.equals(this.roundSum, that.roundSum)
            && JceUtil.equals(this.winSum, that.winSum)
            && JceUtil.equals(this.failSum, that.failSum)
            && JceUtil.equals(this.awaySum, that.awaySum)
            && JceUtil.equals((Object) this.winRate, (Object) that.winRate)
            && JceUtil.equals(this.roleRecords, that.roleRecords);
    }

    @Override
    public int hashCode() {
        // The long udbId is hashed by JceUtil like the other fields, and the list hash joins the
        // array last; changing the field order changes the result.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.udbId), JceUtil.hashCode(this.roundSum), JceUtil.hashCode(this.winSum), JceUtil.hashCode(this.failSum), JceUtil.hashCode(this.awaySum), JceUtil.hashCode(this.winRate), JceUtil.hashCode(this.roleRecords) });
    }

    @Override
    public Object clone() {
        // Object.clone is shallow, so a clone shares the same roleRecords list and its
        // GameRoleRecord elements with the original; a caught CloneNotSupportedException yields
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
        _os.write(this.udbId, 0);
        _os.write(this.roundSum, 1);
        _os.write(this.winSum, 2);
        _os.write(this.failSum, 3);
        _os.write(this.awaySum, 4);
        // A null winRate or roleRecords is omitted from the stream; udbId and the four counts are
        // always written, zero included.
        if (null != this.winRate) {
            _os.write(this.winRate, 5);
        }
        if (null != this.roleRecords) {
            _os.write(this.roleRecords, 6);
        }
    }

    /**
     * Shared by all instances and built on the first readFrom: a list holding one default
     * GameRoleRecord, handed to the reader as the template for tag 6 so it knows the element type.
     */
    static ArrayList<GameRoleRecord> cache_roleRecords;

    @Override
    public void readFrom(JceInputStream _is) {
        this.setUdbId(_is.read(this.udbId, 0, false));
        this.setRoundSum(_is.read(this.roundSum, 1, false));
        this.setWinSum(_is.read(this.winSum, 2, false));
        this.setFailSum(_is.read(this.failSum, 3, false));
        this.setAwaySum(_is.read(this.awaySum, 4, false));
        this.setWinRate(_is.readString(5, false));
        // Built once; every later decode reuses the same template list.
        if (null == cache_roleRecords) {
            cache_roleRecords = new ArrayList<>();
            GameRoleRecord record = new GameRoleRecord();
            cache_roleRecords.add(record);
        }
        // The unchecked cast relies on the reader returning a list of GameRoleRecord for tag 6.
        this.setRoleRecords((ArrayList<GameRoleRecord>) _is.read((Object) cache_roleRecords, 6, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.udbId, "udbId");
        _ds.display(this.roundSum, "roundSum");
        _ds.display(this.winSum, "winSum");
        _ds.display(this.failSum, "failSum");
        _ds.display(this.awaySum, "awaySum");
        _ds.display(this.winRate, "winRate");
        _ds.display(this.roleRecords, "roleRecords");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The nested role records are encoded inside the same byte array through the list write at
        // tag 6.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final android.os.Parcelable.Creator<GameSummary> CREATOR = new android.os.Parcelable.Creator<GameSummary>() {

        @Override
        public GameSummary createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by decoding the byte array into a fresh default summary
            // through readFrom.
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_b);
            GameSummary _o = new GameSummary();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public GameSummary[] newArray(int i) {
            return new GameSummary[i];
        }
    };
}
