/*
 * Shows a company profile and lets the user edit it: the avatar, company name, contact person,
 * contact phone, login phone and area. initData fills the views from the cached company info in
 * information. Clicks on a row open an editor, a city picker or an image picker, and
 * onActivityResult writes the returned value into its view straight away. It then calls one update
 * method, which sends a complete EditCompanyInfoRequest built from the cached info plus the one
 * changed field. On success the cached object is changed and saved through CacheUtil. On a null
 * result or a non-success response the view is put back to the cached value.
 */
package cn.solriren.lawyer.ui.customer.mine;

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
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.db.table.CityTb;
import cn.solriren.lawyer.db.table.ProvinceTb;
import cn.solriren.lawyer.helper.image.UniversalDisplayOptions;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.personalcenter.EditCompanyInfoRequest;
import cn.solriren.lawyer.model.response.personalcenter.EditCompanyInfoResp;
import cn.solriren.lawyer.model.result.CompanyInfromationResult;
import cn.solriren.lawyer.model.service.personalcenter.EditCompanyInfoService;
import cn.solriren.lawyer.ui.customer.entrust.SelectExpectCityActivity;
import cn.solriren.lawyer.ui.home.UpdatePhoneOneActivity;
import cn.solriren.lawyer.ui.view.clipimage.ClipActivity;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 企业基本信息
 */
public class ComponeyInfoActivity extends NActivity implements View.OnClickListener,IMediaImageListener,IMediaPicturesListener{

    /**
     * The RelativeLayout rows take the clicks, and the TextViews and image show the values. All of
     * these fields stay null until ButterKnife.bind runs in initComp.
     */
    @Bind(R.id.act_componey_head_layout)
    RelativeLayout headImageLayout;

    @Bind(R.id.act_componey_name_layout)
    RelativeLayout nameLayout;

    @Bind(R.id.act_componey_contact_layout)
    RelativeLayout contactLayout;

    @Bind(R.id.act_componey_contact_phone_layout)
    RelativeLayout contactPhoneLayout;

    @Bind(R.id.act_componey_head)
    RoundedImageView headImage;

    @Bind(R.id.act_componey_name)
    TextView cname;

    @Bind(R.id.act_componey_contact)
    TextView contact;

    @Bind(R.id.act_componey_contact_phone)
    TextView contactPhone;

    @Bind(R.id.act_componey_phone_layout)
    RelativeLayout phoneLayout;

    @Bind(R.id.act_componey_phone)
    TextView phoneTv;

    @Bind(R.id.act_componey_area)
    TextView areaTv;

    @Bind(R.id.act_componey_area_layout)
    RelativeLayout areaLayout;

    /**
     * Holds the last server-accepted company info, which all four update methods share. Requests
     * copy their unchanged fields from it. It changes only after a successful edit, so it is also
     * the value a view reverts to when an edit fails.
     */
    private CompanyInfromationResult information;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout that contains every bound id must be set before ButterKnife.bind can find
        // those views.
        setContentView(R.layout.activity_componey);
        setTitle("基本资料");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity becomes visible again, for example after returning from
        // UpdatePhoneOneActivity, so the login phone row shows the current stored number.
        this.phoneTv.setText(InformationModel.getInstance().getPhoneNumber(getPackageName()));
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        // All six rows share this activity's single onClick, which dispatches on the view id.
        this.headImageLayout.setOnClickListener(this);
        this.nameLayout.setOnClickListener(this);
        this.contactLayout.setOnClickListener(this);
        this.contactPhoneLayout.setOnClickListener(this);
        this.phoneLayout.setOnClickListener(this);
        this.areaLayout.setOnClickListener(this);
        // Registers for the picker callbacks mediaImagePath and mediaPicturePath. Both callbacks
        // forward the chosen file to ClipActivity for cropping.
        this.setMediaImageListener(this);
        this.setMediaPictureListener(this);
    }

    @Override
    protected void initData() {
        this.information = InformationModel.getInstance().getCompanyInfo(this.getPackageName());
        this.phoneTv.setText(this.information.userName);
        UniversalImageLoad.getInstance().displayImage(information.photoUrl,headImage,UniversalDisplayOptions.create(R.mipmap.ic_identity_company));
        this.cname.setText(information.companyName);
        this.contact.setText(information.contactPerson);
        this.contactPhone.setText(information.contactPhone);
        // The area is shown only when both the province and city names are non-empty. Otherwise
        // areaTv keeps whatever text the layout gives it.
        if(!TextUtils.isEmpty(information.provinceName) && !TextUtils.isEmpty(information.cityName)){
            this.areaTv.setText(information.provinceName + "/" + information.cityName);
        }
    }

    @Override
    public void onClick(View view) {
        // One Intent is built per click, but only the editor and city-picker branches fill it in.
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.act_componey_head_layout:
                // Opens the picture-choosing panel from the bottom, with a height of 150dp
                // converted to pixels by dip2px.
                pushModalView(showPictureComponent(),ModalDirection.BOTTOM,dip2px(150));
                break;
            case R.id.act_componey_phone_layout:
                this.pushActivity(UpdatePhoneOneActivity.class);
                break;
            case R.id.act_componey_name_layout:
                // The name, contact and contact-phone rows all reuse UpdateInformationActivity
                // with a title and the current text. The request codes 1000, 1001 and 1002 are
                // what tell onActivityResult which field its "content" extra belongs to.
                intent.setClass(this,UpdateInformationActivity.class);
                intent.putExtra("title","企业名称");
                intent.putExtra("content",this.cname.getText().toString());
                pushActivityForResult(intent,1000);
                break;
            case R.id.act_componey_contact_layout:
                intent.setClass(this,UpdateInformationActivity.class);
                intent.putExtra("title","联系人");
                intent.putExtra("content",this.contact.getText().toString());
                pushActivityForResult(intent,1001);
                break;
            case R.id.act_componey_contact_phone_layout:
                intent.setClass(this,UpdateInformationActivity.class);
                intent.putExtra("title","联系电话");
                intent.putExtra("content",this.contactPhone.getText().toString());
                pushActivityForResult(intent,1002);
                break;
            case R.id.act_componey_area_layout:
                // The city picker answers with request code 111 and the result code
                // SelectExpectCityActivity.RESULT_CITY rather than RESULT_OK, so it is handled
                // outside the RESULT_OK switch.
                intent.setClass(getActivity(),SelectExpectCityActivity.class);
                intent.putExtra("request_city",false);
                startActivityForResult(intent,111);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the three text edits, the view is changed before the server replies. The matching
        // update method restores the cached value if the edit does not succeed.
        if(resultCode == RESULT_OK){
            String result;
            switch (requestCode){
                case 1000:
                    result = data.getStringExtra("content");
                    this.cname.setText(result);
                    this.updateCompanyName(result);
                    break;
                case 1001:
                    result = data.getStringExtra("content");
                    this.contact.setText(result);
                    this.updateContactName(result);
                    break;
                case 1002:
                    result = data.getStringExtra("content");
                    this.contactPhone.setText(result);
                    this.updateCompanyPhone(result);
                    break;
            }
        }
        // The picked city's province is looked up in the local database. If no province is found,
        // neither the area text nor the server is touched and only an error toast is shown.
        if (requestCode == 111 && resultCode == SelectExpectCityActivity.RESULT_CITY) {
            CityTb city = (CityTb) data.getSerializableExtra("select_city");
            BaseDataDao bd = new BaseDataDao(this);
            ProvinceTb province = bd.queryProvinceByID(city.provinceId);
            if(province != null){
                String cityStr = city.cityName;
                String proName = bd.queryProvinceByID(city.provinceId).provinceName;
                areaTv.setText(proName + "/" + cityStr);
                this.updateCity(city);
            }else {
                this.toast("系统错误");
            }
        }
        // Request code 1111 is the ClipActivity result. The cropped image path it returns is
        // displayed in headImage, and information is not changed here.
        if(requestCode == 1111 && resultCode == RESULT_OK){
            final String path = data.getStringExtra("path");
            ImageLoader.getInstance().displayImage(path,headImage);
        }
    }

    /**
     * 修改企业名称
     * @param companyName
     */
    private void updateCompanyName(final String companyName){
        // Every request field is filled in, with the unchanged ones taken from information. Only
        // companyName differs from the cached state, and the current session id is attached.
        EditCompanyInfoRequest req = new EditCompanyInfoRequest();
        req.city = this.information.cityId;
        req.companyName = companyName;
        req.contactPerson = this.information.contactPerson;
        req.contactPhone = this.information.contactPhone;
        req.county = this.information.countyId;
        req.province = this.information.provinceId;
        req.sessionID = InformationModel.getInstance().getSessionID(this.getPackageName());
        // The progress bar is shown before the async call, and the callback hides it first,
        // whatever the outcome.
        this.displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                // A null result is treated as a network failure. The name view then goes back to
                // the last accepted companyName.
                if(result == null){
                    toast("请检查您的网络");
                    cname.setText(information.companyName);
                }else {
                    EditCompanyInfoResp res = (EditCompanyInfoResp) result;
                    if(isHttpSuccess(res)){
                        toast("修改成功");
                        // The cache is updated only after the server accepts the change, then
                        // persisted under the package name plus ".information".
                        information.companyName = companyName;
                        CacheUtil.saveObject(getPackageName() + ".information",information);
                    }else {
                        cname.setText(information.companyName);
                    }
                }
            }
        },req,new EditCompanyInfoService());
    }

    /**
     * 修改联系电话
     * @param phone
     */
    private void updateCompanyPhone(final String phone){
        // Follows the same pattern as updateCompanyName, but only contactPhone differs from the
        // cached info, and a failure restores the contactPhone view.
        EditCompanyInfoRequest req = new EditCompanyInfoRequest();
        req.city = this.information.cityId;
        req.companyName = this.information.companyName;
        req.contactPerson = this.information.contactPerson;
        req.contactPhone = phone;
        req.county = this.information.countyId;
        req.province = this.information.provinceId;
        req.sessionID = InformationModel.getInstance().getSessionID(this.getPackageName());
        this.displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                if(result == null){
                    toast("请检查您的网络");
                    contactPhone.setText(information.contactPhone);
                }else {
                    EditCompanyInfoResp res = (EditCompanyInfoResp) result;
                    if(isHttpSuccess(res)){
                        toast("修改成功");
                        information.contactPhone = phone;
                        CacheUtil.saveObject(getPackageName() + ".information",information);
                    }else {
                        contactPhone.setText(information.contactPhone);
                    }
                }
            }
        },req,new EditCompanyInfoService());
    }

    /**
     * 修改联系人姓名
     * @param contactName
     */
    private void updateContactName(final String contactName){
        // Follows the same pattern as updateCompanyName, but only contactPerson differs, and a
        // failure restores the contact view.
        EditCompanyInfoRequest req = new EditCompanyInfoRequest();
        req.city = this.information.cityId;
        req.companyName = this.information.companyName;
        req.contactPerson = contactName;
        req.contactPhone = this.information.contactPhone;
        req.county = this.information.countyId;
        req.province = this.information.provinceId;
        req.sessionID = InformationModel.getInstance().getSessionID(this.getPackageName());
        this.displayProgressBar();
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                if(result == null){
                    toast("请检查您的网络");
                    contact.setText(information.contactPerson);
                }else {
                    EditCompanyInfoResp res = (EditCompanyInfoResp) result;
                    if(isHttpSuccess(res)){
                        toast("修改成功");
                        information.contactPerson = contactName;
                        CacheUtil.saveObject(getPackageName() + ".information",information);
                    }else {
                        contact.setText(information.contactPerson);
                    }
                }
            }
        },req,new EditCompanyInfoService());
    }

    /**
     * 修改地区
     * @param city
     */
    private void updateCity(final CityTb city){
        // City and province come from the picked city; the cached county id is carried over only
        // when the picked city is the cached one.
        final EditCompanyInfoRequest req = new EditCompanyInfoRequest();
        // Example: the cache holds cityId "1" with countyId "5". Picking city "1" sends county
        // "5", while picking city "2" sends county "".
        req.city = city.cityId;
        req.companyName = this.information.companyName;
        req.contactPerson = this.information.contactPerson;
        req.contactPhone = this.information.contactPhone;
        req.county = this.information.countyId;
        if(!TextUtils.equals(city.cityId, this.information.cityId)){
            req.county = "";
        }
        req.province = city.provinceId;
        req.sessionID = InformationModel.getInstance().getSessionID(this.getPackageName());
        this.displayProgressBar();
        // req is final so that this callback can read req.county when the edit succeeds.
        async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                hiddenProgressBar();
                if(result == null){
                    toast("请检查您的网络");
                    // On failure the area is rebuilt from the cached names, or cleared when either
                    // name is empty. Unlike initData, this branch always overwrites the text.
                    if(!TextUtils.isEmpty(information.provinceName) && !TextUtils.isEmpty(information.cityName)) {
                        areaTv.setText(information.provinceName + "/" + information.cityName);
                    }else {
                        areaTv.setText("");
                    }
                }else {
                    EditCompanyInfoResp res = (EditCompanyInfoResp) result;
                    if(isHttpSuccess(res)){
                        toast("修改成功");
                        // On success all five cached area fields are replaced together. countyId
                        // takes the value actually sent, which may be the blank county.
                        information.cityId = city.cityId;
                        information.countyId = req.county;
                        information.cityName = city.cityName;
                        information.provinceId = city.provinceId;
                        // The province name is taken from the local database, not from the request
                        // or the response.
                        information.provinceName = new BaseDataDao(getActivity()).queryProvinceByID(city.provinceId).provinceName;
                        CacheUtil.saveObject(getPackageName() + ".information",information);
                    }else {
                        if(!TextUtils.isEmpty(information.provinceName) && !TextUtils.isEmpty(information.cityName)) {
                            areaTv.setText(information.provinceName + "/" + information.cityName);
                        }else {
                            areaTv.setText("");
                        }
                    }
                }
            }
        },req,new EditCompanyInfoService());
    }

    @Override
    public void mediaPicturePath(String imagePath) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ClipActivity.class);
        intent.putExtra("path", imagePath);
        pushActivityForResult(intent, 1111);
    }

    @Override
    public void mediaImagePath(String imagePath) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ClipActivity.class);
        intent.putExtra("path", imagePath);
        pushActivityForResult(intent, 1111);
    }
}
