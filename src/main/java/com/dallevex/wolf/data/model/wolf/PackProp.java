/*
 * JCE struct for one pack prop. id is written as a long under tag 0, and consumeType and
 * expireTime as ints under tags 1 and 2; all three are always present.
 */
package com.dallevex.wolf.data.model.wolf;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * A prop in the user's pack: its goods id, how it is consumed and when it expires.
 */
public class PackProp extends JceStruct {

	/**
	 * The fields default to 0, so a prop that was never read writes zeros.
	 */
	public long id = 0;
	public int consumeType = 0;
	public int expireTime = 0;

	public long getId() {
		return id;
	}

	public int getConsumeType() {
		return consumeType;
	}

	public int getExpireTime() {
		return expireTime;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.id, 0);
		_os.write(this.consumeType, 1);
		_os.write(this.expireTime, 2);
	}

	/**
	 * Reads the same tags as optional, overwriting each field; the getters expose the results.
	 */
	public void readFrom(JceInputStream _is) {
		this.id = _is.read(this.id, 0, false);
		this.consumeType = _is.read(this.consumeType, 1, false);
		this.expireTime = _is.read(this.expireTime, 2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.id, "id");
		_ds.display(this.consumeType, "consumeType");
		_ds.display(this.expireTime, "expireTime");
	}
}
