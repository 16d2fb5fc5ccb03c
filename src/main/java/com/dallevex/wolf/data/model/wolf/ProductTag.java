/*
 * Pairs a numeric productId with a list of tag strings as a JCE struct that can also pass through
 * Android Parcels. writeTo and readFrom share tags 0 and 1. writeToParcel stores the writeTo
 * encoding as one byte array, and CREATOR decodes it back through readFrom into a new instance.
 * equals and hashCode use the same two fields.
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

public class ProductTag
        extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<ProductTag> CREATOR = new Parcelable.Creator<ProductTag>() {
        public ProductTag createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream input = new JceInputStream();
            input.wrap(buf);
            ProductTag temp = new ProductTag();
            temp.readFrom(input);
            return temp;
        }

        public ProductTag[] newArray(int size) {
            return new ProductTag[size];
        }
    };
    /**
     * Static prototype for decoding tag 1: readFrom fills it once with one String element so the
     * reader knows the list holds strings, and all instances share it.
     */
    static ArrayList<String> cache_tags;
    public long productId = 0L;
    public ArrayList<String> tags = null;


    /**
     * Leaves productId at 0 and tags null; CREATOR starts from this state.
     */
    public ProductTag() {
        setProductId(this.productId);
        setTags(this.tags);
    }

    public ProductTag(long productId, ArrayList<String> tags) {
        setProductId(productId);
        setTags(tags);
    }

    public long getProductId() {
        return this.productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }
    public ArrayList<String> getTags() {
        return this.tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        ProductTag other = (ProductTag) obj;
        return

                (JceUtil.equals(this.productId, other.productId)) &&

                        (JceUtil.equals(this.tags, other.tags));
    }

    /**
     * Combines the two field hashes with multiplier 31 from a seed of 1, giving 961 +
     * 31*h(productId) + h(tags), wrapping on overflow.
     */
    public int hashCode() {
        int i = 1;
        int j = 31;
        i = j * i + JceUtil.hashCode(this.productId);
        i = j * i + JceUtil.hashCode(this.tags);
        return i;
    }

    /**
     * Returns what super.clone() produces, or null if CloneNotSupportedException is thrown and
     * swallowed.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * productId is always written; a null tags list is skipped, so tag 1 is then absent from the
     * encoding.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.productId, 0);
        if (null != this.tags) {
            _os.write(this.tags, 1);
        }
    }

    /**
     * productId falls back to its current value when tag 0 is missing; the list is read against
     * the shared prototype and cast to ArrayList.
     */
    public void readFrom(JceInputStream _is) {
        setProductId(_is.read(this.productId, 0, false));
        if (cache_tags == null) {
            cache_tags = new ArrayList();
            String str = "";
            cache_tags.add(str);
        }
        setTags((ArrayList) _is.read((Object) cache_tags, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.productId, "productId");
        _ds.display(this.tags, "tags");
    }

    /**
     * flag is not used; the parcel carries one byte array holding the writeTo encoding.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Wolf.ProductTag";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.ProductTag";
    }
}
