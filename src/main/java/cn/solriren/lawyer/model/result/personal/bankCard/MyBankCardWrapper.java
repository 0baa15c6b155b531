/*
 * Models a bank card list reply: the BaseResponse fields plus a nested Result whose data list of
 * MyBankCardTb rows starts empty, not null, so it is empty when nothing fills it.
 */
package cn.solriren.lawyer.model.result.personal.bankCard;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.db.table.MyBankCardTb;
import cn.solriren.lawyer.model.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class MyBankCardWrapper extends BaseResponse {
	public Result result = new Result();
	
	public class Result extends ServiceResponse {
		public List<MyBankCardTb> data = new ArrayList<MyBankCardTb>();
	}
}
