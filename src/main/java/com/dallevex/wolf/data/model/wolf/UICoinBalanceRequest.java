/*
 * Bundles a UserId with one long value as a JCE struct that also implements Parcelable. writeTo
 * writes the UserId at tag 0 and the long at tag 1, and readFrom decodes those tags in the same
 * order, requiring only tag 0. Parcel transport serializes through writeTo and restores through
 * readFrom, and equals, hashCode and display all cover the same two fields.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class UICoinBalanceRequest extends JceStruct implements Parcelable, Cloneable{

	/**
	 * The default is null, and writeTo hands it to the stream at tag 0 without checking it.
	 */
	public UserId userId = null;

    public long data = 0;

	/**
	 * Reassigns the declared defaults through the setters, leaving userId null and data 0.
	 */
	public UICoinBalanceRequest() {
		setUserId(this.userId);
		setData(this.data);
	}

	public UICoinBalanceRequest(UserId userId, long data) {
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
        // Compares runtime classes first, then both fields through JceUtil.equals, the same fields
        // that hashCode uses.
        if (o == null || getClass() != o.getClass()) return false;

        UICoinBalanceRequest that = (UICoinBalanceRequest) o;

        if (!JceUtil.equals(userId, that.userId)) return false;
        return JceUtil.equals(data, that.data);
    }

	@Override
    public int hashCode() {
        // The result is 31*(31*1+h(userId))+h(data), which equals 961+31*h(userId)+h(data), so
        // swapping the two fields' hashes changes the result.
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
        // Both tags are written every time, and decoding fails when tag 0 is absent because
        // readFrom marks it required.
        jceOutputStream.write(userId, 0);
        jceOutputStream.write(data, 1);
    }

    /**
     * This instance is lazily created and shared by all instances of the class. It is passed to
     * the stream only as the template telling it which struct type to decode at tag 0.
     */
    static UserId cache_userId;
	@Override
    public void readFrom(JceInputStream jceInputStream) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        this.setUserId((UserId) jceInputStream.read(cache_userId, 0, true));
        // Tag 1 is optional, and when it is missing the existing data value, 0 on a fresh
        // instance, is returned and kept.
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
		// Encodes through writeTo and writes the result into the parcel as a single byte array,
		// ignoring flags.
		JceOutputStream jos = new JceOutputStream();
		this.writeTo(jos);
		byte[] buf;
		buf = jos.toByteArray();
		dest.writeByteArray(buf);
	}

	/**
	 * Restores an instance by wrapping the stored bytes and running readFrom on a default
	 * instance.
	 */
	public static final Parcelable.Creator<UICoinBalanceRequest> CREATOR = new Parcelable.Creator<UICoinBalanceRequest>() {
		@Override
        public UICoinBalanceRequest createFromParcel(Parcel source) {
			byte[] mData = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.wrap(mData);
			UICoinBalanceRequest result = new UICoinBalanceRequest();
			result.readFrom(jis);
			return result;
		}

		@Override
        public UICoinBalanceRequest[] newArray(int size) {
			return new UICoinBalanceRequest[size];
		}
	};

    public String className() {
        // Returns the struct name in the Wolf namespace, as opposed to the Java package path from
        // fullClassName.
        return "Wolf.UICoinBalanceRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UICoinBalanceRequest";
    }
}
