/*
 * Shows a grid of images whose entries may be web URLs, local file paths or Integer resource ids,
 * all loaded with Glide, centre-cropped and using a placeholder. Callers fill the list with add,
 * addAll, addStringListAll or addStringListAllNew, none of which notify the RecyclerView. Tapping
 * any image turns the whole list into ImageViewInfo entries and opens GPreviewBuilder at the
 * tapped index. The adapter's Context has to be an Activity for that preview to start.
 */
package com.torteren.smallwoldproject.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.lookimage.GPreviewBuilder;
import com.torteren.smallwoldproject.lookimage.bean.ImageViewInfo;
import com.torteren.smallwoldproject.view.Round10ImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyHodler> {
    /**
     * Holds mixed types. A String is a URL or a file path; any other entry is cast to int when
     * bound, so it must be an Integer resource id.
     */
    private List<Object> mList=new ArrayList<>();
    private Context context;

    class MyHodler extends RecyclerView.ViewHolder {
        Round10ImageView image;
        public MyHodler(View view) {
            super(view);
            image = (Round10ImageView)view.findViewById(R.id.circle_image);
        }
    }

    /**
     * Appends only, with no notify. The caller refreshes the view afterwards.
     */
    public void addAll(List<Object> models) {
        mList.addAll(models);
    }

    public void addStringListAll(List<String> models) {
        mList.addAll(models);
    }

    public void addStringListAllNew(List<Integer> models) {
        mList.addAll(models);
    }

    public ImageAdapter(Context context){
        this.context = context;
    }
    private int sign;

    public void setSign(int sign) {
        this.sign = sign;
    }

    @Override
    public MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so the item root's layout attributes are not
        // resolved against the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.circle_image_item,null);

        return new MyHodler(view);
    }

    @Override
    public void onBindViewHolder(final MyHodler holder, final int position) {

        if (mList.get(position) instanceof String){
            final String path = (String) mList.get(position);
            if (path.startsWith("http:") || path.startsWith("https:")) {
                Uri uri = Uri.parse(path);
                Glide.with(this.context).load(uri).placeholder(R.mipmap.image_error).apply(new RequestOptions().centerCrop()).into(holder.image);
            } else {
                Uri uri = Uri.parse("file://"+path);
                Glide.with(this.context).load(uri).placeholder(R.mipmap.image_error).apply(new RequestOptions().centerCrop()).into(holder.image);
            }
        }else {
            // A resource id is turned into an android.resource URI under this app's package, so
            // Glide loads it the same way as the other URIs.
            Uri uri = Uri.parse("android.resource://"+this.context.getPackageName()+"/"+(int)mList.get(position));
            Glide.with(this.context).load(uri).placeholder(R.mipmap.image_error).apply(new RequestOptions().centerCrop()).into(holder.image);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ImageViewInfo> infoList = new ArrayList<>();
                infoList.clear();
                for (int i = 0; i < mList.size(); i++) {
                    ImageViewInfo info = new ImageViewInfo();
                    info.setUrl(String.valueOf(mList.get(i)));
                    infoList.add(info);
                }
                // Casts the Context to Activity. The preview opens on the tapped position and
                // shows a numeric indicator.
                GPreviewBuilder.from((Activity) context)
                        .setData(infoList)
                        .setSingleFling(true)
                        .setSingleShowType(false)
                        .setCurrentIndex(position)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void clear() {
        mList.clear();
    }

    /**
     * Null models are skipped here, but the bulk add methods do not filter nulls.
     */
    public void add(Object model) {
        if(model!=null){
            mList.add(model);
        }
    }

    /**
     * Returns the live backing list, not a copy. Edits made through it change what the adapter
     * shows once it is notified.
     */
    public List<Object> getList() {
        return mList;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
