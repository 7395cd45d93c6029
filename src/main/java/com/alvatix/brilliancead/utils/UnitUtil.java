/*
 * Maps measure-word units to numeric ids and back. getUnitList returns the eleven units in id
 * order, so a list position plus one is the id that unitToId gives for that unit and that idToUnit
 * reverses. The three tables must stay in the same order when a unit is added.
 */
package com.alvatix.brilliancead.utils;

import com.my.base.commonui.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class UnitUtil {
    public static List<String> getUnitList(){
        // A new list is built on each call, so callers can change it without affecting later
        // calls.
        List<String> units = new ArrayList<>();
        units.add("个");
        units.add("件");
        units.add("盒");
        units.add("瓶");
        units.add("只");
        units.add("条");
        units.add("根");
        units.add("朵");
        units.add("包");
        units.add("台");
        units.add("双");
        return units;
    }

    public static int unitToId(String unit){
        // 0 is returned for null, empty or unlisted text, and no unit maps to it.
        int unitId = 0;
        if (unit != null && !TextUtils.isEmpty(unit)){
            switch (unit){
                case "个" :
                    unitId = 1;
                    break;
                case "件" :
                    unitId = 2;
                    break;
                case "盒" :
                    unitId = 3;
                    break;
                case "瓶" :
                    unitId = 4;
                    break;
                case "只" :
                    unitId = 5;
                    break;
                case "条" :
                    unitId = 6;
                    break;
                case "根" :
                    unitId = 7;
                    break;
                case "朵" :
                    unitId = 8;
                    break;
                case "包" :
                    unitId = 9;
                    break;
                case "台" :
                    unitId = 10;
                    break;
                case "双" :
                    unitId = 11;
                    break;
            }
        }
        return unitId;
    }

    public static String idToUnit(int id){
        // An id outside 1 to 11 gives an empty string.
        String unit = "";
        switch (id){
            case 1 :
                unit = "个";
               break;
            case 2 :
                unit = "件";
                break;
            case 3 :
                unit = "盒";
                break;
            case 4 :
                unit = "瓶";
                break;
            case 5 :
                unit = "只";
                break;
            case 6 :
                unit = "条";
                break;
            case 7 :
                unit = "根";
                break;
            case 8 :
                unit = "朵";
                break;
            case 9 :
                unit = "包";
                break;
            case 10 :
                unit = "台";
                break;
            case 11 :
                unit = "双";
                break;
        }
        return unit;
    }
}
