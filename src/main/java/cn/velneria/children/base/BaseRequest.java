/*
 * Turns a request object into form parameters by reflection, so a subclass declares its parameters
 * simply as public fields.
 */
package cn.velneria.children.base;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数基类：子类的 public 字段即请求参数
 */
public class BaseRequest {

    /**
     * 把非空的 public 字段按 字段名=值 取出
     */
    public Map<String, String> getParams() {
        Map<String, String> params = new LinkedHashMap<>();
        // getFields includes inherited public fields. Null values are skipped; other values use
        // toString, so Integer 5 becomes "5".
        for (Field field : getClass().getFields()) {
            try {
                Object value = field.get(this);
                if (value != null) {
                    params.put(field.getName(), value.toString());
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return params;
    }
}
