/*
 * Builds a JCE request with a user id at tag 0 and a list of Integer positions at tag 1, filled
 * through the setters before writeTo sends them. Null fields are left out of the stream. readFrom
 * decodes the same layout using lazily built static templates.
 */
package com.dallevex.wolf.data.model.wolf;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Asks for the ads of the given positions.
 */
public class UIGetShowAdsRequest extends JceStruct {

	public UserId userId = null;
	public ArrayList<Integer> data = null;

	public void setUserId(UserId userId) {
		this.userId = userId;
	}

	public void setData(ArrayList<Integer> data) {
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
	/**
	 * One-element list whose Integer entry tells the stream the element type of the list at tag 1.
	 * It holds 0 only so that it is not empty.
	 */
	static ArrayList<Integer> cache_data;

	public void readFrom(JceInputStream _is) {
		if (cache_userId == null) {
			cache_userId = new UserId();
		}
		this.userId = (UserId) _is.read(cache_userId, 0, false);
		if (cache_data == null) {
			cache_data = new ArrayList<>();
			cache_data.add(0);
		}
		this.data = (ArrayList<Integer>) _is.read(cache_data, 1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.userId, "userId");
		_ds.display(this.data, "data");
	}
}
