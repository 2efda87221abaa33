/*
 * Medication log record kept in camelCase, with the pond held as one object, alongside four nested
 * holders. MedictonOriginalEntity mirrors the server record field for field, with pond_id and
 * pond_name in place of pondModel, and it offers getters only. DiseaseEntity, MeasureEntity and
 * MedicineRecordEntity are mutable holders, each holding part of the form as it is filled in. None
 * of these classes converts, checks or links values, and none maps one form to another.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

/**
 * Medication log record as shown on screen, built by the presenters from
 * MedictonOriginalEntity (the server's snake_case form). date is in epoch seconds. The static
 * DiseaseEntity, MeasureEntity and MedicineRecordEntity carry the three parts of the medication
 * form between its pages.
 */
public class LogMedictonEntity {

    /**
     * This is the record id, which is 0 when the object was built with the implicit constructor
     * and never set.
     */
    private int id;
    /**
     * This is a whole pond object where the server form has pond_id and pond_name, so mapping from
     * MedictonOriginalEntity must turn those two values into one PondDataEntity, and mapping back
     * must split it.
     */
    private HomeDataEntity.PondDataEntity pondModel;
    /**
     * The date is an int, as in MedictonOriginalEntity, while DiseaseEntity.date is a long, so
     * copying a date from the form into this record needs an explicit cast.
     */
    private int date;
    /**
     * This and the remaining fields are free text with no length or format rule here, and null and
     * empty strings are both stored as given.
     */
    private String diseaseSymptoms;
    private String preventionMethods;
    private String treatmentProcess;
    private String medicineRecord;
    private String medicineNames;
    private String medicineIntroduce;
    private String medicineEffect;
    private String medicineUsed;
    private String medicineSource;
    /**
     * purchaseNumber is also text, so a count entered as a number must be turned into a String,
     * and nothing here checks that it is numeric.
     */
    private String purchaseNumber;
    private String procurement;
    private String remark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public HomeDataEntity.PondDataEntity getPondModel() {
        return pondModel;
    }

    public void setPondModel(HomeDataEntity.PondDataEntity pondModel) {
        this.pondModel = pondModel;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public String getDiseaseSymptoms() {
        return diseaseSymptoms;
    }

    public void setDiseaseSymptoms(String diseaseSymptoms) {
        this.diseaseSymptoms = diseaseSymptoms;
    }

    public String getPreventionMethods() {
        return preventionMethods;
    }

    public void setPreventionMethods(String preventionMethods) {
        this.preventionMethods = preventionMethods;
    }

    public String getTreatmentProcess() {
        return treatmentProcess;
    }

    public void setTreatmentProcess(String treatmentProcess) {
        this.treatmentProcess = treatmentProcess;
    }

    public String getMedicineRecord() {
        return medicineRecord;
    }

    public void setMedicineRecord(String medicineRecord) {
        this.medicineRecord = medicineRecord;
    }

    public String getMedicineNames() {
        return medicineNames;
    }

    public void setMedicineNames(String medicineNames) {
        this.medicineNames = medicineNames;
    }

    public String getMedicineIntroduce() {
        return medicineIntroduce;
    }

    public void setMedicineIntroduce(String medicineIntroduce) {
        this.medicineIntroduce = medicineIntroduce;
    }

    public String getMedicineEffect() {
        return medicineEffect;
    }

    public void setMedicineEffect(String medicineEffect) {
        this.medicineEffect = medicineEffect;
    }

    public String getMedicineUsed() {
        return medicineUsed;
    }

    public void setMedicineUsed(String medicineUsed) {
        this.medicineUsed = medicineUsed;
    }

    public String getMedicineSource() {
        return medicineSource;
    }

    public void setMedicineSource(String medicineSource) {
        this.medicineSource = medicineSource;
    }

    public String getPurchaseNumber() {
        return purchaseNumber;
    }

    public void setPurchaseNumber(String purchaseNumber) {
        this.purchaseNumber = purchaseNumber;
    }

    public String getProcurement() {
        return procurement;
    }

    public void setProcurement(String procurement) {
        this.procurement = procurement;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * A medication record as the server sends it. The pond is split into pond_id and pond_name.
     */
    public static class MedictonOriginalEntity {
        /**
         * Field names mirror the server's keys, unlike the camelCase names of the outer class;
         * apart from the pond fields, each one has the same Java type as its outer counterpart.
         */
        private int id;
        private int pond_id;
        private String pond_name;
        private int date;
        private String disease_symptoms;
        private String prevention_methods;
        private String treatment_process;
        private String medicine_record;
        private String medicine_names;
        private String medicine_introduce;
        private String medicine_effect;
        private String medicine_used;
        private String medicine_source;
        private String purchase_number;
        private String procurement;
        private String remark;

        /**
         * This class has getters only, so its values can reach it only through its fields, and no
         * method lets a reader change them.
         */
        public int getId() {
            return id;
        }

        public int getPond_id() {
            return pond_id;
        }

        public String getPond_name() {
            return pond_name;
        }

        public int getDate() {
            return date;
        }

        public String getDisease_symptoms() {
            return disease_symptoms;
        }

        public String getPrevention_methods() {
            return prevention_methods;
        }

        public String getTreatment_process() {
            return treatment_process;
        }

        public String getMedicine_record() {
            return medicine_record;
        }

        public String getMedicine_names() {
            return medicine_names;
        }

        public String getMedicine_introduce() {
            return medicine_introduce;
        }

        public String getMedicine_effect() {
            return medicine_effect;
        }

        public String getMedicine_used() {
            return medicine_used;
        }

        public String getMedicine_source() {
            return medicine_source;
        }

        public String getPurchase_number() {
            return purchase_number;
        }

        public String getProcurement() {
            return procurement;
        }

        public String getRemark() {
            return remark;
        }
    }

    /**
     * The disease part of the form: pond, date, disease and how it was found (htf).
     */
    public static class DiseaseEntity {
        /**
         * This is the same pond type as the outer pondModel, so the object can be passed over as
         * it is.
         */
        private HomeDataEntity.PondDataEntity pondModel;
        /**
         * This date is a long, unlike the int date of the outer class, and its unit is not fixed
         * here, so it must be set and read with the same meaning.
         */
        private long date;
        private String disease;
        /**
         * This is text like every other part of the form, and no field of this class is required
         * or checked.
         */
        private String htf;

        public HomeDataEntity.PondDataEntity getPondModel() {
            return pondModel;
        }

        public void setPondModel(HomeDataEntity.PondDataEntity pondModel) {
            this.pondModel = pondModel;
        }

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public String getDisease() {
            return disease;
        }

        public void setDisease(String disease) {
            this.disease = disease;
        }

        public String getHtf() {
            return htf;
        }

        public void setHtf(String htf) {
            this.htf = htf;
        }
    }

    /**
     * The measure part of the form.
     */
    public static class MeasureEntity {
        /**
         * Both fields are free text with setters, so the page filling them can set each one on its
         * own and in any order.
         */
        private String measure;
        private String measureRecord;

        public String getMeasure() {
            return measure;
        }

        public void setMeasure(String measure) {
            this.measure = measure;
        }

        public String getMeasureRecord() {
            return measureRecord;
        }

        public void setMeasureRecord(String measureRecord) {
            this.measureRecord = measureRecord;
        }
    }

    /**
     * The medicine part of the form.
     */
    public static class MedicineRecordEntity {
        /**
         * This class has eight free-text fields, each with a plain getter and setter, and none of
         * them is parsed.
         */
        private String drugName;
        private String explain;
        private String effect;
        private String usage;
        private String source;
        /**
         * This value is text, not an int, so an empty entry is stored as it is instead of failing
         * a parse, as purchaseNumber is in the outer class.
         */
        private String number;
        private String person;
        /**
         * A remark field exists here, in the outer class and in MedictonOriginalEntity, one per
         * class, with no link between them.
         */
        private String remark;

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getEffect() {
            return effect;
        }

        public void setEffect(String effect) {
            this.effect = effect;
        }

        public String getUsage() {
            return usage;
        }

        public void setUsage(String usage) {
            this.usage = usage;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
