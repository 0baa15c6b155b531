/*
 * Detail response for a telephone consultation. Its result extends OrderDetailResult with case
 * type, a recording path and a list of call records (TelOnline). getOnLineMinute sums their
 * durations into a display string and stores it in onlineMinutes.
 */
package cn.solriren.lawyer.model.response.business;

import cn.android_mobile.core.net.http.ServiceResponse;
import cn.solriren.lawyer.model.response.BaseResponse;

import java.util.ArrayList;

/**
 * 电话咨询竞标中详情
 */
public class TelConsultDetailResponse extends BaseResponse {

	public TelConsultDetailResult result = new TelConsultDetailResult();

	public class TelConsultDetailResult extends OrderDetailResult {
		// 案件类型
		public String caseTypeDesc = "";
		public String caseTypeId = "";
		public String parentTypeId = "";
		// 录音文件路径
		public String recordingFileUrl = "";

		/**
		 * Holds the last string built by getOnLineMinute, or its initial value if that method has
		 * not run.
		 */
		public String onlineMinutes = "";
		
		public ArrayList<TelOnline> consultingPhoneHisList = new ArrayList<TelOnline>();
		
		/**
		 * Adds up onlineMinutes over all call records and formats the total as seconds. For
		 * example, 125 gives "2分5秒" and 60 gives "60秒". The result is written back to
		 * onlineMinutes before being returned.
		 */
		public  String getOnLineMinute(){
			// When the list is null, the field is left as is, so the empty default or the earlier
			// string is returned.
			if(consultingPhoneHisList != null ){
				consultingPhoneHisList.size();
				int time = 0;
				for (TelOnline online : consultingPhoneHisList) {
					time += online.onlineMinutes;
				}
				// Only totals strictly above 60 are split into 分 and 秒; 60 itself stays as "60秒".
				if(time > 60){
					onlineMinutes = time/60 + "分" + time%60 +"秒";
				}else{
					onlineMinutes = time + "秒";
				}
			}
			return onlineMinutes;
		};
	}
	/**
	 * One call record: an int duration summed by getOnLineMinute and the recording path for that
	 * call.
	 */
	@SuppressWarnings("serial")
	public class TelOnline extends ServiceResponse{
		/**在线咨询时长**/
		public int onlineMinutes;
		/**录音文件路径**/
		public String recordingFileUrl = "";
	}
}
