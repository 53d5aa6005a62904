/*
 * Stand-in for the QuickSDK channel SDK's order. It keeps each value set, in order, and lists
 * them in toString for the stand-in's log.
 */
package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderInfo {
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public String getCpOrderID() { return (String) values.get("cpOrderID"); }
    public void setCpOrderID(String v) { values.put("cpOrderID", v); }
    public void setGoodsName(String v) { values.put("goodsName", v); }
    public void setCount(int v) { values.put("count", v); }
    public void setAmount(double v) { values.put("amount", v); }
    public void setGoodsID(String v) { values.put("goodsID", v); }
    public void setGoodsDesc(String v) { values.put("goodsDesc", v); }
    public void setExtrasParams(String v) { values.put("extrasParams", v); }

    @Override
    public String toString() {
        return "OrderInfo" + values;
    }
}
