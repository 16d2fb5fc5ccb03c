/*
 * Pairs a UserId with one long value as a JCE struct that can also travel inside Android Parcels.
 * writeTo puts the UserId at tag 0 and the long at tag 1, and readFrom decodes them in the same
 * order with tag 0 required. The Parcel methods carry exactly the bytes that writeTo produces, and
 * equals, hashCode and display use the same two fields.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class UIAddRelationRequest extends JceStruct implements Parcelable, Cloneable{

	/**
	 * Starts as null and stays null after the default constructor. writeTo passes it to the stream
	 * at tag 0 as it is.
	 */
	public UserId userId = null;

    public long data = 0;

	/**
	 * Re-applies the defaults through the setters, giving a null userId and a data value of 0.
	 */
	public UIAddRelationRequest() {
		setUserId(this.userId);
		setData(this.data);
	}

	public UIAddRelationRequest(UserId userId, long data) {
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
        // Equality needs the same runtime class and matching userId and data under JceUtil.equals.
        if (o == null || getClass() != o.getClass()) return false;

        UIAddRelationRequest that = (UIAddRelationRequest) o;

        if (!JceUtil.equals(userId, that.userId)) return false;
        return JceUtil.equals(data, that.data);
    }

	@Override
    public int hashCode() {
        // Folds the two hashes starting from 1, giving 31*(31+h(userId))+h(data), which equals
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
        // Both tags are always written, and readFrom requires tag 0.
        jceOutputStream.write(userId, 0);
        jceOutputStream.write(data, 1);
    }

    /**
     * This object is shared by every instance of the class and is created once, on the first
     * readFrom. It only tells the stream which struct type tag 0 holds, and the UserId that read
     * returns is what gets stored.
     */
    static UserId cache_userId;
	@Override
    public void readFrom(JceInputStream jceInputStream) {
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        this.setUserId((UserId) jceInputStream.read(cache_userId, 0, true));
        // Tag 1 is optional, so when it is absent the current data value is kept, which is 0 on a
        // fresh instance.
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
		// Encodes through writeTo and places the bytes in the parcel as one array, regardless of
		// flags.
		JceOutputStream jos = new JceOutputStream();
		this.writeTo(jos);
		byte[] buf;
		buf = jos.toByteArray();
		dest.writeByteArray(buf);
	}

	/**
	 * Reverses writeToParcel: it wraps the array, decodes it into a default-constructed instance,
	 * and returns that instance.
	 */
	public static final Parcelable.Creator<UIAddRelationRequest> CREATOR = new Parcelable.Creator<UIAddRelationRequest>() {
		@Override
        public UIAddRelationRequest createFromParcel(Parcel source) {
			byte[] mData = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.wrap(mData);
			UIAddRelationRequest result = new UIAddRelationRequest();
			result.readFrom(jis);
			return result;
		}

		@Override
        public UIAddRelationRequest[] newArray(int size) {
			return new UIAddRelationRequest[size];
		}
	};

    public String className() {
        // Gives the Wolf-namespaced struct name, whereas fullClassName gives the Java class path.
        return "Wolf.UIAddRelationRequest";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIAddRelationRequest";
    }
}
