/*
 * Binds ZxCheer campaigns into yinyuan_item rows. Each row shows an image, a title, a 目标 line of
 * current over target, a completion percentage and a ProgressBar over the same two numbers, plus a
 * button whose background follows isItemStatus. Tapping the button or the row draws the image
 * view's current drawable into a bitmap, encodes it as PNG bytes and passes them with the item to
 * the CheerClickListener. Child views come from the ViewHolder's SparseArray cache, and setItems
 * replaces the list and redraws.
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
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quavenia.R;
import com.quavenia.bean.xingtu.ZxCheer;
import com.quavenia.ui.baseview.RadiusImageWidget;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class YinyuanItemAdapter extends RecyclerView.Adapter<YinyuanItemAdapter.ViewHolder>  {
    private Context context;
    private List<ZxCheer> items;
    /**
     * Neither click handler checks it for null, so setListener must be called before any tap.
     */
    CheerClickListener listener;

    public interface CheerClickListener {
        void onCheerClick(ZxCheer item, byte[] image);
    }


    public YinyuanItemAdapter( Context context, List<ZxCheer> listBeans) {
        this.context = context;
        this.items = listBeans;
    }

    /**
     * PNG is lossless, so the quality argument 100 has no effect on the output.
     */
    private byte[] compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Uses the drawable's intrinsic size. ARGB_8888 keeps transparency for non-opaque drawables,
     * while opaque ones get RGB_565 at half the bytes per pixel.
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
        // Bounds are set to the bitmap size so the whole drawable lands inside it at its intrinsic
        // size.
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
            options.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            // findView casts unchecked, so the view with this id in yinyuan_item must be a
            // RadiusImageWidget or this line throws ClassCastException.
            final RadiusImageWidget imageView = holder.findView(R.id.viewpager);
            Glide.with(context).load(items.get(position).getCheerImage()).thumbnail(.2f).apply(options).into(imageView);
            TextView textView = holder.findView(R.id.yingyuantitle);
            imageView.setRadius(5f,5f,5f,5f);
            textView.setText(items.get(position).getCheerTitle());
            TextView bantitle = holder.findView(R.id.banner_title);
            // thisTarget 30 and target 120 show "目标:30/120".
            bantitle.setText("目标:"+items.get(position).getThisTarget()+"/"+items.get(position).getTarget());
            TextView banin = holder.findView(R.id.banner_indicator);
            // Uses integer math, so the result is truncated before Math.round: 7*100/3 gives 233
            // rather than 233.3, as the detail page shows it. A target of 0 counts as 0.
            int pro = items.get(position).getTarget() > 0 ? Math.round((items.get(position).getThisTarget()*100)/items.get(position).getTarget()) : 0;
            banin.setText("完成:"+pro+"%");
            ProgressBar yingyuanbar = holder.findView(R.id.yingyuanbar);
            // Max is set before progress because setProgress clamps to the current max, which on a
            // recycled row may be the previous item's smaller target. Progress above the target
            // still shows a full bar.
            yingyuanbar.setMax(items.get(position).getTarget());
            yingyuanbar.setProgress(items.get(position).getThisTarget());
            Button button = holder.findView(R.id.yingyuanbtn);
            // Both branches set a background, so a recycled row never keeps the previous item's
            // button image.
            if (items.get(position).isItemStatus()) {
                button.setBackground(context.getResources().getDrawable(R.mipmap.yinyuanbtn2));
            } else {
                button.setBackground(context.getResources().getDrawable(R.mipmap.yinyuanbtn));
            }

            // The bitmap is rebuilt on every tap from what the view shows at that moment, so
            // before Glide finishes, the bytes are those of the placeholder or thumbnail.
            holder.findView(R.id.yingyuanbtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Drawable drawable = imageView.getDrawable();
                    Bitmap bm = drawableToBitmap(drawable);
                    byte[] imageData = compressBitmap(bm);
                    listener.onCheerClick(items.get(position), imageData);
                }
            });

            // Taps on the button are taken by its own listener, so this fires only for taps
            // elsewhere in the row, sending identical data.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Drawable drawable = imageView.getDrawable();
                    Bitmap bm = drawableToBitmap(drawable);
                    byte[] imageData = compressBitmap(bm);
                    listener.onCheerClick(items.get(position), imageData);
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
        ViewHolder holder = createViewHolder(parent.getContext(), parent, R.layout.yinyuan_item);
        return holder;
    }

    public void setItems(List<ZxCheer> listBeans) {
        this.items = listBeans;
        notifyDataSetChanged();
    }


    @Override
    public long getItemId(int position) {
        return position;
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
         * If a lookup finds no view, null is cached, which SparseArray.get also returns for a
         * miss, so that id is searched again each time.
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

    public void setListener(CheerClickListener lisenter) {
        this.listener = lisenter;
    }


}
