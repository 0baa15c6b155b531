/*
 * Deprecated generic wrapper whose result holds a data list, with both created at construction so
 * neither is null.
 */
package cn.solriren.lawyer.model.response;

import cn.android_mobile.core.net.http.ServiceResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 直接继承BaseResponse即可
 */
@Deprecated
public class BaseMultiDataResponse<T extends ServiceResponse> extends BaseResponse {

	public Result<T> result;

	public BaseMultiDataResponse() {
		result = new Result<T>();
	}

	/**
	 * Declares its own type parameter T, which the outer field binds as Result<T>.
	 */
	public class Result<T> extends ServiceResponse {
		public List<T> data;

		public Result() {
			data = new ArrayList<T>();
		}
	}

}
