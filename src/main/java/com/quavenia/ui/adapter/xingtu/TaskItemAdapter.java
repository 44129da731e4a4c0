/*
 * Renders ZxTaskBasics into task_day_item rows: an icon, a title with progress for multi-step
 * tasks, a reward line, and an action button. The button's text and background show whether
 * progress has reached the target. The reward line is picked from keywords in the title, falling
 * back to the item's reward integral phrased by reward type. Taps on the button or the row send
 * the item to the TaskClickListener. Views come from the ViewHolder's SparseArray cache, and
 * setItems replaces the list and redraws.
 */
package com.quavenia.ui.adapter.xingtu;

import android.content.Context;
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
import com.quavenia.bean.xingtu.ZxTaskBasics;
import com.quavenia.ui.baseview.RadiusImageWidget;

import java.util.List;

public class TaskItemAdapter extends RecyclerView.Adapter<TaskItemAdapter.ViewHolder>{
    private Context context;
    private List<ZxTaskBasics> items;
    /**
     * Neither click handler checks it for null, so setListener must be called before rows are
     * tapped.
     */
    TaskClickListener listener;

    public TaskItemAdapter(Context context, List<ZxTaskBasics> listBeans) {
        this.context = context;
        this.items = listBeans;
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
            RadiusImageWidget imageView = holder.findView(R.id.image_tb);
            Glide.with(context).load(items.get(position).getIco()).thumbnail(.2f).apply(options).into(imageView);

            TextView titleText = holder.findView(R.id.task_title);
            imageView.setRadius(5f,5f,5f,5f);

            TextView rewardText = holder.findView(R.id.task_jb_ms);
            TextView actionButton = holder.findView(R.id.task_com);


            int rewardType = items.get(position).getRewardType();//0为累计奖励,仅一次 1为任务循环奖励
            String jbTitle = items.get(position).getTitle();
            int numTmp;
            // A missing progress counts as 0, so such a task shows as not done unless its target
            // is 0 or less.
            if (items.get(position).getNum()!=null) {
                numTmp = items.get(position).getNum();//进度
            } else {
                numTmp = 0;
            }
            // comTmp is the prefix placed before 完成 on the button: "去" for a pending task and "已"
            // for a finished one. comTask picks the background further down.
            String comTmp = "去";
            boolean comTask = false;

            // Progress at or above the target counts as done.
            if (numTmp>=items.get(position).getTarget()) {//完成
                comTmp = "已";
                comTask = true;
            } else {
                comTmp = "去";
            }

            String jbTitleTmp;
            // Keywords are tried in this order and the first match wins, so a title with both 签到
            // and 视频 gets the 签到 text. These five texts carry fixed numbers and ignore
            // getRewardIntegral.
            if (jbTitle.contains("签到")) {
                jbTitleTmp = "完成签到最高奖励666";
            } else if (jbTitle.contains("视频")) {
                jbTitleTmp = "观看视频每次最高奖励888";
            } else if (jbTitle.contains("浏览")) {
                jbTitleTmp = "完成浏览资讯最高奖励666";
            } else if (jbTitle.contains("分享")) {
                jbTitleTmp = "完成分享最高奖励1888";
            } else if (jbTitle.contains("集卡")) {
                jbTitleTmp = "完成集卡任务最高奖励6888";
            } else {
                // Any other title shows its own reward integral. rewardType 0 words it as a
                // whole-task reward and every other value as a per-time one, so integral 20 with
                // type 1 gives "每次最高奖励20".
                if (rewardType==0) {
                    jbTitleTmp = "完成任务最高奖励"+items.get(position).getRewardIntegral();
                } else {
                    jbTitleTmp = "每次最高奖励"+items.get(position).getRewardIntegral();
                }
            }

            String taskTitle;
            // Target 5 with progress 2 gives "title(2/5)". Progress is not capped, so 7 of 5
            // prints as (7/5), and a target of 1 or less shows the bare title.
            if (items.get(position).getTarget()>1) {
                taskTitle = items.get(position).getTitle()+"("+numTmp+"/"+items.get(position).getTarget()+")";
            } else {
                taskTitle = jbTitle;
            }

            rewardText.setText(jbTitleTmp);
            titleText.setText(taskTitle);
            actionButton.setText(comTmp+"完成");

            // A recycled holder gets the layout's normal background back for an unfinished task.
            if (comTask) {
                actionButton.setBackgroundResource(R.drawable.btn_disable);
            } else {
                actionButton.setBackgroundResource(R.drawable.bg_btn);
            }



            // A finished task keeps this listener; only the background changes, so taps still
            // reach onTaskClick. The button's listener takes taps on it, so they do not also fire
            // the row handler.
            actionButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listener.onTaskClick(items.get(position));
                }
            });
        }

        // Set outside the guard on every bind; position is the one captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTaskClick(items.get(position));
            }
        });

    }



    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        ViewHolder holder = createViewHolder(parent.getContext(), parent, R.layout.task_day_item);
        return holder;
    }

    public void setItems(List<ZxTaskBasics> listBeans) {
        this.items = listBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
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

        public <T extends View> T findView (int viewId) {
            View v = views.get(viewId);
            if (v == null) {
                v = rootView.findViewById(viewId);
                views.put(viewId, v);
            }
            return (T)v;
        }
    }


    public interface TaskClickListener {
        void onTaskClick(ZxTaskBasics item);
    }

    public void setListener(TaskClickListener lisenter) {
        this.listener = lisenter;
    }


}
