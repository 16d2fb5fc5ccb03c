/*
 * Carries a request for a room's join history, made of a request header at JCE tag 0 and a room id
 * at tag 1. writeTo and readFrom use the same tag numbers. Parcel transport stores that JCE
 * encoding as a byte array, and createFromParcel rebuilds the object through readFrom. equals and
 * hashCode both compare the header and the room id.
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

// 房间加入成员历史
public class YtGetRoomJoinHistoryReq extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * Sample header used to tell the decoder the struct type at tag 0. It is shared across
	 * instances and built lazily by readFrom.
	 */
	static YtRequestHeader cache_tHeader;

	public YtRequestHeader tHeader = null;
	public long lRoomId = 0L;

	/**
	 * The setters receive the field defaults, so a new request has no header and room id 0.
	 */
	public YtGetRoomJoinHistoryReq()
	{
		this.setTHeader(this.tHeader);
		this.setLRoomId(this.lRoomId);
	}

	public YtGetRoomJoinHistoryReq(YtRequestHeader tHeader, long lRoomId)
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

		// Requires an identical runtime class, so objects of a subclass are unequal.
		if (obj != null && this.getClass() == obj.getClass())
		{
			YtGetRoomJoinHistoryReq other = (YtGetRoomJoinHistoryReq)obj;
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
		// Arrays.hashCode over the two field hashes mirrors the fields equals checks.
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
			// A shallow copy, so both objects point at the same header.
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
		// An unset header is simply not encoded.
		if (this.tHeader != null)
		{
			os.write(this.tHeader, 0);
		}

		// Tag 1 is always present in the output, even for room id 0.
		os.write(this.lRoomId, 1);
	}

	@Override
	public void readFrom(JceInputStream is)
	{
		if (cache_tHeader == null)
		{
			cache_tHeader = new YtRequestHeader();
		}

		// The tag is read as optional, so input without a header does not throw.
		this.setTHeader((YtRequestHeader)is.read(cache_tHeader, 0, false));
		// Passing lRoomId as the default means an absent tag 1 keeps the existing value, which is
		// 0 on a fresh object.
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
		// The object is encoded with its own writeTo, and the resulting bytes become the parcel
		// payload.
		JceOutputStream os = new JceOutputStream();

		this.writeTo(os);

		parcel.writeByteArray(os.toByteArray());
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public static final Parcelable.Creator<YtGetRoomJoinHistoryReq> CREATOR = new Creator<YtGetRoomJoinHistoryReq>()
	{
		@Override
		public YtGetRoomJoinHistoryReq createFromParcel(Parcel parcel)
		{
			// Mirror of writeToParcel: it unwraps the byte array and decodes it into a fresh
			// request.
			byte[] byteArray = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.wrap(byteArray);
			YtGetRoomJoinHistoryReq tGetRoomJoinHistoryReq = new YtGetRoomJoinHistoryReq();
			tGetRoomJoinHistoryReq.readFrom(is);
			return tGetRoomJoinHistoryReq;
		}

		@Override
		public YtGetRoomJoinHistoryReq[] newArray(int size)
		{
			return new YtGetRoomJoinHistoryReq[size];
		}
	};

	/**
	 * Constant strings with the DOMI segment rather than values taken from getClass.
	 */
	public String fullClassName()
	{
		return "com.dallevex.wolf.data.model.DOMI.YtGetRoomJoinHistoryReq";
	}

	public String className()
	{
		return "DOMI.YtGetRoomJoinHistoryReq";
	}
}
