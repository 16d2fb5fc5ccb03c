/*
 * Holds a UserId and two ints, type and titleId, as a JCE struct that can also travel inside an
 * Android Parcel. writeTo encodes the three fields under tags 0, 1 and 2, and readFrom decodes the
 * same tags back through the setters, so the two tag lists must stay in step. The Parcel path
 * reuses both methods: writeToParcel stores the JCE bytes as one byte array, and CREATOR wraps
 * that array in a new stream and calls readFrom.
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

public class UseTitleRequest extends JceStruct implements Cloneable, Parcelable {
    public UserId userId = null;
    public int type = 0;
    public int titleId = 0;

    /**
     * Passes the field initialisers back through the setters, leaving userId null and both ints at
     * 0.
     */
    public UseTitleRequest() {
        setUserId(this.userId);
        setType(this.type);
        setTitleId(this.titleId);
    }

    public UseTitleRequest(UserId userId, int type, int titleId) {
        setUserId(userId);
        setType(type);
        setTitleId(titleId);
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTitleId() {
        return this.titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    /**
     * True only for the same runtime class with all three fields matching under JceUtil.equals, so
     * a subclass instance never equals this class.
     */
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UseTitleRequest useTitleRequest = (UseTitleRequest) obj;
        if (JceUtil.equals(this.userId, useTitleRequest.userId) && JceUtil.equals(this.type, useTitleRequest.type) && JceUtil.equals(this.titleId, useTitleRequest.titleId)) {
            return equal;
        }
        equal = false;
        return equal;
    }

    /**
     * Hashes the same three fields that equals compares, so equal requests give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.type), JceUtil.hashCode(this.titleId)});
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same UserId instance.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream output) {
        output.write(this.userId, 0);
        output.write(this.type, 1);
        output.write(this.titleId, 2);
    }

    /**
     * Static template shared by every instance and built on first decode; it tells the stream
     * which struct type tag 0 holds.
     */
    static UserId cache_userId;

    public void readFrom(JceInputStream input) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        // The true flag makes tag 0 mandatory, while type and titleId are optional and fall back
        // to their current values.
        setUserId((UserId) input.read(cache_userId, 0, true));
        setType(input.read(this.type, 1, false));
        setTitleId(input.read(this.titleId, 2, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.userId, "userId");
        displayer.display(this.type, "type");
        displayer.display(this.titleId, "titleId");
    }

    public static final Creator<UseTitleRequest> CREATOR = new Creator<UseTitleRequest>() {
        public UseTitleRequest createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.wrap(createByteArray);
            UseTitleRequest jceStruct = new UseTitleRequest();
            jceStruct.readFrom(input);
            return jceStruct;
        }

        public UseTitleRequest[] newArray(int size) {
            return new UseTitleRequest[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and writes the whole JCE buffer as a single byte array, which
     * createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public String className() {
        return "Wolf.UseTitleRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UseTitleRequest";
    }
}
