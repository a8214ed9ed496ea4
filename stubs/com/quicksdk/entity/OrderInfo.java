// Stand-in for the channel SDK's OrderInfo: the order the game pays for, kept as named fields for the log.
package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderInfo {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public void setPrice(double price) {
        fields.put("price", price);
    }

    public void setCpOrderID(String cpOrderID) {
        fields.put("cpOrderID", cpOrderID);
    }

    public void setGoodsName(String goodsName) {
        fields.put("goodsName", goodsName);
    }

    public void setCount(int count) {
        fields.put("count", count);
    }

    public void setAmount(double amount) {
        fields.put("amount", amount);
    }

    public void setGoodsID(String goodsID) {
        fields.put("goodsID", goodsID);
    }

    public void setGoodsDesc(String goodsDesc) {
        fields.put("goodsDesc", goodsDesc);
    }

    public void setCallbackUrl(String callbackUrl) {
        fields.put("callbackUrl", callbackUrl);
    }

    public void setExtrasParams(String extrasParams) {
        fields.put("extrasParams", extrasParams);
    }

    public String getCpOrderID() {
        return (String) fields.get("cpOrderID");
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
