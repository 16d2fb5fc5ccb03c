/*
 * Encodes a request holding a user id, a deposit uid, an account type and amount, and a goods id,
 * SKU id and SKU count as a JCE struct with tags 0 to 6. writeTo and readFrom produce and consume
 * that encoding, and the Parcelable methods pass the same bytes through an Android Parcel. On
 * read, every tag except accountType (tag 2) is required, and on write accountType is the only
 * field skipped when null. A shared static UserId prototype is used to decode the nested user
 * struct.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public  class CoinConsumeRequest extends JceStruct implements Parcelable, Cloneable{

    public static final Creator<CoinConsumeRequest> CREATOR = new Creator<CoinConsumeRequest>() {

            @Override
            public CoinConsumeRequest createFromParcel(Parcel parcel) {
                // Wraps the parcel's byte array and decodes it with readFrom, so the parcel must
                // hold a byte array written by writeToParcel.
                JceInputStream _is = new JceInputStream();
                byte[] bytes = parcel.createByteArray();
                _is.wrap(bytes);
                CoinConsumeRequest _result = new CoinConsumeRequest();
                _result.readFrom(_is);
                return _result;
            }

            @Override
            public CoinConsumeRequest[] newArray(int size) {
                return new CoinConsumeRequest[size];
            }
        };




    // public data
	public UserId userId = null;
	public long depositUid = 0;
	public String accountType = "";
	/**
	 * The amount is a string, so this class does no numeric parsing or checks on it.
	 */
	public String amount = "";
	public long goodsId = 0;
	public long skuId = 0;
	public int skuNum = 0;

	/**
	 * Keeps the defaults: a null userId, zero for the numbers and "" for the two strings.
	 */
	public CoinConsumeRequest(){
		setUserId(this.userId);
		setDepositUid(this.depositUid);
		setAccountType(this.accountType);
		setAmount(this.amount);
		setGoodsId(this.goodsId);
		setSkuId(this.skuId);
		setSkuNum(this.skuNum);
	}

	public CoinConsumeRequest(UserId userId, long depositUid, String accountType, String amount, long goodsId, long skuId, int skuNum){
		setUserId(userId);
		setDepositUid(depositUid);
		setAccountType(accountType);
		setAmount(amount);
		setGoodsId(goodsId);
		setSkuId(skuId);
		setSkuNum(skuNum);
	}


	public UserId getUserId() {
		return userId;
	}

	public void setUserId(UserId userId) {
		this.userId = userId;
	}

	public long getDepositUid() {
		return depositUid;
	}

	public void setDepositUid(long depositUid) {
		this.depositUid = depositUid;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public long getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(long goodsId) {
		this.goodsId = goodsId;
	}

	public long getSkuId() {
		return skuId;
	}

	public void setSkuId(long skuId) {
		this.skuId = skuId;
	}

	public int getSkuNum() {
		return skuNum;
	}

	public void setSkuNum(int skuNum) {
		this.skuNum = skuNum;
	}



	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		CoinConsumeRequest t = (CoinConsumeRequest) o;

		// The seven fields are compared in tag order, and hashCode below combines the same seven,
		// so equal requests hash the same.
		return (JceUtil.equals(userId, t.userId) && JceUtil.equals(depositUid, t.depositUid) && JceUtil.equals(accountType, t.accountType) && JceUtil.equals(amount, t.amount) && JceUtil.equals(goodsId, t.goodsId) && JceUtil.equals(skuId, t.skuId) && JceUtil.equals(skuNum, t.skuNum));
	}

	public int hashCode() {
		return Arrays.hashCode((new int[]{
					JceUtil.hashCode(userId),
					JceUtil.hashCode(depositUid),
					JceUtil.hashCode(accountType),
					JceUtil.hashCode(amount),
					JceUtil.hashCode(goodsId),
					JceUtil.hashCode(skuId),
					JceUtil.hashCode(skuNum)}));
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}


	public String className() {
		return "Wolf.CoinConsumeRequest";
	}

	public String fullClassName() {
		return "com.dallevex.wolf.data.model.wolf.CoinConsumeRequest";
	}

	/**
	 * Fields go out in tag order 0 to 6 and only accountType is conditional, so a request with
	 * accountType null writes six tags: 0, 1, and 3 through 6.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(userId, 0);
		_os.write(depositUid, 1);
		if (null != this.accountType) {
			_os.write(accountType, 2);
		}
		_os.write(amount, 3);
		_os.write(goodsId, 4);
		_os.write(skuId, 5);
		_os.write(skuNum, 6);
	}

	/**
	 * Static prototype UserId, created on the first readFrom call and shared by all instances,
	 * that tells the stream which struct type to decode for tag 0.
	 */
	static UserId cache_userId;
	public void readFrom(JceInputStream _is) {
		if (null == cache_userId) {
			cache_userId = new UserId();
		}
		setUserId((UserId) _is.read(cache_userId, 0, true));

		// Each primitive read passes the field's current value as the default and marks its tag
		// required; accountType, read next, is the only optional tag.
		setDepositUid(_is.read(depositUid, 1, true));
		setAccountType(_is.readString(2, false));
		setAmount(_is.readString(3, true));
		setGoodsId(_is.read(goodsId, 4, true));
		setSkuId(_is.read(skuId, 5, true));
		setSkuNum( _is.read(skuNum, 6, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(userId, "userId");
		_ds.display(depositUid, "depositUid");
		_ds.display(accountType, "accountType");
		_ds.display(amount, "amount");
		_ds.display(goodsId, "goodsId");
		_ds.display(skuId, "skuId");
		_ds.display(skuNum, "skuNum");
	}


    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
