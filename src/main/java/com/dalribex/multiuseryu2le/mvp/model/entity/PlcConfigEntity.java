/*
 * Defines a common Parcelable type with a shared getStart accessor and three nested holders, each
 * storing a few String values. Each holder writes its fields to a Parcel in a fixed order and
 * reads them back in the same order through its protected Parcel constructor, which its own
 * CREATOR calls. Code can pass any holder as a PlcConfigEntity and read getStart without knowing
 * the concrete class. Reading the other fields needs a cast.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * As an interface, this type has no CREATOR of its own, so rebuilding from a Parcel goes through
 * the CREATOR of the concrete nested class.
 */
public interface PlcConfigEntity extends Parcelable {

    /**
     * This is the only accessor all three holders share; end, work and cycleTimes belong to their
     * own classes.
     */
    String getStart();

    /**
     * A class declared inside an interface is implicitly public and static, so it is created
     * without any outer instance.
     */
    class PushOxyReserEntity implements PlcConfigEntity {

        private String start;
        private String end;

        public PushOxyReserEntity() {
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order, start then end, must match the reads in the Parcel constructor. If
            // one side were swapped, start "a" and end "b" would come back as start "b" and end
            // "a". writeString accepts null and readString returns it, so unset fields survive the
            // round trip as null.
            dest.writeString(this.start);
            dest.writeString(this.end);
        }

        protected PushOxyReserEntity(Parcel in) {
            this.start = in.readString();
            this.end = in.readString();
        }

        public static final Creator<PushOxyReserEntity> CREATOR = new Creator<PushOxyReserEntity>() {
            @Override
            public PushOxyReserEntity createFromParcel(Parcel source) {
                return new PushOxyReserEntity(source);
            }

            @Override
            public PushOxyReserEntity[] newArray(int size) {
                return new PushOxyReserEntity[size];
            }
        };
    }

    /**
     * This has the same two-string layout as PushOxyReserEntity, but the second value is work
     * instead of end.
     */
    class PollutionEntity implements PlcConfigEntity {

        private String start;
        private String work;

        @Override
        public String getStart() {
            return start;
        }

        public String getWork() {
            return work;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public void setWork(String work) {
            this.work = work;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is start then work, and the constructor below reads them back in that
            // order.
            dest.writeString(this.start);
            dest.writeString(this.work);
        }

        public PollutionEntity() {
        }

        protected PollutionEntity(Parcel in) {
            this.start = in.readString();
            this.work = in.readString();
        }

        public static final Creator<PollutionEntity> CREATOR = new Creator<PollutionEntity>() {
            @Override
            public PollutionEntity createFromParcel(Parcel source) {
                return new PollutionEntity(source);
            }

            @Override
            public PollutionEntity[] newArray(int size) {
                return new PollutionEntity[size];
            }
        };
    }


    /**
     * This holder stores three strings, and only start is reachable through the interface.
     */
    class FeedingEntity implements PlcConfigEntity {

        private String start;
        private String end;
        private String cycleTimes;


        public String getCycleTimes() {
            return cycleTimes;
        }

        public String getEnd() {
            return end;
        }

        public String getStart() {
            return start;
        }

        public void setCycleTimes(String cycletimes) {
            this.cycleTimes = cycletimes;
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
            // Writes start, end and cycleTimes in that order, and the Parcel constructor reads
            // them in the same order. A new field must be added at the same position in both
            // methods, or every later value shifts by one.
            dest.writeString(this.start);
            dest.writeString(this.end);
            dest.writeString(this.cycleTimes);
        }

        public FeedingEntity() {
        }

        protected FeedingEntity(Parcel in) {
            this.start = in.readString();
            this.end = in.readString();
            this.cycleTimes = in.readString();
        }

        public static final Creator<FeedingEntity> CREATOR = new Creator<FeedingEntity>() {
            @Override
            public FeedingEntity createFromParcel(Parcel source) {
                return new FeedingEntity(source);
            }

            @Override
            public FeedingEntity[] newArray(int size) {
                return new FeedingEntity[size];
            }
        };
    }
}
