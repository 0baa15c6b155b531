/*
 * Shows a lawyer's profile from the cached InformationModel record and lets the user edit sex,
 * area and law firm, reach the phone-change and authentication screens, and pick a new avatar.
 * Each row click opens another screen or a modal, and the answers come back through
 * onActivityResult, matched on request code. Every edit sends the whole profile with one field
 * replaced to EditLawyerInfoService. Only after a successful reply is the field written into the
 * shared information snapshot and saved to CacheUtil; on failure the label is restored from that
 * snapshot. initComp must bind the views before initListener and initData use them.
 */
package cn.solriren.lawyer.ui.lawyer.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.enums.ModalDirection;
import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.android_mobile.core.ui.listener.IMediaImageListener;
import cn.android_mobile.core.ui.listener.IMediaPicturesListener;
import cn.android_mobile.toolkit.CacheUtil;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.db.table.CityTb;
import cn.solriren.lawyer.db.table.ProvinceTb;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.personalcenter.EditLawyerInfoRequest;
import cn.solriren.lawyer.model.response.personalcenter.EditLawyerInfoResp;
import cn.solriren.lawyer.model.result.LawyerInformationResult;
import cn.solriren.lawyer.model.service.personalcenter.EditLawyerInfoService;
import cn.solriren.lawyer.ui.customer.entrust.SelectExpectCityActivity;
import cn.solriren.lawyer.ui.customer.mine.UpdateInformationActivity;
import cn.solriren.lawyer.ui.home.UpdatePhoneOneActivity;
import cn.solriren.lawyer.ui.lawyer.authentication.LawyerAuthenActivity;
import cn.solriren.lawyer.ui.lawyer.authentication.PracticeLawyerAuthenActivity;
import cn.solriren.lawyer.ui.view.clipimage.ClipActivity;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;
import cn.solriren.lawyer.utils.StringUtils;

/**
 * 功能：执业律师个人资料页面
 */
public class LawyerInformationActivity extends NActivity implements View.OnClickListener ,IMediaPicturesListener,IMediaImageListener{

    //头像布局
    @Bind(R.id.act_lawyer_head_layout)
    RelativeLayout headImageLayout;

    //手机布局
    @Bind(R.id.act_lawyer_phone_layout)
    RelativeLayout phoneLayout;


    //性别布局
    @Bind(R.id.act_lawyer_sex_layout)
    RelativeLayout sexLayout;

    //地区布局
    @Bind(R.id.act_lawyer_area_layout)
    RelativeLayout areaLayout;

    //工作单位布局
    @Bind(R.id.act_lawyer_work_place_layout)
    RelativeLayout workPlaceLayout;

    //律师认证布局
    @Bind(R.id.act_lawyer_name_validate_layout)
    RelativeLayout validateLayout;

    //头像
    @Bind(R.id.act_lawyer_head)
    RoundedImageView headImage;

    //手机
    @Bind(R.id.act_lawyer_phone)
    TextView phoneTv;


    //性别
    @Bind(R.id.act_lawyer_sex)
    TextView sexTv;

    //地区
    @Bind(R.id.act_lawyer_area)
    TextView areaTv;

    //工作单位
    @Bind(R.id.act_lawyer_work_place)
    TextView workPalceTv;

    //律师认证
    @Bind(R.id.act_lawyer_name_validate)
    TextView validateTv;


    /**
     * Profile snapshot shared by display, click handling and every update callback. It changes
     * only on a successful edit reply or when it is re-read after authentication, so its values
     * always match what was last confirmed or cached.
     */
    private LawyerInformationResult information;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lawyer_information);
        setTitle("基本资料");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the phone number on every resume, covering the return from the phone-change
        // screen started in onClick; initData writes userName into this same view.
        phoneTv.setText(InformationModel.getInstance().getPhoneNumber(getPackageName()));
    }

    @Override
    protected void initComp() {
        // Binding has to happen here, before initListener and initData dereference the bound
        // fields, or they would hit null views.
        ButterKnife.bind(this);
        // When the lawyer type is exactly 4, the authentication row is hidden and cannot be
        // clicked.
        if (InformationModel.getInstance().getLawyerType(getPackageName()) == 4) {
            validateLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        headImageLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        workPlaceLayout.setOnClickListener(this);
        validateLayout.setOnClickListener(this);
        setMediaImageListener(this);
        setMediaPictureListener(this);
    }

    @Override
    protected void initData() {
        information=InformationModel.getInstance().getLawyerInfo(getPackageName());
        Lg.print("devlog","律師詳情頁authType:"+information.authType);
        // Loads the avatar and fills every label from the snapshot just read from
        // InformationModel.
        UniversalImageLoad.getInstance().displayImage(information.photoUrl,headImage);
        phoneTv.setText(information.userName);
        // Only 1 maps to 男; any other value, such as 0 or 2, shows 女.
        sexTv.setText(information.sex == 1 ? "男" : "女");
        // The area is written only when both names are non-empty; otherwise the label keeps its
        // layout text.
        if (!TextUtils.isEmpty(information.provinceName) && !TextUtils.isEmpty(information.cityName)) {
            areaTv.setText(information.provinceName + '/' + information.cityName);
        }
        workPalceTv.setText(information.lawFirms);
        setAuditStatus();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_lawyer_head_layout:
                // Opens the picture chooser as a modal sliding in from the bottom, 150dp tall; the
                // chosen path returns through mediaImagePath or mediaPicturePath.
                pushModalView(showPictureComponent(), ModalDirection.BOTTOM, dip2px(150.0F));
                break;

            case R.id.act_lawyer_phone_layout:
                pushActivity(UpdatePhoneOneActivity.class);
                break;

            case R.id.act_lawyer_sex_layout:
                Intent sexIntent=new Intent(this, LawyerSexActivity.class);
                // Passes the current sex so the picker can start on it; the reply is handled under
                // request code 1001.
                sexIntent.putExtra("sex",information.sex);
                pushActivityForResult(sexIntent, 1001);


                break;

            case R.id.act_lawyer_area_layout:
                Intent intent = new Intent(getActivity(), SelectExpectCityActivity.class);
                // This launch uses startActivityForResult directly, and the reply is accepted only
                // when the result code is SelectExpectCityActivity.RESULT_CITY, not RESULT_OK.
                intent.putExtra("request_city", false);
                startActivityForResult(intent, 111);
                break;

            case R.id.act_lawyer_work_place_layout:
                Intent i = new Intent(this, UpdateInformationActivity.class);
                i.putExtra("title", "律所");
                // Seeds the editor with the text currently shown, not the snapshot value; the
                // edited text returns under request code 1000.
                i.putExtra("content", workPalceTv.getText().toString());
                pushActivityForResult(i, 1000);

                break;

            case R.id.act_lawyer_name_validate_layout:
                // Authentication is refused until both a city id and a law firm are on record.
                if (StringUtils.isEmpty(information.cityId) || StringUtils.isEmpty(information.lawFirms)) {
                    toast("律师认证前，需要完善个人资料");
                } else {
                    //判断用哪个界面
                    Intent validateIntent = new Intent();
                    int status;
                    // Which status applies depends on authType: 1 reads auditStatus, any other
                    // value reads certificateAuditStatus, the same choice setAuditStatus makes.
                    if(information.authType==1){
                        status=information.auditStatus;
                    }else{
                        status= information.certificateAuditStatus;
                    }
                    // Status 3 is shown as 未认证. Example: authType 2 with certificateAuditStatus 3
                    // opens LawyerAuthenActivity with audit_status 104. authType 1 with
                    // auditStatus 0 falls through to PracticeLawyerAuthenActivity with 103.
                    if(status==3){
                        validateIntent.setClass(getActivity(), LawyerAuthenActivity.class);
                        validateIntent.putExtra("audit_status", 104);
                    }else {
                        if(information.authType==2){
                            validateIntent.setClass(getActivity(), LawyerAuthenActivity.class);
                        }else{
                            validateIntent.setClass(getActivity(), PracticeLawyerAuthenActivity.class);
                        }
                        validateIntent.putExtra("audit_status", 103);
                    }
                    validateIntent.putExtra("status",status);
                    validateIntent.putExtra("validate_flag",101);
                    // A RESULT_OK reply under 7001 makes onActivityResult re-read the profile and
                    // refresh the status label.
                    pushActivityForResult(validateIntent,7001);
                }
                break;
        }
    }


    /**
     * 更新城市
     */
    private void updateCity(final CityTb city){
        // A null city sends nothing. The caller has already shown the new area, so the callback
        // only has to put the old text back on failure.
        if(city!=null){
            EditLawyerInfoRequest req=new EditLawyerInfoRequest();
            req.city=city.cityId;
            // All other fields come from the snapshot, so the request also re-sends the current
            // law firm, info, name and sex unchanged; county is always sent empty.
            req.province=city.provinceId;
            req.county="";
            req.lawFirms=information.lawFirms;
            req.lawyerInfo=information.lawyerInfo;
            req.realName=information.realName;
            req.sex=information.sex;
            req.sessionID= InformationModel.getInstance().getSessionID(getPackageName());
            displayProgressBar();
            async(new IBasicAsyncTask() {
                @Override
                public void callback(Object result) {
                    hiddenProgressBar();
                    // A null result is treated as a network failure. The label reverts to the
                    // cached province/city, or to empty if either name is missing.
                    if(result==null){
                        toast("请检查您的网络");
                        if (!TextUtils.isEmpty(information.provinceName) && !TextUtils.isEmpty(information.cityName)) {
                            areaTv.setText(information.provinceName+'/'+information.cityName);
                        }else{
                            areaTv.setText("");
                        }
                    }else{
                        EditLawyerInfoResp res=(EditLawyerInfoResp) result;
                        if(isHttpSuccess(res)){
                            toast("修改成功");
                            // The snapshot is updated only after the server accepts the change,
                            // which keeps it in step with what was saved remotely.
                            information.cityId=city.cityId;
                            information.cityName=city.cityName;
                            information.provinceId=city.provinceId;
                            BaseDataDao dao=new BaseDataDao(getActivity());
                            // The province name is looked up locally by id. onActivityResult
                            // checked that this same id resolves before calling, so the lookup is
                            // expected to find a row.
                            information.provinceName=dao.queryProvinceByID(city.provinceId).provinceName;
                            Lg.print("devlog","保存的時候："+information.authType);
                            // Persists the whole snapshot under the package name followed by
                            // ".information", the same key used by the other two update methods.
                            CacheUtil.saveObject(getPackageName()+"."+"information", information);
                        }else{
                            if (!TextUtils.isEmpty(information.provinceName) && !TextUtils.isEmpty(information.cityName)) {
                                areaTv.setText(information.provinceName+'/'+information.cityName);
                            }else{
                                areaTv.setText("");
                            }
                        }
                    }
                }
            }, req, new EditLawyerInfoService());
        }
    }

    /**
     * Sends the new sex with every other field copied from the snapshot. sexTv already shows the
     * new value, so failure paths restore it from information.sex, which stays unchanged until
     * success.
     */
    private void updateSex(final int sex){
        EditLawyerInfoRequest req=new EditLawyerInfoRequest();
        req.city=information.cityId;
        req.province=information.provinceId;
        req.county="";
        req.lawFirms=information.lawFirms;
        req.lawyerInfo=information.lawyerInfo;
        req.realName=information.realName;
        req.sex=sex;
        req.sessionID= InformationModel.getInstance().getSessionID(getPackageName());
        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                if(result==null){
                    toast("请检查您的网络");
                    sexTv.setText(information.sex == 1 ? "男" : "女");
                }else{
                    EditLawyerInfoResp res=(EditLawyerInfoResp) result;
                    if(isHttpSuccess(res)){
                        toast("修改成功");
                        information.sex=sex;
                        CacheUtil.saveObject(getPackageName()+"."+"information", information);
                    }else{
                        sexTv.setText(information.sex == 1 ? "男" : "女");
                    }
                }
            }
        }, req, new EditLawyerInfoService());
    }

    /**
     * Same pattern as updateSex, replacing only lawFirms. workPalceTv already shows the new text
     * and is reverted from the snapshot if the reply is null or not successful.
     */
    private void updateLawyerFirms(final String firms){
        EditLawyerInfoRequest req=new EditLawyerInfoRequest();
        req.city=information.cityId;
        req.province=information.provinceId;
        req.county="";
        req.lawFirms=firms;
        req.lawyerInfo=information.lawyerInfo;
        req.realName=information.realName;
        req.sex=information.sex;
        req.sessionID= InformationModel.getInstance().getSessionID(getPackageName());
        displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                if(result==null){
                    toast("请检查您的网络");
                    workPalceTv.setText(information.lawFirms);
                }else{
                    EditLawyerInfoResp res=(EditLawyerInfoResp) result;
                    if(isHttpSuccess(res)){
                        toast("修改成功");
                        information.lawFirms=firms;
                        CacheUtil.saveObject(getPackageName()+"."+"information", information);
                    }else{
                        workPalceTv.setText(information.lawFirms);
                    }
                }
            }
        }, req, new EditLawyerInfoService());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //更新省市区
        if (requestCode == 111 && resultCode == SelectExpectCityActivity.RESULT_CITY) {
            CityTb city = (CityTb) data.getSerializableExtra("select_city");
            BaseDataDao bd = new BaseDataDao(this);
            // If the selected city's province id is not found locally, a system error toast is
            // shown and no update request is sent, leaving the area label untouched.
            ProvinceTb province = bd.queryProvinceByID(city.provinceId);
            if (province != null) {
                areaTv.setText(bd.queryProvinceByID(city.provinceId).provinceName + "/" + city.cityName);
                updateCity(city);
            } else {
                toast("系统错误");
            }
        }

        //更新律所
        if(resultCode==RESULT_OK&&requestCode==1000){
            String firms=data.getStringExtra("content");
            // A request is sent only when the text differs from the saved law firm, but the label
            // is set in either case.
            if(!firms.equals(information.lawFirms)){
                updateLawyerFirms(firms);
            }
            workPalceTv.setText(firms);
        }

        //执业律师认证更新信息
        if(resultCode==RESULT_OK&&requestCode==7001){
            // Replaces the snapshot with a fresh read from InformationModel so setAuditStatus
            // reflects whatever status the model now holds.
            information=InformationModel.getInstance().getLawyerInfo(getPackageName());
            setAuditStatus();
        }

        //性别改变
        if(resultCode==RESULT_OK&&requestCode==1001){
            // A missing extra defaults to 0, which displays 女. The update is sent only when the
            // value differs from the snapshot.
            int sex=data.getIntExtra("sex", 0);
            sexTv.setText(sex == 1 ? "男" : "女");
            if(sex!=information.sex){
                updateSex(sex);
            }
        }

        //裁剪图片成功
        if(requestCode==1111&&resultCode==RESULT_OK){
            // Only shows the cropped file locally; no profile request is made here.
            String path=data.getStringExtra("path");
            UniversalImageLoad.getInstance().displayImage(path,headImage);

        }
    }


    /**
     * 拍照照片路径
     */
    @Override
    public void mediaImagePath(String imagePath) {
        // Camera and gallery paths both go through the same crop step under request code 1111,
        // whose result is shown in onActivityResult.
        Intent i = new Intent();
        i.setClass(this, ClipActivity.class);
        i.putExtra("path", imagePath);
        pushActivityForResult(i, 1111);
    }

    /**
     * 从图片库选取照片路径
     */
    @Override
    public void mediaPicturePath(String imagePath) {
        Intent i = new Intent();
        i.setClass(this, ClipActivity.class);
        i.putExtra("path", imagePath);
        pushActivityForResult(i, 1111);
    }

    //根据审核状态设置

    private void setAuditStatus(){
        // Starts empty, so a status outside 0–3 clears the label. Example: status 1 shows 已认证,
        // status 5 shows nothing.
        String audit = "";
        int status;
        if(information.authType==1){
            status=information.auditStatus;
        }else{
            status=information.certificateAuditStatus;
        }
        switch (status) {
            case 0: //认证中
                audit = "认证中";
                break;
            case 1: //已认证
                audit = "已认证";
                break;
            case 2: //认证未通过
                audit = "认证未通过";
                break;
            case 3: //未认证
                audit = "未认证";
                break;
        }
        validateTv.setText(audit);
    }


}
