/*
 * Serializes a room-setting reply over JCE. writeTo writes result at tag 0, and writes msg and
 * data at tags 1 and 2 only when they are non-null. readFrom reads the same tags back.
 */
package com.dallevex.wolf.data.model.wolf;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * The answer to getRoomSetting: a result code, a message and the room's setting, as JCE tags 0 to 2
 * (the layout of UIUpdateRoomSettingResponse).
 */
public class UIGetRoomSettingResponse extends JceStruct {
	/**
	 * Type template for decoding tag 2. It is created on the first readFrom and shared by all
	 * instances.
	 */
	static RoomSetting cache_data;
	public int result = 0;
	public String msg = "";
	public RoomSetting data = null;

	public int getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public RoomSetting getData() {
		return data;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(result, 0);
		if (msg != null) {
			_os.write(msg, 1);
		}
		if (data != null) {
			_os.write(data, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		// Tag 0 is read as required; msg and data pass false and may be missing.
		result = _is.read(result, 0, true);
		msg = _is.readString(1, false);
		if (cache_data == null) {
			cache_data = new RoomSetting();
		}
		data = (RoomSetting) _is.read(cache_data, 2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(result, "result");
		_ds.display(msg, "msg");
		_ds.display(data, "data");
	}
}
