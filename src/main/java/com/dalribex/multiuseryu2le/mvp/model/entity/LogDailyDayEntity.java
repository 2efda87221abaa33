/*
 * Holds a daily log entry as mutable fields with getters and setters, with weather as an
 * ItemSelectorEntity and the pond as a HomeDataEntity.PondDataEntity object. Two non-static inner
 * classes describe another shape: DailyOriginalEntity pairs a list of DailyDayLog records with a
 * PageEntity, and DailyDayLog keeps flat underscored fields that give the pond as pond_id and
 * pond_name. Nothing in this file converts one shape into the other, and all setters store their
 * argument unchecked.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

import java.util.List;

public class LogDailyDayEntity {

    /**
     * An int that defaults to 0 when never set; the measured values after it are kept as strings.
     */
    private int date;
    private String oxy;
    private String remark;
    private String eat;
    private String waterTem;
    private int id;
    /**
     * Weather is one object carrying key1, value and a selected flag, so this entity shares any
     * changes made to that same object elsewhere.
     */
    private ItemSelectorEntity weatherModel;
    private String pharmacy;
    private String ingredient;
    private HomeDataEntity.PondDataEntity pondModel;

    public int getDate() {
        return date;
    }

    public String getEat() {
        return eat;
    }

    public int getId() {
        return id;
    }

    public String getIngredient() {
        return ingredient;
    }

    public String getOxy() {
        return oxy;
    }

    public String getPharmacy() {
        return pharmacy;
    }

    public HomeDataEntity.PondDataEntity getPondModel() {
        return pondModel;
    }

    public String getRemark() {
        return remark;
    }

    public String getWaterTem() {
        return waterTem;
    }

    /**
     * Returns the stored object, not a copy.
     */
    public ItemSelectorEntity getWeatherModel() {
        return weatherModel;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setEat(String eat) {
        this.eat = eat;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIngredient(String ingredient) {
        this.ingredient = ingredient;
    }

    public void setOxy(String oxy) {
        this.oxy = oxy;
    }

    public void setPharmacy(String pharmacy) {
        this.pharmacy = pharmacy;
    }

    public void setPondModel(HomeDataEntity.PondDataEntity pondModel) {
        this.pondModel = pondModel;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setWaterTem(String waterTem) {
        this.waterTem = waterTem;
    }

    public void setWeatherModel(ItemSelectorEntity weatherModel) {
        this.weatherModel = weatherModel;
    }

    /**
     * Both inner classes are non-static, so each instance needs an enclosing LogDailyDayEntity,
     * written as outer.new DailyDayLog(); every DailyDayLog placed in the list is tied to such an
     * instance.
     */
    public class DailyOriginalEntity {
        /**
         * list and pageBean start null, and getList returns the stored list itself, so callers
         * that edit it change this object.
         */
        private List<DailyDayLog> list;
        private PageEntity pageBean;

        public List<DailyDayLog> getList() {
            return list;
        }

        public PageEntity getPageBean() {
            return pageBean;
        }

        public void setList(List<DailyDayLog> list) {
            this.list = list;
        }

        public void setPageBean(PageEntity pageBean) {
            this.pageBean = pageBean;
        }
    }

    public class DailyDayLog {

        private int date;
        /**
         * weather and weather_key are two separate strings here, whereas the outer class keeps
         * weather as one ItemSelectorEntity; setting one string leaves the other unchanged.
         */
        private String weather;
        private String drug;
        private String weather_key;
        private String remark;
        private String oxy;
        private String pond_name;
        /**
         * The pond is named by id and name only, and the two are not checked against each other.
         */
        private int pond_id;
        private int id;
        private String food_weight;
        private String water_temperature;
        private String eat;

        public int getDate() {
            return date;
        }

        public String getDrug() {
            return drug;
        }

        public String getEat() {
            return eat;
        }

        public String getFood_weight() {
            return food_weight;
        }

        public int getId() {
            return id;
        }

        public String getOxy() {
            return oxy;
        }

        public int getPond_id() {
            return pond_id;
        }

        public String getPond_name() {
            return pond_name;
        }

        public String getRemark() {
            return remark;
        }

        public String getWater_temperature() {
            return water_temperature;
        }

        public String getWeather() {
            return weather;
        }

        public String getWeather_key() {
            return weather_key;
        }

        /**
         * Setters assign their argument unchanged, including null.
         */
        public void setDate(int date) {
            this.date = date;
        }

        public void setDrug(String drug) {
            this.drug = drug;
        }

        public void setEat(String eat) {
            this.eat = eat;
        }

        public void setFood_weight(String food_weight) {
            this.food_weight = food_weight;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOxy(String oxy) {
            this.oxy = oxy;
        }

        public void setPond_id(int pond_id) {
            this.pond_id = pond_id;
        }

        public void setPond_name(String pond_name) {
            this.pond_name = pond_name;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setWater_temperature(String water_temperature) {
            this.water_temperature = water_temperature;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public void setWeather_key(String weather_key) {
            this.weather_key = weather_key;
        }
    }
}
