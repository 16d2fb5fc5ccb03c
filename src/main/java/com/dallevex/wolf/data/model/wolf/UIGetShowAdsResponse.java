/*
 * Carries a JCE reply of result, msg and a list of ShowAds at tags 0 to 2. writeTo skips a null
 * msg or data, and readFrom reads all three as optional, decoding the list by the element type of
 * a shared template.
 */
package com.dallevex.wolf.data.model.wolf;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * The ads to show: status code at tag 0, message at tag 1, the ads at tag 2.
 */
public class UIGetShowAdsResponse extends JceStruct {

	public int result = 0;
	public String msg = "";
	public ArrayList<ShowAds> data = null;

	public int getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public ArrayList<ShowAds> getData() {
		return data;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.result, 0);
		if (null != this.msg) {
			_os.write(this.msg, 1);
		}
		if (null != this.data) {
			_os.write(this.data, 2);
		}
	}

	/**
	 * Holds one empty ShowAds so the stream knows which struct type each list element is. It is
	 * built on the first readFrom and shared by all instances.
	 */
	static ArrayList<ShowAds> cache_data;

	public void readFrom(JceInputStream _is) {
		this.result = _is.read(this.result, 0, false);
		this.msg = _is.readString(1, false);
		if (cache_data == null) {
			cache_data = new ArrayList<>();
			cache_data.add(new ShowAds());
		}
		this.data = (ArrayList<ShowAds>) _is.read(cache_data, 2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.result, "result");
		_ds.display(this.msg, "msg");
		_ds.display(this.data, "data");
	}
}
