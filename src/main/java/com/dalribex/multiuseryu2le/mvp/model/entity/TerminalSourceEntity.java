/*
 * Holds one page of terminal records together with their paging data, as plain fields that are set
 * and read through accessors. Each record, TerminalEntity, carries readings, error settings, owner
 * details and a list of chart points, and can be passed between components as a Parcelable.
 * writeToParcel and the Parcel constructor must visit the same fields in the same order, because a
 * Parcel stores values by position rather than by name. TerminalEntity also reports a view type
 * from its isManys flag, so a multi-type list adapter can pick a layout for each record.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A container with no logic of its own; both fields stay null until their setters are called.
 */
public class TerminalSourceEntity {
    private List<TerminalEntity> list;
    private PageEntity pageBean;

    public List<TerminalEntity> getList() {
        return list;
    }

    public void setList(List<TerminalEntity> list) {
        this.list = list;
    }

    public void setPageBean(PageEntity pageBean) {
        this.pageBean = pageBean;
    }

    public PageEntity getPageBean() {
        return pageBean;
    }

    /**
     * One terminal entry, built empty and filled through setters, or rebuilt from a Parcel through
     * CREATOR.
     */
    public static class TerminalEntity implements Parcelable, MultiItemEntity {
        private String data;
        private String online;
        private String id;
        private int state;
        private String base_station_name;
        private String base_station_id;
        private String alarm_code;
        private int data_update_time;
        /**
         * Chart points sent along with the terminal; they are written as a typed list, so
         * ChartDataDtoEntity must itself be Parcelable with a CREATOR.
         */
        private List<ChartDataDtoEntity> cDataList;
        private int sort;
        private double water_layer;
        private double underwater_upper_limit;
        private double water_surface_error_config;
        private double water_error_config;
        private double bed_error_config;
        private String gatherTem;
        private boolean isLoad;
        /**
         * Decides the item type: true gives type 1 and false gives type 0, as mapped in
         * getItemType.
         */
        private boolean isManys;
        private String	user_login_name;
        private int	create_time;
        private int user_id;
        private String user_nickname;
        private String name;
        private String sensor_names;

        public String getUser_login_name() {
            return user_login_name;
        }

        public void setUser_login_name(String user_login_name) {
            this.user_login_name = user_login_name;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSensor_names() {
            return sensor_names;
        }

        public void setSensor_names(String sensor_names) {
            this.sensor_names = sensor_names;
        }

        public List<ChartDataDtoEntity> getcDataList() {
            return cDataList;
        }

        public void setcDataList(List<ChartDataDtoEntity> cDataList) {
            this.cDataList = cDataList;
        }

        public void setManys(boolean manys) {
            isManys = manys;
        }

        public boolean isManys() {
            return isManys;
        }

        public boolean isLoad() {
            return isLoad;
        }

        public void setLoad(boolean load) {
            isLoad = load;
        }

        public double getWater_error_config() {
            return water_error_config;
        }

        public void setWater_error_config(double water_error_config) {
            this.water_error_config = water_error_config;
        }

        public double getBed_error_config() {
            return bed_error_config;
        }

        public void setBed_error_config(double bed_error_config) {
            this.bed_error_config = bed_error_config;
        }

        public String getGatherTem() {
            return gatherTem;
        }

        public void setGatherTem(String gatherTem) {
            this.gatherTem = gatherTem;
        }

        public double getWater_surface_error_config() {
            return water_surface_error_config;
        }

        public void setWater_surface_error_config(double water_surface_error_config) {
            this.water_surface_error_config = water_surface_error_config;
        }

        public double getWater_layer() {
            return water_layer;
        }

        public void setWater_layer(double water_layer) {
            this.water_layer = water_layer;
        }

        public double getUnderwater_upper_limit() {
            return underwater_upper_limit;
        }

        public void setUnderwater_upper_limit(double underwater_upper_limit) {
            this.underwater_upper_limit = underwater_upper_limit;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * The Android framework uses this to rebuild instances; createFromParcel hands off to the
         * protected constructor, and newArray returns an array of nulls of the requested length.
         */
        public static final Parcelable.Creator<TerminalEntity> CREATOR = new Parcelable.Creator<TerminalEntity>() {
            @Override
            public TerminalEntity createFromParcel(Parcel source) {
                return new TerminalEntity(source);
            }

            @Override
            public TerminalEntity[] newArray(int size) {
                return new TerminalEntity[size];
            }
        };

        /**
         * Maps isManys to a view type, true to 1 and false to 0; an adapter that registers a
         * layout per type needs one for each of these two values.
         */
        @Override
        public int getItemType() {
            return isManys?1:0;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getOnline() {
            return online;
        }

        public void setOnline(String online) {
            this.online = online;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAlarm_code() {
            return alarm_code;
        }

        public void setAlarm_code(String alarm_code) {
            this.alarm_code = alarm_code;
        }

        public int getData_update_time() {
            return data_update_time;
        }

        public void setData_update_time(int data_update_time) {
            this.data_update_time = data_update_time;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getBase_station_name() {
            return base_station_name;
        }

        public void setBase_station_name(String base_station_name) {
            this.base_station_name = base_station_name;
        }

        public String getBase_station_id() {
            return base_station_id;
        }

        public void setBase_station_id(String base_station_id) {
            this.base_station_id = base_station_id;
        }

        /**
         * Empty constructor for callers that fill fields through setters; unset numbers stay 0,
         * flags false and references null.
         */
        public TerminalEntity() {
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The field order here is the wire format; adding, removing or moving a field needs the
         * same change in the Parcel constructor, or every later read picks up a value of the wrong
         * field or type.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.data);
            dest.writeString(this.online);
            dest.writeString(this.id);
            dest.writeInt(this.state);
            dest.writeString(this.base_station_id);
            dest.writeString(this.alarm_code);
            dest.writeInt(this.data_update_time);
            // writeTypedList writes the length first, and -1 for a null list, so a null cDataList
            // comes back as null rather than as an empty list.
            dest.writeTypedList(this.cDataList);
            dest.writeInt(this.sort);
            dest.writeDouble(this.water_layer);
            dest.writeDouble(this.underwater_upper_limit);
            dest.writeDouble(this.water_surface_error_config);
            dest.writeDouble(this.water_error_config);
            dest.writeDouble(this.bed_error_config);
            dest.writeString(this.gatherTem);
            // Each boolean is written as one byte, 1 for true and 0 for false.
            dest.writeByte(this.isLoad ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isManys ? (byte) 1 : (byte) 0);
            dest.writeString(this.user_login_name);
            dest.writeInt(this.create_time);
            dest.writeInt(this.user_id);
            dest.writeString(this.user_nickname);
            dest.writeString(this.name);
            dest.writeString(this.sensor_names);
            // base_station_name is written last, away from its declared place, so the constructor
            // must read it last as well.
            dest.writeString(this.base_station_name);
        }

        /**
         * Reads in exactly the order writeToParcel writes; for example, the fourth value is state
         * as an int, and reading base_station_id before it would shift every value that follows.
         */
        protected TerminalEntity(Parcel in) {
            this.data = in.readString();
            this.online = in.readString();
            this.id = in.readString();
            this.state = in.readInt();
            this.base_station_id = in.readString();
            this.alarm_code = in.readString();
            this.data_update_time = in.readInt();
            // Rebuilds each chart point through ChartDataDtoEntity.CREATOR; a stored length of -1
            // gives null.
            this.cDataList = in.createTypedArrayList(ChartDataDtoEntity.CREATOR);
            this.sort = in.readInt();
            this.water_layer = in.readDouble();
            this.underwater_upper_limit = in.readDouble();
            this.water_surface_error_config = in.readDouble();
            this.water_error_config = in.readDouble();
            this.bed_error_config = in.readDouble();
            this.gatherTem = in.readString();
            // Any non-zero byte counts as true, which matches the 1 or 0 written for each flag.
            this.isLoad = in.readByte() != 0;
            this.isManys = in.readByte() != 0;
            this.user_login_name = in.readString();
            this.create_time = in.readInt();
            this.user_id = in.readInt();
            this.user_nickname = in.readString();
            this.name = in.readString();
            this.sensor_names = in.readString();
            this.base_station_name = in.readString();
        }
    }
}
