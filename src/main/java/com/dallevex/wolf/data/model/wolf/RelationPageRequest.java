/*
 * Builds a paged relation query from a UserId, a Page and two long ids, and encodes it as JCE tags
 * 0 to 3 with the two struct fields nested inside the stream. Decoding relies on two static
 * template objects, cache_userId and cache_page. readFrom creates each on first use, and every
 * instance then shares them. The Parcelable path stores the JCE bytes as one byte array, and
 * equals and hashCode cover all four fields.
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

public class RelationPageRequest extends JceStruct implements Parcelable, Cloneable{
    /**
     * Static template for decoding tag 1, created lazily by readFrom and shared by all instances.
     */
    static Page cache_page;

    /**
     * 
     *用户id  
     *  
     */
    public UserId userId = null;
    /**
     * 
     *页码信息  
     *  
     */
    public Page page = null;
    /**
     * 
     *uid  
     *  
     */
    public long udbId = 0;
    public long posId = 0;

    /**
     * Both struct fields stay null and both ids stay 0; no nested objects are built here.
     */
    public RelationPageRequest()
    {
        setUserId(this.userId);
        setPage(this.page);
        setUdbId(this.udbId);
        setPosId(this.posId);
    }

    /**
     * The UserId and Page references are kept rather than copied, so later changes to those
     * objects show up in this request.
     */
    public RelationPageRequest(UserId userId, Page page, long udbId, long posId)
    {
        setUserId(userId);
        setPage(page);
        setUdbId(udbId);
        setPosId(posId);
    }

    public UserId getUserId()
    {
        return userId;
    }

    public void setUserId(UserId userId)
    {
        this.userId = userId;
    }

    public Page getPage()
    {
        return page;
    }

    public void setPage(Page page)
    {
        this.page = page;
    }

    public long getUdbId()
    {
        return udbId;
    }

    public void setUdbId(long udbId)
    {
        this.udbId = udbId;
    }

    public long getPosId()
    {
        return posId;
    }

    public void setPosId(long posId)
    {
        this.posId = posId;
    }

    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        RelationPageRequest t = (RelationPageRequest) o;
        // userId and page go through JceUtil's object overload, and the two ids through the long
        // overload.
        return ((JceUtil.equals(this.userId, t.userId)))
                && ((JceUtil.equals(this.page, t.page)))
                && ((JceUtil.equals(this.udbId, t.udbId)))
                && ((JceUtil.equals(this.posId, t.posId)));
    }

    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.page),
                JceUtil.hashCode(this.udbId), JceUtil.hashCode(this.posId)});
    }

    /**
     * Object.clone copies references, so a clone shares its UserId and Page objects with the
     * original.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Null struct fields are left out of the output, so tags 0 and 1 may be absent; the two ids
     * are always written.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.userId) {
            _os.write(this.userId, 0);
        }
        if (null != this.page) {
            _os.write(this.page, 1);
        }
        _os.write(this.udbId, 2);
        _os.write(this.posId, 3);
    }

    public void readFrom(JceInputStream _is)
    {
        // The template only tells the stream which struct type to decode at tag 0; it is built
        // once and kept in a static field.
        if (null == cache_userId) {
            cache_userId = new UserId();
        }
        setUserId((UserId)_is.read(cache_userId, 0, false));
        if (null == cache_page) {
            cache_page = new Page();
        }
        setPage((Page)_is.read(cache_page, 1, false));
        // The ids use their current values as fallbacks, so a missing tag 2 or 3 keeps 0 on a
        // fresh instance.
        setUdbId(
                _is.read(this.udbId, 2, false));
        setPosId(
                _is.read(this.posId, 3, false));
    }


    /**
     * Template for tag 0; it is declared here, but as a static field it is usable by readFrom
     * above.
     */
    static UserId cache_userId;

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.page, "page");
        _ds.display(this.udbId, "udbId");
        _ds.display(this.posId, "posId");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * flags is ignored; the nested structs are encoded inside the same JCE byte array.
     */
    public void writeToParcel(Parcel _pc, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _pc.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<RelationPageRequest> CREATOR = new Parcelable.Creator<RelationPageRequest>()
    {


        // Decodes into a new request whose userId and page come from readFrom through the shared
        // templates.
        public RelationPageRequest createFromParcel(Parcel source)
        {
            byte[] vData = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(vData);
            RelationPageRequest result = new RelationPageRequest();
            result.readFrom(_is);
            return result;
        }

        public RelationPageRequest[] newArray(int size)
        {
            return new RelationPageRequest[size];
        }
    };

    /**
     * Returns the JCE type name with the Wolf module prefix, which differs from the Java name in
     * fullClassName.
     */
    public String className()
    {
        return "Wolf.RelationPageRequest";
    }

    public String fullClassName()
    {
        return "com.dallevex.wolf.data.model.wolf.RelationPageRequest";
    }


}
