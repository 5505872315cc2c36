/*
 * Holds a country entry: name and code are read-only, while group and letters have setters. Code
 * can therefore fill or regroup them after parsing, for example to sort entries under index
 * letters.
 */
package com.ai.xuyan.lib_net.bean;

public class NationCodeItemBean {

    private String name;
    private String code;
    private String group;
    private String letters;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getGroup() {
        return group;
    }

    /**
     * Setting group changes only this object; name and code stay as parsed.
     */
    public void setGroup(String group) {
        this.group = group;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
