/*
 * Holds a user-search request made of a user id, a Page and search parameters, and encodes them at
 * JCE tags 0, 1 and 2. Every field is optional in both directions: writeTo skips null fields and
 * readFrom reads each tag with the required flag off. The Parcelable side stores the same JCE
 * bytes as one array, so parcel and wire forms change together.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UISearchUserRequest extends JceStruct implements Parcelable, Cloneable {

	public UserId userId = null;

	public Page page = null;

	public SearchUserParam data = null;

	/**
	 * Calls the setters with the null initialisers, so all three fields start null.
	 */
	public UISearchUserRequest() {
		this.setUserId(this.userId);
		this.setPage(this.page);
		this.setData(this.data);
	}

	public UISearchUserRequest(UserId userId, Page page, SearchUserParam data) {
		this.setUserId(userId);
		this.setPage(page);
		this.setData(data);
	}

	public UserId getUserId() {
		return userId;
	}

	public void setUserId(UserId userId) {
		this.userId = userId;
	}

	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	public SearchUserParam getData() {
		return data;
	}

	public void setData(SearchUserParam data) {
		this.data = data;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		UISearchUserRequest wolfObj = (UISearchUserRequest) o;

		return JceUtil.equals(userId, wolfObj.userId) && JceUtil.equals(page, wolfObj.page) && JceUtil.equals(data, wolfObj.data);

	}

	@Override
	public int hashCode() {
		// Merges three field hashes with Arrays.hashCode; for hashes 1, 2 and 3 it yields ((31 +
		// 1) * 31 + 2) * 31 + 3 = 30817.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(userId), JceUtil.hashCode(page), JceUtil.hashCode(data) });
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {

		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Each field is written only when non-null, so a default instance produces an empty
		// encoding.
		if (userId != null) {
			_os.write(userId, 0);
		}
		if (page != null) {
			_os.write(page, 1);
		}
		if (data != null) {
			_os.write(data, 2);
		}
	}

	/**
	 * Lazily created templates shared by every instance, one per struct tag, telling the stream
	 * which type to build when reading.
	 */
	static UserId cache_userId;
	static Page cache_page;
	static SearchUserParam cache_data;

	@Override
	public void readFrom(JceInputStream _is) {

		if (null == cache_userId) {
			cache_userId = new UserId();
		}
		// Unlike the room request, tag 0 is read with the required flag false here, so a stream
		// without a user id is accepted.
		this.setUserId((UserId) _is.read(cache_userId, 0, false));

		if (null == cache_page) {
			cache_page = new Page();
		}
		this.setPage((Page) _is.read(cache_page, 1, false));

		if (null == cache_data) {
			cache_data = new SearchUserParam();
		}
		this.setData((SearchUserParam) _is.read(cache_data, 2, false));
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(userId, "userId");
		_ds.display(page, "page");
		_ds.display(data, "data");
	}

	public static final Parcelable.Creator<UISearchUserRequest> CREATOR = new Parcelable.Creator<UISearchUserRequest>() {
		@Override
		public UISearchUserRequest createFromParcel(Parcel in) {
			// Decodes the byte array produced by writeToParcel through readFrom on a new instance.
			byte[] bff = in.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.wrap(bff);
			UISearchUserRequest _proto = new UISearchUserRequest();
			_proto.readFrom(_is);
			return _proto;
		}

		@Override
		public UISearchUserRequest[] newArray(int size) {
			return new UISearchUserRequest[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		// Encodes through writeTo into a new JceOutputStream and stores the bytes as one array;
		// flags are ignored.
		dest.writeByteArray(_os.toByteArray());
	}

	public String className() {
		// Returns the Wolf-prefixed name, as distinct from the Java name returned by
		// fullClassName.
		return "Wolf.UISearchUserRequest";
	}

	public String fullClassName() {
		return "com.dallevex.wolf.data.model.wolf.UISearchUserRequest";
	}
}
