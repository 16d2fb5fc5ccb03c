/*
 * Carries a room-info reply made of a response header at JCE tag 0 and a room-info struct at tag
 * 1, both optional. writeTo emits only the non-null fields, and readFrom decodes each tag against
 * a shared sample object. Parcelling wraps that same JCE encoding in one byte array, and
 * createFromParcel feeds it back through readFrom.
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

// 房间信息回包
public class YtGetRoomInfoRsp extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * Sample objects that tell the reader which struct type each tag holds. Each is made once on
	 * the first decode and shared by all instances.
	 */
	static YtResponseHeader cache_tHeader;
	static YtRoomInfo cache_tRoomInfo;

	public YtResponseHeader tHeader = null;
	public YtRoomInfo tRoomInfo = null;

	/**
	 * Both fields stay null until set or decoded.
	 */
	public YtGetRoomInfoRsp()
	{
		this.setTHeader(this.tHeader);
		this.setTRoomInfo(this.tRoomInfo);
	}

	public YtGetRoomInfoRsp(YtResponseHeader tHeader, YtRoomInfo tRoomInfo)
	{
		this.setTHeader(tHeader);
		this.setTRoomInfo(tRoomInfo);
	}

	public YtResponseHeader getTHeader()
	{
		return this.tHeader;
	}

	public void setTHeader(YtResponseHeader tHeader)
	{
		this.tHeader = tHeader;
	}

	public YtRoomInfo getTRoomInfo()
	{
		return this.tRoomInfo;
	}

	public void setTRoomInfo(YtRoomInfo tRoomInfo)
	{
		this.tRoomInfo = tRoomInfo;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}

		// Uses exact class identity, so a subclass instance is never equal to this one.
		if (obj != null && this.getClass() == obj.getClass())
		{
			YtGetRoomInfoRsp other = (YtGetRoomInfoRsp)obj;
			return JceUtil.equals(this.tHeader, other.tHeader) && JceUtil.equals(this.tRoomInfo, other.tRoomInfo);
		}
		else
		{
			return false;
		}
	}

	@Override
	public int hashCode()
	{
		// Covers the same two fields as equals, keeping the hash consistent with it.
		int hash = Arrays.hashCode(new int[]
				{
						JceUtil.hashCode(this.tHeader),
						JceUtil.hashCode(this.tRoomInfo)
				});

		return hash;
	}

	@Override
	public Object clone()
	{
		Object obj = null;

		try
		{
			// A shallow copy: the header and room-info objects are shared with the clone, not
			// duplicated.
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
		// A null field is skipped rather than written, so a reply without room info still encodes.
		if (this.tHeader != null)
		{
			os.write(this.tHeader, 0);
		}

		if (this.tRoomInfo != null)
		{
			os.write(this.tRoomInfo, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream is)
	{
		if (cache_tHeader == null)
		{
			cache_tHeader = new YtResponseHeader();
		}

		// The false argument makes the tag optional, so a reply missing tag 0 decodes without
		// throwing.
		this.setTHeader((YtResponseHeader)is.read(cache_tHeader, 0, false));

		// Prepared only after the header is read, and only on the first decode.
		if (cache_tRoomInfo == null)
		{
			cache_tRoomInfo = new YtRoomInfo();
		}

		this.setTRoomInfo((YtRoomInfo)is.read(cache_tRoomInfo, 1, false));
	}

	@Override
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer ds = new JceDisplayer(sb, level);

		ds.display(this.tHeader, "tHeader");
		ds.display(this.tRoomInfo, "tRoomInfo");
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		// The parcel holds just the JCE bytes; its layout is defined by writeTo.
		JceOutputStream os = new JceOutputStream();

		this.writeTo(os);

		parcel.writeByteArray(os.toByteArray());
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public static final Parcelable.Creator<YtGetRoomInfoRsp> CREATOR = new Creator<YtGetRoomInfoRsp>()
	{
		@Override
		public YtGetRoomInfoRsp createFromParcel(Parcel parcel)
		{
			// Reads the single byte array written by writeToParcel and decodes it into a new
			// reply.
			byte[] byteArray = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.wrap(byteArray);
			YtGetRoomInfoRsp tGetRoomInfoRsp = new YtGetRoomInfoRsp();
			tGetRoomInfoRsp.readFrom(is);
			return tGetRoomInfoRsp;
		}

		@Override
		public YtGetRoomInfoRsp[] newArray(int size)
		{
			return new YtGetRoomInfoRsp[size];
		}
	};

	/**
	 * Fixed name strings with the DOMI segment; they do not follow the class if it is moved.
	 */
	public String fullClassName()
	{
		return "com.dallevex.wolf.data.model.DOMI.YtGetRoomInfoRsp";
	}

	public String className()
	{
		return "DOMI.YtGetRoomInfoRsp";
	}
}
