package com.calsalia.zaoban.ui.titlebar;

/**
 * A picker's choice: the shown value and its id or position.
 */
public interface SkillInterface {
    void parameter(String value, int position);
}
