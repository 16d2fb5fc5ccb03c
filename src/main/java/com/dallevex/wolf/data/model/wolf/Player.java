/*
 * Carries one player entry as a JCE struct that can also pass through Android Parcels: seat index,
 * role fields, several int status fields, a Skill list, a String-to-String extension map and the
 * nested PlayUser. writeTo and readFrom use tags 0 to 11 in field order. writeToParcel stores the
 * writeTo encoding as one byte array, and CREATOR decodes it with readFrom into a new instance.
 * Decoding the list, the map and the nested struct relies on static prototype objects that
 * readFrom builds on first use and shares across every instance.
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
import java.util.HashMap;
import java.util.Map;

public class Player extends JceStruct implements Parcelable
        ,Cloneable {

    /**
     * Reverses writeToParcel: takes the stored byte array, wraps it in a JceInputStream and
     * decodes it into a default-constructed Player.
     */
    public static final Parcelable.Creator<Player> CREATOR = new Parcelable.Creator<Player>() {
        @Override
        public Player createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream input = new JceInputStream();
            input.wrap(buf);
            Player temp = new Player();
            temp.readFrom(input);
            return temp;
        }

        @Override
        public Player[] newArray(int size) {
            return new Player[size];
        }
    };
    public int seatIndex = 0;
    public int police = 0;
    public int roleId = 0;
    public String roleName = "";
    public int status = 0;
    public ArrayList<Skill> skills = null;
    /**
     * Static prototype for decoding tag 5: readFrom fills it once with a single Skill so the
     * reader knows the list's element type.
     */
    static ArrayList<Skill> cache_skills;
    public int roleComp = 0;
    public int outReason = 0;
    public int fled = 0;
    public int online = 0;
    public Map<String, String> ext = null;
    /**
     * Static prototype for decoding tag 10: a map with one String-to-String entry that gives the
     * reader the key and value types.
     */
    static Map<String, String> cache_ext;
    public PlayUser playUser = null;
    /**
     * Static prototype for decoding tag 11 as a PlayUser, created once by readFrom.
     */
    static PlayUser cache_playUser;


    /**
     * Runs each setter with the declared initial values, so ints stay 0, roleName stays empty, and
     * skills, ext and playUser stay null.
     */
    public Player() {
        setSeatIndex(seatIndex);
        setPolice(police);
        setRoleId(roleId);
        setRoleName(roleName);
        setStatus(status);
        setSkills(skills);
        setRoleComp(roleComp);
        setOutReason(outReason);
        setFled(fled);
        setOnline(online);
        setExt(ext);
        setPlayUser(playUser);
    }

    public Player(int seatIndex, int police, int roleId, String roleName, int status, ArrayList<Skill> skills, int roleComp, int outReason, int fled, int online, Map<String, String> ext, PlayUser playUser) {
        setSeatIndex(seatIndex);
        setPolice(police);
        setRoleId(roleId);
        setRoleName(roleName);
        setStatus(status);
        setSkills(skills);
        setRoleComp(roleComp);
        setOutReason(outReason);
        setFled(fled);
        setOnline(online);
        setExt(ext);
        setPlayUser(playUser);
    }

    public int getSeatIndex() {
        return seatIndex;
    }

    public void setSeatIndex(int seatIndex) {
        this.seatIndex = seatIndex;
    }

    public int getPolice() {
        return police;
    }

    public void setPolice(int police) {
        this.police = police;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ArrayList<Skill> getSkills() {
        return skills;
    }

    public void setSkills(ArrayList<Skill> skills) {
        this.skills = skills;
    }

    public int getRoleComp() {
        return roleComp;
    }

    public void setRoleComp(int roleComp) {
        this.roleComp = roleComp;
    }

    public int getOutReason() {
        return outReason;
    }

    public void setOutReason(int outReason) {
        this.outReason = outReason;
    }

    public int getFled() {
        return fled;
    }

    public void setFled(int fled) {
        this.fled = fled;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public Map<String, String> getExt() {
        return ext;
    }

    public void setExt(Map<String, String> ext) {
        this.ext = ext;
    }

    public PlayUser getPlayUser() {
        return playUser;
    }

    public void setPlayUser(PlayUser playUser) {
        this.playUser = playUser;
    }

    /**
     * Compares all twelve fields, including the nested list, map and PlayUser, through
     * JceUtil.equals; these are the same fields hashCode folds, which keeps the two consistent.
     */
    @Override
    public boolean equals(Object ojb) {
        if (this == ojb) {
            return true;
        }
        if (ojb == null || getClass() != ojb.getClass()) {
            return false;
        }
        Player other = (Player) ojb;
        return (JceUtil.equals(this.seatIndex, other.seatIndex)) &&
                (JceUtil.equals(this.police, other.police)) &&
                (JceUtil.equals(this.roleId, other.roleId)) &&
                (JceUtil.equals((Object) this.roleName, (Object) other.roleName)) &&
                (JceUtil.equals(this.status, other.status)) &&
                (JceUtil.equals(this.skills, other.skills)) &&
                (JceUtil.equals(this.roleComp, other.roleComp)) &&
                (JceUtil.equals(this.outReason, other.outReason)) &&
                (JceUtil.equals(this.fled, other.fled)) &&
                (JceUtil.equals(this.online, other.online)) &&
                (JceUtil.equals(this.ext, other.ext)) &&
                (JceUtil.equals(this.playUser, other.playUser));
    }

    /**
     * Folds the twelve field hashes left to right with multiplier 31 from a seed of 1, so
     * seatIndex carries the highest power of 31 and playUser the lowest. The result wraps on int
     * overflow, and reordering these lines changes every hash.
     */
    @Override
    public int hashCode() {
        int i = 1;
        int m = 31;
        i = m * i + JceUtil.hashCode(this.seatIndex);
        i = m * i + JceUtil.hashCode(this.police);
        i = m * i + JceUtil.hashCode(this.roleId);
        i = m * i + JceUtil.hashCode(this.roleName);
        i = m * i + JceUtil.hashCode(this.status);
        i = m * i + JceUtil.hashCode(this.skills);
        i = m * i + JceUtil.hashCode(this.roleComp);
        i = m * i + JceUtil.hashCode(this.outReason);
        i = m * i + JceUtil.hashCode(this.fled);
        i = m * i + JceUtil.hashCode(this.online);
        i = m * i + JceUtil.hashCode(this.ext);
        i = m * i + JceUtil.hashCode(this.playUser);
        return i;
    }

    /**
     * Returns what super.clone() produces; a CloneNotSupportedException is swallowed and null is
     * returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * The eight int fields are always written under their tags; roleName, skills, ext and playUser
     * are skipped when null, so their tags are absent. The tag numbers must stay in step with
     * readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.seatIndex, 0);
        _os.write(this.police, 1);
        _os.write(this.roleId, 2);
        if (null != this.roleName) {
            _os.write(this.roleName, 3);
        }
        _os.write(this.status, 4);
        if (null != this.skills) {
            _os.write(this.skills, 5);
        }
        _os.write(this.roleComp, 6);
        _os.write(this.outReason, 7);
        _os.write(this.fled, 8);
        _os.write(this.online, 9);
        if (null != this.ext) {
            _os.write(this.ext, 10);
        }
        if (null != this.playUser) {
            _os.write(this.playUser, 11);
        }
    }

    /**
     * Reads tags 0 to 11 as optional. For int fields, the current value is passed in as the
     * fallback when a tag is missing.
     */
    public void readFrom(JceInputStream _is) {
        setSeatIndex(_is.read(this.seatIndex, 0, false));
        setPolice(_is.read(this.police, 1, false));
        setRoleId(_is.read(this.roleId, 2, false));
        setRoleName(_is.readString(3, false));
        setStatus(_is.read(this.status, 4, false));
        // Builds the list prototype only on the first call; later calls reuse it.
        if (cache_skills == null) {
            cache_skills = new ArrayList();
            Skill skill = new Skill();
            cache_skills.add(skill);
        }
        setSkills((ArrayList) _is.read((Object) cache_skills, 5, false));
        setRoleComp(_is.read(this.roleComp, 6, false));
        setOutReason(_is.read(this.outReason, 7, false));
        setFled(_is.read(this.fled, 8, false));
        setOnline(_is.read(this.online, 9, false));
        // Built once, like cache_skills, so the map read under tag 10 has its key and value types.
        if (cache_ext == null) {
            cache_ext = new HashMap();
            cache_ext.put("", "");
        }
        setExt((Map) _is.read((Object) cache_ext, 10, false));
        // The nested PlayUser is decoded against this shared prototype and cast back to PlayUser.
        if (cache_playUser == null) {
            cache_playUser = new PlayUser();
        }
        setPlayUser((PlayUser) _is.read(cache_playUser, 11, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.seatIndex, "seatIndex");
        _ds.display(this.police, "police");
        _ds.display(this.roleId, "roleId");
        _ds.display(this.roleName, "roleName");
        _ds.display(this.status, "status");
        _ds.display(this.skills, "skills");
        _ds.display(this.roleComp, "roleComp");
        _ds.display(this.outReason, "outReason");
        _ds.display(this.fled, "fled");
        _ds.display(this.online, "online");
        _ds.display(this.ext, "ext");
        _ds.display(this.playUser, "playUser");
    }

    /**
     * flag is not used: the whole struct is encoded with writeTo and stored as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.Player";
    }

    /**
     * Returns the JCE-side struct name, which differs from the Java path that fullClassName
     * returns.
     */
    public String className() {
        return "Wolf.Player";
    }

    public int describeContents() {
        return 0;
    }
}
