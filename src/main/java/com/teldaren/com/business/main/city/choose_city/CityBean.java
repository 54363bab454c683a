/*
 * Holds one city row: display name, index group and id, plus a pinyin spelling computed once from
 * the name for sorting and search.
 */
package com.teldaren.com.business.main.city.choose_city;

import com.github.promeg.pinyinhelper.Pinyin;

public class CityBean {

    /**
     * 城市名
     */
    private String name;

    /**
     * 索引
     */
    private String group;

    private String pinyin;

    private int id;

    public CityBean(String group, String name, int id) {
        this.group = group;
        this.name = name;
        this.id = id;
        // Pinyin syllables are joined with a space.
        this.pinyin = Pinyin.toPinyin(name, " ");
    }

    public String getGroup() {
        return group;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getPinyin() {
        return pinyin;
    }
}
