/*
 * Holds a paged goods-list reply and converts it between the TAF JCE byte format and Android
 * Parcels. The reply has four parts: a result code, a message, a list of GoodsWithSku and a total
 * count. writeTo and readFrom both use tags 0 to 3, so a tag change must be made in both places.
 * writeToParcel stores the JCE bytes as a single byte array, and CREATOR decodes that array back
 * through readFrom. The static cache_data list is shared by every instance and is built the first
 * time readFrom runs.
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

/**
 * 获取商品列表响应
 */
public class UIGetGoodsResponse extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance from the byte array written by writeToParcel: the bytes are wrapped in
     * a JceInputStream and decoded by readFrom, so they must contain tag 0 (result).
     */
    public static final Creator<UIGetGoodsResponse> CREATOR = new Creator<UIGetGoodsResponse>() {
        @Override
        public UIGetGoodsResponse createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.wrap(bytes);
            UIGetGoodsResponse response = new UIGetGoodsResponse();
            response.readFrom(input);
            return response;
        }

        @Override
        public UIGetGoodsResponse[] newArray(int size) {
            return new UIGetGoodsResponse[size];
        }
    };
    /**
     * Template for decoding tag 2. Its single empty GoodsWithSku tells the JCE reader which
     * element type to build for each list entry.
     */
    static ArrayList<GoodsWithSku> cache_data;
    /**
     * 返回结果
     */
    public int result = 0;

    /**
     * 人看的错误信息
     */
    public String msg = "";

    /**
     * 商品列表
     */
    public ArrayList<GoodsWithSku> data = null;

    /**
     * 总数
     */
    public long totalCount = 0;

    /**
     * Each setter assigns a field its own default, so a new instance has result 0, msg "", data
     * null and totalCount 0.
     */
    public UIGetGoodsResponse() {
        this.setResult(this.result);
        this.setMsg(this.msg);
        this.setData(this.data);
        this.setTotalCount(this.totalCount);
    }

    public UIGetGoodsResponse(int result, String msg, ArrayList<GoodsWithSku> data, long totalCount) {
        this.setResult(result);
        this.setMsg(msg);
        this.setData(data);
        this.setTotalCount(totalCount);
    }

    public String className() {
        return "Wolf.UIGetGoodsResponse";
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel holds only a byte array and no file descriptors.
        return 0;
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

    public ArrayList<GoodsWithSku> getData() {
        return this.data;
    }

    public void setData(ArrayList<GoodsWithSku> data) {
        this.data = data;
    }

    public long getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Two replies are equal only if they have exactly the same class and all four fields match
     * under JceUtil.equals. hashCode uses the same four fields, so equal replies hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            UIGetGoodsResponse other = (UIGetGoodsResponse) o;
            return JceUtil.equals(this.result, other.result)
                    && JceUtil.equals((Object) this.msg, (Object) other.msg)
                    && JceUtil.equals(this.data, other.data)
                    && JceUtil.equals(this.totalCount, other.totalCount);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the field hashes as 31*(31*(31*(31+a)+b)+c)+d, where a, b, c and d
        // are the hashes of result, msg, data and totalCount.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.result), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.data), JceUtil.hashCode(this.totalCount)});
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // result is always written at tag 0. msg and data are written only when non-null, so a
        // null field is left out of the bytes entirely rather than encoded as empty.
        output.write(this.result, 0);
        if (this.msg != null) {
            output.write(this.msg, 1);
        }

        if (this.data != null) {
            output.write(this.data, 2);
        }

        output.write(this.totalCount, 3);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Tag 0 is read as required, so input without a result fails here. The other tags are
        // optional, and for the numeric ones the current field value is passed as the fallback
        // when the tag is absent.
        this.setResult(input.read(this.result, 0, true));
        this.setMsg(input.readString(1, false));
        // The template list is built only once, then reused by later readFrom calls on any
        // instance.
        if (cache_data == null) {
            cache_data = new ArrayList();
            GoodsWithSku sku = new GoodsWithSku();
            cache_data.add(sku);
        }

        this.setData((ArrayList) input.read((Object) cache_data, 2, false));
        this.setTotalCount(input.read(this.totalCount, 3, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // Appends each field's name and value to builder at the given indent level, in tag order.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.result, "result");
        displayer.display(this.msg, "msg");
        displayer.display(this.data, "data");
        displayer.display(this.totalCount, "totalCount");
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UIGetGoodsResponse";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel carries only what writeTo encodes, so a null msg or data comes back as
        // whatever readFrom yields for a missing tag.
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }
}
