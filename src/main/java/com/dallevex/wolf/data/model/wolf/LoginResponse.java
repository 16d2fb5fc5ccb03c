/*
 * Holds an integer result, a message string, an integer login code and a login message string
 * under JCE tags 0 to 3. When decoding, only result is required. On write, the two ints are always
 * written and the two strings are skipped when null. The Parcelable path wraps that same encoding
 * in a byte array and decodes it into a new instance. equals, hashCode and display use the four
 * fields in tag order.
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

public class LoginResponse
        extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Field initializers run first, so the setters store 0 and empty strings unchanged.
     */
    public LoginResponse() {
        setResult(this.result);
        setMsg(this.msg);
        setLoginCode(this.loginCode);
        setLoginMsg(this.loginMsg);
    }

    /**
     * Either string may be null here. writeTo then leaves out its tag.
     */
    public LoginResponse(int result, String msg, int loginCode, String loginMsg) {
        setResult(result);
        setMsg(msg);
        setLoginCode(loginCode);
        setLoginMsg(loginMsg);
    }

    public String className() {
        return "Wolf.LoginResponse";
    }

    public Object clone() {
        Object copy = null;
        try {
            Object cloned = super.clone();
            copy = cloned;
        } catch (CloneNotSupportedException e) {
            // cloning not supported: null is returned
        }
        return copy;
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.result, "result");
        displayer.display(this.msg, "msg");
        displayer.display(this.loginCode, "loginCode");
        displayer.display(this.loginMsg, "loginMsg");
    }

    /**
     * Only an object of the exact same class can be equal, and all four fields must match through
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        LoginResponse other = (LoginResponse) o;
        return (JceUtil.equals(this.result, other.result)) && (JceUtil.equals(this.msg, other.msg)) && (JceUtil.equals(this.loginCode, other.loginCode)) && (JceUtil.equals(this.loginMsg, other.loginMsg));
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.LoginResponse";
    }

    public int getResult() {
        return this.result;
    }

    public String getMsg() {
        return this.msg;
    }

    public int getLoginCode() {
        return this.loginCode;
    }

    public String getLoginMsg() {
        return this.loginMsg;
    }

    /**
     * Hashes the same four fields that equals compares, so equal responses give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.loginCode), JceUtil.hashCode(this.loginMsg)});
    }

    /**
     * result at tag 0 is required, so a stream without it fails to decode. loginCode keeps its
     * current value when tag 2 is missing, because that value is passed as the default.
     */
    public void readFrom(JceInputStream inputStream) {
        setResult(inputStream.read(this.result, 0, true));
        setMsg(inputStream.readString(1, false));
        setLoginCode(inputStream.read(this.loginCode, 2, false));
        setLoginMsg(inputStream.readString(3, false));
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setLoginCode(int loginCode) {
        this.loginCode = loginCode;
    }

    public void setLoginMsg(String loginMsg) {
        this.loginMsg = loginMsg;
    }

    /**
     * result and loginCode are always written, zero included, while msg and loginMsg are skipped
     * when null. Example: with msg null and loginMsg set, tags 0, 2 and 3 are written.
     */
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.result, 0);
        if (this.msg != null) {
            outputStream.write(this.msg, 1);
        }
        outputStream.write(this.loginCode, 2);
        if (this.loginMsg != null) {
            outputStream.write(this.loginMsg, 3);
        }
    }

    /**
     * The full JCE encoding goes into the parcel as one byte array. CREATOR must read it with
     * createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    /**
     * Mirrors writeToParcel by wrapping the byte array in a JceInputStream and running readFrom on
     * a default instance.
     */
    public static final Creator<LoginResponse> CREATOR = new Creator<LoginResponse>() {
        public LoginResponse createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.wrap(data);
            LoginResponse response = new LoginResponse();
            response.readFrom(inputStream);
            return response;
        }

        public LoginResponse[] newArray(int size) {
            return new LoginResponse[size];
        }
    };
    /**
     * The strings default to empty rather than null, so a default response writes all four tags.
     */
    public int result = 0;
    public String msg = "";
    public int loginCode = 0;
    public String loginMsg = "";

}
