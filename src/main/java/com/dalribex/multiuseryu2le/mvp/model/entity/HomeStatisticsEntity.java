/*
 * Holds five double totals with plain getters and setters; each starts at 0.0, and the setters
 * store values unchecked, so negative or NaN input is kept.
 */
package com.dalribex.multiuseryu2le.mvp.model.entity;

public class HomeStatisticsEntity {

    /**
     * dayFood, lastFood and yeaFood are separate fields, and nothing keeps them consistent with
     * one another.
     */
    private double dayFood;
    private double lastFood;
    private double controllerOpenTime;
    private double yeaFood;
    private double userIntegral;

    public double getControllerOpenTime() {
        return controllerOpenTime;
    }

    public double getDayFood() {
        return dayFood;
    }

    public double getLastFood() {
        return lastFood;
    }

    public double getUserIntegral() {
        return userIntegral;
    }

    public double getYeaFood() {
        return yeaFood;
    }

    public void setControllerOpenTime(double controllerOpenTime) {
        this.controllerOpenTime = controllerOpenTime;
    }

    public void setDayFood(double dayFood) {
        this.dayFood = dayFood;
    }

    public void setLastFood(double lastFood) {
        this.lastFood = lastFood;
    }

    public void setUserIntegral(double userIntegral) {
        this.userIntegral = userIntegral;
    }

    public void setYeaFood(double yeaFood) {
        this.yeaFood = yeaFood;
    }
}
