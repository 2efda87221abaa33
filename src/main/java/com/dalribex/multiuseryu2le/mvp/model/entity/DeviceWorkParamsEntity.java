/*
 * Groups a device's working parameters into one Parcelable so the whole set can be passed between
 * Android components: a four-double bound set, three start/end string pairs, a two-double pair, a
 * water-temperature limit pair and two strings. writeToParcel writes each nested entity with
 * writeParcelable and then the two strings, and the Parcel constructor reads them back in exactly
 * that sequence. Each static nested class repeats the same pattern for its own primitive or string
 * fields, so each can also be parceled on its own. Nothing validates any value, so bounds and
 * times are stored exactly as given.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceWorkParamsEntity implements Parcelable {

    /**
     * Any nested reference may be null; writeParcelable records a null marker and readParcelable
     * returns null, so a null survives the round trip and getters can return it.
     */
    private WorkBoundEntity workBoundEntity;
    /**
     * noonTimeEntity, nightTimeEntity and phEntity share the OxygenTimeEntity type, so each holds
     * only a start string and an end string.
     */
    private OxygenTimeEntity noonTimeEntity;
    private OxygenTimeEntity nightTimeEntity;
    private KBEntity kbEntity;
    private WaterTemBoundEntity waterTemBoundEntity;
    private OxygenTimeEntity phEntity;
    private String salt;
    private String alarmLevel;

    /**
     * Leaves every nested entity and both strings null until set, so callers must null-check a
     * getter before reading a nested field.
     */
    public DeviceWorkParamsEntity() {
    }

    public String getAlarmLevel() {
        return alarmLevel;
    }

    public KBEntity getKbEntity() {
        return kbEntity;
    }

    public OxygenTimeEntity getNightTimeEntity() {
        return nightTimeEntity;
    }

    public OxygenTimeEntity getNoonTimeEntity() {
        return noonTimeEntity;
    }

    public OxygenTimeEntity getPhEntity() {
        return phEntity;
    }

    public String getSalt() {
        return salt;
    }

    public WaterTemBoundEntity getWaterTemBoundEntity() {
        return waterTemBoundEntity;
    }

    public WorkBoundEntity getWorkBoundEntity() {
        return workBoundEntity;
    }

    public void setAlarmLevel(String alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public void setKbEntity(KBEntity kbEntity) {
        this.kbEntity = kbEntity;
    }

    public void setNightTimeEntity(OxygenTimeEntity nightTimeEntity) {
        this.nightTimeEntity = nightTimeEntity;
    }

    public void setNoonTimeEntity(OxygenTimeEntity noonTimeEntity) {
        this.noonTimeEntity = noonTimeEntity;
    }

    public void setPhEntity(OxygenTimeEntity phEntity) {
        this.phEntity = phEntity;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public void setWaterTemBoundEntity(WaterTemBoundEntity waterTemBoundEntity) {
        this.waterTemBoundEntity = waterTemBoundEntity;
    }

    public void setWorkBoundEntity(WorkBoundEntity workBoundEntity) {
        this.workBoundEntity = workBoundEntity;
    }

    /**
     * Returns 0 because no field holds a file descriptor; each nested class does the same.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format: the Parcel constructor must read the same fields in
        // the same sequence. A new field has to go at the same position in both places, or every
        // later field is read into the wrong slot.
        dest.writeParcelable(this.workBoundEntity, flags);
        dest.writeParcelable(this.noonTimeEntity, flags);
        dest.writeParcelable(this.nightTimeEntity, flags);
        dest.writeParcelable(this.kbEntity, flags);
        dest.writeParcelable(this.waterTemBoundEntity, flags);
        dest.writeParcelable(this.phEntity, flags);
        dest.writeString(this.salt);
        dest.writeString(this.alarmLevel);
    }

    protected DeviceWorkParamsEntity(Parcel in) {
        // Each read passes the nested class's ClassLoader so the framework can resolve that app
        // class and its CREATOR while unmarshalling.
        this.workBoundEntity = in.readParcelable(WorkBoundEntity.class.getClassLoader());
        this.noonTimeEntity = in.readParcelable(OxygenTimeEntity.class.getClassLoader());
        this.nightTimeEntity = in.readParcelable(OxygenTimeEntity.class.getClassLoader());
        this.kbEntity = in.readParcelable(KBEntity.class.getClassLoader());
        this.waterTemBoundEntity = in.readParcelable(WaterTemBoundEntity.class.getClassLoader());
        this.phEntity = in.readParcelable(OxygenTimeEntity.class.getClassLoader());
        this.salt = in.readString();
        this.alarmLevel = in.readString();
    }

    /**
     * The framework finds this field reflectively by the exact name CREATOR, so it must stay
     * public, static and named this way for unparceling to work.
     */
    public static final Parcelable.Creator<DeviceWorkParamsEntity> CREATOR = new Parcelable.Creator<DeviceWorkParamsEntity>() {
        @Override
        public DeviceWorkParamsEntity createFromParcel(Parcel source) {
            return new DeviceWorkParamsEntity(source);
        }

        @Override
        public DeviceWorkParamsEntity[] newArray(int size) {
            // Only allocates an array of nulls of the requested size; the framework fills the
            // slots.
            return new DeviceWorkParamsEntity[size];
        }
    };

    /**
     * Holds four doubles with no check on how they relate, so low need not be below high or
     * ceiling.
     */
    public static class WorkBoundEntity implements Parcelable {

        /**
         * Primitive doubles default to 0.0, so an unset bound and a bound of zero look the same
         * after construction or unparceling.
         */
        private double low;
        private double ceiling;
        private double high;
        private double low2;

        public WorkBoundEntity() {
        }

        public double getCeiling() {
            return ceiling;
        }

        public double getHigh() {
            return high;
        }

        public double getLow() {
            return low;
        }

        public double getLow2() {
            return low2;
        }

        public void setCeiling(double ceiling) {
            this.ceiling = ceiling;
        }

        public void setHigh(double high) {
            this.high = high;
        }

        public void setLow(double low) {
            this.low = low;
        }

        public void setLow2(double low2) {
            this.low2 = low2;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes low2 first, not in declaration order; the constructor reads low2, low,
            // ceiling, high in the same order. If only one side changed, for example reading low
            // first, low would receive low2's value and every later field would shift.
            dest.writeDouble(this.low2);
            dest.writeDouble(this.low);
            dest.writeDouble(this.ceiling);
            dest.writeDouble(this.high);
        }

        protected WorkBoundEntity(Parcel in) {
            this.low2 = in.readDouble();
            this.low = in.readDouble();
            this.ceiling = in.readDouble();
            this.high = in.readDouble();
        }

        public static final Parcelable.Creator<WorkBoundEntity> CREATOR = new Parcelable.Creator<WorkBoundEntity>() {
            @Override
            public WorkBoundEntity createFromParcel(Parcel source) {
                return new WorkBoundEntity(source);
            }

            @Override
            public WorkBoundEntity[] newArray(int size) {
                return new WorkBoundEntity[size];
            }
        };
    }

    /**
     * Keeps start and end as raw strings; nothing parses them or checks that end follows start.
     */
    public static class OxygenTimeEntity implements Parcelable {

        private String start;
        private String end;

        public OxygenTimeEntity() {
        }

        public String getEnd() {
            return end;
        }

        public String getStart() {
            return start;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setStart(String start) {
            this.start = start;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null and readString returns it, so an unset start or end stays
            // null after a round trip.
            dest.writeString(this.start);
            dest.writeString(this.end);
        }

        protected OxygenTimeEntity(Parcel in) {
            this.start = in.readString();
            this.end = in.readString();
        }

        public static final Parcelable.Creator<OxygenTimeEntity> CREATOR = new Parcelable.Creator<OxygenTimeEntity>() {
            @Override
            public OxygenTimeEntity createFromParcel(Parcel source) {
                return new OxygenTimeEntity(source);
            }

            @Override
            public OxygenTimeEntity[] newArray(int size) {
                return new OxygenTimeEntity[size];
            }
        };
    }

    /**
     * Holds the two doubles k and b, written and read in the order k then b.
     */
    public static class KBEntity implements Parcelable {

        private double k;
        private double b;

        public KBEntity() {
        }

        public double getB() {
            return b;
        }

        public double getK() {
            return k;
        }

        public void setB(double b) {
            this.b = b;
        }

        public void setK(double k) {
            this.k = k;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.k);
            dest.writeDouble(this.b);
        }

        protected KBEntity(Parcel in) {
            this.k = in.readDouble();
            this.b = in.readDouble();
        }

        public static final Parcelable.Creator<KBEntity> CREATOR = new Parcelable.Creator<KBEntity>() {
            @Override
            public KBEntity createFromParcel(Parcel source) {
                return new KBEntity(source);
            }

            @Override
            public KBEntity[] newArray(int size) {
                return new KBEntity[size];
            }
        };
    }

    /**
     * Stores lowLimit and highLimit with no check that the low limit is below the high one.
     */
    public static class WaterTemBoundEntity implements Parcelable {

        private double highLimit;
        private double lowLimit;

        public WaterTemBoundEntity() {
        }

        public double getHighLimit() {
            return highLimit;
        }

        public double getLowLimit() {
            return lowLimit;
        }

        public void setHighLimit(double highLimit) {
            this.highLimit = highLimit;
        }

        public void setLowLimit(double lowLimit) {
            this.lowLimit = lowLimit;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // lowLimit goes first, the reverse of the field declarations; the constructor reads
            // lowLimit then highLimit to match.
            dest.writeDouble(this.lowLimit);
            dest.writeDouble(this.highLimit);
        }

        protected WaterTemBoundEntity(Parcel in) {
            this.lowLimit = in.readDouble();
            this.highLimit = in.readDouble();
        }

        public static final Parcelable.Creator<WaterTemBoundEntity> CREATOR = new Parcelable.Creator<WaterTemBoundEntity>() {
            @Override
            public WaterTemBoundEntity createFromParcel(Parcel source) {
                return new WaterTemBoundEntity(source);
            }

            @Override
            public WaterTemBoundEntity[] newArray(int size) {
                return new WaterTemBoundEntity[size];
            }
        };
    }
}
