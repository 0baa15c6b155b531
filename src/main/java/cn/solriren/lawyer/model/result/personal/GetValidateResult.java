package cn.solriren.lawyer.model.result.personal;

import cn.android_mobile.core.net.http.ServiceResponse;

public class GetValidateResult extends ServiceResponse {
    /**
     * real_name	String		律师真实姓名
     * id_picture_front	String		身份证正面照
     * id_picture_back	String		身份证背面照
     * lawyer_certificate_picture	String		正式律师证
     * internship_lawyer_certificate_picture	String		实习律师证
     * instructor_name	String		带教律师姓名
     * lawyer_certificate_start_dt	String		执行证有效期
     * audit_status	int		认证状态：0-认证中；1-成功；2-失败
     * lawyer_type	int		律师执照类型：1-实习律师证；2-执业律师证
     */

    public String realName = "";
    public String idPictureFront = "";
    public String idPictureBack = "";
    public String lawyerCertificatePicture = "";
    public String internshipLawyerCertificatePicture = "";
    /**
     * The instructor fields and certificate date start null, unlike the empty-string fields above.
     */
    public String instructorName;
    public String instructorIdPictureFront;
    public String instructorIdPictureBack;
    public String instructorLawyerCertificatePicture;
    public String lawyerCertificateStartDt;
    /**
     * Both ints default to 0: for auditStatus that means in progress, and lawyerType 0 matches
     * neither listed value.
     */
    public int auditStatus;
    public int lawyerType;
}
