/*
 * Carries a result code, an optional message and a list of CoinBalance entries as a JCE struct
 * with tags 0, 1 and 2, and passes that struct's byte encoding through an Android Parcel. readFrom
 * decodes the list by giving the stream a static one-element prototype list, which is built once
 * and shared by every instance. Only result is required on read, and writeTo skips msg and the
 * list when they are null.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public  class CoinBalancesResponse extends JceStruct implements Parcelable, Cloneable{

    public static final Creator<CoinBalancesResponse> CREATOR = new Creator<CoinBalancesResponse>() {

            @Override
            public CoinBalancesResponse createFromParcel(Parcel parcel) {
                // Restores the object from the bytes that writeToParcel produced through writeTo.
                JceInputStream _is = new JceInputStream();
                byte[] bytes = parcel.createByteArray();
                _is.wrap(bytes);
                CoinBalancesResponse _result = new CoinBalancesResponse();
                _result.readFrom(_is);
                return _result;
            }

            @Override
            public CoinBalancesResponse[] newArray(int size) {
                return new CoinBalancesResponse[size];
            }
        };




    // public data
	public int result = 0;
	public String msg = "";
	/**
	 * Starts null rather than empty, and the no-arg constructor keeps it null.
	 */
	public ArrayList<CoinBalance> balanceList = null;

	public CoinBalancesResponse(){
		setResult(this.result);
		setMsg(this.msg);
		setBalanceList(this.balanceList);
	}

	public CoinBalancesResponse(int result, String msg, ArrayList<CoinBalance> balanceList){
		setResult(result);
		setMsg(msg);
		setBalanceList(balanceList);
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

	public ArrayList<CoinBalance> getBalanceList() {
		return balanceList;
	}

	public void setBalanceList(ArrayList<CoinBalance> balanceList) {
		this.balanceList = balanceList;
	}



	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		CoinBalancesResponse t = (CoinBalancesResponse) o;

		// The list comparison is delegated to JceUtil.equals, and hashCode combines the same three
		// fields, so equal responses hash alike.
		return (JceUtil.equals(result, t.result) && JceUtil.equals(msg, t.msg) && JceUtil.equals(balanceList, t.balanceList));
	}

	public int hashCode() {
		return Arrays.hashCode((new int[]{
					JceUtil.hashCode(result),
					JceUtil.hashCode(msg),
					JceUtil.hashCode(balanceList)}));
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
		return "Wolf.CoinBalancesResponse";
	}

	public String fullClassName() {
		return "com.dallevex.wolf.data.model.wolf.CoinBalancesResponse";
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(result, 0);
		if (null != this.msg) {
			_os.write(msg, 1);
		}
		// A null list leaves tag 2 out, so result 0 with msg "ok" and a null list writes only tags
		// 0 and 1.
		if (null != this.balanceList) {
			_os.write(balanceList, 2);
		}
	}

	/**
	 * Static prototype for decoding tag 2, created on the first readFrom call and shared by all
	 * instances; its single CoinBalance entry tells the stream which element type to read.
	 */
	static ArrayList<CoinBalance> cache_balanceList;
	public void readFrom(JceInputStream _is) {
		// result is passed as its own default, and it is the only tag this struct requires.
		setResult( _is.read(result, 0, true));
		setMsg(_is.readString(1, false));
		if (null == cache_balanceList) {
			cache_balanceList = new ArrayList<>();
			CoinBalance _nolcachevar_balanceList = new CoinBalance();
			cache_balanceList.add(_nolcachevar_balanceList);
		}
		setBalanceList((ArrayList<CoinBalance> ) _is.read(cache_balanceList, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(result, "result");
		_ds.display(msg, "msg");
		_ds.display(balanceList, "balanceList");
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
