/*
 * Holds a result code, a message string and a RoomSetting, and converts them to and from the JCE
 * tagged binary format. writeTo and readFrom must agree on tags 0, 1 and 2. writeToParcel and
 * CREATOR reuse that same encoding to pass the object through an Android Parcel as one byte array.
 * The static cache_data instance is shared by every readFrom call as the template that tells the
 * stream which struct type to decode at tag 2.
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

public class UIUpdateRoomSettingResponse
        extends JceStruct implements Parcelable, Cloneable {
    /**
     * Written unconditionally at tag 0 and read back with the required flag set, so every encoded
     * form carries it.
     */
    public int result = 0;
    public String msg = "";
    public RoomSetting data = null;
    /**
     * Created lazily on the first readFrom and then kept for the life of the class; it serves only
     * as the type template for decoding tag 2.
     */
    static RoomSetting cache_data;
    public static final Parcelable.Creator<UIUpdateRoomSettingResponse> CREATOR = new Parcelable.Creator() {
        public UIUpdateRoomSettingResponse createFromParcel(Parcel _input) {
            byte[] _bytes = _input.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_bytes);
            UIUpdateRoomSettingResponse _obj = new UIUpdateRoomSettingResponse();

            _obj.readFrom(_is);
            return _obj;
        }

        public UIUpdateRoomSettingResponse[] newArray(int _size) {
            return new UIUpdateRoomSettingResponse[_size];
        }
    };

    /**
     * Re-applies the field initialisers through the setters, so a new object starts as result 0,
     * empty msg and null data.
     */
    public UIUpdateRoomSettingResponse() {
        setResult(this.result);
        setMsg(this.msg);
        setData(this.data);
    }

    public UIUpdateRoomSettingResponse(int result, String msg, RoomSetting data) {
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

    public RoomSetting getData() {
        return this.data;
    }

    public void setData(RoomSetting data) {
        this.data = data;
    }

    public boolean equals(Object _o) {
        if (this == _o) return true;
        if ((_o == null) || (getClass() != _o.getClass())) return false;
        UIUpdateRoomSettingResponse _t = (UIUpdateRoomSettingResponse) _o;
        return (JceUtil.equals(this.result, _t.result)) &&
                (JceUtil.equals((Object) this.msg, (Object) _t.msg)) &&
                (JceUtil.equals(this.data, _t.data));
    }

    public int hashCode() {
        int[] _result = {
                JceUtil.hashCode(this.result),
                JceUtil.hashCode(this.msg),
                JceUtil.hashCode(this.data)};
        return Arrays.hashCode(_result);
    }

    /**
     * Returns whatever super.clone() produces; if that throws CloneNotSupportedException, the
     * error is swallowed and null is returned.
     */
    public Object clone() {
        Object result = null;
        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.result, 0);
        // A null msg or data is simply left out of the stream, so its tag is absent on the
        // receiving side.
        if (this.msg != null) {
            _os.write(this.msg, 1);
        }
        if (this.data != null) {
            _os.write(this.data, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as required; tags 1 and 2 are optional, matching the conditional writes in
        // writeTo.
        setResult(_is.read(this.result, 0, true));
        setMsg(_is.readString(1, false));
        if (cache_data == null) {
            cache_data = new RoomSetting();
        }
        setData((RoomSetting) _is.read(cache_data, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
        _ds.display(this.msg, "msg");
        _ds.display(this.data, "data");
    }

    /**
     * The whole struct is encoded once with writeTo and stored as a single byte array, which
     * createFromParcel unwraps again.
     */
    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _parcel.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Wolf.UIUpdateRoomSettingResponse";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIUpdateRoomSettingResponse";
    }
}
