/*
 * Holds one log record with stock and catch fields as mutable fields with getters and setters,
 * linking to a HomeDataEntity.PondDataEntity object and a list of Fish. The nested
 * CastMiaoOriginalEntity keeps a flat, underscored record instead, naming the pond by pond_id and
 * pond_name rather than by an object. Nothing in this file converts between the two shapes. Both
 * classes store whatever their setters receive without checks, and unset fields stay 0 or null.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

import java.util.List;

public class LogCastMiaoFishEntity {

    /**
     * The pond is held as an object reference, so this entity and any other holder of the same
     * PondDataEntity see each other's changes to it.
     */
    private HomeDataEntity.PondDataEntity pondModel;
    private String stockSource;
    private String sellArea;
    /**
     * Both dates are ints defaulting to 0, while the matching weights and sizes are strings that
     * the caller must parse.
     */
    private int stockDate;
    private String stockWeight;
    private int catchDate;
    private String remark;
    private String catchWeight;
    /**
     * Defaults to 0 when never set, so 0 cannot be told apart from a real id of zero.
     */
    private int id;
    private String stockArrear;
    private String catchArrear;
    private String stockSize;
    /**
     * May be null until setBreedList runs.
     */
    private List<Fish> breedList;

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this entity.
     */
    public List<Fish> getBreedList() {
        return breedList;
    }

    public String getCatchArrear() {
        return catchArrear;
    }

    public int getCatchDate() {
        return catchDate;
    }

    public String getCatchWeight() {
        return catchWeight;
    }

    public int getId() {
        return id;
    }

    public HomeDataEntity.PondDataEntity getPondModel() {
        return pondModel;
    }

    public String getRemark() {
        return remark;
    }

    public String getSellArea() {
        return sellArea;
    }

    public String getStockArrear() {
        return stockArrear;
    }

    public int getStockDate() {
        return stockDate;
    }

    public String getStockSize() {
        return stockSize;
    }

    public String getStockSource() {
        return stockSource;
    }

    public String getStockWeight() {
        return stockWeight;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setBreedList(List<Fish> breedList) {
        this.breedList = breedList;
    }

    public void setCatchArrear(String catchArrear) {
        this.catchArrear = catchArrear;
    }

    public void setCatchDate(int catchDate) {
        this.catchDate = catchDate;
    }

    public void setCatchWeight(String catchWeight) {
        this.catchWeight = catchWeight;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPondModel(HomeDataEntity.PondDataEntity pondModel) {
        this.pondModel = pondModel;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSellArea(String sellArea) {
        this.sellArea = sellArea;
    }

    public void setStockArrear(String stockArrear) {
        this.stockArrear = stockArrear;
    }

    public void setStockDate(int stockDate) {
        this.stockDate = stockDate;
    }

    public void setStockSize(String stockSize) {
        this.stockSize = stockSize;
    }

    public void setStockSource(String stockSource) {
        this.stockSource = stockSource;
    }

    public void setStockWeight(String stockWeight) {
        this.stockWeight = stockWeight;
    }


    /**
     * This is a non-static inner class, so building one needs an enclosing LogCastMiaoFishEntity
     * instance, written as outer.new CastMiaoOriginalEntity(), because its constructor takes that
     * instance as a hidden parameter.
     */
    public class CastMiaoOriginalEntity {

        /**
         * catching_date and grazing_date are ints defaulting to 0, while the number, weight and
         * specification fields beside them are strings.
         */
        private int catching_date;
        private String grazing_number;
        private String grazing_weight;
        private String catching_weight;
        private String grazing_source;
        private String grazing_species;
        private String remark;
        private int id;
        private String pond_name;
        /**
         * grazing_species and grazing_species_key are stored apart, so setting one leaves the
         * other unchanged.
         */
        private String grazing_species_key;
        private String catching_number;
        private String grazing_specifications;
        private int grazing_date;
        /**
         * Refers to the pond by id and name only, and the two are not checked against each other.
         */
        private int pond_id;
        private String sales_address;

        /**
         * As in the outer class, getters return stored values unchanged and setters assign them
         * unchecked.
         */
        public int getCatching_date() {
            return catching_date;
        }

        public String getCatching_number() {
            return catching_number;
        }

        public String getCatching_weight() {
            return catching_weight;
        }

        public int getGrazing_date() {
            return grazing_date;
        }

        public String getGrazing_number() {
            return grazing_number;
        }

        public String getGrazing_source() {
            return grazing_source;
        }

        public String getGrazing_species() {
            return grazing_species;
        }

        public String getGrazing_species_key() {
            return grazing_species_key;
        }

        public String getGrazing_specifications() {
            return grazing_specifications;
        }

        public String getGrazing_weight() {
            return grazing_weight;
        }

        public int getId() {
            return id;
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

        public String getSales_address() {
            return sales_address;
        }

        public void setCatching_date(int catching_date) {
            this.catching_date = catching_date;
        }

        public void setCatching_number(String catching_number) {
            this.catching_number = catching_number;
        }

        public void setCatching_weight(String catching_weight) {
            this.catching_weight = catching_weight;
        }

        public void setGrazing_date(int grazing_date) {
            this.grazing_date = grazing_date;
        }

        public void setGrazing_number(String grazing_number) {
            this.grazing_number = grazing_number;
        }

        public void setGrazing_source(String grazing_source) {
            this.grazing_source = grazing_source;
        }

        public void setGrazing_species(String grazing_species) {
            this.grazing_species = grazing_species;
        }

        public void setGrazing_species_key(String grazing_species_key) {
            this.grazing_species_key = grazing_species_key;
        }

        public void setGrazing_specifications(String grazing_specifications) {
            this.grazing_specifications = grazing_specifications;
        }

        public void setGrazing_weight(String grazing_weight) {
            this.grazing_weight = grazing_weight;
        }

        public void setId(int id) {
            this.id = id;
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

        public void setSales_address(String sales_address) {
            this.sales_address = sales_address;
        }
    }
}
