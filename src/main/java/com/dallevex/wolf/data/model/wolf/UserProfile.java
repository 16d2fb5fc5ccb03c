/*
 * Bundles a user's base info, lists of ThirdAccount and UserTitle entries, a GameSummary, and two
 * int counters named freeRename and firstFreeRename. It converts them between JCE binary form and
 * Android parcels. writeTo encodes the six fields at tags 0 to 5, skipping the four reference
 * fields when they are null but always writing the two ints. readFrom decodes the same tags in the
 * same order, using static templates for the object and list fields. equals, hashCode and display
 * walk the same six fields, and the parcel methods carry the writeTo bytes as one array.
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

public class UserProfile extends JceStruct implements Parcelable, Cloneable {

    /**
     * Reference fields start null and both counters start at 0; the setters then store the same
     * values again.
     */
    public UserProfile()
    {
        userInfo = null;
        thirdAccounts = null;
        userTitles = null;
        gameSummary = null;
        freeRename = 0;
        firstFreeRename = 0;
        this.setUserInfo(this.userInfo);
        this.setThirdAccounts(this.thirdAccounts);
        this.setUserTitles(this.userTitles);
        this.setGameSummary(this.gameSummary);
        this.setFreeRename(this.freeRename);
        this.setFirstFreeRename(this.firstFreeRename);
    }

    /**
     * The lists are stored by reference, not copied, so the caller and the profile share them.
     */
    public UserProfile(BaseUserInfo _userInfo, ArrayList<ThirdAccount> _thirdAccounts, ArrayList<UserTitle> _userTitles, GameSummary _gameSummary, int _freeRename, int _firstFreeRename)
    {
        this.setUserInfo(_userInfo);
        this.setThirdAccounts(_thirdAccounts);
        this.setUserTitles(_userTitles);
        this.setGameSummary(_gameSummary);
        this.setFreeRename(_freeRename);
        this.setFirstFreeRename(_firstFreeRename);
    }

    public BaseUserInfo  getUserInfo()
    {
        return this.userInfo;
    }

    public void  setUserInfo(BaseUserInfo _userInfo)
    {
        this.userInfo=_userInfo;
    }


    public ArrayList<ThirdAccount>  getThirdAccounts()
    {
        return this.thirdAccounts;
    }

    public void  setThirdAccounts(ArrayList<ThirdAccount> _thirdAccounts)
    {
        this.thirdAccounts=_thirdAccounts;
    }


    public ArrayList<UserTitle>  getUserTitles()
    {
        return this.userTitles;
    }

    public void  setUserTitles(ArrayList<UserTitle> _userTitles)
    {
        this.userTitles=_userTitles;
    }


    public GameSummary  getGameSummary()
    {
        return this.gameSummary;
    }

    public void  setGameSummary(GameSummary _gameSummary)
    {
        this.gameSummary=_gameSummary;
    }


    public int  getFreeRename()
    {
        return this.freeRename;
    }

    public void  setFreeRename(int _freeRename)
    {
        this.freeRename=_freeRename;
    }


    public int  getFirstFreeRename()
    {
        return this.firstFreeRename;
    }

    public void  setFirstFreeRename(int _firstFreeRename)
    {
        this.firstFreeRename=_firstFreeRename;
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (null == o || this.getClass() != o.getClass())
        {
            return false;
        }
        UserProfile t = (UserProfile)o;
        // All six fields must match; the && chain stops at the first field that differs.
        return (JceUtil.equals(this.userInfo, t.userInfo)) && (JceUtil.equals(this.thirdAccounts, t.thirdAccounts)) && (JceUtil.equals(this.userTitles, t.userTitles)) && (JceUtil.equals(this.gameSummary, t.gameSummary)) && (JceUtil.equals(this.freeRename, t.freeRename)) && (JceUtil.equals(this.firstFreeRename, t.firstFreeRename));

    }

    public int hashCode()
    {
        // Hashes the six fields in the same order as equals, so two equal profiles produce the
        // same hash.
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(this.userInfo), JceUtil.hashCode(this.thirdAccounts), JceUtil.hashCode(this.userTitles), JceUtil.hashCode(this.gameSummary), JceUtil.hashCode(this.freeRename), JceUtil.hashCode(this.firstFreeRename)});
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex){ }
        return o;
    }

    /**
     * Tags run from 0 to 5 in field order. readFrom must use the same numbers, or values will land
     * in the wrong fields.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.userInfo)
        {
            _os.write(this.userInfo, 0);
        }
        if (null != this.thirdAccounts)
        {
            _os.write(this.thirdAccounts, 1);
        }
        if (null != this.userTitles)
        {
            _os.write(this.userTitles, 2);
        }
        if (null != this.gameSummary)
        {
            _os.write(this.gameSummary, 3);
        }
        // The counters are written unconditionally, so a value of 0 still appears in the bytes at
        // tags 4 and 5.
        _os.write(this.freeRename, 4);
        _os.write(this.firstFreeRename, 5);
    }

    public void readFrom(JceInputStream _is)
    {
        // Each static cache is built once and shared by every UserProfile. The list caches hold
        // one placeholder element so the reader knows which element type to produce.
        if (null == cache_userInfo)
        {
            cache_userInfo = new BaseUserInfo();
        }
        this.setUserInfo((BaseUserInfo) _is.read(cache_userInfo, 0, false));
        if (null == cache_thirdAccounts)
        {
            cache_thirdAccounts = new ArrayList<ThirdAccount>();
            ThirdAccount vr = new ThirdAccount();
            cache_thirdAccounts.add(vr);
        }
        this.setThirdAccounts((ArrayList<ThirdAccount>) _is.read(cache_thirdAccounts, 1, false));
        if (null == cache_userTitles)
        {
            cache_userTitles = new ArrayList<UserTitle>();
            // This vr is a separate local from the one in the ThirdAccount block, because each
            // lives in its own if-block scope.
            UserTitle vr = new UserTitle();
            cache_userTitles.add(vr);
        }
        this.setUserTitles((ArrayList<UserTitle>) _is.read(cache_userTitles, 2, false));
        if (null == cache_gameSummary)
        {
            cache_gameSummary = new GameSummary();
        }
        this.setGameSummary((GameSummary) _is.read(cache_gameSummary, 3, false));
        // If tag 4 or tag 5 is missing, the counter keeps its current value, so a new instance
        // ends up with 0.
        this.setFreeRename((int) _is.read(this.freeRename, 4, false));
        this.setFirstFreeRename((int) _is.read(this.firstFreeRename, 5, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userInfo, "userInfo");
        _ds.display(this.thirdAccounts, "thirdAccounts");
        _ds.display(this.userTitles, "userTitles");
        _ds.display(this.gameSummary, "gameSummary");
        _ds.display(this.freeRename, "freeRename");
        _ds.display(this.firstFreeRename, "firstFreeRename");
    }

    /**
     * This and the other cache fields are template objects for readFrom only. They are shared
     * across all instances, and writeTo never writes them.
     */
    static BaseUserInfo cache_userInfo;

    public BaseUserInfo userInfo;

    static ArrayList<ThirdAccount> cache_thirdAccounts;

    public ArrayList<ThirdAccount> thirdAccounts;

    static ArrayList<UserTitle> cache_userTitles;

    public ArrayList<UserTitle> userTitles;

    static GameSummary cache_gameSummary;

    public GameSummary gameSummary;

    public int freeRename;

    public int firstFreeRename;

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UserProfile";
    }

    public String className() {
        return "Wolf.UserProfile";

    }

    /**
     * The flags argument is ignored; the whole profile goes into the parcel as one JCE byte array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        byte[] buff = null;
        {
            JceOutputStream _os =new  JceOutputStream();
            this.writeTo(_os);
            buff = _os.toByteArray();
        }
        parcel.writeByteArray(buff);
    }

    public static final Parcelable.Creator<UserProfile> CREATOR = new Parcelable.Creator<UserProfile>() {

        public UserProfile createFromParcel(Parcel parcel) {
            byte[] buff=parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(buff);
            // Decodes into a default-constructed profile, so counters missing from the bytes stay
            // 0.
            UserProfile cd = new UserProfile();
            cd.readFrom(_is);
            return cd;
        }

        public UserProfile[] newArray(int i) {
            return new UserProfile[i];
        }
    };
}
