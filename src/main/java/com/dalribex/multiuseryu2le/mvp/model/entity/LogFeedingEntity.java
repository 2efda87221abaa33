/*
 * Holds one feeding log record as plain mutable fields in two shapes. The outer class uses
 * camelCase names and nests a weather ItemSelectorEntity and a pond HomeDataEntity.PondDataEntity.
 * The inner class uses snake_case names and keeps pond and weather as flat ids and strings.
 * Neither class converts to the other, so any copy between them happens in code outside this file.
 * Every field starts at its Java default (0 or null) until its setter runs, and no accessor checks
 * or changes a value.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

public class LogFeedingEntity {

    /**
     * No constructor assigns this, so it stays 0 until setId is called.
     */
    private int id;
    private String feedBrand;
    /**
     * Amounts and readings such as feedWeight, oxy, eat and waterTem are kept as String, so
     * nothing here parses them. Empty or non-numeric text is stored and returned unchanged.
     */
    private String feedWeight;
    private String feedRecorder;
    /**
     * This is an object reference rather than text, so a caller reading its fields must handle
     * null when setWeatherModel was never called.
     */
    private ItemSelectorEntity weatherModel;
    /**
     * This has the same int type as the date in FeedingOriginalEntity, so it copies across without
     * conversion. This class fixes no unit for it.
     */
    private int date;
    private String oxy;
    private String eat;
    private String waterTem;
    private String pharmacy;
    private String death;
    private String remark;
    /**
     * The pond is held as a whole PondDataEntity object, whereas the inner class holds only
     * pond_id and pond_name.
     */
    private HomeDataEntity.PondDataEntity pondModel;

    public int getId() {
        return id;
    }

    public String getFeedBrand() {
        return feedBrand;
    }

    public String getFeedWeight() {
        return feedWeight;
    }

    public String getFeedRecorder() {
        return feedRecorder;
    }

    public ItemSelectorEntity getWeatherModel() {
        return weatherModel;
    }

    public int getDate() {
        return date;
    }

    public String getOxy() {
        return oxy;
    }

    public String getEat() {
        return eat;
    }

    public String getWaterTem() {
        return waterTem;
    }

    public String getPharmacy() {
        return pharmacy;
    }

    public String getDeath() {
        return death;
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

    public void setFeedBrand(String feedBrand) {
        this.feedBrand = feedBrand;
    }

    public void setFeedWeight(String feedWeight) {
        this.feedWeight = feedWeight;
    }

    public void setFeedRecorder(String feedRecorder) {
        this.feedRecorder = feedRecorder;
    }

    public void setWeatherModel(ItemSelectorEntity weatherModel) {
        this.weatherModel = weatherModel;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setOxy(String oxy) {
        this.oxy = oxy;
    }

    public void setEat(String eat) {
        this.eat = eat;
    }

    public void setWaterTem(String waterTem) {
        this.waterTem = waterTem;
    }

    public void setPharmacy(String pharmacy) {
        this.pharmacy = pharmacy;
    }

    public void setDeath(String death) {
        this.death = death;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPondModel(HomeDataEntity.PondDataEntity pondModel) {
        this.pondModel = pondModel;
    }

    /**
     * This is a non-static inner class, so each instance is bound to an enclosing
     * LogFeedingEntity, and creating one needs an outer instance (outer.new
     * FeedingOriginalEntity()). Its fields do not map one for one onto the outer class:
     * hirwa_innoc has no outer counterpart, and death has none here.
     */
    public class FeedingOriginalEntity {
        private int id;
        /**
         * The pond is kept as a plain id plus a name instead of a PondDataEntity object.
         */
        private int pond_id;
        private String pond_name;
        private String feed_name;
        private String food_weight;
        private String hirwa_innoc;
        private String recorder;
        /**
         * Weather is split into two strings here, weather_key and weather, where the outer class
         * keeps one ItemSelectorEntity. Setting one string leaves the other unchanged.
         */
        private String weather_key;
        private String weather;
        private int date;
        private String oxy;
        private String eat;
        /**
         * Several names differ from the outer class, for example water_temperature against
         * waterTem and recorder against feedRecorder. Nothing in the code links these pairs, so
         * renaming one side does not affect the other.
         */
        private String water_temperature;
        private String drug;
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

        public String getFeed_name() {
            return feed_name;
        }

        public String getFood_weight() {
            return food_weight;
        }

        public String getHirwa_innoc() {
            return hirwa_innoc;
        }

        public String getRecorder() {
            return recorder;
        }

        public String getWeather_key() {
            return weather_key;
        }

        public String getWeather() {
            return weather;
        }

        public int getDate() {
            return date;
        }

        public String getOxy() {
            return oxy;
        }

        public String getEat() {
            return eat;
        }

        public String getWater_temperature() {
            return water_temperature;
        }

        public String getDrug() {
            return drug;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * The setters only store the value, with no null or range check, so each getter returns
         * exactly what was last set.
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

        public void setFeed_name(String feed_name) {
            this.feed_name = feed_name;
        }

        public void setFood_weight(String food_weight) {
            this.food_weight = food_weight;
        }

        public void setHirwa_innoc(String hirwa_innoc) {
            this.hirwa_innoc = hirwa_innoc;
        }

        public void setRecorder(String recorder) {
            this.recorder = recorder;
        }

        public void setWeather_key(String weather_key) {
            this.weather_key = weather_key;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public void setDate(int date) {
            this.date = date;
        }

        public void setOxy(String oxy) {
            this.oxy = oxy;
        }

        public void setEat(String eat) {
            this.eat = eat;
        }

        public void setWater_temperature(String water_temperature) {
            this.water_temperature = water_temperature;
        }

        public void setDrug(String drug) {
            this.drug = drug;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
