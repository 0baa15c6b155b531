/*
 * Response whose Result holds only an orderStatus int, which is 0 until set.
 */
package cn.solriren.lawyer.model.response;

public class CancelOrderResponse extends BaseResponse{
	public Result result;
	public CancelOrderResponse() {
		result = new Result();
	}
	public class Result{
		public int orderStatus;
	}
}
