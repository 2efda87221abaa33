/*
 * Renders the history of pond log records, where each item carries a type code and an untyped
 * payload whose class depends on that code. convert casts the payload to the log entity that
 * matches the type and reads the pond name and record time for the row header. It then collects
 * one label-plus-value string for each field that is filled in. The list feeds a FlowAdapter on
 * the row's AutoFlowLayout, which inflates one tag view per string, so a row grows or shrinks with
 * the number of fields its record has.
 */
package com.dalribex.multiuseryu2le.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.model.entity.Fish;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogCastMiaoFishEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogDailyDayEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogFeedingEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogHistoryEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogMedictonEntity;
import com.dalribex.multiuseryu2le.mvp.model.entity.LogWaterEntity;
import com.dalribex.multiuseryu2le.util.DateUtils2;
import com.dalribex.multiuseryu2le.view.flowlayout.AutoFlowLayout;
import com.dalribex.multiuseryu2le.view.flowlayout.FlowAdapter;

import java.util.ArrayList;
import java.util.List;

public class LogHistoryAdapter extends BaseQuickAdapter<LogHistoryEntity, BaseViewHolder> {
    private Context context;

    /**
     * The context is kept for string lookups and for inflating tag views inside the flow adapter.
     */
    public LogHistoryAdapter(Context context, List<LogHistoryEntity> data) {
        super(R.layout.adapter_log_history_item, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, LogHistoryEntity item) {
        // The flow layout belongs to a recycled row, so its old tag views are cleared before new
        // ones are added. Without this, tags from the record bound earlier would stay beside the
        // new ones.
        AutoFlowLayout aflContent = (AutoFlowLayout) helper.getView(R.id.afl_cotent);
        aflContent.clearViews();

        // Declared final because the anonymous FlowAdapter below reads it in getView. A fresh list
        // is built on every bind, so each adapter sees only its own record's lines.
        final List<String> lines = new ArrayList<>();
        // Both stay null unless the matching case sets them. Type 4 sets only the pond, and an
        // unlisted type sets neither, so setText then gets null.
        String timeStr = null;
        String pondStr = null;

        // Type 0 holds LogDailyDayEntity, 1 LogFeedingEntity, 2 LogMedictonEntity, 3
        // LogWaterEntity and 4 LogCastMiaoFishEntity. Each cast assumes getObj holds that class
        // and throws ClassCastException if it does not.
        switch (item.getType()) {
            case 0:
                LogDailyDayEntity dailyEntity = (LogDailyDayEntity) item.getObj();
                // Appending "" turns a null pond name into the text "null"; getPondModel itself
                // must not be null, or this line throws.
                pondStr = dailyEntity.getPondModel().getPond_name() + "";
                // getDate is in seconds; multiplying by 1000L gives milliseconds as a long, for
                // example 86400 becomes 86400000, which is then formatted with
                // DateUtils2.DEFAULT_FORMAT.
                timeStr = DateUtils2.formatTimestampWithPattern(dailyEntity.getDate() * 1000L, DateUtils2.DEFAULT_FORMAT);
                // TextUtils.isEmpty is true for both null and "", so only fields that are filled
                // in add a line. The order of these checks is the order of the tags on screen.
                if (!TextUtils.isEmpty(dailyEntity.getWaterTem())) {
                    // Temperature gets a ℃ suffix and oxygen a mg/L suffix; other values are shown
                    // exactly as stored.
                    lines.add(context.getString(R.string.algae_type_tem) + "：" + dailyEntity.getWaterTem() + "℃");
                }
                if (!TextUtils.isEmpty(dailyEntity.getOxy())) {
                    lines.add(context.getString(R.string.algae_type_oxy) + "：" + dailyEntity.getOxy() + "mg/L");
                }
                // Weather is a model object rather than a string, so it is checked for null and
                // shown through its value.
                if (dailyEntity.getWeatherModel() != null) {
                    lines.add(context.getString(R.string.log_day_weather) + "：" + dailyEntity.getWeatherModel().getValue());
                }
                if (!TextUtils.isEmpty(dailyEntity.getEat())) {
                    lines.add(context.getString(R.string.log_day_food) + "：" + dailyEntity.getEat());
                }
                if (!TextUtils.isEmpty(dailyEntity.getIngredient())) {
                    lines.add(context.getString(R.string.log_day_ingredient) + "：" + dailyEntity.getIngredient());
                }
                if (!TextUtils.isEmpty(dailyEntity.getPharmacy())) {
                    lines.add(context.getString(R.string.log_day_pharmacy) + "：" + dailyEntity.getPharmacy());
                }
                if (!TextUtils.isEmpty(dailyEntity.getRemark())) {
                    lines.add(context.getString(R.string.log_day_remark) + "：" + dailyEntity.getRemark());
                }
                break;
            case 1:
                // Feeding records list weather before temperature, unlike daily records. They add
                // feed weight, brand, the getDeath field under its own label, and the recorder.
                LogFeedingEntity feedingEntity = (LogFeedingEntity) item.getObj();
                pondStr = feedingEntity.getPondModel().getPond_name() + "";
                timeStr = DateUtils2.formatTimestampWithPattern(feedingEntity.getDate() * 1000L, DateUtils2.DEFAULT_FORMAT);
                if (feedingEntity.getWeatherModel() != null) {
                    lines.add(context.getString(R.string.log_day_weather) + "：" + feedingEntity.getWeatherModel().getValue());
                }
                if (!TextUtils.isEmpty(feedingEntity.getWaterTem())) {
                    lines.add(context.getString(R.string.algae_type_tem) + "：" + feedingEntity.getWaterTem() + "℃");
                }
                if (!TextUtils.isEmpty(feedingEntity.getOxy())) {
                    lines.add(context.getString(R.string.algae_type_oxy) + "：" + feedingEntity.getOxy() + "mg/L");
                }
                if (!TextUtils.isEmpty(feedingEntity.getEat())) {
                    lines.add(context.getString(R.string.log_day_food) + "：" + feedingEntity.getEat());
                }
                if (!TextUtils.isEmpty(feedingEntity.getFeedWeight())) {
                    lines.add(context.getString(R.string.log_feed_scale) + "：" + feedingEntity.getFeedWeight());
                }
                if (!TextUtils.isEmpty(feedingEntity.getFeedBrand())) {
                    lines.add(context.getString(R.string.log_feed_brand) + "：" + feedingEntity.getFeedBrand());
                }
                if (!TextUtils.isEmpty(feedingEntity.getPharmacy())) {
                    lines.add(context.getString(R.string.log_day_pharmacy) + "：" + feedingEntity.getPharmacy());
                }
                if (!TextUtils.isEmpty(feedingEntity.getDeath())) {
                    lines.add(context.getString(R.string.log_day_hirwaInnoc) + "：" + feedingEntity.getDeath());
                }
                if (!TextUtils.isEmpty(feedingEntity.getFeedRecorder())) {
                    lines.add(context.getString(R.string.log_feed_recorder) + "：" + feedingEntity.getFeedRecorder());
                }
                if (!TextUtils.isEmpty(feedingEntity.getRemark())) {
                    lines.add(context.getString(R.string.log_day_remark) + "：" + feedingEntity.getRemark());
                }
                break;
            case 2:
                // Medication records have no weather or water readings. Each of their twelve
                // optional text fields becomes one line, in the order checked below.
                LogMedictonEntity medictonEntity = (LogMedictonEntity) item.getObj();
                pondStr = medictonEntity.getPondModel().getPond_name() + "";
                timeStr = DateUtils2.formatTimestampWithPattern(medictonEntity.getDate() * 1000L, DateUtils2.DEFAULT_FORMAT);
                if (!TextUtils.isEmpty(medictonEntity.getDiseaseSymptoms())) {
                    lines.add(context.getString(R.string.log_medicine_disease) + "：" + medictonEntity.getDiseaseSymptoms());
                }
                if (!TextUtils.isEmpty(medictonEntity.getPreventionMethods())) {
                    lines.add(context.getString(R.string.log_medicine_htf) + "：" + medictonEntity.getPreventionMethods());
                }
                if (!TextUtils.isEmpty(medictonEntity.getTreatmentProcess())) {
                    lines.add(context.getString(R.string.log_medicine_measure) + "：" + medictonEntity.getTreatmentProcess());
                }
                if (!TextUtils.isEmpty(medictonEntity.getMedicineRecord())) {
                    lines.add(context.getString(R.string.log_medicine_measure_record) + "：" + medictonEntity.getMedicineRecord());
                }
                if (!TextUtils.isEmpty(medictonEntity.getMedicineNames())) {
                    lines.add(context.getString(R.string.log_medicine_record_drug) + "：" + medictonEntity.getMedicineNames());
                }
                if (!TextUtils.isEmpty(medictonEntity.getMedicineIntroduce())) {
                    lines.add(context.getString(R.string.log_medicine_record_explain) + "：" + medictonEntity.getMedicineIntroduce());
                }
                if (!TextUtils.isEmpty(medictonEntity.getMedicineEffect())) {
                    lines.add(context.getString(R.string.log_medicine_record_effect) + "：" + medictonEntity.getMedicineEffect());
                }
                if (!TextUtils.isEmpty(medictonEntity.getMedicineUsed())) {
                    lines.add(context.getString(R.string.log_medicine_record_usage) + "：" + medictonEntity.getMedicineUsed());
                }
                if (!TextUtils.isEmpty(medictonEntity.getMedicineSource())) {
                    lines.add(context.getString(R.string.log_medicine_record_source) + "：" + medictonEntity.getMedicineSource());
                }
                if (!TextUtils.isEmpty(medictonEntity.getPurchaseNumber())) {
                    lines.add(context.getString(R.string.log_medicine_record_number) + "：" + medictonEntity.getPurchaseNumber());
                }
                if (!TextUtils.isEmpty(medictonEntity.getProcurement())) {
                    lines.add(context.getString(R.string.log_medicine_record_person) + "：" + medictonEntity.getProcurement());
                }
                if (!TextUtils.isEmpty(medictonEntity.getRemark())) {
                    lines.add(context.getString(R.string.log_day_remark) + "：" + medictonEntity.getRemark());
                }
                break;

            case 3:
                // Water records add salt, pH, getNh and getNit readings to the shared temperature,
                // oxygen and remark lines.
                LogWaterEntity waterEntity = (LogWaterEntity) item.getObj();
                pondStr = waterEntity.getPondModel().getPond_name() + "";
                timeStr = DateUtils2.formatTimestampWithPattern(waterEntity.getDate() * 1000L, DateUtils2.DEFAULT_FORMAT);
                if (waterEntity.getWaterModel() != null) {
                    // The water colour comes from a model object and is joined with an ASCII
                    // colon, not the full-width colon used on most other lines.
                    lines.add(context.getString(R.string.log_water_color) + ":" + waterEntity.getWaterModel().getValue());
                }
                if (!TextUtils.isEmpty(waterEntity.getWaterTem())) {
                    // The temperature here is shown without the ℃ suffix that the daily and
                    // feeding types add.
                    lines.add(context.getString(R.string.algae_type_tem) + "：" + waterEntity.getWaterTem());
                }
                if (!TextUtils.isEmpty(waterEntity.getOxy())) {
                    lines.add(context.getString(R.string.algae_type_oxy) + "：" + waterEntity.getOxy() + "mg/L");
                }
                if (!TextUtils.isEmpty(waterEntity.getSalt())) {
                    lines.add(context.getString(R.string.log_water_salt) + "：" + waterEntity.getSalt());
                }
                if (!TextUtils.isEmpty(waterEntity.getPh())) {
                    lines.add(context.getString(R.string.log_water_ph) + "：" + waterEntity.getPh());
                }
                if (!TextUtils.isEmpty(waterEntity.getNh())) {
                    lines.add(context.getString(R.string.log_water_nh) + "：" + waterEntity.getNh());
                }
                if (!TextUtils.isEmpty(waterEntity.getNit())) {
                    lines.add(context.getString(R.string.log_water_nit) + "：" + waterEntity.getNit());
                }
                if (!TextUtils.isEmpty(waterEntity.getRemark())) {
                    lines.add(context.getString(R.string.log_day_remark) + "：" + waterEntity.getRemark());
                }
                break;
            case 4:
                // This type has no single record date, so the header time is never set. The stock
                // date and the catch date appear as lines of their own.
                LogCastMiaoFishEntity castMiaoFishEntity = (LogCastMiaoFishEntity) item.getObj();
                pondStr = castMiaoFishEntity.getPondModel().getPond_name() + "";

                // An unset date (0) skips the line.
                if (castMiaoFishEntity.getStockDate() > 0) {
                    // Seconds become milliseconds as in the other cases before formatting.
                    lines.add(context.getString(R.string.log_castmiao_stock_time) + ":" + DateUtils2.formatTimestampWithPattern(castMiaoFishEntity.getStockDate() * 1000L, DateUtils2.DEFAULT_FORMAT));
                }
                // Fish names are joined with commas: each name is appended with a trailing comma,
                // then the last character is cut off, so A and B give "A,B," and then "A,B". The
                // size check ensures there is a comma to remove.
                List<Fish> breedList = castMiaoFishEntity.getBreedList();
                if (breedList != null && breedList.size() > 0) {
                    StringBuffer breedBuffer = new StringBuffer();
                    for (Fish fish : breedList) {
                        breedBuffer.append(fish.getFishName() + ",");
                    }
                    lines.add(context.getString(R.string.log_castmiao_breed) + ":" + breedBuffer.substring(0, breedBuffer.length() - 1).toString());
                }

                // The stock, catch and sell fields below follow the same skip-if-empty rule. Size
                // and sell area use an ASCII colon, the others a full-width one.
                if (!TextUtils.isEmpty(castMiaoFishEntity.getStockWeight())) {
                    lines.add(context.getString(R.string.log_castmiao_stock_weight) + "：" + castMiaoFishEntity.getStockWeight());
                }
                if (!TextUtils.isEmpty(castMiaoFishEntity.getStockArrear())) {
                    lines.add(context.getString(R.string.log_castmiao_stock_arrear) + "：" + castMiaoFishEntity.getStockArrear());
                }

                if (!TextUtils.isEmpty(castMiaoFishEntity.getStockSize())) {
                    lines.add(context.getString(R.string.log_castmiao_size) + ":" + castMiaoFishEntity.getStockSize());
                }
                if (!TextUtils.isEmpty(castMiaoFishEntity.getStockSource())) {
                    lines.add(context.getString(R.string.log_castmiao_source) + "：" + castMiaoFishEntity.getStockSource());
                }

                // Same rule as the stock date.
                if (castMiaoFishEntity.getCatchDate() > 0) {
                    lines.add(context.getString(R.string.log_castmiao_catch_time) + ":" + DateUtils2.formatTimestampWithPattern(castMiaoFishEntity.getCatchDate() * 1000L, DateUtils2.DEFAULT_FORMAT));
                }
                if (!TextUtils.isEmpty(castMiaoFishEntity.getCatchWeight())) {
                    lines.add(context.getString(R.string.log_castmiao_catch_weight) + "：" + castMiaoFishEntity.getCatchWeight());
                }
                if (!TextUtils.isEmpty(castMiaoFishEntity.getCatchArrear())) {
                    lines.add(context.getString(R.string.log_castmiao_catch_arrear) + "：" + castMiaoFishEntity.getCatchArrear());
                }

                if (!TextUtils.isEmpty(castMiaoFishEntity.getSellArea())) {
                    lines.add(context.getString(R.string.log_castmiao_sell_area) + ":" + castMiaoFishEntity.getSellArea());
                }

                if (!TextUtils.isEmpty(castMiaoFishEntity.getRemark())) {
                    lines.add(context.getString(R.string.log_day_remark) + "：" + castMiaoFishEntity.getRemark());
                }
                break;
        }
        // The header texts are set after the switch, so all five types share the same two views.
        helper.setText(R.id.adapter_logtotal_item_pond, pondStr);
        helper.setText(R.id.adapter_logtotal_item_time, timeStr);
        // A new FlowAdapter is made on every bind. Its getView inflates one tag view per line with
        // no parent, so layout params on the root of adapter_flow_layout are not applied.
        aflContent.setAdapter(new FlowAdapter(lines) {
            @Override
            public View getView(int position) {
                View convertView = LayoutInflater.from(context).inflate(R.layout.adapter_flow_layout, null);
                TextView tvAttrTag = convertView.findViewById(R.id.tv_attr_tag);
                tvAttrTag.setText(lines.get(position));
                return convertView;
            }
        });
    }
}
