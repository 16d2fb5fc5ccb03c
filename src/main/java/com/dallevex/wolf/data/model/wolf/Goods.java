/*
 * Describes one catalogue item as fifteen fields, each carried in the JCE format under a fixed tag
 * from 0 for id through 14 for attribute. The numeric fields are always written, but each String
 * field is written only when it is non-null. readFrom restores fields by tag, and writeToParcel
 * and CREATOR carry the same JCE bytes through an Android Parcel. equals, hashCode, display and
 * both constructors list the fields in the same tag order, and that order is what a maintainer
 * must keep aligned when adding a field.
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

public class Goods extends JceStruct implements Parcelable, Cloneable{
    /**
     * 商品id
     */
    public long id = 0L;

    /**
     * 商品一级分类
     */
    public int category1 = 0;

    /**
     * 商品二级分类
     */
    public int category2 = 0;

    /**
     * 商品三级分类
     */
    public int category3 = 0;

    /**
     * 售卖场景
     */
    public int saleType = 0;

    /**
     * 商品名称
     */
    public String name = "";

    /**
     * 商品描述
     */
    public String description = "";

    /**
     * 商品标签
     */
    public String tags = "";

    /**
     * JCE tag 8, written only when non-null; the shown code just stores and moves the string
     * without parsing it.
     */
    public String storeImgs = "";

    /**
     * JCE tag 9, handled like storeImgs: written only when non-null and read back as a plain
     * string.
     */
    public String imgs = "";

    /**
     * 商品展示位置
     */
    public int storeDisplay = 0;

    /**
     * 客户端用来展示商品售价
     */
    public int showDiamond = 0;

    /**
     * 商品权重
     */
    public int weight = 0;

    /**
     * 商品状态
     */
    public int status = 0;

    /**
     * 商品属性列表
     */
    public String attribute = "";

    /**
     * Each setter receives the field's own initializer, so a default instance has 0 for every
     * number and "" for every string; CREATOR decodes into this state.
     */
    public Goods() {
        this.setId(id);
        this.setCategory1(category1);
        this.setCategory2(category2);
        this.setCategory3(category3);
        this.setSaleType(saleType);
        this.setName(name);
        this.setDescription(description);
        this.setTags(tags);
        this.setStoreImgs(storeImgs);
        this.setImgs(imgs);
        this.setStoreDisplay(storeDisplay);
        this.setShowDiamond(showDiamond);
        this.setWeight(weight);
        this.setStatus(status);
        this.setAttribute(attribute);
    }

    /**
     * Parameters follow tag order, so argument position n fills the field sent under tag n minus
     * 1; for example storeDisplay, the eleventh argument, goes out as tag 10. Null strings are
     * accepted and simply omitted by writeTo.
     */
    public Goods(long id, int category1, int category2, int category3, int saleType, String name, String description, String tags, String storeImgs, String imgs, int storeDisplay, int showDiamond, int weight, int status, String attribute) {
        this.setId(id);
        this.setCategory1(category1);
        this.setCategory2(category2);
        this.setCategory3(category3);
        this.setSaleType(saleType);
        this.setName(name);
        this.setDescription(description);
        this.setTags(tags);
        this.setStoreImgs(storeImgs);
        this.setImgs(imgs);
        this.setStoreDisplay(storeDisplay);
        this.setShowDiamond(showDiamond);
        this.setWeight(weight);
        this.setStatus(status);
        this.setAttribute(attribute);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCategory1() {
        return category1;
    }

    public void setCategory1(int category1) {
        this.category1 = category1;
    }

    public int getCategory2() {
        return category2;
    }

    public void setCategory2(int category2) {
        this.category2 = category2;
    }

    public int getCategory3() {
        return category3;
    }

    public void setCategory3(int category3) {
        this.category3 = category3;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getStoreImgs() {
        return storeImgs;
    }

    public void setStoreImgs(String storeImgs) {
        this.storeImgs = storeImgs;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public int getStoreDisplay() {
        return storeDisplay;
    }

    public void setStoreDisplay(int storeDisplay) {
        this.storeDisplay = storeDisplay;
    }

    public int getShowDiamond() {
        return showDiamond;
    }

    public void setShowDiamond(int showDiamond) {
        this.showDiamond = showDiamond;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Requires the exact same class, so an instance of a subclass with identical fields still
        // compares unequal.
        if (obj == null || getClass() != obj.getClass()) return false;

        Goods that = (Goods) obj;

        // Numeric fields use JceUtil's primitive overloads, and any single mismatch returns false
        // at once without checking the remaining fields.
        if(!JceUtil.equals(this.id, that.id)) return false;
        if(!JceUtil.equals(this.category1, that.category1)) return false;
        if(!JceUtil.equals(this.category2, that.category2)) return false;
        if(!JceUtil.equals(this.category3, that.category3)) return false;
        if(!JceUtil.equals(this.saleType, that.saleType)) return false;
        // The casts to Object select JceUtil's object overload for the String fields, so strings
        // are compared through that overload rather than as numbers.
        if(!JceUtil.equals((Object) this.name, (Object) that.name)) return false;
        if(!JceUtil.equals((Object) this.description, (Object) that.description)) return false;
        if(!JceUtil.equals((Object) this.tags, (Object) that.tags)) return false;
        if(!JceUtil.equals((Object) this.storeImgs, (Object) that.storeImgs)) return false;
        if(!JceUtil.equals((Object) this.imgs, (Object) that.imgs)) return false;
        if(!JceUtil.equals(this.storeDisplay, that.storeDisplay)) return false;
        if(!JceUtil.equals(this.showDiamond, that.showDiamond)) return false;
        if(!JceUtil.equals(this.weight, that.weight)) return false;
        if(!JceUtil.equals(this.status, that.status)) return false;
        if(!JceUtil.equals((Object) this.attribute, (Object) that.attribute)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Fifteen slots, one per field in tag order, combined by Arrays.hashCode; a new field
        // needs a larger array and one more slot, for example 16 and ai[15].
        int[] ai = new int[15];
        ai[0] = JceUtil.hashCode(id);
        ai[1] = JceUtil.hashCode(category1);
        ai[2] = JceUtil.hashCode(category2);
        ai[3] = JceUtil.hashCode(category3);
        ai[4] = JceUtil.hashCode(saleType);
        ai[5] = JceUtil.hashCode(name);
        ai[6] = JceUtil.hashCode(description);
        ai[7] = JceUtil.hashCode(tags);
        ai[8] = JceUtil.hashCode(storeImgs);
        ai[9] = JceUtil.hashCode(imgs);
        ai[10] = JceUtil.hashCode(storeDisplay);
        ai[11] = JceUtil.hashCode(showDiamond);
        ai[12] = JceUtil.hashCode(weight);
        ai[13] = JceUtil.hashCode(status);
        ai[14] = JceUtil.hashCode(attribute);
        return Arrays.hashCode(ai);
    }

    @Override
    public Object clone() {
        // When the superclass clone throws CloneNotSupportedException, the exception is dropped
        // and null is returned, so callers must be ready for null.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return null;
    }

    @Override
    public void writeTo(JceOutputStream ds) {
        // The numeric tags 0 to 4 are always written, even when the value is 0.
        ds.write(id, 0);
        ds.write(category1, 1);
        ds.write(category2, 2);
        ds.write(category3, 3);
        ds.write(saleType, 4);
        // A null string is left out instead of being encoded, so on decode its tag is simply
        // absent.
        if(null != this.name) {
            ds.write(name, 5);
        }
        if(null != this.description) {
            ds.write(description, 6);
        }
        if(null != this.tags) {
            ds.write(tags, 7);
        }
        if(null != this.storeImgs) {
            ds.write(storeImgs, 8);
        }
        if(null != this.imgs) {
            ds.write(imgs, 9);
        }
        // Numeric fields resume at tag 10 after the string tags 5 to 9; the numbers are not
        // contiguous by type, so new tags must follow 14 rather than fill any gap.
        ds.write(storeDisplay, 10);
        ds.write(showDiamond, 11);
        ds.write(weight, 12);
        ds.write(status, 13);
        if(null != this.attribute) {
            ds.write(attribute, 14);
        }
    }

    @Override
    public void readFrom(JceInputStream dc) {
        // The numeric reads pass the current value as the fallback with the tag optional, so a
        // missing tag keeps that field's prior value.
        this.setId(dc.read(this.id, 0, false));
        this.setCategory1(dc.read(this.category1, 1, false));
        this.setCategory2(dc.read(this.category2, 2, false));
        this.setCategory3(dc.read(this.category3, 3, false));
        this.setSaleType(dc.read(this.saleType, 4, false));
        // String reads pass no fallback value, unlike the numeric reads, so a missing string tag
        // does not keep the field's prior "" through a default argument.
        this.setName(dc.readString(5, false));
        this.setDescription(dc.readString(6, false));
        this.setTags(dc.readString(7, false));
        this.setStoreImgs(dc.readString(8, false));
        this.setImgs(dc.readString(9, false));
        this.setStoreDisplay(dc.read(this.storeDisplay, 10, false));
        this.setShowDiamond(dc.read(this.showDiamond, 11, false));
        this.setWeight(dc.read(this.weight, 12, false));
        this.setStatus(dc.read(this.status, 13, false));
        this.setAttribute(dc.readString(14, false));
    }

    @Override
    public void display(StringBuilder sb, int l) {
        // Writes every field under its own name at indentation level l, including string fields
        // that writeTo would skip as null.
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(this.id, "id");
        displayer.display(this.category1, "category1");
        displayer.display(this.category2, "category2");
        displayer.display(this.category3, "category3");
        displayer.display(this.saleType, "saleType");
        displayer.display(this.name, "name");
        displayer.display(this.description, "description");
        displayer.display(this.tags, "tags");
        displayer.display(this.storeImgs, "storeImgs");
        displayer.display(this.imgs, "imgs");
        displayer.display(this.storeDisplay, "storeDisplay");
        displayer.display(this.showDiamond, "showDiamond");
        displayer.display(this.weight, "weight");
        displayer.display(this.status, "status");
        displayer.display(this.attribute, "attribute");
    }

    public static final Creator<Goods> CREATOR = new Creator<Goods>() {

        // Decodes exactly the one byte array that writeToParcel wrote into a fresh default
        // instance, so the two methods must stay paired.
        public Goods createFromParcel(Parcel source) {
            byte[] byteArray = source.createByteArray();
            JceInputStream _os = new JceInputStream();
            _os.wrap(byteArray);
            Goods op = new Goods();
            op.readFrom(_os);
            return op;
        }

        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Serialises with writeTo first, so the Parcel carries the same bytes as network JCE and
        // null strings stay omitted; the flags argument i is not used.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the fixed JCE module and struct name, which is separate from the Java package name
     * returned by fullClassName.
     */
    public String className() {
        return "Wolf.Goods";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.Goods";
    }

}
