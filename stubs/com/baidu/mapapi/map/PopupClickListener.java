/* Stand-in for the Baidu map SDK's bubble listener: which part of the bubble was tapped. */
package com.baidu.mapapi.map;

public interface PopupClickListener {
	void onClickedPopup(int index);
}
