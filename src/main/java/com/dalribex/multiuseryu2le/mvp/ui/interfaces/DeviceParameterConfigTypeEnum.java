/*
 * Lists device parameter configuration types, each with a numeric code, a Chinese label and a
 * format string that sketches how the parameter's value is laid out. Codes run from 1 to 28 in
 * order, one above each ordinal().
 */
package com.dalribex.multiuseryu2le.mvp.ui.interfaces;

public enum DeviceParameterConfigTypeEnum {
    /**
     * Braced formats name the fields of the value, here four oxygen bounds and elsewhere START and
     * END for a range. Nested keys such as 1:{START,END} stand for numbered slots.
     */
    OxygenLimit(1,"溶氧限制","{high,ceiling,low,low2}"),
    /**
     * An empty format marks a parameter with no structured layout.
     */
    Salinity(2,"盐度",""),
    AlarmLevel(3,"报警级别（设备）",""),
    NoonOxygenating(4,"午间补氧开始和结束(时 分)","{START,END}"),
    NightOxygenating(5,"夜间补氧开始和结束(时 分)","{START,END}"),
    OxygenSwitch(6,"补氧开关",""),
    FouceSwitch(7,"强开开关",""),
    Spl(8,"灵敏度",""),
    Accuracy(9,"准确度",""),
    Voltage(10,"电压",""),
    TemperatureLimits(11,"水温数据限制","{START,END}"),
    AirTemperatureLimits(12,"气温数据限制","{START,END}"),
    CodLimits(13,"cod数据限制","{START,END}"),
    AmmoniaNitrogenLimits(14,"氨氮数据限制","{START,END}"),
    PhLimits(15,"ph数据限制","{START,END}"),
    NitriteLimits(16,"亚硝酸盐数据限制","{START,END}"),
    AlgaeLimits(17,"藻类数据限制","{START,END}"),
    PipePressureLimits(18,"管道压力数据限制","{START,END}"),
    CurrentSpeedLimits(19,"流速数据限制","{START,END}"),
    WaterLevelLimits(20,"水位数据限制","{START,END}"),
    ControllerTimeSlot(21,"控制器时间段","{1:{START,END}}"),
    ControllerTimeInterval(22,"控制器循环设置","{startTime,stopTime,frequency}"),
    KB(23,"KB值","{k,b}"),
    PLCWaterPushTimeSlot(24,"plc推水时间段","{1:{START,END},2:{START,END}}"),
    PLCFoulingTime(25,"plc吸污时间段","{1:{START,work},2:{START,work}}"),
    PLCOxygenIncreasingTimeSlot(26,"plc增氧时间段","{1:{START,END},2:{START,END}}"),
    PLCFeedingTimeSlot(27,"plc投饵时间段","{start,end,cycleTimes}"),
    PLCSpareTimeSlot(28,"plc备用时间段","{1:{START,END},2:{START,END}}"),
    /**
     * The trailing comma before the semicolon is legal Java.
     */
    ;
    public Integer code;
    public String label;
    public String format;

    DeviceParameterConfigTypeEnum(Integer code, String label, String format){
        this.code=code;
        this.label=label;
        this.format=format;
    }
}
