/*
 * Encodes a JCE request with a user id at tag 0 and an Integer-to-Long map at tag 1, filled by the
 * setters before writeTo, which skips null fields. readFrom decodes the same tags using static
 * templates built on first use.
 */
package com.dallevex.wolf.data.model.wolf;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for the unread counts per message type, each since the given time.
 */
public class UIGetUnreadMsgCountRequest extends JceStruct {

	public UserId userId = null;
	public Map<Integer, Long> data = null;

	public void setUserId(UserId userId) {
		this.userId = userId;
	}

	public void setData(Map<Integer, Long> data) {
		this.data = data;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != this.userId) {
			_os.write(this.userId, 0);
		}
		if (null != this.data) {
			_os.write(this.data, 1);
		}
	}

	static UserId cache_userId;
	static Map<Integer, Long> cache_data;

	public void readFrom(JceInputStream _is) {
		if (cache_userId == null) {
			cache_userId = new UserId();
		}
		this.userId = (UserId) _is.read(cache_userId, 0, false);
		if (cache_data == null) {
			cache_data = new HashMap<>();
			// One entry with an Integer key and a Long value gives the stream the map's key and
			// value types; without the L suffix the value would box as Integer.
			cache_data.put(0, 0L);
		}
		this.data = (Map<Integer, Long>) _is.read(cache_data, 1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.userId, "userId");
		_ds.display(this.data, "data");
	}
}
