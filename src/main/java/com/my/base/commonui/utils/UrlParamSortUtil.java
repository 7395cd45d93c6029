/*
 * Splits a URL into its base and query parameters, then rebuilds it with the parameters ordered by
 * name, so the same parameters in any order give one string. parse fills a UrlEntity whose params
 * map stays null when there is no query. sortParam joins the sorted entries back together with
 * '&'.
 */
package com.my.base.commonui.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UrlParamSortUtil {

    public static UrlEntity parse(String url) {
        UrlEntity urlEntity = new UrlEntity();

        if (url == null) {
            return urlEntity;
        }

        String trim = url.trim();
        if (trim.equals("")) {
            return urlEntity;
        }

        // Only the text before the first '?' and the text between the first and second '?' are
        // used. "h?" splits into one part, so params stays null.
        String[] urlParts = trim.split("\\?");
        urlEntity.baseUrl = urlParts[0];

        if (urlParts.length == 1) {
            return urlEntity;
        }

        String otherPart = urlParts[1];
        String[] paramsParts = otherPart.split("&");

        urlEntity.params = new LinkedHashMap<String, String>();
        for (String param : paramsParts) {
            // Pieces without '=' are dropped, "a=" gives an empty value, and a repeated key keeps
            // its last value.
            if (param.contains("=")) {
                String[] entry = param.split("=");
                urlEntity.params.put(entry[0], entry.length > 1 ? entry[1] : "");
            }
        }

        try {
            List<Map.Entry<String, String>> infoIds = new ArrayList<>(urlEntity.params.entrySet());
            // Keys compare with String.compareTo, so "b", "A", "a" sort as "A", "a", "b".
            Collections.sort(infoIds, new Comparator<Map.Entry<String, String>>() {

                @Override
                public int compare(Map.Entry<String, String> arg0, Map.Entry<String, String> arg1) {
                    return arg0.getKey().compareTo(arg1.getKey());
                }

            });

            // Refilling the cleared LinkedHashMap in sorted order makes its iteration order the
            // order sortParam emits.
            urlEntity.params.clear();
            for (Map.Entry<String, String> entry : infoIds) {
                urlEntity.params.put(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return urlEntity;
    }

    /**
     * 按参数名排序url中的参数
     */
    public static String sortParam(String temp) {
        // Without '?', the input comes back unchanged, even untrimmed.
        if (!temp.contains("?")) {
            return temp;
        }

        UrlEntity urlEntity = parse(temp);
        String baseUrl = urlEntity.baseUrl;
        StringBuilder result = new StringBuilder(baseUrl);
        Map<String, String> tempParams = urlEntity.params;
        if (tempParams == null) {
            return baseUrl;
        }
        List<String> sortedKey = new ArrayList<>(tempParams.keySet());
        int length = sortedKey.size();

        if (length > 0) {
            result.append("?");
        } else {
            return baseUrl;
        }

        for (int i = 0; i < length; ++i) {
            String key = sortedKey.get(i);
            String value = tempParams.get(key);

            if (i == 0) {
                result.append(key);
                result.append("=");
                result.append(value);
            }  else {
                result.append("&");
                result.append(key);
                result.append("=");
                result.append(value);
            }
        }
        return result.toString();
    }

    public static class UrlEntity {
        public String baseUrl;
        public Map<String, String> params;
    }
}
