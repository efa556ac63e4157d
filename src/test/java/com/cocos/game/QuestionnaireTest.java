/*
 * Takes the questionnaire tab through its steps against GmServer. open shows the store for a role
 * and waits for progress to read 1/3, meaning the first questions have loaded; it also points
 * root, progress, next and content at that store's views, which the helpers read. Questions show
 * one at a time in content. Next moves forward, wjdc_last_button moves back, and on the last
 * question next reads 提交 to submit the step, which GmServer records in submissions. Each test
 * picks a role id, and GmServer's answers for that role decide the steps the test sees.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldavel.gmsupersdk.dialog.GMStoreDialog;
import com.caldavel.gmsupersdk.dialog.TipsDialog;
import com.google.gson.JsonObject;

import gmserver.GmServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The questionnaire tab (WJDCController), tried from openGm against the GM server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest extends GameTestBase {
    /**
     * Decor view of the store the helpers act on; aRefusedAnswerShowsItsMessage points it back at
     * an earlier store.
     */
    private View root;
    private TextView progress;
    private TextView next;
    private LinearLayout content;

    /**
     * Each call overwrites the fields below, so after a second open the helpers act on the newest
     * store.
     */
    private GMStoreDialog open(String roleId) throws Exception {
        GMStoreDialog store = openStore(roleId);
        root = store.getWindow().getDecorView();
        progress = view(root, "wjdc_progress");
        next = view(root, "wjdc_next_button");
        content = view(root, "wjdc_content");
        waitFor(() -> "1/3".equals(progress.getText().toString()));
        return store;
    }

    /**
     * Options are the children of wjdc_item_content in the current question, so index 0 is its
     * first choice.
     */
    private View option(int index) {
        return ((ViewGroup) view(content, "wjdc_item_content")).getChildAt(index);
    }

    /**
     * An option counts as chosen while its check image is VISIBLE.
     */
    private boolean chosen(int index) {
        return view(option(index), "wjdc_checkimg").getVisibility() == View.VISIBLE;
    }

    /** Answers each question of the current step with its first choice or a text, and submits. */
    private void answerStep() throws Exception {
        // The bound of five clicks keeps a step that never finishes from looping forever. The loop
        // also stops once next turns GONE after a submission.
        for (int i = 0; i < 5 && next.getVisibility() == View.VISIBLE; i++) {
            EditText text = view(content, "widc_item_edittext");
            if (text != null) {
                text.setText("好");
            } else {
                option(0).performClick();
            }
            // The label is read before the click because only a click on 提交 sends the step, and
            // that submission needs time for its answer.
            boolean last = "提交".equals(next.getText().toString());
            next.performClick();
            if (last) {
                // Next turns GONE only after the submission is answered, so waiting on it keeps
                // the next step from starting early.
                waitFor(() -> next.getVisibility() == View.GONE);
            }
        }
    }

    /**
     * Clicking the first tab reloads the questions. Waiting until content's first child is a
     * different object, compared by identity, tells the new views apart even when they show the
     * same text.
     */
    private void reopen(GMStoreDialog store) throws Exception {
        View before = content.getChildAt(0);
        tab(store, 0).performClick();
        waitFor(() -> content.getChildAt(0) != before);
    }

    /**
     * Moves the paused main looper's clock forward, running the countdown ticks posted for that
     * span.
     */
    private void tick(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void showsTheSurveyItsRewardPropsAndTheFirstQuestion() throws Exception {
        open("r1");
        assertEquals("玩家满意度问卷", ((TextView) view(root, "wjdc_title")).getText().toString());
        assertEquals("完成每个阶段的问卷即可领取该阶段的奖励道具。", ((TextView) view(root, "wjdc_top_desc")).getText().toString());
        assertEquals("奖励将通过游戏内邮件发放，请注意查收。", ((TextView) view(root, "wjdc_desc1")).getText().toString());
        LinearLayout theme1 = view(root, "wjdc_item_ll1");
        // Reward props and their icons load separately from the questions, so both are polled:
        // step one shows three props, steps two and three two each.
        waitFor(() -> theme1.getChildCount() == 3);
        assertEquals("体力药水", ((TextView) view(theme1.getChildAt(2), "gm_prop_name")).getText().toString());
        assertEquals("x5", ((TextView) view(theme1.getChildAt(2), "gm_prop_count")).getText().toString());
        waitFor(() -> ((ImageView) view(theme1.getChildAt(2), "gm_prop_icon")).getDrawable() != null);
        assertEquals(2, ((LinearLayout) view(root, "wjdc_item_ll2")).getChildCount());
        assertEquals(2, ((LinearLayout) view(root, "wjdc_item_ll3")).getChildCount());
        // content holds the section heading first and the question title second.
        assertEquals("一丶选择题", ((TextView) view(content.getChildAt(0), "wjdc_item_title")).getText().toString());
        assertEquals("1.您玩这款游戏多久了？", ((TextView) view(content.getChildAt(1), "wjdc_item_title")).getText().toString());
        assertEquals("B.一个月以内", ((TextView) view(option(1), "wjdc_question_text")).getText().toString());
    }

    @Test
    public void singleChoiceKeepsOneMultipleChoiceTogglesTextKeepsItsText() throws Exception {
        open("r1");
        option(0).performClick();
        option(1).performClick();
        // In a single-choice question, a second click moves the choice, so only option 1 stays
        // chosen.
        assertFalse(chosen(0));
        assertTrue(chosen(1));

        next.performClick();
        ((EditText) view(content, "widc_item_edittext")).setText("多办活动");
        next.performClick();
        option(0).performClick();
        option(2).performClick();
        option(0).performClick();
        // In a multiple-choice question, each click toggles: 0, 2 and then 0 again leaves only
        // option 2.
        assertFalse(chosen(0));
        assertTrue(chosen(2));

        view(root, "wjdc_last_button").performClick();
        assertEquals("2/3", progress.getText().toString());
        // Going back to the text question shows 2/3 with the typed text kept.
        assertEquals("多办活动", ((EditText) view(content, "widc_item_edittext")).getText().toString());
    }

    @Test
    public void nextWarnsWithoutAnAnswerAndLocksUntilTheTimerRunsDown() throws Exception {
        open("r1");
        next.performClick();
        // Next with no choice shows a warning toast and stays on 1/3.
        assertEquals("请选择答案!", ShadowToast.getTextOfLatestToast());
        assertEquals("1/3", progress.getText().toString());

        option(0).performClick();
        next.performClick();
        assertEquals("2/3", progress.getText().toString());
        TextView countdown = view(root, "wjdc_refresh_text");
        tick(1);
        // After moving to 2/3 the countdown reads 3s后继续 at one second and 2s后继续 at two, and next
        // stays disabled until three seconds have passed.
        assertEquals("3s后继续", countdown.getText().toString());
        assertFalse(next.isEnabled());
        try {
            // Unlike performClick, checkedPerformClick throws for a view that is not enabled, so
            // the catch below proves the locked button ignored the click.
            shadowOf(next).checkedPerformClick();
            fail("the locked button took a click");
        } catch (RuntimeException expected) {
            assertEquals("2/3", progress.getText().toString());
        }
        tick(1);
        assertEquals("2s后继续", countdown.getText().toString());
        tick(1);
        assertTrue(next.isEnabled());
        assertEquals("", countdown.getText().toString());

        next.performClick();
        // An empty text answer gets its own warning, 请输入答案, and progress stays on 2/3.
        assertEquals("请输入答案", ShadowToast.getTextOfLatestToast());
        assertEquals("2/3", progress.getText().toString());
    }

    @Test
    public void nextWhileTheQuestionsReloadWaitsForThem() throws Exception {
        GMStoreDialog store = open("r1");
        tab(store, 0).performClick();
        // This next is clicked while the reloaded questions are still on their way.
        next.performClick();
        waitForAnswers();
        next.performClick();
        // Once the reload is answered, the first question is unanswered again, so next warns
        // instead of having skipped ahead.
        assertEquals("请选择答案!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previousGoesBackWithTheEarlierAnswerShown() throws Exception {
        open("r1");
        option(2).performClick();
        next.performClick();
        view(root, "wjdc_last_button").performClick();
        assertEquals("1/3", progress.getText().toString());
        // Going back shows the earlier choice, option 2, still checked and option 0 not checked.
        assertTrue(chosen(2));
        assertFalse(chosen(0));
    }

    @Test
    public void submittingTheStepSendsEveryAnswerThenThanks() throws Exception {
        open("r1");
        option(0).performClick();
        next.performClick();
        ((EditText) view(content, "widc_item_edittext")).setText("多办活动");
        next.performClick();
        option(1).performClick();
        option(2).performClick();
        assertEquals("提交", next.getText().toString());
        next.performClick();
        waitFor(() -> next.getVisibility() == View.GONE);

        JsonObject sent = GmServer.submissions().get(0);
        // A submitted step carries its step number and its answers as one JSON string. The answers
        // follow question order, with choice answers listed in click order, here 竞技场 then 公会战.
        assertEquals(1, sent.get("steps").getAsInt());
        assertEquals("[{\"questionId\":\"1\",\"answer\":[\"不到一周\"]},{\"questionId\":\"2\",\"answer\":[\"多办活动\"]},"
                + "{\"questionId\":\"3\",\"answer\":[\"竞技场\",\"公会战\"]}]", sent.get("answers").getAsString());
        // After the step is accepted, content shows only the thanks line.
        assertEquals("感谢您的参与！", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void stepThreeFormWarnsOfAnEmptyFieldThenSubmitsAndThanksStay() throws Exception {
        GMStoreDialog store = open("r3");
        answerStep();
        reopen(store);
        answerStep();
        reopen(store);
        // Step three is a form with two text fields, no back button, and 提交 from the start.
        assertEquals(2, content.getChildCount());
        assertEquals(View.GONE, view(root, "wjdc_last_button").getVisibility());
        assertEquals("提交", next.getText().toString());
        ((EditText) view(content.getChildAt(0), "widc_item_edittext")).setText("张三");
        next.performClick();
        // With the phone field empty, the form warns and sends nothing, so submissions stays at
        // the two earlier steps.
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(2, GmServer.submissions().size());

        ((EditText) view(content.getChildAt(1), "widc_item_edittext")).setText("13800000000");
        next.performClick();
        waitFor(() -> next.getVisibility() == View.GONE);
        assertEquals("[{\"questionId\":\"5\",\"answer\":[\"张三\"]},{\"questionId\":\"6\",\"answer\":[\"13800000000\"]}]",
                GmServer.submissions().get(2).get("answers3").getAsString());
        reopen(store);
        // After reopening, the thanks line shows again and next stays GONE, so the finished state
        // comes back from the server.
        assertEquals("感谢您的参与！", ((TextView) content.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, next.getVisibility());
    }

    @Test
    public void rulesPopupClosesAndTipsButtonCallsItsListener() throws Exception {
        open("r1");
        // The rules popup opens from wjdc_gz_button and closes with prop_close. The gz button
        // opens a separate dialog that closes with its own button.
        view(root, "wjdc_gz_button").performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        View popup = rules.getWindow().getDecorView();
        assertTrue(((TextView) view(popup, "text2")).getText().toString().startsWith("1. 每个角色可参与一次"));
        view(popup, "prop_close").performClick();
        assertFalse(rules.isShowing());

        view(root, "gz").performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(rules, again);
        view(again.getWindow().getDecorView(), "button").performClick();
        assertFalse(again.isShowing());

        boolean[] clicked = {false};
        // A TipsDialog built directly calls the listener it was given when its button is clicked,
        // and then is no longer showing.
        TipsDialog tips = new TipsDialog(activity, "领取成功", v -> clicked[0] = true);
        tips.show();
        view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "button").performClick();
        assertTrue(clicked[0]);
        assertFalse(tips.isShow());
    }

    @Test
    public void aRefusedAnswerShowsItsMessage() throws Exception {
        open("r8");
        View firstRoot = root;
        // A second store for the same role submits step one, so the server already holds that step
        // when the first store tries it.
        open("r8");
        answerStep();
        // open overwrote the fields, so they point back at the first store, which still shows step
        // one; progress is left on the second store and is not read again.
        root = firstRoot;
        next = view(root, "wjdc_next_button");
        content = view(root, "wjdc_content");
        option(0).performClick();
        next.performClick();
        ((EditText) view(content, "widc_item_edittext")).setText("好");
        next.performClick();
        option(0).performClick();
        next.performClick();
        // The refusal shows as a toast, and next stays VISIBLE so the step can be tried again.
        waitFor(() -> "该阶段无法提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, next.getVisibility());
    }
}
