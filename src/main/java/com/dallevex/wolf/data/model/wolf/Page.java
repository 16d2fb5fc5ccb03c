/*
 * Carries paging data, with pageSize, curPage and totalSize as ints and lastPageTargetId as a
 * long, encoded as JCE tags 0 to 3 in that order. writeToParcel stores the bytes from writeTo in a
 * parcel, and CREATOR turns them back into a new Page through readFrom, so both sides must agree
 * on every tag. All four fields are primitives and are always written.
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

public class Page extends JceStruct implements Parcelable, Cloneable {

    public static final Parcelable.Creator<Page> CREATOR = new Parcelable.Creator<Page>()
    {
        // A fresh Page is filled from the stored bytes, and a tag missing there leaves its field
        // at 0.
        public Page createFromParcel(Parcel in)
        {
            byte[] val = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(val);
            Page _data = new Page();
            _data.readFrom(_is);
            return _data;
        }
        public Page[] newArray(int size)
        {
            return new Page[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
            JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
    
	public String className()
    {
        return "Wolf.Page";
    }

    /**
     * All four fields keep their zero defaults, each routed through its setter.
     */
    public Page()
    {
        setPageSize(this.pageSize);
        setCurPage(this.curPage);
        setTotalSize(this.totalSize);
        setLastPageTargetId(this.lastPageTargetId);
    }

    /**
     * Stores the values as given, with no range checks. For example, new Page(20, 3, 45, 0L)
     * encodes 20, 3, 45 and 0 at tags 0 to 3.
     */
    public Page(int pageSize, int curPage, int totalSize, long lastPageTargetId)
    {
        setPageSize(pageSize);
        setCurPage(curPage);
        setTotalSize(totalSize);
        setLastPageTargetId(lastPageTargetId);
    }
    
    public int getPageSize()
    {
        return pageSize;
    }

    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }

    public int getCurPage()
    {
        return curPage;
    }

    public void setCurPage(int curPage)
    {
        this.curPage = curPage;
    }

    public int getTotalSize()
    {
        return totalSize;
    }

    public void setTotalSize(int totalSize)
    {
        this.totalSize = totalSize;
    }

    public long getLastPageTargetId()
    {
        return lastPageTargetId;
    }

    public void setLastPageTargetId(long lastPageTargetId)
    {
        this.lastPageTargetId = lastPageTargetId;
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        // An exact class match is required, so a subclass of Page never equals a Page.
        if (null == obj || getClass() != obj.getClass())
            return false;
        Page other = (Page) obj;
        return JceUtil.equals(pageSize, other.pageSize) && JceUtil.equals(curPage, other.curPage) && JceUtil.equals(totalSize, other.totalSize) && JceUtil.equals(lastPageTargetId, other.lastPageTargetId);
    }

    @Override
    public int hashCode()
    {
        // Built from the same four fields as equals, in declaration order.
        return Arrays.hashCode(new Object[] {
            JceUtil.hashCode(pageSize), 
            JceUtil.hashCode(curPage), 
            JceUtil.hashCode(totalSize), 
            JceUtil.hashCode(lastPageTargetId)
        });
    }

    @Override
    public Object clone()
    {
        // Comes back null if the superclass throws CloneNotSupportedException.
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os)
    {
        // Changing a tag here without the matching change in readFrom would put values into the
        // wrong fields after a round trip.
        os.write(pageSize, 0);
        os.write(curPage, 1);
        os.write(totalSize, 2);
        os.write(lastPageTargetId, 3);
    }


    @Override
    public void readFrom(JceInputStream is)
    {
        // Every field is optional on read. An encoding holding only tags 0 to 2 leaves
        // lastPageTargetId at its current value, which is 0 on an instance made by CREATOR.
        setPageSize(is.read(pageSize, 0, false));
        setCurPage(is.read(curPage, 1, false));
        setTotalSize(is.read(totalSize, 2, false));
        setLastPageTargetId(is.read(lastPageTargetId, 3, false));

    }

    @Override
    public void display(StringBuilder _os, int level)
    {
            // Lists the four fields under their names at the given indent level.
            JceDisplayer _ds = new JceDisplayer(_os, level);
        _ds.display(pageSize, "pageSize");
        _ds.display(curPage, "curPage");
        _ds.display(totalSize, "totalSize");
        _ds.display(lastPageTargetId, "lastPageTargetId");
    }

	public int pageSize;
    public int curPage;
    public int totalSize;
    public long lastPageTargetId;

	public String fullClassName()
	{
		return "com.dallevex.wolf.data.model.wolf.Page";
	}


}
