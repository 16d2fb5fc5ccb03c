/*
 * Carries a result code and a message together with one account's type and useableBalance, as a
 * JCE struct with tags 0 to 3 that can also travel through an Android Parcel. writeTo and readFrom
 * must stay in step on tags and types, and writeToParcel and CREATOR only wrap their byte
 * encoding. Unlike CoinBalance, the account type and balance are required tags here, and msg is
 * the only optional field.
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

public  class CoinBalanceResponse extends JceStruct implements Parcelable, Cloneable{

    public static final Creator<CoinBalanceResponse> CREATOR = new Creator<CoinBalanceResponse>() {

            @Override
            public CoinBalanceResponse createFromParcel(Parcel parcel) {
                // Decodes the byte array produced by writeToParcel; because readFrom marks tags 0,
                // 2 and 3 required, the bytes must contain all three.
                JceInputStream _is = new JceInputStream();
                byte[] bytes = parcel.createByteArray();
                _is.wrap(bytes);
                CoinBalanceResponse _result = new CoinBalanceResponse();
                _result.readFrom(_is);
                return _result;
            }

            @Override
            public CoinBalanceResponse[] newArray(int size) {
                return new CoinBalanceResponse[size];
            }
        };




    // public data
	public int result = 0;
	public String msg = "";
	public String accountType = "";
	public String useableBalance = "";

	/**
	 * Leaves result at 0 and the three strings at "", since each setter receives the field's
	 * current value.
	 */
	public CoinBalanceResponse(){
		setResult(this.result);
		setMsg(this.msg);
		setAccountType(this.accountType);
		setUseableBalance(this.useableBalance);
	}

	public CoinBalanceResponse(int result, String msg, String accountType, String useableBalance){
		setResult(result);
		setMsg(msg);
		setAccountType(accountType);
		setUseableBalance(useableBalance);
	}


	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public String getUseableBalance() {
		return useableBalance;
	}

	public void setUseableBalance(String useableBalance) {
		this.useableBalance = useableBalance;
	}



	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		CoinBalanceResponse t = (CoinBalanceResponse) o;

		// result is compared through JceUtil.equals like the strings, so two responses are equal
		// only when all four fields match.
		return (JceUtil.equals(result, t.result) && JceUtil.equals(msg, t.msg) && JceUtil.equals(accountType, t.accountType) && JceUtil.equals(useableBalance, t.useableBalance));
	}

	public int hashCode() {
		return Arrays.hashCode((new int[]{
					JceUtil.hashCode(result),
					JceUtil.hashCode(msg),
					JceUtil.hashCode(accountType),
					JceUtil.hashCode(useableBalance)}));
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
		return "Wolf.CoinBalanceResponse";
	}

	public String fullClassName() {
		return "com.dallevex.wolf.data.model.wolf.CoinBalanceResponse";
	}

	public void writeTo(JceOutputStream _os) {
		// Tags go out in order 0, 1, 2, 3, mirroring readFrom; msg is skipped when null, so a
		// response with result 0, msg null and both strings set writes only tags 0, 2 and 3.
		_os.write(result, 0);
		if (null != this.msg) {
			_os.write(msg, 1);
		}
		// Unlike msg, these two strings are written with no null check, and readFrom treats both
		// tags as required.
		_os.write(accountType, 2);
		_os.write(useableBalance, 3);
	}

	public void readFrom(JceInputStream _is) {
		// The current result is passed as the default value for the int read, and the true flag
		// makes tag 0 required.
		setResult( _is.read(result, 0, true));
		setMsg(_is.readString(1, false));
		setAccountType(_is.readString(2, true));
		setUseableBalance(_is.readString(3, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(result, "result");
		_ds.display(msg, "msg");
		_ds.display(accountType, "accountType");
		_ds.display(useableBalance, "useableBalance");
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
