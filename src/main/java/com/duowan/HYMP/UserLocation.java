/*
 * Holds a longitude, a latitude and a text location as a JCE struct and moves them through Android
 * parcels as one byte array of JCE data. writeTo emits the two doubles under tags 0 and 1 every
 * time and the string under tag 2 only when it is non-null; readFrom reads the same three tags in
 * the same order. writeToParcel and CREATOR wrap that encoding, so a change to a tag has to be
 * made in both writeTo and readFrom. equals, hashCode and display all cover the three fields.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserLocation extends JceStruct implements Parcelable, Cloneable {

    /**
     * Parcelable factory that the platform finds by name; it delegates to parseFromParcel and
     * createArray.
     */
    public static final Creator<UserLocation> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public UserLocation parseFromParcel(Parcel parcel) {
            // Reads the single byte array from writeToParcel; it holds the JCE encoding of all
            // three fields.
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.wrap(bytes);
            UserLocation location = new UserLocation();
            location.readFrom(in);
            return location;
        }

        public UserLocation[] createArray(int i) {
            return new UserLocation[i];
        }
    };

    /**
     * Longitude under JCE tag 0, written on every encode.
     */
    public double dLon = 0.0;
    /**
     * Latitude under JCE tag 1, written on every encode.
     */
    public double dLat = 0.0;
    /**
     * Place text under JCE tag 2; empty by default, and the setter accepts null.
     */
    public String sLocation = "";

    public UserLocation() {
        this.setDLon(this.dLon);
        this.setDLat(this.dLat);
        this.setSLocation(this.sLocation);
    }

    public UserLocation(double lon, double lat, String location) {
        this.setDLon(lon);
        this.setDLat(lat);
        this.setSLocation(location);
    }

    public double getDLon() {
        return this.dLon;
    }

    public void setDLon(double dLon) {
        this.dLon = dLon;
    }

    public double getDLat() {
        return this.dLat;
    }

    public void setDLat(double dLat) {
        this.dLat = dLat;
    }

    public String getSLocation() {
        return this.sLocation;
    }

    public void setSLocation(String sLocation) {
        this.sLocation = sLocation;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj != null) && (getClass() == obj.getClass())) {
                UserLocation other = (UserLocation) obj;
                // The doubles are compared through JceUtil and the string as an object; all three
                // must match.
                return (JceUtil.equals(this.dLon, other.dLon)) && (JceUtil.equals(this.dLat, other.dLat)) && (JceUtil.equals((Object) this.sLocation, (Object) other.sLocation));
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same three fields equals uses, in the same order, so equal locations hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.dLon), JceUtil.hashCode(this.dLat), JceUtil.hashCode(this.sLocation)});
    }

    public Object clone() {
        Object copy = null;
        try {
            // If the superclass clone throws CloneNotSupportedException, the exception is
            // swallowed and null is returned.
            copy = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return copy;
    }

    public void writeTo(JceOutputStream out) {
        // Example: new UserLocation(121.5, 31.2, null) writes 121.5 under tag 0 and 31.2 under tag
        // 1 and leaves tag 2 out entirely.
        out.write(this.dLon, 0);
        out.write(this.dLat, 1);
        if (this.sLocation != null) {
            String str = this.sLocation;
            out.write(str, 2);
        }
    }

    public void readFrom(JceInputStream in) {
        // Each double's current value is passed into the read along with its tag and the
        // not-required flag, and the result replaces the field.
        this.setDLon(in.read(this.dLon, 0, false));
        this.setDLat(in.read(this.dLat, 1, false));
        // Tag 2 is read as optional, matching writeTo, which leaves it out for a null string.
        this.setSLocation(in.readString(2, false));
    }

    public void display(StringBuilder builder, int level) {
        // One displayer appends all three fields by name at the given indent level.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.dLon, "dLon");
        displayer.display(this.dLat, "dLat");
        displayer.display(this.sLocation, "sLocation");
    }

    /**
     * Stores the JCE bytes from writeTo as one parcel array; the flags argument is ignored.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        byte[] data = out.toByteArray();
        parcel.writeByteArray(data);
    }

    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    public String className() {
        // Name without the package prefix; fullClassName adds the package.
        return "HYMP.UserLocation";
    }

    public String fullClassName() {
        return "com.duowan.HYMP.UserLocation";
    }

}
