package com.calsalia.zaoban.ui.titlebar;

/**
 * A multi-choice picker's result: the chosen names and their ids, each joined into one string.
 */
public interface SkillsSelectCallBack {
    void parameter(String names, String ids);
}
