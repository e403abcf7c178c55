/*
 * Plain entity describing a country: a Long id plus seven descriptive fields, all stored and
 * returned unchanged. No field is checked or defaulted, so an object built with the no-argument
 * constructor has every field null.
 */
package com.landafen.makeupcore.bean;

/** Entity mapped to table COUNTRY by CountryDao. */
public class Country {
    private Long id;
    private String continent;
    /**
     * Boxed Integer, so it can be null; unboxing it without a check throws NullPointerException.
     */
    private Integer continentCode;
    private String name;
    private String code;
    private String sortLetters;
    private String pinyin;
    private String lang;

    public Country() {
    }

    /**
     * The argument order matters: name comes before code, and sortLetters before pinyin, then
     * lang. Adjacent String parameters compile even when swapped, so a mix-up only shows up in the
     * data.
     */
    public Country(Long id, String continent, Integer continentCode, String name, String code, String sortLetters, String pinyin, String lang) {
        this.id = id;
        this.continent = continent;
        this.continentCode = continentCode;
        this.name = name;
        this.code = code;
        this.sortLetters = sortLetters;
        this.pinyin = pinyin;
        this.lang = lang;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContinent() {
        return continent;
    }

    public void setContinent(String continent) {
        this.continent = continent;
    }

    public Integer getContinentCode() {
        return continentCode;
    }

    public void setContinentCode(Integer continentCode) {
        this.continentCode = continentCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
