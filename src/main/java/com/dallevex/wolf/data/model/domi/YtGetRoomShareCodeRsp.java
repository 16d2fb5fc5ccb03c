/*
 * Carries a share-code reply: a response header at JCE tag 0 and a share-code string at tag 1.
 * writeTo writes only non-null fields. readFrom reads both tags as optional, using a static sample
 * for the header. Parcelling packs the JCE encoding into one byte array and restores it through
 * readFrom.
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

// 房间分享码回包
public class YtGetRoomShareCodeRsp extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * Sample response header telling the decoder the struct type of tag 0. It is created lazily
	 * and shared by all instances.
	 */
	static YtResponseHeader cache_tHeader;

	public YtResponseHeader tHeader = null;
	/**
	 * Starts as an empty string rather than null, so a new reply still writes tag 1.
	 */
	public String sShareCode = "";

	public YtGetRoomShareCodeRsp()
	{
		this.setTHeader(this.tHeader);
		this.setSShareCode(this.sShareCode);
	}

	public YtGetRoomShareCodeRsp(YtResponseHeader tHeader, String sShareCode)
	{
		this.setTHeader(tHeader);
		this.setSShareCode(sShareCode);
	}

	public YtResponseHeader getTHeader()
	{
		return this.tHeader;
	}

	public void setTHeader(YtResponseHeader tHeader)
	{
		this.tHeader = tHeader;
	}

	public String getSShareCode()
	{
		return this.sShareCode;
	}

	public void setSShareCode(String sShareCode)
	{
		this.sShareCode = sShareCode;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}

		// Compares only objects of the identical class, then compares the header and the share
		// code.
		if (obj != null && this.getClass() == obj.getClass())
		{
			YtGetRoomShareCodeRsp other = (YtGetRoomShareCodeRsp)obj;
			return JceUtil.equals(this.tHeader, other.tHeader) && JceUtil.equals((Object)this.sShareCode, (Object)other.sShareCode);
		}
		else
		{
			return false;
		}
	}

	@Override
	public int hashCode()
	{
		// Derived from the same two fields equals compares.
		int hash = Arrays.hashCode(new int[]
				{
						JceUtil.hashCode(this.tHeader),
						JceUtil.hashCode(this.sShareCode)
				});

		return hash;
	}

	@Override
	public Object clone()
	{
		Object obj = null;

		try
		{
			// A shallow copy, so the header object is shared with the clone.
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
		if (this.tHeader != null)
		{
			os.write(this.tHeader, 0);
		}

		// A share code set to null is left out, while an empty string is still written.
		if (this.sShareCode != null)
		{
			os.write(this.sShareCode, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream is)
	{
		if (cache_tHeader == null)
		{
			cache_tHeader = new YtResponseHeader();
		}

		// Optional read, so a reply without a header does not throw.
		this.setTHeader((YtResponseHeader)is.read(cache_tHeader, 0, false));
		// Reads tag 1 as an optional string, so input without a share code does not throw.
		this.setSShareCode(is.readString(1, false));
	}

	@Override
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer ds = new JceDisplayer(sb, level);

		ds.display(this.tHeader, "tHeader");
		ds.display(this.sShareCode, "sShareCode");
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		// The parcel payload is just the JCE bytes from writeTo.
		JceOutputStream os = new JceOutputStream();

		this.writeTo(os);

		parcel.writeByteArray(os.toByteArray());
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public static final Parcelable.Creator<YtGetRoomShareCodeRsp> CREATOR = new Creator<YtGetRoomShareCodeRsp>()
	{
		@Override
		public YtGetRoomShareCodeRsp createFromParcel(Parcel parcel)
		{
			// Reverses writeToParcel by wrapping the stored bytes and decoding them into a new
			// reply.
			byte[] byteArray = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.wrap(byteArray);
			YtGetRoomShareCodeRsp tGetRoomShareCodeRsp = new YtGetRoomShareCodeRsp();
			tGetRoomShareCodeRsp.readFrom(is);
			return tGetRoomShareCodeRsp;
		}

		@Override
		public YtGetRoomShareCodeRsp[] newArray(int size)
		{
			return new YtGetRoomShareCodeRsp[size];
		}
	};

	/**
	 * Constant strings with the DOMI segment, unaffected by renaming or moving the class.
	 */
	public String fullClassName()
	{
		return "com.dallevex.wolf.data.model.DOMI.YtGetRoomShareCodeRsp";
	}

	public String className()
	{
		return "DOMI.YtGetRoomShareCodeRsp";
	}
}
