/*
 * Carries a join-history reply: a response header at JCE tag 0 and a list of user ids at tag 1,
 * both optional on the wire. writeTo leaves out any null field. readFrom decodes each tag against
 * static sample objects shared by all instances. Parcel support packs the JCE encoding into one
 * byte array and decodes it back with readFrom.
 */
package com.dallevex.wolf.data.model.domi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

// 房间加入成员历史
public class YtGetRoomJoinHistoryRsp extends JceStruct implements Parcelable, Cloneable
{
	/**
	 * Static samples that readFrom passes to the decoder to describe each tag's type. Both are
	 * created on first use.
	 */
	static YtResponseHeader cache_tHeader;
	static ArrayList<Long> cache_vUid;

	public YtResponseHeader tHeader = null;
	/**
	 * Null until set or decoded, which is distinct from an empty list.
	 */
	public ArrayList<Long> vUid = null;

	public YtGetRoomJoinHistoryRsp()
	{
		this.setTHeader(this.tHeader);
		this.setVUid(this.vUid);
	}

	public YtGetRoomJoinHistoryRsp(YtResponseHeader tHeader, ArrayList<Long> vUid)
	{
		this.setTHeader(tHeader);
		this.setVUid(vUid);
	}

	public YtResponseHeader getTHeader()
	{
		return this.tHeader;
	}

	public void setTHeader(YtResponseHeader tHeader)
	{
		this.tHeader = tHeader;
	}

	public ArrayList<Long> getVUid()
	{
		return this.vUid;
	}

	public void setVUid(ArrayList<Long> vUid)
	{
		this.vUid = vUid;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}

		// Exact class match, so no subclass instance equals this one.
		if (obj != null && this.getClass() == obj.getClass())
		{
			YtGetRoomJoinHistoryRsp other = (YtGetRoomJoinHistoryRsp)obj;
			// List equality goes through JceUtil and compares the two user-id lists.
			return JceUtil.equals(this.tHeader, other.tHeader) && JceUtil.equals(this.vUid, other.vUid);
		}
		else
		{
			return false;
		}
	}

	@Override
	public int hashCode()
	{
		// Built from the same two fields as equals.
		int hash = Arrays.hashCode(new int[]
				{
						JceUtil.hashCode(this.tHeader),
						JceUtil.hashCode(this.vUid)
				});

		return hash;
	}

	@Override
	public Object clone()
	{
		Object obj = null;

		try
		{
			// A shallow copy, so the clone shares the same list object and changes to one list
			// show in the other.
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

		// A null list is omitted entirely, while an empty list is still written.
		if (this.vUid != null)
		{
			os.write(this.vUid, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream is)
	{
		if (cache_tHeader == null)
		{
			cache_tHeader = new YtResponseHeader();
		}

		this.setTHeader((YtResponseHeader)is.read(cache_tHeader, 0, false));

		// The sample list receives one Long so the decoder can tell from its first element that
		// the elements are longs.
		if (cache_vUid == null)
		{
			cache_vUid = new ArrayList<Long>();

			Long _cache_vUid = 0L;
			cache_vUid.add(_cache_vUid);
		}

		// The false argument makes tag 1 optional, so a reply without the list decodes without
		// throwing.
		this.setVUid((ArrayList<Long>)is.read((Object)cache_vUid, 1, false));
	}

	@Override
	public void display(StringBuilder sb, int level)
	{
		JceDisplayer ds = new JceDisplayer(sb, level);

		ds.display(this.tHeader, "tHeader");
		ds.display(this.vUid, "vUid");
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		// The parcel carries only the JCE bytes produced by writeTo.
		JceOutputStream os = new JceOutputStream();

		this.writeTo(os);

		parcel.writeByteArray(os.toByteArray());
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public static final Parcelable.Creator<YtGetRoomJoinHistoryRsp> CREATOR = new Creator<YtGetRoomJoinHistoryRsp>()
	{
		@Override
		public YtGetRoomJoinHistoryRsp createFromParcel(Parcel parcel)
		{
			// Rebuilds a reply by wrapping the parcel's byte array and running readFrom on a new
			// object.
			byte[] byteArray = parcel.createByteArray();
			JceInputStream is = new JceInputStream();
			is.wrap(byteArray);
			YtGetRoomJoinHistoryRsp tGetRoomJoinHistoryRsp = new YtGetRoomJoinHistoryRsp();
			tGetRoomJoinHistoryRsp.readFrom(is);
			return tGetRoomJoinHistoryRsp;
		}

		@Override
		public YtGetRoomJoinHistoryRsp[] newArray(int size)
		{
			return new YtGetRoomJoinHistoryRsp[size];
		}
	};

	/**
	 * Fixed strings with the DOMI segment, independent of where the class lives.
	 */
	public String fullClassName()
	{
		return "com.dallevex.wolf.data.model.DOMI.YtGetRoomJoinHistoryRsp";
	}

	public String className()
	{
		return "DOMI.YtGetRoomJoinHistoryRsp";
	}
}
