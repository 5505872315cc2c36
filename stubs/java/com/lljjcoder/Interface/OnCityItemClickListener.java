// Stand-in for lljjcoder citypickerview (not served by Maven Central): receives the pick of a
// CityPickerView, or its cancel.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public interface OnCityItemClickListener {

    /** city and district are null when the wheel type leaves them out or the list has none. */
    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    void onCancel();
}
