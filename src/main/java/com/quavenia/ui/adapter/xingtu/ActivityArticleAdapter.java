/*
 * Binds a list of ZxActivity entries into school_article_item rows. Each row shows a Glide-loaded
 * cover with a placeholder, the title, a show count and a date joined from the first three parts
 * of getActivityTime. Each ViewHolder caches its child views by id in a SparseArray. When a row is
 * tapped and a listener is set, the picture the row currently shows is drawn into a Bitmap,
 * encoded as PNG bytes and passed to the listener with the item. setItems swaps the list and
 * redraws every row.
 */
package com.quavenia.ui.adapter.xingtu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quavenia.R;
import com.quavenia.bean.xingtu.ZxActivity;
import com.quavenia.ui.baseview.RadiusImageWidget;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class ActivityArticleAdapter extends RecyclerView.Adapter<ActivityArticleAdapter.ViewHolder>   {
    private Context context;
    private List<ZxActivity> items;
    /**
     * Public and also set through setListener. The row handler checks it for null at tap time, so
     * taps before it is set do nothing.
     */
    public ActivityClickListener listener;

    public interface ActivityClickListener {
        void onArticleClick(ZxActivity item, byte[] image);
    }


    public ActivityArticleAdapter( Context context, List<ZxActivity> listBeans) {
        this.context = context;
        this.items = listBeans;
    }
    /**
     * PNG is lossless, so the quality argument 100 has no effect; the byte size depends only on
     * the bitmap's pixels and dimensions.
     */
    private byte[] compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Draws the drawable at its intrinsic size into a new bitmap. It uses ARGB_8888 when the
     * drawable reports any transparency and the smaller RGB_565 only when it is fully opaque.
     */
    private Bitmap drawableToBitmap(Drawable drawable)
    {
        // 获取 drawable 长宽
        int width = drawable.getIntrinsicWidth();
        int heigth = drawable.getIntrinsicHeight();
        System.out.println("Drawable转Bitmap");

        //创建一个bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, heigth,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, heigth);
         //把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }


    public ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        ViewHolder holder = new ViewHolder(context,itemView,parent);

        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        if(items != null && items.size()>0){
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.pre_default);
            // The memory cache stays on and Glide chooses the disk strategy. thumbnail(.2f) shows
            // a fifth-size load of the same image while the full one arrives.
            options.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            final RadiusImageWidget imageView = holder.findView(R.id.article_image);
            Glide.with(context).load(items.get(position).getActivityImage()).thumbnail(.2f).apply(options).into(imageView);

            TextView textView = holder.findView(R.id.article_name);
            imageView.setRadius(5f,5f,5f,5f);

            textView.setText(items.get(position).getActivityTitle());
            // Parts are joined as they are with dashes, so parts a, b, c give "a-b-c" with no zero
            // padding; the time list needs at least three elements.
            String time = items.get(position).getActivityTime().get(0)+"-"+items.get(position).getActivityTime().get(1)+"-"+items.get(position).getActivityTime().get(2);
            TextView showNumText = holder.findView(R.id.articlr_ll);
            showNumText.setText(items.get(position).getShowNum()+"");
            TextView articlr_time = holder.findView(R.id.article_time);
            articlr_time.setText(time);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reads the drawable shown at tap time, so if Glide has not finished, the
                        // bytes are those of the placeholder or thumbnail.
                        Drawable drawable = imageView.getDrawable();
                        Bitmap bm = drawableToBitmap(drawable);
                        byte[] imageData = compressBitmap(bm);
                        listener.onArticleClick(items.get(position), imageData);
                    }
                }
            });
        }


    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        ViewHolder holder = createViewHolder(parent.getContext(), parent, R.layout.school_article_item);
        return holder;
    }

    public void setItems(List<ZxActivity> listBeans) {
        this.items = listBeans;
        notifyDataSetChanged();
    }



    @Override
    public long getItemId(int position) {
        return position;
    }


    public void setListener(ActivityClickListener lisenter) {
        this.listener = lisenter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private SparseArray<View > views;
        private View rootView;

        public ViewHolder(Context context,View itemView, ViewGroup parent) {
            super(itemView);
            this.context = context;
            rootView = itemView;
            views = new SparseArray<>();
        }

        /**
         * The first lookup of an id searches the row and caches the result; later lookups come
         * from the SparseArray. The cast is unchecked, so asking for the wrong type fails with
         * ClassCastException where the result is assigned.
         */
        public <T extends View> T findView (int viewId) {
            View v = views.get(viewId);
            if (v == null) {
                v = rootView.findViewById(viewId);
                views.put(viewId, v);
            }
            return (T)v;
        }
    }
}
