/*
 * Shows a full-width dialog at the bottom of the screen with a grid of four share targets, each
 * built from the icon and label at the same index. Tapping a cell reports its position to the
 * ShareItemListener, if one is set, and then closes the dialog; the cancel text only closes it.
 */
package com.quavenia.ui.baseview;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.quavenia.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareDialog {

    private RelativeLayout shareLayout;
    private GridView gridView;
    private TextView cancelView;
    private SimpleAdapter adapter;
    private Dialog dialog;

    /**
     * Parallel to itemTexts: index k of both arrays forms grid cell k, so 0 is the first icon and
     * first label. The loop runs over this array's length, so itemTexts needs at least as many
     * entries.
     */
    private int iconIds[] = {R.drawable.qbs_weixin,
            R.drawable.qbs_friend,
            R.drawable.qbs_qq,R.drawable.qbs_qqkj};
    private String titles[] = {"分享"};

    private ShareItemListener listener;

    private String itemTexts[] = new String[] { "微信好友",
            "朋友圈",
            "QQ好友",
            "QQ空间"
    };
    public void setListener(ShareItemListener listener){
        this.listener = listener;
    }

    public ShareDialog(Context context) {
        dialog = new Dialog(context,R.style.myDialogStyle);
        Window dialogWindow;
        dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Content is set before the views are looked up through the window, which would otherwise
        // find none of them.
        dialog.setContentView(R.layout.share_dialog1);
        dialog.setCanceledOnTouchOutside(true);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics); // 获取屏幕宽、高用
        int width = displayMetrics.widthPixels;
        android.view.WindowManager.LayoutParams attributes = dialogWindow.getAttributes();  //获取对话框当前的参数值
        // Width is the full screen width in pixels, for example 1080.
        attributes.width = width;
        gridView = dialogWindow.findViewById(R.id.share_gridView);
        cancelView = dialogWindow.findViewById(R.id.tv_cance);

        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < iconIds.length; i++) {
            // The keys match the from array below, which binds the Integer icon id to imageView1
            // and the label to textView1 in share_item.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("ItemImage", iconIds[i]);
            map.put("ItemText", itemTexts[i]);
            list.add(map);
        }
        adapter = new SimpleAdapter(context, list,
                R.layout.share_item, new String[] { "ItemImage", "ItemText" }, new int[] {
                R.id.imageView1, R.id.textView1 });

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> onItemClicked(parent, view, position, id));
        cancelView.setOnClickListener(v -> onCancelClicked(v));
    }

    private void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        // The position equals the index into iconIds and itemTexts; the dialog closes whether or
        // not a listener is set.
        if(listener != null){
            listener.onItemSelected(position);
        }
        dismissDialog();
    }

    private void onCancelClicked(View v) {
        dismissDialog();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static interface ShareItemListener{
        public void onItemSelected(int position);
    }
}
