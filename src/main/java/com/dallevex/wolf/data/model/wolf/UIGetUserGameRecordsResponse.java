/*
 * Carries the reply to a request for a user's game records: an integer result code, a message and
 * a list of UserGameRecord entries. writeTo and readFrom move the three fields through JCE tags 0
 * to 2. writeToParcel and CREATOR wrap that same JCE encoding in one Parcel byte array, so a
 * Parcel round trip is a JCE round trip. The static cache_data list is built once on the first
 * readFrom and then shared by every instance as a type template.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class UIGetUserGameRecordsResponse extends JceStruct implements Parcelable, Cloneable {

    public int result = 0;
    public String msg = "";
    public ArrayList<UserGameRecord> data = null;

    /**
     * Used by CREATOR before readFrom fills the fields; it leaves result 0, msg empty and data
     * null.
     */
    public UIGetUserGameRecordsResponse() {
        setResult(this.result);
        setMsg(this.msg);
        setData(this.data);
    }

    public UIGetUserGameRecordsResponse(int result, String msg, ArrayList<UserGameRecord> data) {
        setResult(result);
        setMsg(msg);
        setData(data);
    }

    public int getResult() {
        return this.result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ArrayList<UserGameRecord> getData() {
        return this.data;
    }

    public void setData(ArrayList<UserGameRecord> data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        // Compares by exact runtime class and all three fields, so a subclass instance never
        // equals this type.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UIGetUserGameRecordsResponse that = (UIGetUserGameRecordsResponse) o;
        if (!JceUtil.equals(this.result, that.result) || !JceUtil.equals((Object) this.msg, (Object) that.msg) || !JceUtil.equals(this.data, that.data)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects get equal hashes.
        int[] _ds = {JceUtil.hashCode(this.result), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.data)};
        return Arrays.hashCode(_ds);
    }

    public Object clone() {
        // super.clone copies field references, so the clone shares the same data list. The null
        // return applies only if the runtime refuses cloning, which the Cloneable declaration
        // rules out.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag 0 is always written; tags 1 and 2 are left out when null, so a reader sees them as
        // absent.
        _os.write(this.result, 0);
        if (this.msg != null) {
            _os.write(this.msg, 1);
        }
        if (this.data != null) {
            _os.write(this.data, 2);
        }
    }

    /**
     * Holds one UserGameRecord only to show the stream the element type of tag 2; it is not
     * response data.
     */
    static ArrayList<UserGameRecord> cache_data = null;

    public void readFrom(JceInputStream _is) {
        // Fields are read in ascending tag order to match writeTo, and only tag 0 is marked
        // required.
        setResult(_is.read(this.result, 0, true));
        setMsg(_is.readString(1, false));
        if (cache_data == null) {
            cache_data = new ArrayList<>();
            cache_data.add(new UserGameRecord());
        }
        setData((ArrayList) _is.read((Object) cache_data, 2, false));
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the whole struct with writeTo and stores the bytes as one array; flags are
        // ignored.
        JceOutputStream bb = new JceOutputStream();
        writeTo(bb);
        parcel.writeByteArray(bb.toByteArray());
    }

    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.msg, "msg");
        _ds.display(this.data, "data");
    }

    public static final Parcelable.Creator<UIGetUserGameRecordsResponse> CREATOR = new Parcelable.Creator<UIGetUserGameRecordsResponse>() {
        public UIGetUserGameRecordsResponse createFromParcel(Parcel parcel) {
            // The bytes must be wrapped before readFrom runs, since readFrom decodes straight from
            // the stream.
            byte[] bytes = parcel.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.wrap(bytes);
            UIGetUserGameRecordsResponse result = new UIGetUserGameRecordsResponse();
            result.readFrom(bis);
            return result;
        }

        public UIGetUserGameRecordsResponse[] newArray(int size) {
            return new UIGetUserGameRecordsResponse[size];
        }
    };

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetUserGameRecordsResponse";
    }

    /**
     * Returns the module-qualified JCE name, while fullClassName returns the Java package path.
     */
    public String className() {
        return "Wolf.UIGetUserGameRecordsResponse";
    }
}
