/*
 * Carries a room share-code request: a request header at JCE tag 0 and a room id at tag 1. writeTo
 * and readFrom must keep the same tag numbers. Parcelling stores the JCE bytes produced by
 * writeTo, and the CREATOR turns them back into an object through readFrom.
 */
package com.dallevex.wolf.data.model.domi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

// 房间分享码请求
public class YtGetRoomShareCodeReq extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * Sample header that names the struct type to decode at tag 0. It is shared by every instance
	 * and made on the first readFrom.
	 */
	static YtRequestHeader cache_tHeader;

	public YtRequestHeader tHeader = null;
	public long lRoomId = 0L;

	/**
	 * Assigns the defaults through the setters, giving a null header and room id 0.
	 */
	public YtGetRoomShareCodeReq()
	{
		this.setTHeader(this.tHeader);
		this.setLRoomId(this.lRoomId);
	}

	public YtGetRoomShareCodeReq(YtRequestHeader tHeader, long lRoomId)
	{
		this.setTHeader(tHeader);
		this.setLRoomId(lRoomId);
	}

	public YtRequestHeader getTHeader()
	{
		return this.tHeader;
	}

	public void setTHeader(YtRequestHeader tHeader)
	{
		this.tHeader = tHeader;
	}

	public long getLRoomId()
	{
		return this.lRoomId;
	}

	public void setLRoomId(long lRoomId)
	{
		this.lRoomId = lRoomId;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}

		// Objects are equal only when their runtime classes match exactly and both fields match.
		if (obj != null && this.getClass() == obj.getClass())
		{
			YtGetRoomShareCodeReq other = (YtGetRoomShareCodeReq)obj;
			return JceUtil.equals(this.tHeader, other.tHeader) && JceUtil.equals(this.lRoomId, other.lRoomId);
		}
		else
		{
			return false;
		}
	}

	@Override
	public int hashCode()
	{
		// Hashes exactly the fields equals compares.
		int hash = Arrays.hashCode(new int[]
				{
						JceUtil.hashCode(this.tHeader),
						JceUtil.hashCode(this.lRoomId)
				});

		return hash;
	}

	@Override
	public Object clone()
	{
		Object obj = null;

		try
		{
			// The result is a shallow copy, with the header shared between the original and the
			// clone.
			obj = super.clone();
		}
		catch (final CloneNotSupportedException e)
		{
		}

		return obj;
	}

	@Override
	public void writeTo(JceOutputStream os)
	{
		// Without a header, tag 0 is omitted from the output.
		if (this.tHeader != null)
		{
			os.write(this.tHeader, 0);
		}

		// The room id is encoded every time, so a zero id still appears as tag 1.
		os.write(this.lRoomId, 1);
	}

	@Override
	public void readFrom(JceInputStream is)
	{
		if (cache_tHeader == null)
		{
			cache_tHeader = new YtRequestHeader();
		}

		// The tag is optional on read, so a stream with no header decodes without error.
		this.setTHeader((YtRequestHeader)is.read(cache_tHeader, 0, false));
		// The current value is the fallback, so when tag 1 is missing a fresh object keeps room id
		// 0.
		this.setLRoomId(is.read(this.lRoomId, 1, false));
	}

	@Override
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer ds = new JceDisplayer(sb, level);

		ds.display(this.tHeader, "tHeader");
		ds.display(this.lRoomId, "lRoomId");
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		// JCE-encodes the object and stores the bytes in the parcel as one array.
		JceOutputStream os = new JceOutputStream();

		this.writeTo(os);

		parcel.writeByteArray(os.toByteArray());
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public static final Parcelable.Creator<YtGetRoomShareCodeReq> CREATOR = new Creator<YtGetRoomShareCodeReq>()
	{
		@Override
		public YtGetRoomShareCodeReq createFromParcel(Parcel parcel)
		{
			// Takes the byte array from writeToParcel, wraps it and decodes it into a new request.
			byte[] byteArray = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.wrap(byteArray);
			YtGetRoomShareCodeReq tGetRoomShareCodeReq = new YtGetRoomShareCodeReq();
			tGetRoomShareCodeReq.readFrom(is);
			return tGetRoomShareCodeReq;
		}

		@Override
		public YtGetRoomShareCodeReq[] newArray(int size)
		{
			return new YtGetRoomShareCodeReq[size];
		}
	};

	/**
	 * Hard-coded names with the DOMI segment; they are not derived from the class.
	 */
	public String fullClassName()
	{
		return "com.dallevex.wolf.data.model.DOMI.YtGetRoomShareCodeReq";
	}

	public String className()
	{
		return "DOMI.YtGetRoomShareCodeReq";
	}
}
