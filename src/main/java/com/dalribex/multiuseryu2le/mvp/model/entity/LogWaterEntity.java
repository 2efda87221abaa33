/*
 * Holds one water-quality log record in two shapes. The outer class uses camelCase names and nests
 * a water ItemSelectorEntity and a pond HomeDataEntity.PondDataEntity. The inner class uses
 * snake_case names and keeps those as flat ids and strings. Both are plain mutable holders: each
 * field starts at 0 or null and changes only through its setter. Nothing here converts one shape
 * into the other.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

public class LogWaterEntity {

    private int id;
    /**
     * This is an object reference, so a reader must handle null if setWaterModel was never called.
     */
    private ItemSelectorEntity waterModel;
    /**
     * Readings such as alkalinity and hardness are Strings stored as given, with no parsing, so
     * blank or non-numeric text is not rejected here.
     */
    private String alkalinity;
    private String hardness;
    /**
     * This has the same int type as the date in WaterOriginalEntity, so it copies across without
     * conversion.
     */
    private int date;
    private String nh;
    private String nit;
    private String salt;
    private String oxy;
    private String ph;
    private String waterTem;
    private String remark;
    /**
     * The pond is a whole object here, against pond_id and pond_name in the inner class.
     */
    private HomeDataEntity.PondDataEntity pondModel;

    public int getId() {
        return id;
    }

    public ItemSelectorEntity getWaterModel() {
        return waterModel;
    }

    public String getAlkalinity() {
        return alkalinity;
    }

    public String getHardness() {
        return hardness;
    }

    public int getDate() {
        return date;
    }

    public String getNh() {
        return nh;
    }

    public String getNit() {
        return nit;
    }

    public String getSalt() {
        return salt;
    }

    public String getOxy() {
        return oxy;
    }

    public String getPh() {
        return ph;
    }

    public String getWaterTem() {
        return waterTem;
    }

    public String getRemark() {
        return remark;
    }

    public HomeDataEntity.PondDataEntity getPondModel() {
        return pondModel;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setWaterModel(ItemSelectorEntity waterModel) {
        this.waterModel = waterModel;
    }

    public void setAlkalinity(String alkalinity) {
        this.alkalinity = alkalinity;
    }

    public void setHardness(String hardness) {
        this.hardness = hardness;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setNh(String nh) {
        this.nh = nh;
    }

    public void setNit(String nit) {
        this.nit = nit;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public void setOxy(String oxy) {
        this.oxy = oxy;
    }

    public void setPh(String ph) {
        this.ph = ph;
    }

    public void setWaterTem(String waterTem) {
        this.waterTem = waterTem;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPondModel(HomeDataEntity.PondDataEntity pondModel) {
        this.pondModel = pondModel;
    }

    /**
     * This is a non-static inner class, so creating one needs an enclosing LogWaterEntity
     * (outer.new WaterOriginalEntity()). It has 15 fields against 13 in the outer class. The two
     * extra come from pond_id/pond_name and water_color_key/water_color, each a pair of flat
     * fields where the outer class has a single object field.
     */
    public class WaterOriginalEntity {

        private int id;
        private int pond_id;
        private String pond_name;
        /**
         * The key and its text are stored side by side. Nothing here keeps them consistent, so
         * setting one leaves the other unchanged.
         */
        private String water_color_key;
        private String water_color;
        /**
         * These are named total_alkalinity and total_hardness, while the outer class has
         * alkalinity and hardness. No code here ties the pairs together.
         */
        private String total_alkalinity;
        private String total_hardness;
        /**
         * This is an int like the outer date, with no conversion between the two.
         */
        private int date;
        private String ammonia;
        private String nitrite;
        private String salt;
        private String oxy;
        private String ph;
        private String water_temperature;
        private String remark;

        public int getId() {
            return id;
        }

        public int getPond_id() {
            return pond_id;
        }

        public String getPond_name() {
            return pond_name;
        }

        public String getWater_color_key() {
            return water_color_key;
        }

        public String getWater_color() {
            return water_color;
        }

        public String getTotal_alkalinity() {
            return total_alkalinity;
        }

        public String getTotal_hardness() {
            return total_hardness;
        }

        public int getDate() {
            return date;
        }

        public String getAmmonia() {
            return ammonia;
        }

        public String getNitrite() {
            return nitrite;
        }

        public String getSalt() {
            return salt;
        }

        public String getOxy() {
            return oxy;
        }

        public String getPh() {
            return ph;
        }

        public String getWater_temperature() {
            return water_temperature;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * The setters only assign, with no null or format checks.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setPond_id(int pond_id) {
            this.pond_id = pond_id;
        }

        public void setPond_name(String pond_name) {
            this.pond_name = pond_name;
        }

        public void setWater_color_key(String water_color_key) {
            this.water_color_key = water_color_key;
        }

        public void setWater_color(String water_color) {
            this.water_color = water_color;
        }

        public void setTotal_alkalinity(String total_alkalinity) {
            this.total_alkalinity = total_alkalinity;
        }

        public void setTotal_hardness(String total_hardness) {
            this.total_hardness = total_hardness;
        }

        public void setDate(int date) {
            this.date = date;
        }

        public void setAmmonia(String ammonia) {
            this.ammonia = ammonia;
        }

        public void setNitrite(String nitrite) {
            this.nitrite = nitrite;
        }

        public void setSalt(String salt) {
            this.salt = salt;
        }

        public void setOxy(String oxy) {
            this.oxy = oxy;
        }

        public void setPh(String ph) {
            this.ph = ph;
        }

        public void setWater_temperature(String water_temperature) {
            this.water_temperature = water_temperature;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }


}
