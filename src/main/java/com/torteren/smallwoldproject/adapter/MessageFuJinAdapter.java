/*
 * Builds the feed of nearby users. Each row shows the nickname, avatar and optional head frame, a
 * sex icon, a joined age/height/constellation line, an online-status line with distance, and a
 * nested grid of that user's photos. The photo grid gets a new BaseRVAdapter on every bind. It
 * uses three columns for three or more photos, two columns at a fixed height for one or two, and
 * is hidden when there are none. Tapping a photo opens PhotoViewer over that user's list, which
 * needs an AppCompatActivity context. Tapping the avatar reports the row index through
 * OnclickDTDianZan. Rows come from refreshData, which stores the caller's list itself.
 */
package com.torteren.smallwoldproject.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.MessageFuJinBean;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.view.Round10ImageView;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.util.ArrayList;
import java.util.List;

public class MessageFuJinAdapter extends RecyclerView.Adapter<MessageFuJinAdapter.ViewHolder> {

    /**
     * Starts empty, so nothing shows before refreshData. Afterwards it is the caller's list
     * object, shared rather than copied.
     */
    List<MessageFuJinBean.DataEntity> dataBeanList = new ArrayList<>();

    Context context;

    public MessageFuJinAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_message_fujin, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        RecyclerView recyc_image_view = holder.recyc_image_view;
        // Concatenating with "" turns a null nickname into the text "null" instead of throwing.
        holder.nickname.setText(dataBeanList.get(position).getUsernick() + "");
        // getImgList must not be null. Its size decides below between a hidden grid, two columns
        // or three.
        int images_size = dataBeanList.get(position).getImgList().size();
        //加载头像
        HelperGlide.loadHead(context, dataBeanList.get(position).getUsericon() + "", holder.image_heard);
        holder.sex_image.setVisibility(View.VISIBLE);
        // Sex code 1 and 2 get their own icons; any other value, including 0, gets the default
        // icon.
        if (dataBeanList.get(position).getUsersex() == 1) {
            holder.sex_image.setImageResource(R.drawable.man_icon);
        } else if (dataBeanList.get(position).getUsersex() == 2) {
            holder.sex_image.setImageResource(R.drawable.girl_icon);
        } else {
            holder.sex_image.setImageResource(R.drawable.sex_icon_moren);
        }
        String stryear = "";
        // An age of 0 is treated as unknown and shows nothing.
        if (dataBeanList.get(position).getAge() != 0) {
            stryear = dataBeanList.get(position).getAge() + "岁";
        } else {
            stryear = "";
        }
        String strshengao = "";
        if ((!TextUtils.isEmpty(dataBeanList.get(position).getShengao()))) {
            strshengao = dataBeanList.get(position).getShengao();
        } else {
            strshengao = "";
        }
        String strxingzuo = "";
        if ((!TextUtils.isEmpty(dataBeanList.get(position).getXingzuo()))) {
            strxingzuo = dataBeanList.get(position).getXingzuo();
        } else {
            strxingzuo = "";
        }
        String strzaixian = "";
        // This prefix with its trailing dot is only used in the offline branch below.
        if ((!TextUtils.isEmpty(dataBeanList.get(position).getEndonlinedate()))) {
            strzaixian = dataBeanList.get(position).getEndonlinedate() + ".";
        } else {
            strzaixian = "";
        }
        // The parts are joined with no separator. Age 25, height "170" and an empty constellation
        // give "25岁170".
        holder.tv_gerenxinxi.setText(stryear + strshengao + strxingzuo);
        //0、直播 1、在线 其他、离线
        int isZaixian = dataBeanList.get(position).getOnlinestatus();
        // Each branch appends "." and the distance text. Offline rows also put the last-online
        // text in front, giving strzaixian + "离线" + "." + distance.
        if (isZaixian == 0) {
            holder.tv_zaixian.setText("直播中" + "." + dataBeanList.get(position).getJuli());
            holder.tv_iszaixian.setBackground(context.getResources().getDrawable(R.drawable.fujin_zaixian_icon));
        } else if (isZaixian == 1) {
            holder.tv_zaixian.setText("在线" + "." + dataBeanList.get(position).getJuli());
            holder.tv_iszaixian.setBackground(context.getResources().getDrawable(R.drawable.fujin_zaixian_icon));
        } else {
            holder.tv_zaixian.setText(strzaixian + "离线" + "." + dataBeanList.get(position).getJuli());
            holder.tv_iszaixian.setBackground(context.getResources().getDrawable(R.drawable.fujin_lixian_icon));
        }
        //点击头像
        holder.image_heard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the callback without a null check, so setOnclickDZ must run before the
                // avatar can be tapped.
                onclickDTDianZan.OnclickDianZan(position);
            }
        });
        // The frame is loaded only for a non-null, non-empty value. Otherwise it is set to GONE so
        // a reused holder does not show an old frame.
        if ((dataBeanList.get(position).getToushi() != null) && !dataBeanList.get(position).getToushi().equals("")) {
            holder.iv_headFram.setVisibility(View.VISIBLE);
            HelperGlide.loadNoErrorImage(context, dataBeanList.get(position).getToushi() + "", holder.iv_headFram);
        } else {
            holder.iv_headFram.setVisibility(View.GONE);
        }
        // With no photos the grid is hidden and the outer layout's params get height 0.
        if (images_size == 0) {
            recyc_image_view.setVisibility(View.GONE);
            //设置图片外面的布局大小
            ViewGroup.LayoutParams linearParams = holder.ll_image_layout.getLayoutParams(); //取控件当前的布局参数
            linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            linearParams.height = 0;
        } else {
            recyc_image_view.setVisibility(View.VISIBLE);
            // Example: 4 photos use 3 columns with wrap-content height (two rows). 2 photos use 2
            // columns inside a fixed dp_160 height.
            if (images_size >= 3) {
                //设置图片外面的布局大小
                ViewGroup.LayoutParams linearParams = holder.ll_image_layout.getLayoutParams(); //取控件当前的布局参数
                linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                recyc_image_view.setLayoutManager(new GridLayoutManager(context, 3));
            } else {
                //设置图片外面的布局大小
                ViewGroup.LayoutParams linearParams = holder.ll_image_layout.getLayoutParams(); //取控件当前的布局参数
                linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                linearParams.height = (int) context.getResources().getDimension(R.dimen.dp_160);
                recyc_image_view.setLayoutManager(new GridLayoutManager(context, 2));
            }
            // A new nested adapter is created on every bind. Its onBind reads
            // dataBeanList.get(position) through the captured outer position, so it always shows
            // this row's photos.
            recyc_image_view.setAdapter(new BaseRVAdapter(context, dataBeanList.get(position).getImgList()) {
                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.image_look_show_item;
                }

                @Override
                public void onBind(BaseViewHolder holder, int position1) {
                    Round10ImageView circle_image = (Round10ImageView) holder.getView(R.id.circle_image);
                    RelativeLayout rl_imageView = holder.itemView.findViewById(R.id.rv_image);
                    // The rv_image part of the shared item layout is hidden, so only the rounded
                    // image shows here.
                    rl_imageView.setVisibility(View.GONE);
                    HelperGlide.loadImg(MessageFuJinAdapter.this.context, dataBeanList.get(position).getImgList().get(position1), circle_image);
                    holder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Casts getImgList to ArrayList and the Context to AppCompatActivity,
                            // so both must really be those types. The viewer opens on the tapped
                            // photo, with this row's grid passed as the image container.
                            PhotoViewer.INSTANCE.setData((ArrayList<String>) dataBeanList.get(position).getImgList())
                                    .setCurrentPage(position1)
                                    .setImgContainer(recyc_image_view)
                                    .setShowImageViewInterface((iv, url) -> Glide.with(MessageFuJinAdapter.this.context).load(url).placeholder(R.mipmap.image_error).into(iv))
                                    .start((AppCompatActivity) MessageFuJinAdapter.this.context);
                        }
                    });
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        //是position债改变
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        //是position债改变
        return position;
    }

    //点击回调
    public OnclickDTDianZan onclickDTDianZan;

    public void setOnclickDZ(OnclickDTDianZan onclickDZ) {
        this.onclickDTDianZan = onclickDZ;
    }

    /**
     * Callbacks for row actions, each given the index of the row in the current list.
     */
    public interface OnclickDTDianZan {

        void OnclickDianZan(int position);

        void OnclickShareWx(int position);

        void OnclickIntentPetsonl(int position);
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    /**
     * Stores the reference without notifying. The caller must notify the adapter afterwards.
     */
    public void refreshData(List<MessageFuJinBean.DataEntity> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    /**
     * Empties whichever list refreshData last stored, which is the caller's own list object, not a
     * copy.
     */
    public void clear() {
        dataBeanList.clear();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nickname;
        private ImageView sex_image;
        private TextView tv_gerenxinxi;
        private SimpleDraweeView image_heard;
        private LinearLayout ll_image_layout;
        private LinearLayout ll_zan;
        public RecyclerView recyc_image_view;
        private ImageView iv_headFram;
        private TextView tv_zaixian;
        private TextView tv_iszaixian;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_iszaixian = itemView.findViewById(R.id.tv_iszaixian);
            tv_gerenxinxi = itemView.findViewById(R.id.tv_gerenxinxi);
            tv_zaixian = itemView.findViewById(R.id.tv_zaixian);
            image_heard = itemView.findViewById(R.id.image_heard);
            iv_headFram = itemView.findViewById(R.id.iv_headFram);
            nickname = itemView.findViewById(R.id.nickname);
            sex_image = itemView.findViewById(R.id.sex_image);
            ll_image_layout = itemView.findViewById(R.id.ll_image_layout);
            ll_zan = itemView.findViewById(R.id.ll_zan);
            recyc_image_view = itemView.findViewById(R.id.recyc_image_view);
        }
    }
}
