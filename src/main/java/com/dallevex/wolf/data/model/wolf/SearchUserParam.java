package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SearchUserParam extends JceStruct implements Parcelable, Cloneable {

    /**
     * Decodes the one byte array produced by writeToParcel; the two must stay in step.
     */
    public static final Creator<SearchUserParam> CREATOR = new Creator<SearchUserParam>() {
        @Override
        public SearchUserParam createFromParcel(Parcel in) {
            JceInputStream _input = new JceInputStream();
            _input.wrap((in.createByteArray()));
            SearchUserParam _data = new SearchUserParam();
            _data.readFrom(_input);

            return _data;
        }

        @Override
        public SearchUserParam[] newArray(int size) {
            return new SearchUserParam[size];
        }
    };
    /**
     * Defaults to an empty string, so a default instance still writes tag 0.
     */
    public String searchText = "";

    public SearchUserParam() {
        this.setSearchText(this.searchText);
    }

    public SearchUserParam(String searchText) {
        this.setSearchText(searchText);
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SearchUserParam that = (SearchUserParam) o;
        // Compared through JceUtil after casting to Object, so the strings are matched by value.
        return (JceUtil.equals((Object) searchText, (Object) that.searchText));
    }

    @Override
    public int hashCode() {
        // With one field the hash is 31 + h, where h is JceUtil's hash of the string.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(searchText)});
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
        // When the text is null the struct encodes to no fields at all.
        if (null != this.searchText) {
            _os.write(this.searchText, 0);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The string is read as optional, so an empty encoding does not fail here.
        this.setSearchText(_is.readString(0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(searchText, "searchText");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _output = new JceOutputStream();
        this.writeTo(_output);
        // The flags argument is ignored.
        dest.writeByteArray(_output.toByteArray());
    }

    public String className() {
        return "Wolf.SearchUserParam";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.SearchUserParam";
    }
}
