/*
 * Holds one third-party account record of six fields and moves it through the JCE tagged binary
 * format and Android Parcels. writeTo and readFrom pair the fields with tags 0 to 5 in declaration
 * order, and the Parcel methods just carry the bytes that writeTo produces. Tags 0 and 1 are read
 * as required, unlike the rest, so any byte array given to readFrom must contain thirdPartType and
 * accountId.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class ThirdAccount extends JceStruct implements Parcelable, Cloneable{

	/**
	 * Tag 0 holds this field, which is required when decoding.
	 */
	public int thirdPartType = 0;

	/**
	 * Tag 1 holds this field, which is the only required string.
	 */
	public String accountId = "";

	public String nickName = "";

	public String avatar = "";

	public String openId = "";

	public String unionId = "";

	/**
	 * Routes each declared default through its setter, leaving 0 and empty strings, which is the
	 * starting state that CREATOR decodes into.
	 */
	public ThirdAccount() {
		setThirdPartType(this.thirdPartType);
		setAccountId(this.accountId);
		setNickName(this.nickName);
		setAvatar(this.avatar);
		setOpenId(this.openId);
		setUnionId(this.unionId);
	}

	public ThirdAccount(int thirdPartType, String accountId, String nickName, String avatar, String openId, String unionId) {
		setThirdPartType(thirdPartType);
		setAccountId(accountId);
		setNickName(nickName);
		setAvatar(avatar);
		setOpenId(openId);
		setUnionId(unionId);
	}

	public int getThirdPartType() {
		return thirdPartType;
	}

	public void setThirdPartType(int thirdPartType) {
		this.thirdPartType = thirdPartType;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getUnionId() {
		return unionId;
	}

	public void setUnionId(String unionId) {
		this.unionId = unionId;
	}

	@Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the same runtime class and then compares all six fields with JceUtil.equals,
        // matching the fields that hashCode combines.
        if (o == null || getClass() != o.getClass()) return false;

        ThirdAccount that = (ThirdAccount) o;

        if (!JceUtil.equals(thirdPartType, that.thirdPartType)) return false;
        if (!JceUtil.equals(accountId, that.accountId)) return false;
        if (!JceUtil.equals(nickName, that.nickName)) return false;
        if (!JceUtil.equals(avatar, that.avatar)) return false;
        if (!JceUtil.equals(openId, that.openId)) return false;
        return JceUtil.equals(unionId, that.unionId);
    }

	@Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold starting at 1. With six fields the first hash ends up
        // multiplied by 31 to the fifth power before the last field's hash is added.
        final int prime = 31;
        int result = 1;
        result = prime * result + JceUtil.hashCode(this.thirdPartType);
        result = prime * result + JceUtil.hashCode(this.accountId);
        result = prime * result + JceUtil.hashCode(this.nickName);
        result = prime * result + JceUtil.hashCode(this.avatar);
        result = prime * result + JceUtil.hashCode(this.openId);
        result = prime * result + JceUtil.hashCode(this.unionId);
        return result;
    }

	@Override
    public Object clone() {
        // Makes a shallow field copy, and since every field is an int or an immutable String,
        // nothing mutable is shared.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

	@Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0 and 1 are emitted unconditionally because readFrom cannot decode without them.
        // The four later strings are written only when they are non-null, so a null simply leaves
        // its tag out.
        jceOutputStream.write(thirdPartType, 0);
        jceOutputStream.write(accountId, 1);
        if (null != nickName) {
            jceOutputStream.write(nickName, 2);
        }
        if (null != avatar) {
            jceOutputStream.write(avatar, 3);
        }
        if (null != openId) {
            jceOutputStream.write(openId, 4);
        }
        if (null != unionId) {
            jceOutputStream.write(unionId, 5);
        }
    }

	@Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reads tags 0 and 1 as required, so the read fails when either is missing instead of
        // falling back. Tags 2 to 5 are optional.
        this.setThirdPartType(jceInputStream.read(this.thirdPartType, 0, true));
        this.setAccountId(jceInputStream.readString(1, true));
        this.setNickName(jceInputStream.readString(2, false));
        this.setAvatar(jceInputStream.readString(3, false));
        this.setOpenId(jceInputStream.readString(4, false));
        this.setUnionId(jceInputStream.readString(5, false));
    }

	@Override
    public void display(StringBuilder sb, int level) {
        // Lists the six fields by name at the given indentation level, in tag order.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.thirdPartType, "thirdPartType");
        _ds.display(this.accountId, "accountId");
        _ds.display(this.nickName, "nickName");
        _ds.display(this.avatar, "avatar");
        _ds.display(this.openId, "openId");
        _ds.display(this.unionId, "unionId");
    }

	@Override
    public int describeContents() {
        return 0;
    }

	@Override
    public void writeToParcel(Parcel dest, int flags) {
		// Encodes the struct with writeTo and writes the bytes as one array. The flags are not
		// consulted.
		JceOutputStream jos = new JceOutputStream();
		this.writeTo(jos);
		byte[] buf;
		buf = jos.toByteArray();
		dest.writeByteArray(buf);
	}

	/**
	 * Decodes by wrapping the stored byte array and running readFrom on a default instance, so
	 * this works only on parcels written by writeToParcel.
	 */
	public static final Parcelable.Creator<ThirdAccount> CREATOR = new Parcelable.Creator<ThirdAccount>() {
		@Override
        public ThirdAccount createFromParcel(Parcel source) {
			byte[] mData = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.wrap(mData);
			ThirdAccount result = new ThirdAccount();
			result.readFrom(jis);
			return result;
		}

		@Override
        public ThirdAccount[] newArray(int size) {
			return new ThirdAccount[size];
		}
	};

    public String className() {
        // Returns the name qualified by the Wolf namespace, while fullClassName gives the Java
        // package path.
        return "Wolf.ThirdAccount";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.ThirdAccount";
    }
}
