/*
 * Builds a JSON string from objects through reflection, without a JSON library. toJson handles a
 * top-level List or a single object, and each object goes to appendObject. appendObject takes the
 * object's class's own non-final fields, finds a public getter for each, and writes only the
 * non-null values. It writes numbers and booleans bare, escapes strings and chars, sends lists to
 * appendList and recurses into other values. Fields with no getter, or whose getter fails or
 * returns null, are left out.
 */
package com.dalribex.multiuseryu2le.util;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：不依赖于主流的(fastjson, gson, jackson)的json解析工具
 */
public class ReflectJsonUtil {

    private static final String TAG = "l";

    /**
     * 利用反射遍历类的字段，过滤掉final类型的字段
     */
    private static void collectNonFinalFields(Class<?> clazz, List<Field> fieldList) {
        // Only fields declared directly on this class are gathered, not inherited ones. Static
        // fields that are not final are included.
        if (clazz == null) {
            return;
        }

        // Reassigning the parameter only changes this method's local copy, so a caller that passes
        // null gets nothing back. appendObject always passes its own list.
        if (fieldList == null) {
            fieldList = new ArrayList<>();
        }

        for (Field field : clazz.getDeclaredFields()) {
            if (!Modifier.isFinal(field.getModifiers())) {
                fieldList.add(field);
            }
        }

    }

    /**
     * 处理列表对象解析
     */
    private static void appendList(StringBuffer json, Object value) {
        if (json != null && value != null) {

            // Every element is handed to appendObject, so numbers or strings inside a list are not
            // written as JSON scalars but as objects built from their getters.
            List<Object> list = (List<Object>) value;
            json.append("[");
            for (int j = 0; j < list.size(); j++) {
                appendObject(json, list.get(j));
                if (j != list.size() - 1) {
                    json.append(",");
                }
            }
            json.append("]");

        }
    }

    /**
     * 处理对象解析，注意对 List 的处理
     */
    private static void appendObject(StringBuffer json, Object value) {
        if (json != null && value != null) {

            json.append("{");

            List<Field> fieldList = new ArrayList<>();
            collectNonFinalFields(value.getClass(), fieldList);

            if (!fieldList.isEmpty()) {

                for (int j = 0; j < fieldList.size(); j++) {
                    Field field = fieldList.get(j);
                    // 获取属性的方法
                    Method method = null;
                    // 获取属性的值
                    Object fieldValue = null;
                    // 属性名
                    String fieldName = field.getName();
                    //根据 属性类型和属性名获取getXXX方法名 xxx为属性名，首字母大写
                    String methodName = "get" + (char) (fieldName.charAt(0) - 32) + fieldName.substring(1);
                    // For a field "name" the getter is "getName". The -32 shift uppercases an
                    // ASCII lowercase letter, for example 'n' (110) to 'N' (78). A boolean field
                    // "enabled" uses "isEnabled", while "isOpen" uses "isOpen" itself.
                    if (field.getType() == boolean.class || field.getType() == Boolean.class) {
                        //boolean 类型：名称以 is 开头时直接用属性名，否则拼接 is 前缀
                        if (!TextUtils.isEmpty(fieldName) && fieldName.startsWith("is")) {
                            methodName = fieldName;
                        } else {
                            methodName = "is" + (char) (fieldName.charAt(0) - 32) + fieldName.substring(1);
                        }
                    }
                    try {
                        // getMethod finds public methods only, including inherited ones. If no
                        // such getter exists, method stays null and the field is skipped.
                        method = value.getClass().getMethod(methodName);
                    } catch (NoSuchMethodException e1) {
                    }
                    if (null != method) {
                        try {
                            // If invoke fails, the stack trace is printed and fieldValue stays
                            // null, so the field is left out of the output.
                            fieldValue = method.invoke(value);
                        } catch (IllegalAccessException ex) {
                            ex.printStackTrace();
                        } catch (InvocationTargetException e1) {
                            e1.printStackTrace();
                        }
                    }

                    // Null values are left out entirely rather than written as JSON null.
                    if (fieldValue != null) {
                        json.append("\"");
                        json.append(fieldName);
                        json.append("\"");
                        json.append(":");

                        // Numbers and booleans are written bare. Strings and chars are quoted with
                        // their content escaped, and other types recurse as objects.
                        if (fieldValue instanceof Number || fieldValue instanceof Boolean) {
                            json.append(fieldValue.toString());

                        } else if (fieldValue instanceof String || fieldValue instanceof Character) {
                            json.append("\"");
                            json.append(escapeJson(fieldValue.toString()));
                            json.append("\"");

                        } else if (fieldValue instanceof List) {
                            appendList(json, fieldValue);

                        } else {
                            appendObject(json, fieldValue);
                        }

                        // 到了最后一个属性了，就不需要添加逗号
                        if (j != fieldList.size() - 1) {
                            // Whether a comma is added depends on field position, not on whether
                            // later fields are written; a trailing comma is removed before "}".
                            json.append(",");
                        }

                    }

                }
            }
            // When the last fields are null, the comma written after the last non-null field is
            // left at the end. For fields a=1 and b=null, "{\"a\":1," becomes {"a":1} here. Only
            // one such comma can remain, because a comma is only ever added right after a written
            // field.
            if (json.charAt(json.length() - 1) == ',') {
                json.deleteCharAt(json.length() - 1);
            }
            json.append("}");
        }
    }


    /**
     * 转为 json 字符串
     */
    public static String toJson(Object result) {
        // A null input returns the empty string.
        String json = "";
        if (result != null) {
            StringBuffer stringBuffer = new StringBuffer();
            // A top-level list is written like appendList does: each element as an object,
            // separated by commas.
            if (result instanceof List) {
                stringBuffer.append("[");
                List<Object> tmpList = (List<Object>) result;
                for (int i = 0; i < tmpList.size(); i++) {
                    appendObject(stringBuffer, tmpList.get(i));
                    if (i < tmpList.size() - 1) {
                        stringBuffer.append(",");
                    }
                }
                stringBuffer.append("]");

            } else {
                appendObject(stringBuffer, result);
            }

            json = stringBuffer.toString();
        }

        //如果倒数第二个字符是 , 则去掉该逗号
        int i = json.lastIndexOf(",");
        if (i == (json.length() - 2)) {
            json = json.substring(0, i) + json.substring(i + 1);
        }

        return json;
    }

    private static String escapeJson(String s) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < s.length(); k++) {
            char c = s.charAt(k);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    /**
     * All members are static, and the private constructor stops instances from being created.
     */
    private ReflectJsonUtil() {
    }
}
