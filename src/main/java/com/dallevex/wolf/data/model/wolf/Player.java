package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.f;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Tagged struct for one seat in a game; tags 0 to 11 follow declaration order and must match
 * between writeTo and readFrom.
 */
public class Player extends JceStruct implements Parcelable
        ,Cloneable {

    public static final Parcelable.Creator<Player> CREATOR = new Parcelable.Creator<Player>() {
        @Override
        public Player createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            c input = new c();
            input.a(buf);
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
     * Static cache_ fields serve only as type templates for readFrom and are shared by every
     * instance.
     */
    static ArrayList<Skill> cache_skills;
    public int roleComp = 0;
    public int outReason = 0;
    public int fled = 0;
    public int online = 0;
    public Map<String, String> ext = null;
    static Map<String, String> cache_ext;
    public PlayUser playUser = null;
    static PlayUser cache_playUser;


    public Player() {
        setSeatIndex(seatIndex);
        setPolice(police);
        setRoleId(roleId);
        setRoleName(roleName);
        setStatus(status);
        // The collection and struct fields start as null, not empty, so callers must check for
        // null before use.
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

    @Override
    public boolean equals(Object ojb) {
        if (this == ojb) {
            return true;
        }
        if (ojb == null || getClass() != ojb.getClass()) {
            return false;
        }
        Player other = (Player) ojb;
        // Lists, the map and playUser are compared through f.a, so equality follows whatever
        // comparison f.a applies to those objects.
        return (f.a(this.seatIndex, other.seatIndex)) &&
                (f.a(this.police, other.police)) &&
                (f.a(this.roleId, other.roleId)) &&
                (f.a((Object) this.roleName, (Object) other.roleName)) &&
                (f.a(this.status, other.status)) &&
                (f.a(this.skills, other.skills)) &&
                (f.a(this.roleComp, other.roleComp)) &&
                (f.a(this.outReason, other.outReason)) &&
                (f.a(this.fled, other.fled)) &&
                (f.a(this.online, other.online)) &&
                (f.a(this.ext, other.ext)) &&
                (f.a(this.playUser, other.playUser));
    }

    @Override
    public int hashCode() {
        int i = 1;
        int m = 31;
        i = m * i + f.a(this.seatIndex);
        i = m * i + f.a(this.police);
        i = m * i + f.a(this.roleId);
        i = m * i + f.a(this.roleName);
        i = m * i + f.a(this.status);
        i = m * i + f.a(this.skills);
        i = m * i + f.a(this.roleComp);
        i = m * i + f.a(this.outReason);
        i = m * i + f.a(this.fled);
        i = m * i + f.a(this.online);
        i = m * i + f.a(this.ext);
        i = m * i + f.a(this.playUser);
        return i;
    }

    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: skills, ext and playUser are the same objects in both the copy and the
            // original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(d _os) {
        _os.a(this.seatIndex, 0);
        _os.a(this.police, 1);
        _os.a(this.roleId, 2);
        // Every reference field is written only when non-null, so a null field is simply missing
        // from the stream.
        if (null != this.roleName) {
            _os.a(this.roleName, 3);
        }
        _os.a(this.status, 4);
        if (null != this.skills) {
            _os.a(this.skills, 5);
        }
        _os.a(this.roleComp, 6);
        _os.a(this.outReason, 7);
        _os.a(this.fled, 8);
        _os.a(this.online, 9);
        if (null != this.ext) {
            _os.a(this.ext, 10);
        }
        if (null != this.playUser) {
            _os.a(this.playUser, 11);
        }
    }

    public void readFrom(c _is) {
        // Each int read takes the current field value as its default for when the tag is absent.
        setSeatIndex(_is.a(this.seatIndex, 0, false));
        setPolice(_is.a(this.police, 1, false));
        setRoleId(_is.a(this.roleId, 2, false));
        setRoleName(_is.a(3, false));
        setStatus(_is.a(this.status, 4, false));
        // The template list holds one Skill so the reader knows the element type; it is built
        // lazily once and then reused.
        if (cache_skills == null) {
            cache_skills = new ArrayList();
            Skill skill = new Skill();
            cache_skills.add(skill);
        }
        // The cache list is only a type template; the value stored here is the result the reader
        // returns.
        setSkills((ArrayList) _is.a((Object) cache_skills, 5, false));
        setRoleComp(_is.a(this.roleComp, 6, false));
        setOutReason(_is.a(this.outReason, 7, false));
        setFled(_is.a(this.fled, 8, false));
        setOnline(_is.a(this.online, 9, false));
        if (cache_ext == null) {
            cache_ext = new HashMap();
            // A single empty-string entry marks both key and value type as String for the reader.
            cache_ext.put("", "");
        }
        setExt((Map) _is.a((Object) cache_ext, 10, false));
        // When tag 11 is absent the reader returns its default, which may be this shared template
        // rather than a fresh object.
        if (cache_playUser == null) {
            cache_playUser = new PlayUser();
        }
        setPlayUser((PlayUser) _is.a(cache_playUser, 11, false));
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.seatIndex, "seatIndex");
        _ds.a(this.police, "police");
        _ds.a(this.roleId, "roleId");
        _ds.a(this.roleName, "roleName");
        _ds.a(this.status, "status");
        _ds.a(this.skills, "skills");
        _ds.a(this.roleComp, "roleComp");
        _ds.a(this.outReason, "outReason");
        _ds.a(this.fled, "fled");
        _ds.a(this.online, "online");
        _ds.a(this.ext, "ext");
        _ds.a(this.playUser, "playUser");
    }

    public void writeToParcel(Parcel parcel, int flag) {
        d output = new d();
        writeTo(output);
        parcel.writeByteArray(output.b());
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.Player";
    }

    public String className() {
        return "Wolf.Player";
    }

    public int describeContents() {
        return 0;
    }
}
