/*
 * Stores eleven on/off settings in the app-wide SharedPreferences returned by BaseApplication,
 * with one getter and one setter per setting, each keyed by one of the string fields. The getters
 * return a fixed default until a value has been written. The setters commit straight away. An
 * instance holds nothing but the key strings, so every instance reads and writes the same stored
 * values.
 */
package com.torvatec.peek2.view.recordHead;

import com.torvatec.peek2.common.BaseApplication;

public class HeadSharePreferenceUtil {

    /**
     * The string values are the stored preference keys, so changing one makes the app stop reading
     * values saved under the old key and fall back to the default.
     */
    private String isAddTaskName = "isAddTaskName";
    private String isAddTaskNum = "isAddTaskNum";
    private String isAddTaskPlace = "isAddTaskPlace";
    private String isAddTaskUnit = "isAddTaskUnit";
    private String isAddTaskDirection = "isAddTaskDirection";
    private String isAddTaskPeople = "isAddTaskPeople";
    private String isAddTaskStartWell = "isAddTaskStartWell";
    private String isAddTaskEndWell = "isAddTaskEndWell";
    private String isAddTaskPipeKind = "isAddTaskPipeKind";
    private String isAddTaskPipeMetric = "isAddTaskPipeMetric";
    private String isAddTaskPipeRadius = "isAddTaskPipeRadius";

    /**
     * Defaults to true when the key was never written. The same holds for Num, StartWell, EndWell
     * and PipeRadius, while the other six default to false.
     */
    public boolean getIsAddTaskName() {
        return BaseApplication.getSharedPreferences().getBoolean(isAddTaskName, true);
    }

    public void setIsAddTaskName(boolean isAddTaskName) {
        // The parameter shadows the field, so this. is needed to pick the key. commit() writes
        // synchronously on the calling thread, and its success result is dropped.
        BaseApplication.getSharedPreferences().edit().putBoolean(this.isAddTaskName, isAddTaskName).commit();
    }

    public boolean getIsAddTaskNum() {
        return BaseApplication.getSharedPreferences().getBoolean(isAddTaskNum, true);
    }

    public void setIsAddTaskNum(boolean isAddTaskNum) {
        BaseApplication.getSharedPreferences().edit().putBoolean(this.isAddTaskNum, isAddTaskNum).commit();
    }

    public boolean getIsAddTaskPlace() {
        // Defaults to false until set, unlike the name and number flags above it.
        return BaseApplication.getSharedPreferences().getBoolean(isAddTaskPlace, false);
    }

    public void setIsAddTaskPlace(boolean isAddTaskPlace) {
        BaseApplication.getSharedPreferences().edit().putBoolean(this.isAddTaskPlace, isAddTaskPlace).commit();
    }

    public boolean getIsAddTaskUnit() {
        return BaseApplication.getSharedPreferences().getBoolean(isAddTaskUnit, false);
    }

    public void setIsAddTaskUnit(boolean isAddTaskUnit) {
        BaseApplication.getSharedPreferences().edit().putBoolean(this.isAddTaskUnit, isAddTaskUnit).commit();
    }

    public boolean getIsAddTaskDirection() {
        return BaseApplication.getSharedPreferences().getBoolean(isAddTaskDirection, false);
    }

    public void setIsAddTaskDirection(boolean isAddTaskDirection) {
        BaseApplication.getSharedPreferences().edit().putBoolean(this.isAddTaskDirection, isAddTaskDirection).commit();
    }

    public boolean getIsAddTaskPeople() {
        return BaseApplication.getSharedPreferences().getBoolean(isAddTaskPeople, false);
    }

    public void setIsAddTaskPeople(boolean isAddTaskPeople) {
        BaseApplication.getSharedPreferences().edit().putBoolean(this.isAddTaskPeople, isAddTaskPeople).commit();
    }

    public boolean getIsAddTaskStartWell() {
        return BaseApplication.getSharedPreferences().getBoolean(isAddTaskStartWell, true);
    }

    public void setIsAddTaskStartWell(boolean isAddTaskStartWell) {
        BaseApplication.getSharedPreferences().edit().putBoolean(this.isAddTaskStartWell, isAddTaskStartWell).commit();
    }

    public boolean getIsAddTaskEndWell() {
        return BaseApplication.getSharedPreferences().getBoolean(isAddTaskEndWell, true);
    }

    public void setIsAddTaskEndWell(boolean isAddTaskEndWell) {
        BaseApplication.getSharedPreferences().edit().putBoolean(this.isAddTaskEndWell, isAddTaskEndWell).commit();
    }

    public boolean getIsAddTaskPipeKind() {
        return BaseApplication.getSharedPreferences().getBoolean(isAddTaskPipeKind, false);
    }

    public void setIsAddTaskPipeKind(boolean isAddTaskPipeKind) {
        BaseApplication.getSharedPreferences().edit().putBoolean(this.isAddTaskPipeKind, isAddTaskPipeKind).commit();
    }

    public boolean getIsAddTaskPipeMetric() {
        return BaseApplication.getSharedPreferences().getBoolean(isAddTaskPipeMetric, false);
    }

    public void setIsAddTaskPipeMetric(boolean isAddTaskPipeMetric) {
        BaseApplication.getSharedPreferences().edit().putBoolean(this.isAddTaskPipeMetric, isAddTaskPipeMetric).commit();
    }

    public boolean getIsAddTaskPipeRadius() {
        // Defaults to true, the only pipe flag that does; PipeKind and PipeMetric default to
        // false.
        return BaseApplication.getSharedPreferences().getBoolean(isAddTaskPipeRadius, true);
    }

    public void setIsAddTaskPipeRadius(boolean isAddTaskPipeRadius) {
        BaseApplication.getSharedPreferences().edit().putBoolean(this.isAddTaskPipeRadius, isAddTaskPipeRadius).commit();
    }
}
