/*
 * Enumerates the device operation types, each pairing a numeric code with a Chinese display label.
 * Most settings come as adjacent Local and Remote constants, alongside controller open/close
 * actions and PLC time-slot settings. Codes run from 0 to 64 in declaration order, so each code
 * equals the constant's ordinal().
 */
package com.dalribex.multiuseryu2le.mvp.ui.interfaces;

public enum DeviceOperationTypeEnum {
    /**
     * Each constant's code is one above the previous constant's code, so inserting a constant
     * mid-list would break the match between code and ordinal().
     */
    DeviceUpgrade(0, "设备远程升级"),
    DeviceReset(1, "设备远程复位"),
    ControllerRemoteManualOpen(2, "远程手动开"),
    ControllerRemoteManualClose(3, "远程手动关"),
    ControllerRemoteAutomaticOpen(4, "远程自动开"),
    ControllerRemoteAutomaticClose(5, "远程自动关"),
    ControllerLocalManualOpen(6, "本地手动开"),
    ControllerLocalManualClose(7, "本地手动关"),
    ControllerLocalAutomaticOpen(8, "本地自动开"),
    ControllerLocalAutomaticClose(9, "本地自动关"),
    OnekeyAutomatic(10, "一键自动"),
    ControllerAllOpen(11, "控制器全开"),
    ControllerAllClose(12, "控制器全关"),
    ControllerTimeSlotLocal(13, "控制器时间段本地设置"),
    ControllerTimeSlotRemote(14, "控制器时间段远程设置"),
    ControllerTimeIntervalLocal(15, "控制器时间间隔本地设置"),
    ControllerTimeIntervalRemote(16, "控制器时间间隔远程设置"),
    DeviceSensorRelationLocal(17, "传感器和控制器关系本地设置"),
    DeviceSensorRelationRemote(18, "传感器和控制器关系远程设置"),
    /**
     * The order of a Remote/Local pair differs from setting to setting: ControllerTimeSlotLocal is
     * 13 and Remote is 14, but NoonOxygenRemote is 19 and Local is 20. An odd or even code
     * therefore does not tell local from remote.
     */
    NoonOxygenRemote(19, "午间增氧时间远程设置"),
    NoonOxygenLocal(20, "午间增氧时间本地设置"),
    CODRemote(21, "COD远程设置"),
    CODLocal(22, "COD本地设置"),
    AmmoniaNitrogenRemote(23, "氨氮远程设置"),
    AmmoniaNitrogenLocal(24, "氨氮本地设置"),
    PHRemote(25, "PH远程设置"),
    PHLocal(26, "PH本地设置"),
    NitriteRemote(27, "亚硝酸盐远程设置"),
    NitriteLocal(28, "亚硝酸盐本地设置"),
    AlgaeRemote(29, "藻类远程设置"),
    AlgaeLocal(30, "藻类本地设置"),
    PipePressureRemote(31, "管道压力远程设置"),
    PipePressureLocal(32, "管道压力本地设置"),
    CurrentSpeedRemote(33, "流速远程设置"),
    CurrentSpeedLocal(34, "流速本地设置"),
    WaterLevelRemote(35, "水位远程设置"),
    WaterLevelLocal(36, "水位本地设置"),
    OxygenMeltingThresholdSettingRemote(37, "融氧门限远程设置"),
    OxygenMeltingThresholdSettingLocal(38, "融氧门限本地设置"),
    NightOxygenRemote(39, "夜间增氧时间远程设置"),
    NightOxygenLocal(40, "夜间增氧时间本地设置"),
    ContrastTimeRemote(41, "对表时间远程设置"),
    ContrastTimeLocal(42, "对表时间本地设置"),
    SalinityRemote(43, "盐度远程设置"),
    SalinityLocal(44, "盐度本地设置"),
    KBRemote(45, "KB值远程设置"),
    KBLocal(46, "KB值本地设置"),
    WaterTemperatureRemote(47, "水体温度门限远程设置"),
    WaterTemperatureLocal(48, "水体温度门限本地设置"),
    Device301SetWorkConfig(49, "301工作参数一建设置"),
    Device301ReadWorkConfig(50, "301工作参数读取"),
    DeviceSensorCalibrationLocal(51, "传感器本地校准"),
    DeviceSensorCalibrationRemote(52, "传感器远程校准"),
    DeviceTimeToTime(53, "主机对表"),
    PLCWaterPushTimeSlotLocal(54, "PLC推水时段本地设置"),
    PLCWaterPushTimeSlotRemote(55, "PLC推水时段远程设置"),
    PLCFoulingTimeLocal(56, "PLC吸污时间段本地设置"),
    PLCFoulingTimeRemote(57, "PLC吸污时间段远程设置"),
    PLCOxygenIncreasingTimeLocal(58, "PLC增氧时间段本地设置"),
    PLCOxygenIncreasingTimeRemote(59, "PLC增氧时间段远程设置"),
    PLCFeedingTimeLocal(60, "PLC投饵时间段本地设置"),
    PLCFeedingTimeRemote(61, "PLC投饵时间段远程设置"),
    PLCSpareTimeLocal(62, "PLC备用时间段本地设置"),
    PLCSpareTimeRemote(63, "PLC备用时间段远程设置"),
    /**
     * Last constant with code 64. A constant appended after it would take code 65 to keep the
     * sequence unbroken.
     */
    DeviceSensorchange(64, "传感器切换")

    ;
    /**
     * Callers read code and label directly because no getters are defined. Finding the constant
     * for a code means scanning values().
     */
    public Integer code;
    public String label;

    DeviceOperationTypeEnum(Integer code, String label){
        this.code = code;
        this.label = label;
    }
}
