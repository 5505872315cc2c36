/*
 * Event carrying a chosen NationCodeItemBean and an area string, each set and read through plain
 * accessors; either stays null until its setter is called.
 */
package com.calsalia.zaoban.event;

import com.ai.xuyan.lib_net.bean.NationCodeItemBean;

/**
 * @描述 选择地区事件
 */
public class SelectAreaEvent extends BaseEvent {
	
	private NationCodeItemBean selectItem;
	private String selectArea;

	public NationCodeItemBean getSelectItem() {
		return selectItem;
	}
	
	public void setSelectItem(NationCodeItemBean selectItem) {
		this.selectItem = selectItem;
	}
	
	public String getSelectArea() {
		return selectArea;
	}
	
	public void setSelectArea(String selectArea) {
		this.selectArea = selectArea;
	}
}
