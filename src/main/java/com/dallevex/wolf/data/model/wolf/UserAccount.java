/*
 * Holds an account record of one long udbId, a level and three experience counters as a JCE struct
 * under tags 0 to 4, in declaration order. readFrom decodes the same tags in the same order with
 * every one optional, so a stream missing some tags leaves those fields at the values they held
 * before the call. writeToParcel and CREATOR carry the struct through an Android Parcel as one JCE
 * byte array, so the Parcel form is exactly the JCE encoding.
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

public class UserAccount extends JceStruct implements Cloneable, Parcelable {
    public long udbId = 0;
    public int level = 0;
    public int gameExpr = 0;
    public int consumeExpr = 0;
    public int upGameExpr = 0;

    /**
     * Routes the zero defaults through the setters; every field starts at 0.
     */
    public UserAccount() {
        setUdbId(this.udbId);
        setLevel(this.level);
        setGameExpr(this.gameExpr);
        setConsumeExpr(this.consumeExpr);
        setUpGameExpr(this.upGameExpr);
    }

    public UserAccount(long udbId, int level, int gameExpr, int consumeExpr, int upGameExpr) {
        setUdbId(udbId);
        setLevel(level);
        setGameExpr(gameExpr);
        setConsumeExpr(consumeExpr);
        setUpGameExpr(upGameExpr);
    }

    public long getUdbId() {
        return this.udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getGameExpr() {
        return this.gameExpr;
    }

    public void setGameExpr(int gameExpr) {
        this.gameExpr = gameExpr;
    }

    public int getConsumeExpr() {
        return this.consumeExpr;
    }

    public void setConsumeExpr(int consumeExpr) {
        this.consumeExpr = consumeExpr;
    }

    public int getUpGameExpr() {
        return this.upGameExpr;
    }

    public void setUpGameExpr(int upGameExpr) {
        this.upGameExpr = upGameExpr;
    }

    /**
     * False if any of udbId, level, gameExpr, consumeExpr or upGameExpr differs under
     * JceUtil.equals, checked in that order with short-circuiting.
     */
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserAccount userAccount = (UserAccount) obj;
        if (!JceUtil.equals(this.udbId, userAccount.udbId) || !JceUtil.equals(this.level, userAccount.level) || !JceUtil.equals(this.gameExpr, userAccount.gameExpr) || !JceUtil.equals(this.consumeExpr, userAccount.consumeExpr) || !JceUtil.equals(this.upGameExpr, userAccount.upGameExpr)) {
            equal = false;
        }
        return equal;
    }

    /**
     * Hashes the same five fields as equals, in tag order, so equal accounts give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.udbId), JceUtil.hashCode(this.level), JceUtil.hashCode(this.gameExpr), JceUtil.hashCode(this.consumeExpr), JceUtil.hashCode(this.upGameExpr)});
    }

    /**
     * Object.clone copies field values; since all five fields are primitives, the copy shares no
     * mutable state with the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * All five fields are primitives, so each is written unconditionally; these tag numbers must
     * match those used in readFrom.
     */
    public void writeTo(JceOutputStream output) {
        output.write(this.udbId, 0);
        output.write(this.level, 1);
        output.write(this.gameExpr, 2);
        output.write(this.consumeExpr, 3);
        output.write(this.upGameExpr, 4);
    }

    /**
     * Each read passes the current field value as the fallback for a missing optional tag.
     * Example: bytes holding only tags 0 and 1, decoded into a new account, set udbId and level
     * and leave gameExpr, consumeExpr and upGameExpr at 0.
     */
    public void readFrom(JceInputStream input) {
        setUdbId(input.read(this.udbId, 0, false));
        setLevel(input.read(this.level, 1, false));
        setGameExpr(input.read(this.gameExpr, 2, false));
        setConsumeExpr(input.read(this.consumeExpr, 3, false));
        setUpGameExpr(input.read(this.upGameExpr, 4, false));
    }

    /**
     * The parameter named level is the display indentation depth, not the account's level field,
     * which is shown through this.level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.udbId, "udbId");
        displayer.display(this.level, "level");
        displayer.display(this.gameExpr, "gameExpr");
        displayer.display(this.consumeExpr, "consumeExpr");
        displayer.display(this.upGameExpr, "upGameExpr");
    }

    public static final Creator<UserAccount> CREATOR = new Creator<UserAccount>() {
        // Wraps the parcel's byte array in a JCE stream and decodes it into a new account, so
        // fields whose tags are absent stay 0.
        public UserAccount createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.wrap(createByteArray);
            UserAccount jceStruct = new UserAccount();
            jceStruct.readFrom(input);
            return jceStruct;
        }

        public UserAccount[] newArray(int size) {
            return new UserAccount[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public String className() {
        return "Wolf.UserAccount";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UserAccount";
    }
}
