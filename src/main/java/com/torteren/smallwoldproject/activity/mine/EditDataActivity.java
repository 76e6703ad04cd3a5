/*
 * Profile-editing screen that shows the current user's stored values and lets the user change one
 * field at a time. On start it fills the views from userDataBean and fetches the option lists for
 * provinces and cities, height, weight, occupation and income; pickers and popups index into
 * whatever those lists hold when they open. Every in-place edit sets editDataType and then calls
 * upEditData, which switches on that code to choose the endpoint and parameters, saves the
 * endpoint in ApiLur and posts the request. The avatar and profile photos come back from the
 * Matisse gallery through onActivityResult. Nickname, signature, contact and tags are edited in
 * other screens, and only their returned text is shown here. The photo grid keeps one placeholder
 * entry last, and URLs the server returns after an upload are put in front of it.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.activity.EditlAbelActivity;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.CityJsonBean;
import com.torteren.smallwoldproject.bean.EditDataWorkBean;
import com.torteren.smallwoldproject.bean.EditNianShouRuBean;
import com.torteren.smallwoldproject.bean.EditShenGaoBean;
import com.torteren.smallwoldproject.bean.EditTizhongBean;
import com.torteren.smallwoldproject.citypicker.CityPickerView;
import com.torteren.smallwoldproject.citypicker.OptionsPickerView;
import com.torteren.smallwoldproject.dialog.DatePickerDialog;
import com.torteren.smallwoldproject.dialog.OnSimpleCitySelectListener;
import com.torteren.smallwoldproject.lookimage.GPreviewBuilder;
import com.torteren.smallwoldproject.lookimage.bean.ImageViewInfo;
import com.torteren.smallwoldproject.utils.DateUtil;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.NewGlideEngine;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.welretia.picture.lib.entity.LocalMedia;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑资料
 */
public class EditDataActivity extends BaseActivity {

    /**
     * Held in a field so the click listeners built in getImageHead can dismiss the avatar-source
     * popup they belong to.
     */
    private PopupWindow popupWindow;
    /**
     * Endpoint of the latest profile edit. upEditData sets it inside its switch and its success
     * callback logs it, so a later edit overwrites the value an earlier pending request logs.
     */
    private String ApiLur;
    private Dialog dateDialog;


    /**
     * Tag grid, laid out five per row in initView and filled by baseRVAdapterBQ from biaoqianList.
     */
    @BindView(R.id.recy_biaoqingView)
    RecyclerView recy_biaoqingView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_data;
    }

    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    private Uri mCameraUri;
    private String mCameraImagePath;
    /**
     * Request code for the single-image avatar pick. onActivityResult matches it, loads the image
     * into image_heard and uploads it as edit type 1.
     */
    private final int REQUEST_CODE_CHOOSE_Head = 17;
    private final int REQUEST_CODE_CHOOSE_XIAOCHE = 18;
    @BindView(R.id.recy_image)
    RecyclerView recy_image;
    @BindView(R.id.iv_image_add)
    ImageView iv_image_add;
    @BindView(R.id.image_heard)
    SimpleDraweeView image_heard;
    /**
     * Photos in the grid plus one trailing empty LocalMedia that acts as the add tile. Every index
     * check in the photo adapter relies on that last entry being the placeholder, so additions
     * must go before it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Paths returned by Matisse. onActivityResult replaces this list object with Matisse's result,
     * and upEditData case 5 sends every entry as an upload file.
     */
    private List<String> mCurrentSelectedPath = new ArrayList<>();//选择的图片路径

    private BaseRVAdapter baseRVAdapter;//形象照片
    private BaseRVAdapter baseRVAdapterBQ;// 标签适配器
    private BaseRVAdapter baseRVAdapterLeft;// 省 左侧适配器
    private BaseRVAdapter baseRVAdapterRight;//市 右侧适配器
    private BaseRVAdapter baseWorkAdapterLeft;//职业 左侧适配器
    private BaseRVAdapter baseWorkAdapterRight;//职业 右侧适配器
    /**
     * Last path picked for the avatar. upEditData case 1 opens it as the upload file, so it must
     * be set before edit type 1 is sent.
     */
    private String headPath;
    /**
     * Set by each handler just before upEditData, which switches on it. The success callback reads
     * it again when the response arrives.
     */
    private int editDataType;//编辑资料的类型 1 头像 2性别 3生日  4地址 5形象照片 6 身高7体重8职业9年收入
    /**
     * The indexes chosen in the income, height and weight pickers. Each indexes the option list
     * the picker was built from, and upEditData sends the id at that index.
     */
    private int nianshouruPosstion;//年收入位置
    private int shengaoPosstion;//身高位置
    private int tizhongPosstion;//体重位置
    /**
     * Option lists for income, weight and height. The matching fetch methods replace each one
     * wholesale, and every picker is built from the list that is current at click time.
     */
    private List<EditNianShouRuBean.DataBean> dataBeansNianShouRu = new ArrayList<>();
    private List<EditTizhongBean.DataBean> dataBeansTizhong = new ArrayList<>();
    private List<EditShenGaoBean.DataBean> dataBeansShenGao = new ArrayList<>();
    /**
     * Tag names shown by baseRVAdapterBQ. They are filled from the user record in initData and
     * replaced by the tag editor's comma-separated result.
     */
    private List<String> biaoqianList = new ArrayList<>();

    @BindView(R.id.tv_imageNum)
    TextView tv_imageNum;//形象照片个数

    @BindView(R.id.tv_name)
    TextView tv_name;//名称
    @BindView(R.id.tv_sex)
    TextView tv_sex;//性别
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;//生日
    @BindView(R.id.tv_address)
    TextView tv_address;//地址
    @BindView(R.id.tv_height)
    TextView tv_height;//身高
    @BindView(R.id.tv_weight)
    TextView tv_weight;//体重
    @BindView(R.id.tv_nianshouru)
    TextView tv_nianshouru;//年收入
    @BindView(R.id.tv_work)
    TextView tv_work;//职业
    @BindView(R.id.tv_weixin)
    TextView tv_weixin;
    /**
     * Contact account from the user record, passed to UpdateContactActivity as the "weixinhao"
     * extra. It stays empty when the record has none.
     */
    private String weixinhao = "";
    @BindView(R.id.tv_qianming)
    TextView tv_qianming;
    /**
     * -1 means no province has been chosen yet. showPopSetCity then lists the first province's
     * cities and highlights no province.
     */
    private int cityPositionLeft = -1;//左侧选择的位置
    /**
     * -1 until the user taps a city. Tapping a province resets it to 0. The confirm button uploads
     * only when it is 0 or more.
     */
    private int citypositionRight = -1;//右侧选择的位置
    /**
     * Province list from getCityAdress, each province holding its own city list. citiesListBeans
     * is the in-place copy of the chosen province's cities that the right-hand adapter shows.
     */
    private List<CityJsonBean.DataBean.ListBean> dataBeansCity = new ArrayList<>();
    private List<CityJsonBean.DataBean.ListBean.CitiesListBean> citiesListBeans = new ArrayList<>();

    /**
     * Same two-level scheme as the city picker: -1 means nothing chosen, and tapping a category
     * sets the right index to 0.
     */
    private int WorkPositionLeft = -1;//职业左侧选择的位置
    private int WorkpositionRight = -1;//职业右侧选择的位置
    /**
     * Categories from getWorkData and the occupations of the selected category. upEditData case 8
     * sends the code of datarightWorkBeans at WorkpositionRight.
     */
    private List<EditDataWorkBean.DataBean> dataBeansWork = new ArrayList<>();
    private List<EditDataWorkBean.DataBean.ZhiyeListBean> datarightWorkBeans = new ArrayList<>();

    /**
     * Turns the comma-separated photo and tag strings of userDataBean into selectList and
     * biaoqianList. For photos "a.jpg,b.jpg", selectList becomes [a.jpg, b.jpg, placeholder]. A
     * null or empty value leaves only the placeholder, so the grid always has its add tile.
     */
    @Override
    protected void initData() {
        initTitle("编辑资料", "", true);
        if (userDataBean.getXingxiang() != null && !userDataBean.getXingxiang().equals("")) {
            selectList.clear();
            String[] xingxiangs = userDataBean.getXingxiang().split(",");
            Log.e("=imageNew==", xingxiangs.length + "==");
            for (int i = 0; i < xingxiangs.length; i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(xingxiangs[i]);
                selectList.add(localMedia);
            }
            // The empty LocalMedia appended last is the add tile, which the photo adapter
            // recognises by position alone.
            selectList.add(new LocalMedia());
        } else {
            selectList.clear();
            selectList.add(new LocalMedia());
        }

        if (userDataBean.getBiaoqianname() != null && !userDataBean.getBiaoqianname().equals("")) {
            biaoqianList.clear();
            String[] biaoqians = userDataBean.getBiaoqianname().split(",");
            for (int i = 0; i < biaoqians.length; i++) {
                // Entries that are the literal text "null" are dropped, so the tag string "a,null"
                // yields only "a".
                if (!biaoqians[i].equals("null")) {
                    biaoqianList.add(biaoqians[i]);
                }
            }
        }
    }

    /**
     * Starts the five option-list fetches, which finish asynchronously and only fill fields, then
     * fills the views from the user record and builds the photo grid. A picker opened before its
     * fetch returns is built from an empty list.
     */
    @Override
    protected void initView() {
        getCityAdress();
        getShenGaoData();
        gettizhongData();
        getWorkData();
        getNianShouRu();
        initSetData();
        recy_biaoqingView.setLayoutManager(new GridLayoutManager(this, 5));
        // Three columns per row for the photo tiles, including the add tile.
        recy_image.setLayoutManager(new GridLayoutManager(this, 3));
        baseRVAdapter = new BaseRVAdapter(this, selectList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                ImageView iv_image = holder.getImageView(R.id.iv_image);
                ImageView iv_remove = holder.getImageView(R.id.iv_remove);
                RelativeLayout rl_all = (RelativeLayout) holder.getView(R.id.rl_all);
                // The last entry shows the add icon and no remove button. Every other entry loads
                // its path with rounded corners and can be removed.
                if (position == selectList.size() - 1) {
                    iv_remove.setVisibility(View.GONE);
                    iv_image.setImageResource(R.drawable.add_image_icon);
                } else {
                    iv_remove.setVisibility(View.VISIBLE);
                    HelperGlide.loadRound(EditDataActivity.this, selectList.get(position).getPath(), iv_image, 10);
                }
                // Index 3 holds the placeholder when exactly three photos precede it, so the add
                // tile hides itself at that count. With two photos the placeholder sits at index 2
                // and stays visible. The check is by position only, so whatever sits at index 3 is
                // hidden.
                if (position == 3) {
                    iv_image.setVisibility(View.GONE);
                } else {
                    iv_image.setVisibility(View.VISIBLE);
                }
                // The count leaves out the placeholder, so a list of size 3 shows 2/3. The text is
                // rewritten on every bind.
                int tvNumInt = selectList.size() - 1;
                tv_imageNum.setText("形象照片(" + tvNumInt + "/3)");
                iv_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts the server delete with the photo's path and removes the entry
                        // from the grid at once. The local removal does not wait for the delete
                        // response.
                        deleXXImage(selectList.get(position).getPath());
                        selectList.remove(position);
                        notifyDataSetChanged();
                    }
                });
                iv_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectList.size() > 0) {
                            // Tapping the add tile opens the Matisse gallery with camera capture.
                            // maxSelectable is 4 minus the list size, so photos plus picks stay
                            // within three: size 2 (one photo plus placeholder) allows 2 more.
                            // Results come back under CHOOSE_REQUEST_XXImage.
                            if (position == selectList.size() - 1) {
                                Matisse.from(EditDataActivity.this)
                                        .choose(MimeType.ofImage(), false)
                                        .countable(true)
                                        .capture(true)
                                        .theme(R.style.Matisse_Dracula)
                                        .captureStrategy(
                                                new CaptureStrategy(true, "com.torteren.smallwoldproject.provider", "test"))
                                        .maxSelectable(4 - selectList.size())
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                        .thumbnailScale(0.85f)
                                        .imageEngine(new NewGlideEngine())
                                        .showSingleMediaType(true)
                                        .originalEnable(true)
                                        .maxOriginalSize(1)
                                        .autoHideToolbarOnSingleTap(true)
                                        .forResult(BaseConstants.CHOOSE_REQUEST_XXImage);
                            } else {

                                // Any other tile opens a numbered preview of all photos and leaves
                                // out the trailing placeholder. Because the placeholder is last,
                                // the tapped position is also the right index into this preview
                                // list.
                                List<ImageViewInfo> imageViewInfoList = new ArrayList<>();
                                imageViewInfoList.clear();
                                for (int i = 0; i < selectList.size() - 1; i++) {
                                    ImageViewInfo imageViewInfo = new ImageViewInfo();
                                    imageViewInfo.setUrl(selectList.get(i).getPath() + "");
                                    imageViewInfoList.add(imageViewInfo);
                                }
                                GPreviewBuilder.from(EditDataActivity.this)
                                        .setData(imageViewInfoList)
                                        .setSingleFling(true)
                                        .setSingleShowType(false)
                                        .setCurrentIndex(position)
                                        .setType(GPreviewBuilder.IndicatorType.Number)
                                        .start();
                            }
                        }
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_pic_layoutimage;
            }
        };
        recy_image.setAdapter(baseRVAdapter);
    }

    /**
     * Avatar tap. When requestPermission() returns true, this opens Matisse for exactly one image,
     * with camera capture through the app's content provider authority. Otherwise it only shows a
     * toast asking for photo access. The pick returns to onActivityResult under
     * REQUEST_CODE_CHOOSE_Head.
     */
    @OnClick(R.id.ll_head)
    public void ll_head() {
        if (requestPermission()) {
            Matisse.from(this)
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    .capture(true)
                    .theme(R.style.Matisse_Dracula)
                    .captureStrategy(
                            new CaptureStrategy(true, "com.torteren.smallwoldproject.provider", "test"))
                    .maxSelectable(1)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .imageEngine(new NewGlideEngine())
                    .showSingleMediaType(true)
                    .originalEnable(true)
                    .maxOriginalSize(1)
                    .autoHideToolbarOnSingleTap(true)
                    .forResult(REQUEST_CODE_CHOOSE_Head);
        } else {
            ToastshowUtils.showToastSafe("请允许访问手机照片权限");
        }
    }

    /**
     * Nickname, signature and contact are edited in their own screens. On return, onActivityResult
     * only copies the text into the view; this class sends no upload for them.
     */
    @OnClick(R.id.ll_nicheng)
    public void ll_nicheng() {
        startActivityForResult(new Intent(EditDataActivity.this, AmentNameActivity.class), 10001);
    }

    @OnClick(R.id.ll_signature)
    public void ll_signature() {
        startActivityForResult(new Intent(EditDataActivity.this, EditQianMingActivity.class), 10002);
    }

    @OnClick(R.id.ll_weixin)
    public void ll_weixin() {
        // Passes the current contact account so the next screen can show it. The reply arrives as
        // the "extra_wx_account" extra under request code 1004.
        startActivityForResult(new Intent(EditDataActivity.this, UpdateContactActivity.class).putExtra("weixinhao", weixinhao), 1004);
    }

    @OnClick(R.id.ll_birthday)
    public void ll_birthday() {
        // The picker always opens on 1994-01-01, not on the stored birthday.
        showDateDialog(DateUtil.getDateForString("1994-01-01"));
    }


    @OnClick(R.id.ll_address)
    public void ll_address() {
        showPopSetCity();
    }

    /**
     * Builds a one-column picker from the height values fetched by getShenGaoData. The chosen
     * index is stored, and upEditData then sends the id of the entry at that index, not the
     * displayed text.
     */
    @OnClick(R.id.ll_height)
    public void ll_height() {
        OptionsPickerView pvOptions = new OptionsPickerView(this);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < dataBeansShenGao.size(); i++) {
            list.add(dataBeansShenGao.get(i).getValue());
        }
        pvOptions.setPicker(list);
        pvOptions.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String tx = list.get(options1);
                tv_height.setText(tx);
                // Stored before upEditData runs, because case 6 reads shengaoPosstion rather than
                // taking the index as an argument.
                shengaoPosstion = options1;
                editDataType = 6;
                upEditData("");
            }
        });
        pvOptions.show();
    }

    /**
     * Same flow as ll_height, over dataBeansTizhong with edit type 7.
     */
    @OnClick(R.id.ll_weight)
    public void ll_weight() {
        OptionsPickerView pvOptions = new OptionsPickerView(this);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < dataBeansTizhong.size(); i++) {
            list.add(dataBeansTizhong.get(i).getValue());
        }
        pvOptions.setPicker(list);
        pvOptions.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String tx = list.get(options1);
                tv_weight.setText(tx);
                tizhongPosstion = options1;
                editDataType = 7;
                upEditData("");
            }
        });
        pvOptions.show();
    }


    @OnClick(R.id.ll_work)
    public void ll_work() {
        showPopSetWork();
    }

    /**
     * Same flow over dataBeansNianShouRu with edit type 9. The index is stored before upEditData
     * reads it.
     */
    @OnClick(R.id.ll_nianshouru)
    public void ll_nianshouru() {
        OptionsPickerView pvOptions = new OptionsPickerView(this);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < dataBeansNianShouRu.size(); i++) {
            list.add(dataBeansNianShouRu.get(i).getValue());
        }
        pvOptions.setPicker(list);
        pvOptions.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String tx = list.get(options1);
                nianshouruPosstion = options1;
                tv_nianshouru.setText(tx);
                editDataType = 9;
                upEditData("");
            }
        });
        pvOptions.show();
    }

    @OnClick(R.id.ll_sex)
    public void ll_sex() {

    }

    /**
     * Tag editing happens in EditlAbelActivity. Its comma-separated "Result" replaces biaoqianList
     * under request code 10003.
     */
    @OnClick(R.id.ll_biaoqian)
    public void ll_biaoqian() {
        startActivityForResult(new Intent(this, EditlAbelActivity.class), 10003);
    }

    /**
     * Shows the date picker, starting at the date in selectTimes (year, month, day, each passed
     * minus one to the builder) and capped at today. Choosing a date sets edit type 3, writes the
     * date into tv_birthday and uploads that text. Cancelling does nothing.
     */
    private void showDateDialog(List<Integer> selectTimes) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] datetime) {
                editDataType = 3;
                // Month and day are zero-padded, so [1994, 3, 7] becomes "1994-03-07". upEditData
                // case 3 sends this visible text as the birthday.
                tv_birthday.setText(datetime[0] + "-" + (datetime[1] > 9 ? datetime[1] : "0" + datetime[1]) + "-" + (datetime[2] > 9 ? datetime[2] : "0" + datetime[2]));
                upEditData("");
            }

            @Override
            public void onCancel() {

            }
        }).setSelectYear(selectTimes.get(0) - 1)
                .setSelectMonth(selectTimes.get(1) - 1)
                .setSelectDay(selectTimes.get(2) - 1);
        // The year, month and day bounds are all taken from today's date, so the newest selectable
        // birthday is today.
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        // The dialog is kept in dateDialog and shown straight away.
        dateDialog = builder.create();
        dateDialog.show();
    }

    /**
     * Routes picked images and texts from child screens by request code. A null Intent returns
     * early, so a pick or screen that returns no data changes nothing. The "Result" extra is read
     * once for the text cases.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data) {
            return;
        }
        String result = data.getStringExtra("Result");
        // Cleared up front. The image cases then replace the list object with Matisse's result
        // instead of filling it.
        mCurrentSelectedPath.clear();
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_Head:
                mCurrentSelectedPath = Matisse.obtainPathResult(data);
                // Keeps the last path in the result. With maxSelectable(1) there is only one.
                for (String s : mCurrentSelectedPath) {
                    headPath = s;
                }
                // Edit type is set before the upload, and the preview is loaded from the local
                // path without waiting for the server.
                editDataType = 1;
                HelperGlide.loadHead(this, headPath, image_heard);
                upEditData("");
                break;
            case 10001:
                tv_name.setText("" + result);
                break;
            case 1004:
                String extraWxAccount = data.getStringExtra("extra_wx_account");
                tv_weixin.setText(extraWxAccount);
                break;
            case 10002:
                tv_qianming.setText("" + result);
                break;
            // Profile photo picks are uploaded at once as edit type 5. The grid changes only when
            // the server answers with the stored URLs.
            case BaseConstants.CHOOSE_REQUEST_XXImage:
                mCurrentSelectedPath = Matisse.obtainPathResult(data);
                editDataType = 5;
                upEditData("");

                break;
            case 10003:
                biaoqianList.clear();
                // The comma-separated result fully replaces the tags, so "a,b" gives [a, b].
                // Unlike initData, entries equal to "null" are kept here.
                String[] biaoqian = result.split(",");
                for (int i = 0; i < biaoqian.length; i++) {
                    biaoqianList.add(biaoqian[i]);
                }
                baseRVAdapterBQ.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


    /**
     * Builds the request for the field named by editDataType, saves its endpoint in ApiLur and
     * posts it with access token and timestamp. The loading indicator shows until one of the
     * callbacks runs.
     */
    private void upEditData(String content) {
        HttpParams params = new HttpParams();
        switch (editDataType) {
            case 1:
                ApiLur = BaseNetWorkAllApi.APP_uppic;
                UIProgressResponseCallBack uiProgressRequestListener = new UIProgressResponseCallBack() {
                    @Override
                    public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {
                        // Upload percentage: 512 bytes written of 2048 gives 100 * 512 / 2048 =
                        // 25.
                        long progress = 100 * bytesWritten / contentLength;
                    }
                };
                // headPath must already hold the picked file. The file is added as multipart field
                // "image" under its own file name.
                File file = new File(headPath);
                params.put("image", file, file.getName(), uiProgressRequestListener);
                break;
            case 2:
                ApiLur = BaseNetWorkAllApi.APP_upsex;

                // Sex is taken from the visible text: the male label sends "1" and anything else
                // sends "2".
                if (tv_sex.getText().toString().equals("男")) {
                    params.put("sex", "1");
                } else {
                    params.put("sex", "2");
                }
                break;
            case 3:
                ApiLur = BaseNetWorkAllApi.APP_upbirthday;
                params.put("birthday", "" + tv_birthday.getText().toString());
                break;
            case 4:
                ApiLur = BaseNetWorkAllApi.APP_saveaddress;

                // Province and city ids both come from the chosen city entry. With no cities
                // loaded, or no city chosen, both are sent as empty strings.
                if (citiesListBeans.size() > 0) {
                    if (citypositionRight >= 0) {
                        params.put("provinceid", "" + citiesListBeans.get(citypositionRight).getProvinceid());
                        params.put("cityid", "" + citiesListBeans.get(citypositionRight).getCityid());
                    } else {
                        params.put("cityid", "");
                        params.put("provinceid", "");
                    }

                } else {
                    params.put("cityid", "");
                    params.put("provinceid", "");
                }
                break;
            case 5:
                ApiLur = BaseNetWorkAllApi.APP_upxingxiang;
                UIProgressResponseCallBack uiProgressRequestListener1 = new UIProgressResponseCallBack() {
                    @Override
                    public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {
                        long progress = 100 * bytesWritten / contentLength;
                        Log.e("====IMage=jsonObject==", progress + "==");
                    }
                };
                // Every picked path is added under the same key "image", so a multi-pick goes up
                // in one request.
                for (String s : mCurrentSelectedPath) {
                    File file1 = new File(s);
                    params.put("image", file1, file1.getName(), uiProgressRequestListener1);
                }
                break;
            case 6:
                ApiLur = BaseNetWorkAllApi.APP_upshengao;
                // The height id is sent only when the list is loaded and the index is
                // non-negative. Otherwise the request goes out with no "shengao" parameter.
                if (dataBeansShenGao.size() > 0) {

                    if (shengaoPosstion >= 0) {
                        params.put("shengao", "" + dataBeansShenGao.get(shengaoPosstion).getId());

                    }
                }
                break;
            case 7:
                ApiLur = BaseNetWorkAllApi.APP_uptizhong;
                if (dataBeansTizhong.size() > 0) {

                    if (tizhongPosstion >= 0) {
                        params.put("tizhong", "" + dataBeansTizhong.get(tizhongPosstion).getId());

                    }
                }
                break;
            case 8:
                ApiLur = BaseNetWorkAllApi.APP_upzhiye;

                // The occupation code comes from the right-hand list at WorkpositionRight. It is
                // an empty string when nothing is chosen or the list is empty.
                if (datarightWorkBeans.size() > 0) {
                    if (WorkpositionRight >= 0) {
                        params.put("zhiyecode", "" + datarightWorkBeans.get(WorkpositionRight).getCode());
                    } else {
                        params.put("zhiyecode", "");

                    }

                } else {
                    params.put("zhiyecode", "");
                }
                break;
            case 9:
                ApiLur = BaseNetWorkAllApi.APP_upnianshouru;
                // Same rule as height: without loaded options the request carries no "nianshouru"
                // parameter.
                if (dataBeansNianShouRu.size() > 0) {
                    if (nianshouruPosstion >= 0) {
                        params.put("nianshouru", "" + dataBeansNianShouRu.get(nianshouruPosstion).getId());

                    }
                }


                break;

        }
        Log.i("===params==", params.toString() + "==");
        showLoading();
        EasyHttp.post(ApiLur)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====编辑资料onError==", "==" + e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====编辑资料onSuccess==", ApiLur + "==" + s + "==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The server message is toasted on every parsed response, success or
                            // not. Code 0 means success.
                            int code = jsonObject.getInt("code");
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            if (code == 0) {
                                //上传形象照片成功
                                if (editDataType == 5) {
                                    String pic = jsonObject.getString("data");
                                    // Each URL goes in front of the current list. So "a,b" on [x,
                                    // placeholder] gives [a, x, placeholder] after the first pass
                                    // and [b, a, x, placeholder] after the second, and the
                                    // placeholder stays last.
                                    if (pic.contains(",")) {
                                        String[] picSs = pic.split(",");
                                        for (int i = 0; i < picSs.length; i++) {
                                            List<LocalMedia> selectListPC = new ArrayList<>();
                                            LocalMedia localMedia = new LocalMedia();
                                            localMedia.setPath(picSs[i]);
                                            selectListPC.add(localMedia);
                                            for (int j = 0; j < selectList.size(); j++) {
                                                selectListPC.add(selectList.get(j));
                                            }
                                            selectList.clear();
                                            selectList.addAll(selectListPC);
                                        }
                                    } else {
                                        List<LocalMedia> selectListPC = new ArrayList<>();
                                        LocalMedia localMedia = new LocalMedia();
                                        localMedia.setPath(pic);
                                        selectListPC.add(localMedia);
                                        for (int j = 0; j < selectList.size(); j++) {
                                            selectListPC.add(selectList.get(j));
                                        }
                                        selectList.clear();
                                        selectList.addAll(selectListPC);
                                    }
                                    baseRVAdapter.notifyDataSetChanged();

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // ============================================ 选择城市 ==============================================

    /**
     * 选择城市
     */
    private void showPopSetCity() {
        // Shows a bottom popup with provinces on the left and their cities on the right, both read
        // from dataBeansCity. Tapping a province swaps citiesListBeans for that province's cities,
        // and confirm uploads the chosen city as edit type 4. The activity window is dimmed to
        // alpha 0.8 while the popup is open.
        final View mPopView = View.inflate(this, R.layout.activity_city_dialog, null);
        final PopupWindow popupWindow_city = new PopupWindow(mPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置 为true 点击手机上的返回键生效
        popupWindow_city.setFocusable(true);
        popupWindow_city.setOutsideTouchable(true);
        popupWindow_city.setAnimationStyle(R.style.anim_menu_bottombar);
        //设置背景灰度等
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //当弹出Popupwindow时，背景变半透明
        params.alpha = 0.8f;
        // The dim is applied to the activity window before the popup shows. The dismiss listener
        // below undoes it on every path that closes the popup, including back and outside taps.
        getWindow().setAttributes(params);
        //设置Popupwindow关闭监听，当Popupwindow关闭，背景恢复1f
        popupWindow_city.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        TextView tv_title_dialog = mPopView.findViewById(R.id.tv_title_dialog);
        tv_title_dialog.setText("请选择城市");
        RecyclerView recy_left_sheng = mPopView.findViewById(R.id.recy_left_sheng);
        RecyclerView recy_right_city = mPopView.findViewById(R.id.recy_right_city);
        recy_left_sheng.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recy_right_city.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        baseRVAdapterLeft = new BaseRVAdapter(this, dataBeansCity) {
            @Override
            public void onBind(BaseViewHolder holder, int positionLeft) {
                TextView tv_sf_or_City = holder.getTextView(R.id.tv_sf_or_City);
                tv_sf_or_City.setText("" + dataBeansCity.get(positionLeft).getProvince());
                // Only the first row has its divider turned visible.
                if (positionLeft == 0) {
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                }
                // The chosen province is drawn black and the others grey. Since cityPositionLeft
                // starts at -1, nothing is highlighted on first open.
                if (cityPositionLeft == positionLeft) {
                    tv_sf_or_City.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tv_sf_or_City.setTextColor(getResources().getColor(R.color.main_text9));
                }
                tv_sf_or_City.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Changing province refills the shared city list in place, preselects its
                        // first city and redraws both lists so the highlights move.
                        citiesListBeans.clear();
                        citypositionRight = 0;
                        cityPositionLeft = positionLeft;
                        citiesListBeans.addAll(dataBeansCity.get(positionLeft).getCitiesList());
                        notifyDataSetChanged();
                        baseRVAdapterRight.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_left_item_layout;
            }
        };


        // Before the right adapter is built, the city list is seeded from the first province if
        // none was chosen yet, or from the remembered one. With no provinces loaded, it keeps
        // whatever it already held.
        if (dataBeansCity.size() > 0 && cityPositionLeft == -1) {
            citiesListBeans.clear();
            citiesListBeans.addAll(dataBeansCity.get(0).getCitiesList());
        } else if (dataBeansCity.size() > 0) {
            citiesListBeans.clear();
            citiesListBeans.addAll(dataBeansCity.get(cityPositionLeft).getCitiesList());
        }
        recy_left_sheng.setAdapter(baseRVAdapterLeft);

        // The right adapter shares citiesListBeans, so the in-place refills done by the left
        // adapter show after its notifyDataSetChanged.
        baseRVAdapterRight = new BaseRVAdapter(this, citiesListBeans) {
            @Override
            public void onBind(BaseViewHolder holder, int positionRight) {
                TextView tv_sf_or_City = holder.getTextView(R.id.tv_sf_or_City);
                if (positionRight == 0) {
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                }
                if (citypositionRight == positionRight) {
                    tv_sf_or_City.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tv_sf_or_City.setTextColor(getResources().getColor(R.color.main_text9));
                }
                tv_sf_or_City.setText("" + citiesListBeans.get(positionRight).getCity());
                tv_sf_or_City.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing a city only moves the highlight. Nothing is sent until confirm.
                        citypositionRight = positionRight;
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_left_item_layout;
            }
        };
        recy_right_city.setAdapter(baseRVAdapterRight);

        mPopView.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow_city.dismiss();
            }
        });
        // Confirm closes the popup first. It uploads only when cities exist and one is selected,
        // and it toasts when the city list is empty. On first open with no tap, citypositionRight
        // is -1, so confirm only closes the popup.
        mPopView.findViewById(R.id.tv_city_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow_city.dismiss();
                if (citiesListBeans.size() > 0) {
                    if (citypositionRight >= 0) {
                        editDataType = 4;
                        tv_address.setText("" + citiesListBeans.get(citypositionRight).getCity());
                        upEditData("");
                    }
                } else {
                    ToastshowUtils.showToastSafe("请选择城市");
                }
            }
        });

        //显示PopupWindow相对于父控件的位置
        popupWindow_city.showAtLocation((View) findViewById(R.id.all_linyout), Gravity.BOTTOM, 0, 0);
    }


    /**
     * Fetches the occupation tree. On code 0 the parsed data replaces dataBeansWork; on any other
     * code the message is toasted. Network errors are ignored. The popup reads the field each time
     * it opens, so it sees the new list.
     */
    private void getWorkData() {
        String ApiLur = BaseNetWorkAllApi.APP_getZhiYe;
        EasyHttp.post(ApiLur)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                EditDataWorkBean editDataWorkBean = new Gson().fromJson(s, EditDataWorkBean.class);
                                dataBeansWork.clear();
                                // The field is reassigned rather than filled, so the clear() above
                                // only empties the previous list object.
                                dataBeansWork = editDataWorkBean.getData();
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    // ============================================ 职业==============================================

    /**
     * 职业
     */
    private void showPopSetWork() {
        // Reuses the city popup layout for a two-level occupation choice. Categories from
        // dataBeansWork are on the left, and their occupations are copied into datarightWorkBeans
        // on the right. Confirm sets edit type 8, shows the occupation name and uploads its code.
        // Dimming and restoring work as in showPopSetCity.
        final View mPopView = View.inflate(this, R.layout.activity_city_dialog, null);
        final PopupWindow popupWindow_work = new PopupWindow(mPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置 为true 点击手机上的返回键生效
        popupWindow_work.setFocusable(true);
        popupWindow_work.setOutsideTouchable(true);
        popupWindow_work.setAnimationStyle(R.style.anim_menu_bottombar);
        //设置背景灰度等
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //当弹出Popupwindow时，背景变半透明
        params.alpha = 0.8f;
        getWindow().setAttributes(params);
        //设置Popupwindow关闭监听，当Popupwindow关闭，背景恢复1f
        popupWindow_work.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        TextView tv_title_dialog = mPopView.findViewById(R.id.tv_title_dialog);
        tv_title_dialog.setText("请选择职业");
        RecyclerView recy_left_sheng = mPopView.findViewById(R.id.recy_left_sheng);
        RecyclerView recy_right_city = mPopView.findViewById(R.id.recy_right_city);
        recy_left_sheng.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recy_right_city.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        baseWorkAdapterLeft = new BaseRVAdapter(this, dataBeansWork) {
            @Override
            public void onBind(BaseViewHolder holder, int positionLeft) {
                TextView tv_sf_or_City = holder.getTextView(R.id.tv_sf_or_City);
                tv_sf_or_City.setText("" + dataBeansWork.get(positionLeft).getName());
                if (positionLeft == 0) {
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                }
                // As with provinces, WorkPositionLeft at -1 leaves every category grey.
                if (WorkPositionLeft == positionLeft) {
                    tv_sf_or_City.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tv_sf_or_City.setTextColor(getResources().getColor(R.color.main_text9));
                }
                tv_sf_or_City.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking a category refills the right list in place, preselects its first
                        // entry and refreshes both lists.
                        datarightWorkBeans.clear();
                        WorkpositionRight = 0;
                        WorkPositionLeft = positionLeft;
                        datarightWorkBeans.addAll(dataBeansWork.get(positionLeft).getZhiyeList());
                        notifyDataSetChanged();
                        baseWorkAdapterRight.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_left_item_layout;
            }
        };


        // Seeds the right list from the first category, or from the remembered one, before its
        // adapter is built.
        if (dataBeansWork.size() > 0 && WorkPositionLeft == -1) {
            datarightWorkBeans.clear();
            datarightWorkBeans.addAll(dataBeansWork.get(0).getZhiyeList());
        } else if (dataBeansWork.size() > 0) {
            datarightWorkBeans.clear();
            datarightWorkBeans.addAll(dataBeansWork.get(WorkPositionLeft).getZhiyeList());
        }
        recy_left_sheng.setAdapter(baseWorkAdapterLeft);

        baseWorkAdapterRight = new BaseRVAdapter(this, datarightWorkBeans) {
            @Override
            public void onBind(BaseViewHolder holder, int positionRight) {
                TextView tv_sf_or_City = holder.getTextView(R.id.tv_sf_or_City);
                if (positionRight == 0) {
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                }
                if (WorkpositionRight == positionRight) {
                    tv_sf_or_City.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tv_sf_or_City.setTextColor(getResources().getColor(R.color.main_text9));
                }
                tv_sf_or_City.setText("" + datarightWorkBeans.get(positionRight).getName());
                tv_sf_or_City.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WorkpositionRight = positionRight;
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_left_item_layout;
            }
        };
        recy_right_city.setAdapter(baseWorkAdapterRight);

        mPopView.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow_work.dismiss();
            }
        });
        mPopView.findViewById(R.id.tv_city_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uploads only with a non-empty list and a chosen entry. With an empty list it
                // toasts instead.
                popupWindow_work.dismiss();
                if (datarightWorkBeans.size() > 0) {
                    if (WorkpositionRight >= 0) {
                        editDataType = 8;
                        tv_work.setText("" + datarightWorkBeans.get(WorkpositionRight).getName());
                        upEditData("");
                    }
                } else {
                    ToastshowUtils.showToastSafe("请选择职业");
                }
            }
        });

        //显示PopupWindow相对于父控件的位置
        popupWindow_work.showAtLocation((View) findViewById(R.id.all_linyout), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Asks the server to delete one profile photo by its URL and toasts the server message. The
     * grid entry is removed by the caller, not here, whatever the outcome.
     */
    private void deleXXImage(String xxImgUrl) {
        String ApiLur = BaseNetWorkAllApi.APP_delxxpic;
        HttpParams params = new HttpParams();
        params.put("pic", xxImgUrl);
        showLoading();
        EasyHttp.post(ApiLur)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches the province list with nested cities. On code 0 dataBeansCity is replaced by
     * data.list; otherwise the message is toasted. After an error the list stays as it was, so
     * showPopSetCity can open with no provinces.
     */
    private void getCityAdress() {
        String ApiLur = BaseNetWorkAllApi.APP_sslist;
        EasyHttp.post(ApiLur)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                CityJsonBean cityJsonBean = new Gson().fromJson(s, CityJsonBean.class);
                                dataBeansCity.clear();
                                dataBeansCity = cityJsonBean.getData().getList();
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Height options. Each entry's value is shown in the picker, and its id is what upEditData
     * sends.
     */
    private void getShenGaoData() {
        String ApiLur = BaseNetWorkAllApi.APP_getShengao;
        EasyHttp.post(ApiLur)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                EditShenGaoBean editShenGaoBean = new Gson().fromJson(s, EditShenGaoBean.class);
                                dataBeansShenGao.clear();
                                dataBeansShenGao = editShenGaoBean.getData();
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Weight options, loaded and stored the same way as the heights.
     */
    private void gettizhongData() {
        String ApiLur = BaseNetWorkAllApi.APP_getTizhong;
        EasyHttp.post(ApiLur)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                EditTizhongBean editTizhongBean = new Gson().fromJson(s, EditTizhongBean.class);
                                dataBeansTizhong.clear();
                                dataBeansTizhong = editTizhongBean.getData();
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Income options, loaded the same way. ll_nianshouru builds its picker from them.
     */
    private void getNianShouRu() {
        String ApiLur = BaseNetWorkAllApi.APP_getNianShouRu;
        EasyHttp.post(ApiLur)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                EditNianShouRuBean editNianShouRuBean = new Gson().fromJson(s, EditNianShouRuBean.class);
                                dataBeansNianShouRu.clear();
                                dataBeansNianShouRu = editNianShouRuBean.getData();
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shows a local province, city and area picker and writes the three names joined, after a
     * leading space, into tv_address. Unlike showPopSetCity, it sets no edit type and sends
     * nothing.
     */
    private void getAddress() {
        CityPickerView cityPickerView = new CityPickerView(this);
        cityPickerView.setCancelable(true);
        cityPickerView.setTextSize(16);
        cityPickerView.setTitle("请选择地址");
        cityPickerView.setTitleSize(14);
        cityPickerView.setCancelTextColor(Color.GRAY);
        cityPickerView.setOnCitySelectListener(new OnSimpleCitySelectListener() {
            @Override
            public void onCitySelect(String province, String city, String area) {
                tv_address.setText(" " + province + city + area);
            }

            @Override
            public void onCitySelect(String content) {
                Log.d("Acheng", "完整地址:" + content);
            }
        });
        cityPickerView.show();
    }


    /**
     * Copies the stored user record into the views. Fields that are null or the literal "null"
     * leave the view as laid out. Sex "1" and "2" map to the male and female labels, and other
     * values leave it unchanged. The contact account is also kept in weixinhao for the contact
     * screen. The method ends by attaching the tag adapter over biaoqianList.
     */
    private void initSetData() {

        HelperGlide.loadHead(this, "" + userDataBean.getPic(), image_heard);//头像
        tv_name.setText("" + userDataBean.getNick());
        if (userDataBean.getSex() != null && !userDataBean.getSex().equals("")) {
            if (userDataBean.getSex().equals("1")) {
                tv_sex.setText("男");
            } else if (userDataBean.getSex().equals("2")) {
                tv_sex.setText("女");
            }
        }
        // TextUtils.isEmpty covers both null and "", so an empty account leaves weixinhao as "".
        if (!TextUtils.isEmpty(userDataBean.getWxhao())) {
            tv_weixin.setText(userDataBean.getWxhao());
            weixinhao = userDataBean.getWxhao();
        }
        if (userDataBean.getMysign() != null && !userDataBean.getMysign().equals("null")) {
            tv_qianming.setText(userDataBean.getMysign());
        }
        if (userDataBean.getBirthday() != null && !userDataBean.getBirthday().equals("null")) {
            tv_birthday.setText(userDataBean.getBirthday());
        }
        if (userDataBean.getAddress() != null && !userDataBean.getAddress().equals("null")) {
            tv_address.setText(userDataBean.getAddress());
        }
        if (userDataBean.getShengao() != null && !userDataBean.getShengao().equals("null")) {
            tv_height.setText(userDataBean.getShengao() + "");
        }
        if (userDataBean.getTizhong() != null && !userDataBean.getTizhong().equals("null")) {
            tv_weight.setText(userDataBean.getTizhong() + "");
        }
        if (userDataBean.getZhiyename() != null && !userDataBean.getZhiyename().equals("null")) {
            tv_work.setText(userDataBean.getZhiyename() + "");
        }
        if (userDataBean.getNianshouru() != null && !userDataBean.getNianshouru().equals("null")) {
            tv_nianshouru.setText(userDataBean.getNianshouru() + "");
        }
        // Kept in baseRVAdapterBQ so onActivityResult can refresh the grid after the tag editor
        // returns.
        baseRVAdapterBQ = new BaseRVAdapter(this, biaoqianList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                holder.getTextView(R.id.tv_biaoqian).setText(biaoqianList.get(position));
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_gexing_item_abel;
            }
        };
        recy_biaoqingView.setAdapter(baseRVAdapterBQ);

    }

    /**
     * Bottom popup offering camera, gallery or cancel for the avatar. Camera calls
     * requestPermission with the CAMERA permission and gallery calls the no-argument form. Each
     * button then dismisses the popup, which restores the window alpha through the dismiss
     * listener.
     */
    private void getImageHead() {
        final View mPopView = View.inflate(this, R.layout.image_updata_head, null);
        popupWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置 为true 点击手机上的返回键生效
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        //设置背景灰度等
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //当弹出Popupwindow时，背景变半透明
        params.alpha = 0.8f;
        getWindow().setAttributes(params);
        //设置Popupwindow关闭监听，当Popupwindow关闭，背景恢复1f
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        //显示PopupWindow相对于父控件的位置
        popupWindow.showAtLocation((View) findViewById(R.id.all_linyout), Gravity.BOTTOM, 0, 0);

        // The permission call is made before dismissing, and its result is not checked here.
        mPopView.findViewById(R.id.paizhao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission(Manifest.permission.CAMERA);
                popupWindow.dismiss();
            }
        });
        mPopView.findViewById(R.id.xiangce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission();
                popupWindow.dismiss();
            }
        });
        mPopView.findViewById(R.id.updata_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }
}
