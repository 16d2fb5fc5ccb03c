/*
 * Carries a nested UserId struct plus a numeric target id and target type, using the same
 * JCE-to-Parcel bridge as its sibling structs: writeToParcel stores one JCE-encoded byte array,
 * and CREATOR decodes it through readFrom. Tags are 0 for userId, 1 for targetId and 2 for
 * targetType, and writeTo and readFrom must keep that mapping in step. Decoding the nested userId
 * relies on a static template that every instance shares.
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

public class ShareRequest extends JceStruct implements Parcelable, Cloneable {
    /**
     * Takes exactly one byte array from the parcel and decodes it on a new instance, matching what
     * writeToParcel stores.
     */
    public static final Parcelable.Creator<ShareRequest> CREATOR = new Parcelable.Creator<ShareRequest>() {
        @Override
        public ShareRequest createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(data);
            ShareRequest jceStruct = new ShareRequest();
            jceStruct.readFrom(inputStream);
            return jceStruct;
        }

        @Override
        public ShareRequest[] newArray(int size) {
            return new ShareRequest[size];
        }
    };

    /**
     * Starts as null, unlike the string fields of sibling structs, and the default constructor
     * leaves it null.
     */
    public UserId userId = null;

    /**
     * Template created lazily in readFrom and shared across all ShareRequest objects; it tells the
     * stream which struct type to decode at tag 0.
     */
    static UserId cacheUserId;
    public long targetId = 0;
    public int targetType = 0;

    public ShareRequest() {
        this.setUserId(this.userId);
        this.setTargetId(this.targetId);
        this.setTargetType(this.targetType);
    }

    public ShareRequest(UserId userId, long targetId, int targetType) {
        this.setUserId(userId);
        this.setTargetId(targetId);
        this.setTargetType(targetType);
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    /**
     * Value equality over userId, targetId and targetType; the nested struct is compared through
     * JceUtil.equals, and the runtime classes must match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ShareRequest that = (ShareRequest) o;

        return
                JceUtil.equals(userId, that.userId) &&
                        JceUtil.equals(targetId, that.targetId) &&
                        JceUtil.equals(targetType, that.targetType);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(userId),
                        JceUtil.hashCode(targetId),
                        JceUtil.hashCode(targetType)
                });
    }

    /**
     * Returns null rather than throwing if the superclass refuses to clone.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All three fields are written on every call, in tag order 0, 1, 2.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(userId, 0);
        outputStream.write(targetId, 1);
        outputStream.write(targetType, 2);
    }

    /**
     * Tag 0 is read with the required flag set, while tags 1 and 2 are optional; for the numeric
     * tags the current field value is passed as the fallback, so a fresh instance keeps 0 when a
     * tag is absent.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        if (cacheUserId == null) {
            cacheUserId = new UserId();
        }
        // The decoded value is cast to UserId, so the stream must produce a UserId at tag 0.
        this.setUserId((UserId) inputStream.read(cacheUserId, 0, true));
        this.setTargetId(inputStream.read(this.targetId, 1, false));
        this.setTargetType(inputStream.read(this.targetType, 2, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.userId, "userId");
        jceDisplayer.display(this.targetId, "targetId");
        jceDisplayer.display(this.targetType, "targetType");
    }

    public String className() {
        return "Wolf.ShareRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.ShareRequest";
    }

    /**
     * Encodes with writeTo and stores the bytes as one array; the flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }
}
