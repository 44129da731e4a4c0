package com.quavenia.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cc.activity.BaseActivity;
import com.quavenia.R;
import com.quavenia.util.ApiUrls;

/**
 * Detail of one support campaign as passed by the list or search page. The cheer button opens
 * the campaign's web page, whose JavaScript bridge (MWebActivity.setYinYuanItem) runs the cheer.
 */
public class YinyuanActivity extends BaseActivity {

    private int cheerId;
    private String cheerTitle;
    private int target;
    private int thisTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yingyuan_detail_act);

        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("应援详情");
        tv_title.setVisibility(View.VISIBLE);
        View iv_back = findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        // A missing extra reads as 0, and percent then reports 0.
        cheerId = intent.getIntExtra("cheerId", 0);
        cheerTitle = intent.getStringExtra("cheerTitle");
        target = intent.getIntExtra("target", 0);
        thisTarget = intent.getIntExtra("thisTarget", 0);
        byte[] cheerImage = intent.getByteArrayExtra("cheerImage");

        ((TextView) findViewById(R.id.y_title)).setText(cheerTitle);
        ((TextView) findViewById(R.id.banner_indicator2)).setText("发起人:" + intent.getStringExtra("author"));
        ((TextView) findViewById(R.id.time)).setText(intent.getStringExtra("startTime"));
        if (cheerImage != null) {
            ((ImageView) findViewById(R.id.h_banner)).setImageBitmap(BitmapFactory.decodeByteArray(cheerImage, 0, cheerImage.length));
        }
        ((TextView) findViewById(R.id.banner_title)).setText("目标:" + thisTarget + "/" + target);
        ((TextView) findViewById(R.id.banner_indicator)).setText("完成:" + percent() + "%");
        ProgressBar yingyuanbar = findViewById(R.id.yingyuanbar);
        // The maximum is set before the progress, so the progress is clamped against the
        // campaign's own target.
        yingyuanbar.setMax(target);
        yingyuanbar.setProgress(thisTarget);

        Button cheerButton = findViewById(R.id.nowcheerbtn);
        // Same two backgrounds as the list item's button, chosen by the campaign's status.
        if (intent.getBooleanExtra("itemStatus", false)) {
            cheerButton.setBackground(getResources().getDrawable(R.mipmap.yinyuanbtn2));
        } else {
            cheerButton.setBackground(getResources().getDrawable(R.mipmap.yinyuanbtn));
        }
        cheerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCheerPage();
            }
        });
    }

    /**
     * 完成百分比，目标为 0 时按 0 计
     */
    private int percent() {
        // Uses integer division, so the result truncates: 37 of 150 gives 3700 / 150 = 24.
        return target > 0 ? thisTarget * 100 / target : 0;
    }

    /**
     * Opens the campaign page; its query carries the cheer id, the target (htarget, which
     * MWebActivity.updateProgressUrl reads) and the progress values that method rewrites after
     * each cheer. Keys are lower case as that rewrite reads them.
     */
    private void openCheerPage() {
        // With id 5, target 150 and progress 37 this gives
        // "yingyuan?id=5&htarget=150&mtarget=37/150&finiesd=24&perfert=0"; perfert is progress
        // divided by 100, truncated.
        String url = ApiUrls.webBaseUrl + "yingyuan?id=" + cheerId
                + "&htarget=" + target
                + "&mtarget=" + thisTarget + "/" + target
                + "&finiesd=" + percent()
                + "&perfert=" + thisTarget / 100;
        Intent intent = new Intent(this, MWebActivity.class);
        intent.putExtra("title", cheerTitle);
        intent.putExtra("url", url);
        // The web page opens with sharing turned off.
        intent.putExtra("share", false);
        startActivity(intent);
    }
}
