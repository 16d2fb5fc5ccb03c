/*
 * Carries one reply made of a status result, a message, a list of BaseUserInfo entries, a total
 * count and a position id. writeTo encodes the five fields under JCE tags 0 to 4, and readFrom
 * decodes them in the same ascending tag order. writeToParcel and CREATOR reuse that encoding, so
 * a parcel holds the struct as a single byte array. equals, hashCode and display walk the same
 * five fields, so a new field has to be added to each of them and to both stream methods.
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

public class RelationPageResponse
        extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Tag 0, and the only field readFrom treats as required when decoding.
     */
    public int result = 0;

    public String msg = "";

    /**
     * Starts null, so a fresh instance writes no tag 2 until a list is set.
     */
    public ArrayList<BaseUserInfo> baseUserInfos = null;

    public long totalCount = 0;

    public long posId = 0;

    /**
     * Passes each initializer value back through its setter, so both constructors assign every
     * field through the setter path.
     */
    public RelationPageResponse() {
        this.setResult(this.result);
        this.setMsg(this.msg);
        this.setBaseUserInfos(this.baseUserInfos);
        this.setTotalCount(this.totalCount);
        this.setPosId(this.posId);
    }

    public RelationPageResponse(int result, String msg, ArrayList<BaseUserInfo> baseUserInfos, long totalCount, long posId) {
        this.setResult(result);
        this.setMsg(msg);
        this.setBaseUserInfos(baseUserInfos);
        this.setTotalCount(totalCount);
        this.setPosId(posId);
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

    public ArrayList<BaseUserInfo> getBaseUserInfos() {
        return baseUserInfos;
    }

    public void setBaseUserInfos(ArrayList<BaseUserInfo> baseUserInfos) {
        this.baseUserInfos = baseUserInfos;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public long getPosId() {
        return posId;
    }

    public void setPosId(long posId) {
        this.posId = posId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Comparing getClass() rather than using instanceof means an instance of a subclass never
        // equals a RelationPageResponse.
        if (o == null || getClass() != o.getClass())
            return false;
        RelationPageResponse other = (RelationPageResponse) o;
        return JceUtil.equals(this.result, other.result)
                && JceUtil.equals(this.msg, other.msg)
                && JceUtil.equals(this.baseUserInfos, other.baseUserInfos)
                && JceUtil.equals(this.totalCount, other.totalCount)
                && JceUtil.equals(this.posId, other.posId);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so objects that are equal get the same
        // hash code.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.result),
                JceUtil.hashCode(this.msg),
                JceUtil.hashCode(this.baseUserInfos),
                JceUtil.hashCode(this.totalCount),
                JceUtil.hashCode(this.posId)});
    }

    @Override
    public Object clone() {
        Object o = null;
        // Delegates to super.clone(). A CloneNotSupportedException is swallowed, and in that case
        // null is returned.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.result, 0);
        // A null msg or list is left out rather than written, so its tag is simply missing from
        // the output bytes.
        if (this.msg != null) {
            _os.write(this.msg, 1);
        }
        if (this.baseUserInfos != null) {
            _os.write(this.baseUserInfos, 2);
        }
        _os.write(this.totalCount, 3);
        _os.write(this.posId, 4);
    }

    // Element template the reader uses to decode the list
    static ArrayList<BaseUserInfo> cache_baseUserInfos;

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing true makes tag 0 mandatory, so bytes without a result fail to decode. The
        // numeric reads that follow pass false along with the current field value, which the
        // stream returns when that tag is absent.
        this.setResult(_is.read(this.result, 0, true));
        this.setMsg(_is.readString(1, false));
        // Built lazily once and shared by every instance. Its single BaseUserInfo element tells
        // the stream which type to decode each list entry into.
        if (cache_baseUserInfos == null) {
            cache_baseUserInfos = new ArrayList<BaseUserInfo>();
            BaseUserInfo info = new BaseUserInfo();
            cache_baseUserInfos.add(info);
        }
        this.setBaseUserInfos((ArrayList<BaseUserInfo>) _is.read((Object) cache_baseUserInfos, 2, false));
        this.setTotalCount(_is.read(this.totalCount, 3, false));
        this.setPosId(_is.read(this.posId, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer displayer = new JceDisplayer(_os, _level);
        displayer.display(this.result, "result");
        displayer.display(this.msg, "msg");
        displayer.display(this.baseUserInfos, "baseUserInfos");
        displayer.display(this.totalCount, "totalCount");
        displayer.display(this.posId, "posId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Serializes the whole struct with writeTo and stores the bytes as one array, so the
        // parcel layout follows the JCE tag layout.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<RelationPageResponse> CREATOR = new Creator<RelationPageResponse>() {
        @Override
        public RelationPageResponse createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel by reading back the single byte array and decoding it into a
            // fresh instance through readFrom.
            byte[] bs = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(bs);
            RelationPageResponse jceRsp = new RelationPageResponse();
            jceRsp.readFrom(jis);
            return jceRsp;
        }

        @Override
        public RelationPageResponse[] newArray(int size) {
            return new RelationPageResponse[size];
        }
    };

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.RelationPageResponse";
    }

    /**
     * Differs from fullClassName, which returns the Java package path instead of this shorter
     * dotted name.
     */
    public String className() {
        return "Wolf.RelationPageResponse";
    }
}
