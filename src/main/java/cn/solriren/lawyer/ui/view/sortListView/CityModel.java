/*
 * Bean holding a list of SortModel city entries through a plain getter and setter, with the list
 * null until set.
 */
package cn.solriren.lawyer.ui.view.sortListView;

import java.util.List;

/**
 * 城市JavaBean
 */
public class CityModel {
	
	private List<SortModel> city;
	
	public List<SortModel> getCity() {
		return city;
	}

	public void setCity(List<SortModel> city) {
		this.city = city;
	}

	
}
