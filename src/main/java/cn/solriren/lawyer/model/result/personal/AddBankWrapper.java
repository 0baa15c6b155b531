/*
 * Carries a MyBankCardTb as its result, starting from a new instance rather than null.
 */
package cn.solriren.lawyer.model.result.personal;

import cn.solriren.lawyer.db.table.MyBankCardTb;
import cn.solriren.lawyer.model.response.BaseResponse;

public class AddBankWrapper extends BaseResponse {

    public MyBankCardTb result = new MyBankCardTb();

}
