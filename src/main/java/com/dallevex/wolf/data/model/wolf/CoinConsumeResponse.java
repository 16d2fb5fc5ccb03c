/*
 * Holds an int result code plus four strings (msg, accountType, useableBalance, orderId) and
 * converts them to and from the JCE tagged binary encoding using tags 0 to 4. writeTo and readFrom
 * define that layout. The Parcelable methods reuse it by storing the encoded bytes as one Parcel
 * byte array, so a Parcel round trip is a JCE encode followed by a decode into a fresh instance.
 * equals, hashCode and display cover the same five fields, so a new field has to be added to each
 * of them as well as to both stream methods.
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

public class CoinConsumeResponse extends JceStruct implements Parcelable, Cloneable {

    /**
     * Rebuilds an instance from the byte array that writeToParcel stored: the bytes are wrapped in
     * a JCE input stream, then readFrom fills a default-constructed object.
     */
    public static final Creator<CoinConsumeResponse> CREATOR = new Creator<CoinConsumeResponse>() {
        @Override
        public CoinConsumeResponse createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            CoinConsumeResponse result = new CoinConsumeResponse();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public CoinConsumeResponse[] newArray(int size) {
            return new CoinConsumeResponse[size];
        }
    };

    public int result = 0;
    public String msg = "";
    public String accountType = "";
    public String useableBalance = "";
    public String orderId = "";

    /**
     * Sends the field initialisers through the setters, so a fresh instance holds result 0 and
     * four empty strings.
     */
    public CoinConsumeResponse() {
        setResult(this.result);
        setMsg(this.msg);
        setAccountType(this.accountType);
        setUseableBalance(this.useableBalance);
        setOrderId(this.orderId);
    }

    public CoinConsumeResponse(int result, String msg, String accountType, String useableBalance, String orderId) {
        setResult(result);
        setMsg(msg);
        setAccountType(accountType);
        setUseableBalance(useableBalance);
        setOrderId(orderId);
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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String className() {
        return "Wolf.CoinConsumeResponse";
    }

    /**
     * An exact class check runs first, so an instance of a subclass never compares equal to this
     * class; the five fields are then compared one by one through JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CoinConsumeResponse target = (CoinConsumeResponse) o;

        return JceUtil.equals(result, target.result) &&
                JceUtil.equals(msg, target.msg) &&
                JceUtil.equals(accountType, target.accountType) &&
                JceUtil.equals(useableBalance, target.useableBalance) &&
                JceUtil.equals(orderId, target.orderId);

    }

    /**
     * Hashes the same five fields that equals compares, so equal responses get equal hash codes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(result), JceUtil.hashCode(msg), JceUtil.hashCode(accountType),
                JceUtil.hashCode(useableBalance), JceUtil.hashCode(orderId)});
    }

    /**
     * Returns whatever super.clone produces; if cloning is refused, the caller gets null rather
     * than an exception.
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

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.CoinConsumeResponse";
    }

    /**
     * Tag numbers here must stay in step with readFrom. The int result is always written, but each
     * string is written only when it is non-null, so a null field just leaves its tag out of the
     * encoding.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(result, 0);
        if (msg != null) {
            _os.write(msg, 1);
        }

        if (accountType != null) {
            _os.write(accountType, 2);
        }

        if (useableBalance != null) {
            _os.write(useableBalance, 3);
        }

        if (orderId != null) {
            _os.write(orderId, 4);
        }
    }

    /**
     * Tag 0 is read as required and tags 1 to 4 as optional. The current result is passed as the
     * fallback value; readString takes no fallback, so for a missing string tag the field takes
     * whatever readString returns instead of its current value.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setResult(_is.read(result, 0, true));
        setMsg(_is.readString(1, false));
        setAccountType(_is.readString(2, false));
        setUseableBalance(_is.readString(3, false));
        setOrderId(_is.readString(4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.msg, "msg");
        _ds.display(this.accountType, "accountType");
        _ds.display(this.useableBalance, "useableBalance");
        _ds.display(this.orderId, "orderId");
    }

    /**
     * Encodes the whole struct with writeTo and writes it as a single byte array, which CREATOR
     * reads back; the flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        parcel.writeByteArray(bytes);
    }
}
