/*
 * Pairs an account type with a useableBalance, both kept as strings, and encodes them as a JCE
 * struct with optional tags 0 and 1. The Parcelable side stores that JCE byte encoding in a
 * Parcel, so writeTo and readFrom are the single definition of the layout for both paths.
 * CoinBalancesResponse carries a list of these structs.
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

public  class CoinBalance extends JceStruct implements Parcelable, Cloneable{

    public static final Creator<CoinBalance> CREATOR = new Creator<CoinBalance>() {

            @Override
            public CoinBalance createFromParcel(Parcel parcel) {
                // Reverses writeToParcel: the byte array taken from the parcel is wrapped and
                // decoded field by field by readFrom.
                JceInputStream _is = new JceInputStream();
                byte[] bytes = parcel.createByteArray();
                _is.wrap(bytes);
                CoinBalance _result = new CoinBalance();
                _result.readFrom(_is);
                return _result;
            }

            @Override
            public CoinBalance[] newArray(int size) {
                return new CoinBalance[size];
            }
        };




    // public data
	public String accountType = "";
	/**
	 * Stored as a string, so this class does no numeric parsing or range checking of the balance.
	 */
	public String useableBalance = "";

	public CoinBalance(){
		setAccountType(this.accountType);
		setUseableBalance(this.useableBalance);
	}

	public CoinBalance(String accountType, String useableBalance){
		setAccountType(accountType);
		setUseableBalance(useableBalance);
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

		CoinBalance t = (CoinBalance) o;

		// Both strings are compared through JceUtil.equals, and hashCode below combines the same
		// two fields in the same order, so equal objects hash alike.
		return (JceUtil.equals(accountType, t.accountType) && JceUtil.equals(useableBalance, t.useableBalance));
	}

	public int hashCode() {
		return Arrays.hashCode((new int[]{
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
		return "Wolf.CoinBalance";
	}

	public String fullClassName() {
		return "com.dallevex.wolf.data.model.wolf.CoinBalance";
	}

	/**
	 * A null string is skipped rather than written; for example, accountType null with
	 * useableBalance "10" produces a stream that holds only tag 1.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.accountType) {
			_os.write(accountType, 0);
		}
		if (null != this.useableBalance) {
			_os.write(useableBalance, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		// The false flag marks both tags optional, which matches writeTo leaving out null values.
		setAccountType(_is.readString(0, false));
		setUseableBalance(_is.readString(1, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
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
