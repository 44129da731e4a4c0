/*
 * Unit tests of the task list adapter. They need no server: rows are built from hand-made
 * ZxTaskBasics, bound through onCreateViewHolder and onBindViewHolder under a throwaway
 * FrameLayout parent, and read back as "title|reward line|button" strings. One test checks how the
 * reward type, target and progress choose the row texts. The other checks that a recycled holder's
 * button background is set again when the holder is bound to a task that is not finished.
 */
package com.quavenia.ui.adapter.xingtu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavenia.R;
import com.quavenia.bean.xingtu.ZxTaskBasics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskItemAdapterTest {

    /**
     * Every task gets a reward of 50, so only the type, target and num vary. num may be null, as
     * for the target-1 task, which shows no progress.
     */
    private static ZxTaskBasics task(String title, int rewardType, int target, Integer num) {
        ZxTaskBasics t = new ZxTaskBasics();
        t.setTitle(title);
        t.setRewardType(rewardType);
        t.setRewardIntegral(50);
        t.setTarget(target);
        t.setNum(num);
        return t;
    }

    /** Title, reward line and button of the row bound at position. */
    private static String row(TaskItemAdapter adapter, int position) {
        Context context = RuntimeEnvironment.getApplication();
        // A new holder is made for each call, so nothing from an earlier bind carries over into
        // the texts read here.
        TaskItemAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, position);
        return ((TextView) holder.findView(R.id.task_title)).getText() + "|"
                + ((TextView) holder.findView(R.id.task_jb_ms)).getText() + "|"
                + ((TextView) holder.findView(R.id.task_com)).getText();
    }

    @Test
    public void otherTitlesShowServerRewardByTypeAndProgressWhenTargetAboveOne() {
        TaskItemAdapter adapter = new TaskItemAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(
                task("邀请好友", 0, 1, null),
                task("每日答题", 1, 3, 1),
                task("每日答题", 1, 3, 3)));
        assertEquals("邀请好友|完成任务最高奖励50|去完成", row(adapter, 0));
        // Going by the expected strings, type 0 gives the complete-task reward line and type 1 the
        // per-time line. A target of 3 adds "(num/target)" to the title, and num reaching the
        // target, as in 3/3, turns the button to done.
        assertEquals("每日答题(1/3)|每次最高奖励50|去完成", row(adapter, 1));
        assertEquals("每日答题(3/3)|每次最高奖励50|已完成", row(adapter, 2));
    }

    @Test
    public void recycledRowOfDoneTaskShowsNormalButtonForUnfinishedTask() {
        List<ZxTaskBasics> tasks = Arrays.asList(task("每日答题", 1, 3, 3), task("每日答题", 1, 3, 1));
        TaskItemAdapter adapter = new TaskItemAdapter(RuntimeEnvironment.getApplication(), tasks);
        TaskItemAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        // Binding the done task first and then the unfinished one in the same holder shows whether
        // the normal background is restored. getCreatedFromResId reports which drawable resource
        // the background came from.
        adapter.onBindViewHolder(holder, 1); // the same holder, scrolled on to the unfinished task
        assertEquals(R.drawable.bg_btn, shadowOf(holder.findView(R.id.task_com).getBackground()).getCreatedFromResId());
    }
}
