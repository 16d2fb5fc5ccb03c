package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class RoundInfo extends JceStruct implements Parcelable, Cloneable {

    /**
     * Decodes the byte array written by writeToParcel. A fresh RoundInfo is filled by readFrom, so
     * absent primitive tags keep their zero defaults.
     */
    public static final Creator<RoundInfo> CREATOR = new Creator<RoundInfo>() {
        @Override
        public RoundInfo createFromParcel(Parcel in) {
            JceInputStream _input = new JceInputStream();
            _input.wrap((in.createByteArray()));
            RoundInfo _data = new RoundInfo();
            _data.readFrom(_input);

            return _data;
        }

        @Override
        public RoundInfo[] newArray(int size) {
            return new RoundInfo[size];
        }
    };
    public int curPhase = 0;
    /**
     * Written as a JCE long at tag 1; the unit of the time value is not fixed by this class.
     */
    public long curPhaseStartTime = 0l;
    public ArrayList<Integer> playerVoteResult = null;
    public ArrayList<Integer> policeUpVoteResult = null;

    public RoundInfo() {
        this.setCurPhase(this.curPhase);
        this.setCurPhaseStartTime(this.curPhaseStartTime);
        this.setPlayerVoteResult(this.playerVoteResult);
        this.setPoliceUpVoteResult(this.policeUpVoteResult);
    }

    /**
     * Takes the lists by reference without copying them.
     */
    public RoundInfo(int curPhase, long curPhaseStartTime, ArrayList<Integer> playerVoteResult, ArrayList<Integer> policeUpVoteResult) {
        this.setCurPhase(curPhase);
        this.setCurPhaseStartTime(curPhaseStartTime);
        this.setPlayerVoteResult(playerVoteResult);
        this.setPoliceUpVoteResult(policeUpVoteResult);
    }

    public int getCurPhase() {
        return curPhase;
    }

    public void setCurPhase(int curPhase) {
        this.curPhase = curPhase;
    }

    public long getCurPhaseStartTime() {
        return curPhaseStartTime;
    }

    public void setCurPhaseStartTime(long curPhaseStartTime) {
        this.curPhaseStartTime = curPhaseStartTime;
    }

    public ArrayList<Integer> getPlayerVoteResult() {
        return playerVoteResult;
    }

    public void setPlayerVoteResult(ArrayList<Integer> playerVoteResult) {
        this.playerVoteResult = playerVoteResult;
    }

    public ArrayList<Integer> getPoliceUpVoteResult() {
        return policeUpVoteResult;
    }

    public void setPoliceUpVoteResult(ArrayList<Integer> policeUpVoteResult) {
        this.policeUpVoteResult = policeUpVoteResult;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RoundInfo that = (RoundInfo) o;
        // Lists are compared through JceUtil, so two rounds with equal phase data and
        // element-by-element equal vote lists count as equal.
        return (JceUtil.equals(curPhase, that.curPhase) && JceUtil.equals(curPhaseStartTime, that.curPhaseStartTime) && JceUtil.equals(playerVoteResult, that.playerVoteResult) && JceUtil.equals(policeUpVoteResult, that.policeUpVoteResult));
    }

    @Override
    public int hashCode() {
        // The four field hashes are combined in tag order as ((((31 + h0) * 31 + h1) * 31 + h2) *
        // 31 + h3).
        return Arrays.hashCode(new int[]{JceUtil.hashCode(curPhase), JceUtil.hashCode(curPhaseStartTime), JceUtil.hashCode(playerVoteResult), JceUtil.hashCode(policeUpVoteResult)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow: both objects share the same two ArrayList instances, so adding
            // a vote through one shows in the other.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(curPhase, 0);
        _os.write(curPhaseStartTime, 1);
        // Null lists are left out of the stream entirely, so tags 2 and 3 are optional on the
        // wire.
        if (null != this.playerVoteResult) {
            _os.write(this.playerVoteResult, 2);
        }
        if (null != this.policeUpVoteResult) {
            _os.write(this.policeUpVoteResult, 3);
        }

    }

    /**
     * Both caches are static and shared by all instances. They are built once on the first
     * readFrom call and only act as type templates for the stream.
     */
    static ArrayList<Integer> cache_playerVoteResult;
    static ArrayList<Integer> cache_policeUpVoteResult;

    @Override
    public void readFrom(JceInputStream _is) {
        this.setCurPhase(_is.read(this.curPhase, 0, false));
        this.setCurPhaseStartTime(_is.read(this.curPhaseStartTime, 1, false));
        if (null == cache_playerVoteResult) {
            cache_playerVoteResult = new ArrayList<>();
            // The single 0 element gives the stream a sample element, so it knows the list holds
            // Integers; the value itself is never copied into the result.
            cache_playerVoteResult.add(0);
        }
        // The cast to ArrayList<Integer> is unchecked and relies on the template above steering
        // the stream to produce that type.
        this.setPlayerVoteResult((ArrayList<Integer>) _is.read((Object) cache_playerVoteResult, 2, false));
        if (null == cache_policeUpVoteResult) {
            cache_policeUpVoteResult = new ArrayList<>();
            cache_policeUpVoteResult.add(0);
        }
        this.setPoliceUpVoteResult((ArrayList<Integer>) _is.read((Object) cache_policeUpVoteResult, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(curPhase, "curPhase");
        _ds.display(curPhaseStartTime, "curPhaseStartTime");
        _ds.display(playerVoteResult, "playerVoteResult");
        _ds.display(policeUpVoteResult, "policeUpVoteResult");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _output = new JceOutputStream();
        this.writeTo(_output);
        // The flags argument has no effect here.
        dest.writeByteArray(_output.toByteArray());
    }

    public String className() {
        return "Wolf.RoundInfo";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.RoundInfo";
    }
}
