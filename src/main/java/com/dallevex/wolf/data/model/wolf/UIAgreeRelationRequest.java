/*
 * Wraps a UserId and a single long into a JCE struct that is also Parcelable, so one byte encoding
 * serves both the wire and Android inter-component transfer. writeTo emits the UserId at tag 0 and
 * the long at tag 1, and readFrom reads them back with tag 0 required and tag 1 optional.
 * writeToParcel and CREATOR carry only those JCE bytes, and equals, hashCode and display work over
 * the same two fields.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class UIAgreeRelationRequest extends JceStruct implements Parcelable, Cloneable{

	/**
	 * This field is null until it is set or decoded, and it is written to tag 0 without a null
	 * check.
	 */
	public UserId userId = null;

    public long data = 0;

	/**
	 * Sends the declared defaults, null and 0, back through the setters.
	 */
	public UIAgreeRelationRequest() {
		setUserId(this.userId);
		setData(this.data);
	}

	public UIAgreeRelationRequest(UserId userId, long data) {
		setUserId(userId);
		setData(data);
	}

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }

	@Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Two requests are equal when they share a runtime class and both fields match under
        // JceUtil.equals.
        if (o == null || getClass() != o.getClass()) return false;

        UIAgreeRelationRequest that = (UIAgreeRelationRequest) o;

        if (!JceUtil.equals(userId, that.userId)) return false;
        return JceUtil.equals(data, that.data);
    }

	@Override
    public int hashCode() {
        // The running value starts at 1 and takes two multiply-by-31-and-add steps, giving
        // 961+31*h(userId)+h(data).
        final int prime = 31;
        int result = 1;
        result = prime * result + JceUtil.hashCode(this.userId);
        result = prime * result + JceUtil.hashCode(this.data);
        return result;
    }

	@Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

	@Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The tag order here must match readFrom, and tag 0 must be present because the reader
        // requires it.
        jceOutputStream.write(userId, 0);
        jceOutputStream.write(data, 1);
    }

    /**
     * A single UserId is shared across all instances and made lazily on the first decode. It only
     * serves as the type template passed to the stream for tag 0.
     */
    static UserId cache_userId;
	@Override
    public void readFrom(JceInputStream jceInputStream) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        this.setUserId((UserId) jceInputStream.read(cache_userId, 0, true));
        // When tag 1 is missing, read returns the current data value, so a fresh instance keeps 0.
        this.setData(jceInputStream.read(this.data, 1, false));
    }

	@Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.userId, "userId");
        _ds.display(this.data, "data");
    }

	@Override
    public int describeContents() {
        return 0;
    }

	@Override
    public void writeToParcel(Parcel dest, int flags) {
		// Serializes to JCE bytes and writes them as one byte array, leaving flags unused.
		JceOutputStream jos = new JceOutputStream();
		this.writeTo(jos);
		byte[] buf;
		buf = jos.toByteArray();
		dest.writeByteArray(buf);
	}

	/**
	 * Rebuilds a request by decoding the parcel's byte array into a default-constructed instance
	 * through readFrom.
	 */
	public static final Parcelable.Creator<UIAgreeRelationRequest> CREATOR = new Parcelable.Creator<UIAgreeRelationRequest>() {
		@Override
        public UIAgreeRelationRequest createFromParcel(Parcel source) {
			byte[] mData = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.wrap(mData);
			UIAgreeRelationRequest result = new UIAgreeRelationRequest();
			result.readFrom(jis);
			return result;
		}

		@Override
        public UIAgreeRelationRequest[] newArray(int size) {
			return new UIAgreeRelationRequest[size];
		}
	};

    public String className() {
        // Returns the Wolf-qualified struct name rather than the Java path given by fullClassName.
        return "Wolf.UIAgreeRelationRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIAgreeRelationRequest";
    }
}
