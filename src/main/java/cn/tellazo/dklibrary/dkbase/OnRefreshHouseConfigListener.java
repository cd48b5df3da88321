/*
 * Callback that takes one BuildingType.BuildingInfo.Data item as refreshed data.
 */
package cn.tellazo.dklibrary.dkbase;

import cn.tellazo.dklibrary.pojo.home.BuildingType;

public interface OnRefreshHouseConfigListener {

    void addRefreshData(BuildingType.BuildingInfo.Data data);

}
