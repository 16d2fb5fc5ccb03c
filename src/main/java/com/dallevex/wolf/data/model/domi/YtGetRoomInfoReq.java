/*
 * Carries a room-info request holding a request header under JCE tag 0 and a room id under tag 1.
 * writeTo and readFrom mirror each other on those tag numbers. The Parcelable path reuses them by
 * storing the whole JCE encoding as one byte array, so a parcel and the wire share one format.
 * equals and hashCode cover the same two fields.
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

// 房间信息请求
public class YtGetRoomInfoReq extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * Sample header handed to the stream reader so it knows which struct type to decode at tag 0.
	 * It is created on the first readFrom and shared by every instance.
	 */
	static YtRequestHeader cache_tHeader;

	public YtRequestHeader tHeader = null;
	public long lRoomId = 0L;

	/**
	 * Routes the field defaults through the setters: tHeader stays null and lRoomId 0. These are
	 * the values a decode keeps when a tag is absent.
	 */
	public YtGetRoomInfoReq()
	{
		this.setTHeader(this.tHeader);
		this.setLRoomId(this.lRoomId);
	}

	public YtGetRoomInfoReq(YtRequestHeader tHeader, long lRoomId)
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

		// Requires the exact same class, so an instance of a subclass never compares equal.
		if (obj != null && this.getClass() == obj.getClass())
		{
			YtGetRoomInfoReq other = (YtGetRoomInfoReq)obj;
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
		// Combines the hashes of the two fields that equals compares, so equal objects hash alike.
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
			// Object.clone makes a shallow copy, so the clone shares the same header object.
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
		// A null header is left out of the stream, and since tag 0 is read as optional, that
		// absence does not break decoding.
		if (this.tHeader != null)
		{
			os.write(this.tHeader, 0);
		}

		// The room id is written every time, including when it is 0.
		os.write(this.lRoomId, 1);
	}

	@Override
	public void readFrom(JceInputStream is)
	{
		if (cache_tHeader == null)
		{
			cache_tHeader = new YtRequestHeader();
		}

		// The false argument makes tag 0 optional, so a stream without a header does not throw.
		this.setTHeader((YtRequestHeader)is.read(cache_tHeader, 0, false));
		// The current lRoomId is passed as the fallback, so a missing tag 1 leaves it at 0 on a
		// fresh object.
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
		JceOutputStream os = new JceOutputStream();

		this.writeTo(os);

		parcel.writeByteArray(os.toByteArray());
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public static final Parcelable.Creator<YtGetRoomInfoReq> CREATOR = new Creator<YtGetRoomInfoReq>()
	{
		@Override
		public YtGetRoomInfoReq createFromParcel(Parcel parcel)
		{
			// Undoes writeToParcel by wrapping the stored bytes and decoding them into a new
			// object with readFrom.
			byte[] byteArray = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.wrap(byteArray);
			YtGetRoomInfoReq tGetRoomInfoReq = new YtGetRoomInfoReq();
			tGetRoomInfoReq.readFrom(is);
			return tGetRoomInfoReq;
		}

		@Override
		public YtGetRoomInfoReq[] newArray(int size)
		{
			return new YtGetRoomInfoReq[size];
		}
	};

	/**
	 * The returned names are fixed strings using the DOMI segment and are not derived from the
	 * class, so moving or renaming it leaves them unchanged.
	 */
	public String fullClassName()
	{
		return "com.dallevex.wolf.data.model.DOMI.YtGetRoomInfoReq";
	}

	public String className()
	{
		return "DOMI.YtGetRoomInfoReq";
	}
}
