/*
 * Holds a seven-field record (two longs, two ints and four strings counted by type: udbId and
 * dealTime as longs, chargeType as an int, four strings) and moves it through the JCE tagged
 * encoding with tags 0 to 6. writeTo and readFrom define the layout, and the Parcelable methods
 * carry that encoding as one byte array. equals, hashCode and display walk the same seven fields.
 * Every tag is optional on read, tag 0 included, so decoding a partial encoding leaves the numeric
 * fields at the values they held before.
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

public class CoinNotice extends JceStruct implements Parcelable, Cloneable {

    /**
     * Decodes the byte array from writeToParcel into a new default instance through readFrom.
     */
    public static final Creator<CoinNotice> CREATOR = new Creator<CoinNotice>() {
        @Override
        public CoinNotice createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.wrap(bytes);
            CoinNotice result = new CoinNotice();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public CoinNotice[] newArray(int size) {
            return new CoinNotice[size];
        }
    };

    public long udbId = 0L;
    public String accountType = "";
    /**
     * amount and balance are kept as strings; this class never parses them or does arithmetic on
     * them.
     */
    public String amount = "";
    public String balance = "";
    public int chargeType = 0;
    public String orderId = "";
    public long dealTime = 0L;

    /**
     * Sends the initialisers through the setters, so a fresh notice holds zeros and empty strings.
     */
    public CoinNotice() {
        setUdbId(this.udbId);
        setAccountType(this.accountType);
        setAmount(this.amount);
        setBalance(this.balance);
        setChargeType(this.chargeType);
        setOrderId(this.orderId);
        setDealTime(this.dealTime);
    }

    /**
     * Takes every field in tag order. String arguments may be null, and writeTo then omits their
     * tags.
     */
    public CoinNotice(long udbId, String accountType, String amount, String balance, int chargeType, String orderId, long dealTime) {
        setUdbId(udbId);
        setAccountType(accountType);
        setAmount(amount);
        setBalance(balance);
        setChargeType(chargeType);
        setOrderId(orderId);
        setDealTime(dealTime);
    }

    public long getUdbId() {
        return udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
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

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getChargeType() {
        return chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getDealTime() {
        return dealTime;
    }

    public void setDealTime(long dealTime) {
        this.dealTime = dealTime;
    }

    public String className() {
        return "Wolf.CoinNotice";
    }

    /**
     * Requires the exact same class, then compares all seven fields through JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CoinNotice target = (CoinNotice) o;

        return JceUtil.equals(udbId, target.udbId) &&
                JceUtil.equals(accountType, target.accountType) &&
                JceUtil.equals(amount, target.amount) &&
                JceUtil.equals(balance, target.balance) &&
                JceUtil.equals(chargeType, target.chargeType) &&
                JceUtil.equals(orderId, target.orderId) &&
                JceUtil.equals(dealTime, target.dealTime);

    }

    /**
     * Covers the same seven fields as equals, so equal notices hash alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(udbId), JceUtil.hashCode(accountType), JceUtil.hashCode(amount),
                JceUtil.hashCode(balance), JceUtil.hashCode(chargeType), JceUtil.hashCode(orderId),
                JceUtil.hashCode(dealTime)});
    }

    /**
     * Delegates to super.clone and returns null instead of throwing if cloning is refused.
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
        return "com.dallevex.wolf.data.model.wolf.CoinNotice";
    }

    /**
     * The primitive fields (tags 0, 4 and 6) are always written, while strings are written only
     * when non-null. Tags go out in ascending order, the same order in which readFrom asks for
     * them.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(udbId, 0);
        if (accountType != null) {
            _os.write(accountType, 1);
        }

        if (amount != null) {
            _os.write(amount, 2);
        }

        if (balance != null) {
            _os.write(balance, 3);
        }

        _os.write(chargeType, 4);
        if (orderId != null) {
            _os.write(orderId, 5);
        }

        _os.write(dealTime, 6);
    }

    /**
     * Every read is optional. Each primitive read gets the field's current value as its fallback:
     * a notice holding chargeType 3 that decodes an encoding without tag 4 still holds 3
     * afterwards. String reads have no fallback, so a missing string tag replaces the field with
     * what readString returns.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setUdbId(_is.read(udbId, 0, false));
        setAccountType(_is.readString(1, false));
        setAmount(_is.readString(2, false));
        setBalance(_is.readString(3, false));
        setChargeType(_is.read(chargeType, 4, false));
        setOrderId(_is.readString(5, false));
        setDealTime(_is.read(dealTime, 6, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.udbId, "udbId");
        _ds.display(this.accountType, "accountType");
        _ds.display(this.amount, "amount");
        _ds.display(this.balance, "balance");
        _ds.display(this.chargeType, "chargeType");
        _ds.display(this.orderId, "orderId");
        _ds.display(this.dealTime, "dealTime");
    }

    /**
     * Encodes through writeTo and stores the bytes as one array for CREATOR to read back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        parcel.writeByteArray(bytes);
    }
}
